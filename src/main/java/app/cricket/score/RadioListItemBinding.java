/*
 * Abstract data-binding class for the radio_list_item layout, exposing its play icon, station
 * image and title views as public fields assigned once in the constructor. Every static inflate()
 * and bind() overload ends in DataBindingUtil or ViewDataBinding.bind() with that layout id and
 * casts the result, so it returns whatever concrete binding the library creates for the layout.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class RadioListItemBinding extends ViewDataBinding {

  public final ImageView ivPlay;
  public final ImageView ivStation;
  public final TextView tvTitle;

  protected RadioListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPlay, ImageView ivStation, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivPlay = ivPlay;
    this.ivStation = ivStation;
    this.tvTitle = tvTitle;
  }

  /**
   * Overloads without a component pass the default from DataBindingUtil.getDefaultComponent().
   */
  public static RadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (RadioListItemBinding)DataBindingUtil.inflate(inflater, R.layout.radio_list_item, root, attachToRoot, component);
  }

  public static RadioListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RadioListItemBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached hierarchy that has no parent layout
    // parameters.
    return (RadioListItemBinding)DataBindingUtil.inflate(inflater, R.layout.radio_list_item, null, false, component);
  }

  public static RadioListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating; the view must come from radio_list_item
   * for the cast to hold.
   */
  public static RadioListItemBinding bind(View view, DataBindingComponent component) {
    return (RadioListItemBinding)bind(component, view, R.layout.radio_list_item);
  }
}
