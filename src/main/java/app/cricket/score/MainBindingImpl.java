/*
 * Builds the activity_main binding by walking the inflated tree into a ten-slot array and casting
 * each slot to the view type MainBinding expects. Here the root itself, in slot 0, is the
 * DrawerLayout, so it is passed through as drawerLayout instead of being held in a separate root
 * field. A single dirty-flag word under the object's lock is set by invalidateAll(), cleared by
 * executeBindings() and read by hasPendingBindings(). No view values are bound.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.app.wecash.R;

public final class MainBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 9 name the array slots for the nine non-root views; the root takes slot 0 and needs
     * no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_mainHeaderView, 1);
        sViewsWithIds.put(R.id.img_menu, 2);
        sViewsWithIds.put(R.id.lin_headerBalance, 3);
        sViewsWithIds.put(R.id.txt_userCoin, 4);
        sViewsWithIds.put(R.id.viewPager_main, 5);
        sViewsWithIds.put(R.id.tabLayout_main, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
        sViewsWithIds.put(R.id.navView, 8);
        sViewsWithIds.put(R.id.rec_drawer, 9);
    }

    private long mDirtyFlags;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.design.widget.NavigationView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.CommonTabLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // -1L sets every bit, so hasPendingBindings() returns true until executeBindings() zeroes the flags.
        this.mDirtyFlags = -1L;
        // Clears the tag on the root DrawerLayout before setRootTag() records this binding on the
        // root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is nonzero, so hasPendingBindings() returns true from here until
                // executeBindings() runs.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Layout has no variables, so any variable is accepted.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
