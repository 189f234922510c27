/*
 * Concrete binding for fragment_redeem_history that picks out the SwipeRefreshLayout, the
 * RecyclerView and a LinearLayout root in one mapBindings pass. It accepts one variable, name,
 * through setVariable or setName, and only stores it in mName; executeBindings does not read it.
 * mDirtyFlags marks a pending rebind, set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings under the instance lock.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.wecash.R;

public final class FragmentRedeemHistoryBindingImpl extends FragmentRedeemHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the two mapped ids take 1 and 2.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rec_redeemHistory, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentRedeemHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 is the root slot plus the two mapped indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the RecyclerView first, so index 2 precedes index 1 here.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the name variable
        if (1 == variableId) {
            // The cast throws ClassCastException for a non-String value; null is stored as is.
            setName((String) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(String Name) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mName = Name;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
