/*
 * Shows the saved balance, a button that opens RedeemActivity, and a pager with two tabs:
 * transaction history and redeem history. WalletPagerAdapter keeps fragments and titles in two
 * parallel lists filled by addFragment, so an index in one matches the other.
 */
package app.cricket.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;
import com.dorbetor.app.activity.RedeemActivity;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public final class WalletFragment extends BaseFragment {
    FragmentWalletBinding binding;
    Prefs prefs;
    SpotsDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        prefs = new Prefs(getActivity());
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        setupPager(binding.viewPager);
        // Tabs take their labels from getPageTitle, so the pager adapter must be set before this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The balance is read once, when the view is created, and is not updated while the screen
        // is shown.
        binding.txtWallet.setText(prefs.getString("balance"));

        binding.btnWallet.setOnClickListener(v -> startActivity(new Intent(getActivity(), RedeemActivity.class)));
    }

    private void setupPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        WalletPagerAdapter adapter = new WalletPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TransactionHistoryFragment(), "Transaction");
        adapter.addFragment(new RedeemHistoryFragment(), "Redeem");
        viewPager.setAdapter(adapter);
    }


    final class WalletPagerAdapter extends BaseFragmentPagerAdapter {

        private final List<BaseFragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WalletPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            // position must be below getCount; a larger index makes the list throw.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Pages appear in the order they are added; each fragment and its title go in together to
         * keep the indexes aligned.
         */
        public void addFragment(BaseFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
