/*
 * Reads the stored user id once as the referral code and shows it. One tap puts the code on the
 * clipboard and confirms with a toast. The other builds invite text holding the code and a Play
 * Store link made from the app's package name, then opens a share chooser. Both listeners capture
 * the same code string.
 */
package app.cricket.score;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.wecash.R;

/**
 * The Invite tab: shows the user's referral code (the user_id stored at log-in, which sign-up
 * takes as "code"), copies it and shares an invite carrying it.
 */
public final class InviteFragment extends BaseFragment {
    FragmentInviteBinding binding;
    Prefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false);
        prefs = new Prefs(getActivity());
        // Read once per view creation and captured by both listeners, so a change to the stored
        // value shows only after the view is rebuilt.
        String code = prefs.getString("user_id");
        binding.txtReferralCode.setText(code);

        binding.txtCopyCode.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // "code" is only the clip's label; the clip's text is the code itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
            Toast.makeText(getActivity(), "Code copied", Toast.LENGTH_SHORT).show();
        });

        binding.btnInvite.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The store link uses the running package name, so it follows whatever id the app is
            // built with.
            share.putExtra(Intent.EXTRA_TEXT, "Join " + getString(R.string.app_name) + " and earn coins. Use my referral code "
                    + code + " at sign-up: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            // The chooser asks for an app on every tap instead of reusing a default sharing app.
            startActivity(Intent.createChooser(share, "Invite via"));
        });
        return binding.getRoot();
    }
}
