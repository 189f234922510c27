/*
 * Concrete binding for a card-rooted station row with no bound variables. The static table assigns
 * each child id a slot, mapBindings() fills a four-slot array from the root, and the private
 * constructor hands slots 1 to 3 to the parent's fields while keeping slot 0, the root card. The
 * dirty flag only records whether a rebind was requested; executeBindings() clears it without
 * touching any view.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;

/**
 * Binds the station card into the radio item fields. iv_play fills ivPlay, iv_station fills
 * ivStation, and tv_station_name fills tvTitle.
 */
public final class StationListItemBinding extends RadioListItemBinding  {

    /**
     * No included layouts, so mapBindings() receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_station, 1);
        sViewsWithIds.put(R.id.tv_station_name, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
    }

    public StationListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Clearing the card's tag removes the marker mapBindings() read, and setRootTag() records this
     * binding on the root view.
     */
    private StationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Instance initializers run after the super call and before the constructor body, so this is
     * already -1 when invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Sets one dirty bit and schedules executeBindings() through requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }
}
