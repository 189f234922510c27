/*
 * Concrete binding for the sign-up layout: it maps eight view ids to slots, passes the located
 * views to the parent fields, and supports one variable, the name. setVariable routes id 1 to
 * setName, which stores the string in the inherited field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock. The rebind clears the flags without
 * updating any view.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.wecash.R;

public final class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lin_signupLogo, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.edit_phone, 4);
        sViewsWithIds.put(R.id.edit_password, 5);
        sViewsWithIds.put(R.id.edit_referral, 6);
        sViewsWithIds.put(R.id.btn_signup, 7);
        sViewsWithIds.put(R.id.txt_login, 8);
    }
    // views
    private final RelativeLayout rootLayout;
    // list of invalidateFlags
    private long mDirtyFlags = -1L;

    public ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses nine slots: the root in slot 0 and the eight ids in slots 1 to 8. For example,
        // btn_signup in slot 7 becomes btnSignup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 0x2; hasPendingBindings treats any nonzero value as pending.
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
        // Only id 1 is accepted. Its value is cast to String, so a value of another type throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(String Name) {
        // Stores the value only; no flag is set and no rebind is requested here.
        this.mName = Name;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
