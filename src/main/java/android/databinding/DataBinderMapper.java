/*
 * Maps layout resource ids to this app's binding classes, so the data-binding library can build a
 * binding for an inflated view. getDataBinder tests the id against each known layout in turn and
 * constructs the matching binding around the view. getLayoutId works the other way: it turns a
 * root view's tag into a layout id by reflection on R.layout. Unknown layouts, multi-root views
 * and malformed tags yield null or 0.
 */
package android.databinding;

import android.view.View;

import app.cricket.score.ActivityRedeemBindingImpl;
import app.cricket.score.ActivityResultBindingImpl;
import app.cricket.score.ActivitySignUpBindingImpl;
import app.cricket.score.AdapterGameAdapterBindingImpl;
import app.cricket.score.AdapterTransactionHistoryAdapterBindingImpl;
import app.cricket.score.ChangePasswordBindingImpl;
import app.cricket.score.FragmentHomeBindingImpl;
import app.cricket.score.FragmentInviteBindingImpl;
import app.cricket.score.FragmentQuizBindingImpl;
import app.cricket.score.FragmentRedeemHistoryBindingImpl;
import app.cricket.score.FragmentTransactionHistoryBindingImpl;
import app.cricket.score.GameBindingImpl;
import app.cricket.score.LoginBindingImpl;
import app.cricket.score.MainBindingImpl;
import app.cricket.score.QuizBindingImpl;
import app.cricket.score.RadioBindingImpl;
import app.cricket.score.StationListItemBinding;
import app.cricket.score.WalletFragmentBinding;
import app.cricket.score.WithdrawRowViewImpl;

import com.app.wecash.R;

/**
 * What the data-binding compiler generates for this app: the binding class of each layout.
 */
class DataBinderMapper {
    /**
     * The minimum SDK level recorded with the mapper; no method in this class reads it.
     */
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The cast needs the app's own component type or null. Any other DataBindingComponent
        // throws ClassCastException here, even before the layout id is checked.
        app.cricket.score.DataBindingComponent component = (app.cricket.score.DataBindingComponent) bindingComponent;
        if (layoutId == R.layout.activity_redeem) return new ActivityRedeemBindingImpl(component, view);
        if (layoutId == R.layout.activity_result) return new ActivityResultBindingImpl(component, view);
        if (layoutId == R.layout.activity_sign_up) return new ActivitySignUpBindingImpl(component, view);
        if (layoutId == R.layout.adapter_game_adapter) return new AdapterGameAdapterBindingImpl(component, view);
        if (layoutId == R.layout.adapter_transaction_history_adapter) return new AdapterTransactionHistoryAdapterBindingImpl(component, view);
        if (layoutId == R.layout.activity_change_password) return new ChangePasswordBindingImpl(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_invite) return new FragmentInviteBindingImpl(component, view);
        if (layoutId == R.layout.fragment_quiz) return new FragmentQuizBindingImpl(component, view);
        if (layoutId == R.layout.fragment_redeem_history) return new FragmentRedeemHistoryBindingImpl(component, view);
        if (layoutId == R.layout.fragment_transaction_history) return new FragmentTransactionHistoryBindingImpl(component, view);
        // Binding class names don't always follow the layout name, for example fragment_wallet and
        // WalletFragmentBinding. A new layout therefore needs its own line here naming the class
        // to build.
        if (layoutId == R.layout.fragment_wallet) return new WalletFragmentBinding(component, view);
        if (layoutId == R.layout.activity_game) return new GameBindingImpl(component, view);
        if (layoutId == R.layout.activity_login) return new LoginBindingImpl(component, view);
        if (layoutId == R.layout.activity_main) return new MainBindingImpl(component, view);
        if (layoutId == R.layout.activity_quiz) return new QuizBindingImpl(component, view);
        if (layoutId == R.layout.activity_radio) return new RadioBindingImpl(component, view);
        if (layoutId == R.layout.radio_list_item) return new StationListItemBinding(component, view);
        if (layoutId == R.layout.withdraw_history_adapter_layout) return new WithdrawRowViewImpl(component, view);
        // Null means this layout has no generated binding.
        return null;
    }

    /**
     * None of the layouts here spans several root views, so this always returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // Only tags shaped like layout/<name>_0 are accepted. For example,
        // "layout/fragment_home_0" passes, while null, "fragment_home_0" and
        // "layout/fragment_home" all return 0 at once.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the seven-character prefix and the two-character suffix, so
        // "layout/fragment_home_0" becomes "fragment_home".
        String name = tag.substring("layout/".length(), tag.length() - 2);
        try {
            // Reads the public static int field of that name from R.layout. A name that has no
            // field, including an empty one, is caught below and gives 0.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Only BR id 0 has a name, "_all"; every other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
