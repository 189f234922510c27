/*
 * Abstract data-binding class for one withdrawal history row, exposing the root layout and the
 * date, status, amount and time text views as fields assigned once. All inflate() and bind()
 * overloads resolve to DataBindingUtil or ViewDataBinding.bind() with the
 * withdraw_history_adapter_layout id and cast the result to this type.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class WithdrawRowView extends ViewDataBinding {

  public final LinearLayout rootLayout;
  public final TextView tvDate;
  public final TextView tvStatus;
  public final TextView tvAmount;
  public final TextView tvTime;

  protected WithdrawRowView(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView tvDate, TextView tvStatus, TextView tvAmount, TextView tvTime) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
  }

  /**
   * Overloads without a component pass the default from DataBindingUtil.getDefaultComponent().
   */
  public static WithdrawRowView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the row is not added to
   * it.
   */
  public static WithdrawRowView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (WithdrawRowView)DataBindingUtil.inflate(inflater, R.layout.withdraw_history_adapter_layout, root, attachToRoot, component);
  }

  public static WithdrawRowView inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WithdrawRowView inflate(LayoutInflater inflater, DataBindingComponent component) {
    return (WithdrawRowView)DataBindingUtil.inflate(inflater, R.layout.withdraw_history_adapter_layout, null, false, component);
  }

  public static WithdrawRowView bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from withdraw_history_adapter_layout, or the cast fails.
   */
  public static WithdrawRowView bind(View view, DataBindingComponent component) {
    return (WithdrawRowView)bind(component, view, R.layout.withdraw_history_adapter_layout);
  }
}
