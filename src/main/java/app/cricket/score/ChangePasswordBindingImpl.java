/*
 * Concrete binding for the change-password layout: it maps the layout's views into an array once,
 * hands six of them to the base class and keeps the root linear layout. The layout has no bound
 * variables, so its dirty-flag cycle only marks a first pass in invalidateAll and clears it in
 * executeBindings. The constructor has to finish with invalidateAll so that hasPendingBindings
 * reports the first pass.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wecash.R;

public final class ChangePasswordBindingImpl extends ChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array built by mapBindings; slot 0 is the root, so
        // the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.edit_phone, 2);
        sViewsWithIds.put(R.id.edit_old_password, 3);
        sViewsWithIds.put(R.id.edit_new_password, 4);
        sViewsWithIds.put(R.id.edit_retype_password, 5);
        sViewsWithIds.put(R.id.btn_signup, 6);
    }
    // views
    private final LinearLayout container;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields; each slot is cast to the type the base expects, e.g. slot 6
        // becomes btnSignup and slot 1 becomes ivBack.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared, setRootTag then records this binding on root, and
        // invalidateAll schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the binding has no variables or expressions to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a binding pass only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
