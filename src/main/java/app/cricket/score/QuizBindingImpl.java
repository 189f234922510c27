/*
 * Turns an inflated activity_quiz tree into a QuizBinding. mapBindings fills a ten-slot array with
 * the root in slot 0 and the nine id-mapped views after it, and the private constructor casts each
 * slot and passes the views in the order QuizBinding's constructor declares. The root LinearLayout
 * is kept privately, and its tag is cleared before setRootTag() ties it to this binding. Binding
 * state is one dirty-flag word under the object's lock: invalidateAll() sets it and requests a
 * rebind, executeBindings() clears it, and hasPendingBindings() tests it.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wecash.R;

public final class QuizBindingImpl extends QuizBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is the view id and the value is the array slot; slots 1 to 9 are used, so the
     * ten-slot array fits exactly.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.donut_progress, 4);
        sViewsWithIds.put(R.id.quiz_count, 5);
        sViewsWithIds.put(R.id.frame_quiz, 6);
        sViewsWithIds.put(R.id.txt_count_no, 7);
        sViewsWithIds.put(R.id.txt_count_yes, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }

    private final LinearLayout mRootView;

    private long mDirtyFlags;

    public QuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private QuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow QuizBinding's constructor, not slot order: adView from slot 9 comes
        // first, and the view from slot 1 comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // -1L sets every bit, so hasPendingBindings() is true until executeBindings() clears the flags.
        this.mDirtyFlags = -1L;
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() true; 0x1L stays set until
                // executeBindings() writes 0.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll() and executeBindings() use for writing.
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
