/*
 * Concrete binding for the redeem layout: it locates the views by id, hands them to the parent's
 * fields, and then keeps only a dirty flag, with no variable stored. The static table maps each
 * view id to a slot in the array that mapBindings fills from the inflated tree, and the private
 * constructor reads those slots by index. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock. A rebind only clears the flag and updates no view.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.wecash.R;

public final class ActivityRedeemBindingImpl extends ActivityRedeemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 14, which is why 15 is the array size passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rg_method, 5);
        sViewsWithIds.put(R.id.rb_freecharge, 6);
        sViewsWithIds.put(R.id.rb_paytm, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(com.facebook.R.id.image, 10);
        sViewsWithIds.put(R.id.qr_code, 11);
        sViewsWithIds.put(R.id.iv_qecode, 12);
        sViewsWithIds.put(R.id.btn_redeem, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }
    // views
    private final RelativeLayout rootLayout;
    // list of invalidateFlags
    private long mDirtyFlags = -1L;

    public ActivityRedeemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a 15-entry array from the view tree. For example, the view with id amount lands in
        // slot 9 and becomes the amount field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root occupies slot 0. Clearing its tag removes the layout marker the framework set,
        // and setRootTag then tags the root with this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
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
        // Reports success for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
