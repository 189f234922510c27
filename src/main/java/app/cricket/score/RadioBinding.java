/*
 * Gives the four views of the activity_radio layout as public final fields: a back image, a title
 * text, a RecyclerView list and the adView LinearLayout. Static factories inflate or bind that
 * layout. The shorter overloads supply the default component from DataBindingUtil and forward; the
 * full ones pass R.layout.activity_radio to the runtime and cast the result to this type.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class RadioBinding extends ViewDataBinding {

    public final LinearLayout adView;

    public final ImageView ivBack;

    public final RecyclerView rvRadioList;

    public final TextView tvTitle;

    protected RadioBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout adView
        , ImageView ivBack
        , RecyclerView rvRadioList
        , TextView tvTitle
    ) {
        // The four views are stored here; only the root and the observable count reach
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.ivBack = ivBack;
        this.rvRadioList = rvRadioList;
        this.tvTitle = tvTitle;
    }

    public static RadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RadioBinding)DataBindingUtil.inflate(inflater, R.layout.activity_radio, root, attachToRoot, bindingComponent);
    }

    public static RadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RadioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent and no attach, the caller must add the returned root to a container.
        return (RadioBinding)DataBindingUtil.inflate(inflater, R.layout.activity_radio, null, false, bindingComponent);
    }

    public static RadioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RadioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from activity_radio.
        return (RadioBinding)bind(bindingComponent, view, R.layout.activity_radio);
    }
}
