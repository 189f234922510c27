/*
 * Concrete binding for fragment_quiz that gathers the question text, the four answer buttons and a
 * CardView root from one mapBindings pass over the hierarchy. It binds no expressions and observes
 * no fields, so its only state is mDirtyFlags, a pending-rebind marker. invalidateAll sets the
 * marker and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, always
 * under the instance lock.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.wecash.R;

public final class FragmentQuizBindingImpl extends FragmentQuizBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root, so the mapped ids use 1 through 5.
        sViewsWithIds.put(R.id.txt_question, 1);
        sViewsWithIds.put(R.id.btn_one, 2);
        sViewsWithIds.put(R.id.btn_two, 3);
        sViewsWithIds.put(R.id.btn_three, 4);
        sViewsWithIds.put(R.id.btn_four, 5);
    }
    private final android.support.v7.widget.CardView mboundView0;

    public FragmentQuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 is the root slot plus five mapped indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order: btnFour is read from
        // index 5 and btnOne from index 2, matching the id table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Unlike the other roots here, slot 0 is a CardView, so the cast must match the layout's
        // root element.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x1 and requests the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag completes the update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
