/*
 * Holds the four views of one game list row as final fields and offers static factories that
 * inflate adapter_game_adapter or attach to an inflated view. The subclass locates the views and
 * passes them to the constructor once, so callers can keep this object and read the fields
 * directly. Each factory ends in DataBindingUtil with the layout id, using the default component
 * when none is given.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class AdapterGameAdapterBinding extends ViewDataBinding {
  public final RelativeLayout crdDetails;

  public final ImageView imgIcon;

  public final TextView txtDetails;

  public final TextView txtTitle;

  protected AdapterGameAdapterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout crdDetails, ImageView imgIcon, TextView txtDetails, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdDetails = crdDetails;
    this.imgIcon = imgIcon;
    this.txtDetails = txtDetails;
    this.txtTitle = txtTitle;
  }

  public static AdapterGameAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets layout params from the parent but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGameAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (AdapterGameAdapterBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_game_adapter, root, attachToRoot, bindingComponent);
  }

  public static AdapterGameAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGameAdapterBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    return (AdapterGameAdapterBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_game_adapter, null, false, bindingComponent);
  }

  public static AdapterGameAdapterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGameAdapterBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // Returns the binding for a view already inflated from adapter_game_adapter.
    return (AdapterGameAdapterBinding)bind(bindingComponent, view, R.layout.adapter_game_adapter);
  }
}
