/*
 * Concrete binding for fragment_transaction_history that finds the SwipeRefreshLayout, the
 * RecyclerView and a LinearLayout root in one mapBindings pass. Its single variable, name, arrives
 * through setVariable or setName and is only kept in mName; executeBindings does not use it.
 * mDirtyFlags records a pending rebind, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, each under the instance lock.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.wecash.R;

public final class FragmentTransactionHistoryBindingImpl extends FragmentTransactionHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 holds the root, so the mapped ids take 1 and 2.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rec_transactionHistory, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root slot and the two mapped indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the RecyclerView first, so index 2 is passed before index 1.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x2 over the all-ones initializer and schedules the first rebind.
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
            // A non-String value makes the cast throw ClassCastException; null passes and is
            // stored.
            setName((String) variable);
        }
        else {
            // Any other id is rejected, so the caller learns this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(String Name) {
        // Only the field changes; no dirty bit is set and no rebind is scheduled.
        this.mName = Name;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
