/*
 * Binds the withdraw-history row layout. Its four TextViews are looked up by id into slots 1 to 4,
 * and the root LinearLayout fills slot 0. With no variables to bind, the dirty flag only tracks
 * whether a rebind is pending. The constructor queues one, and executeBindings clears it.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.app.wecash.R;

/**
 * Binds withdraw_history_adapter_layout for WithdrawRowView. There are no variables or
 * expressions; the root LinearLayout is the rootLayout field.
 */
public final class WithdrawRowViewImpl extends WithdrawRowView  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which gives
     * mapBindings a size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    /**
     * Starts with every bit set; invalidateAll then narrows it to the single bit this layout uses.
     */
    private long mDirtyFlags = -1L;

    public WithdrawRowViewImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawRowViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag, then tags the root with this binding through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the row dirty and queues the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A pending rebind exists while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
