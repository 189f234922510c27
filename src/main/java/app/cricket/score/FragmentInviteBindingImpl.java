/*
 * Concrete binding for fragment_invite that finds its four id-bearing views and the root in one
 * mapBindings pass, then hands them to the parent constructor. No expressions are bound and no
 * fields are observed, so mDirtyFlags only marks whether a rebind is pending. It is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under a lock on
 * the instance.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.wecash.R;

public final class FragmentInviteBindingImpl extends FragmentInviteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is reserved for the root, so the mapped ids take 1 through 4.
        sViewsWithIds.put(R.id.txt_referral_code, 1);
        sViewsWithIds.put(R.id.txt_copy_code, 2);
        sViewsWithIds.put(R.id.btn_invite, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 is the root slot plus the four mapped indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than index order: adView comes from
        // index 4 and txtReferralCode from index 1, as the id table maps them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with one pending rebind, replacing the all-ones field initializer
        // with 0x1.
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
        // With no variables declared, any id is still reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
