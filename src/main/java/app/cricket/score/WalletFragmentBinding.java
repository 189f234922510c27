/*
 * Concrete binding for the wallet screen layout, rooted at a LinearLayout and holding no bound
 * variables. Five child ids map to slots 1 to 5 of a six-slot array, and the private constructor
 * passes them to the parent in its argument order: slot 5 (adView), slot 2 (withdraw button), slot
 * 1 (balance text), slot 3 (tab layout), slot 4 (view pager). Dirty-flag handling is a
 * request-then-clear cycle, and executeBindings() changes no view.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;

public final class WalletFragmentBinding extends FragmentWalletBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_wallet_balance, 1);
        sViewsWithIds.put(R.id.btn_withdraw, 2);
        sViewsWithIds.put(R.id.walletTabLayout, 3);
        sViewsWithIds.put(R.id.walletViewPager, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public WalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type of its id; a layout that changes a view's type fails here
     * with ClassCastException.
     */
    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (Button) bindings[2]
                , (TextView) bindings[1]
                , (TabLayout) bindings[3]
                , (ViewPager) bindings[4]
        );
        // Slot 0 is the root layout; clearing its tag and calling setRootTag() link the view to
        // this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Instance initializers run after the super call and before the constructor body, so this is
     * already -1 when invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }
}
