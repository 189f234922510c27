/*
 * Concrete binding for fragment_home that collects its eleven id-bearing views, plus the root, in
 * one pass over the inflated hierarchy and hands them to the parent constructor. The layout binds
 * no expressions and observes no fields, so its dirty-flag bookkeeping only records whether a
 * rebind is pending. invalidateAll sets the flag and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. Every read and write of mDirtyFlags is guarded by
 * synchronizing on the instance.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.app.wecash.R;

public final class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included sub-layouts are declared, so null is what mapBindings receives for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 1 because slot 0 of the bindings array holds the root view.
        sViewsWithIds.put(R.id.card_quiz, 1);
        sViewsWithIds.put(R.id.card_fm, 2);
        sViewsWithIds.put(R.id.card_spin, 3);
        sViewsWithIds.put(R.id.card_radio, 4);
        sViewsWithIds.put(R.id.card_dailycheck_in, 5);
        sViewsWithIds.put(R.id.card_watch_video, 6);
        sViewsWithIds.put(R.id.card_adscendMedia, 7);
        sViewsWithIds.put(R.id.card_cplead_Offerwall, 8);
        sViewsWithIds.put(R.id.card_persona, 9);
        sViewsWithIds.put(R.id.card_superreward, 10);
        sViewsWithIds.put(R.id.ll_adview, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 covers slot 0 for the root plus the eleven mapped indices 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not index order: for example
        // cardAdscendMedia comes first but is read from index 7, matching R.id.card_adscendMedia
        // in the table above. A local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records the binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, replacing the all-ones initial value of mDirtyFlags with 0x1.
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
        // The layout declares no variables, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
