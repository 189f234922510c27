/*
 * Holds the amount, date-time and title views of one transaction history row and offers static
 * factories that inflate adapter_transaction_history_adapter or attach to an inflated view. The
 * concrete subclass supplies the three views to the constructor once. Every factory passes that
 * layout id to DataBindingUtil and casts the result, using the default component when none is
 * given.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class TransactionRowView extends ViewDataBinding {
  public final TextView txtAmount;

  public final TextView txtDateTime;

  public final TextView txtTitle;

  /**
   * Stores the three views in the order given; the local field count is passed through to
   * ViewDataBinding.
   */
  protected TransactionRowView(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView txtAmount, TextView txtDateTime, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmount = txtAmount;
    this.txtDateTime = txtDateTime;
    this.txtTitle = txtTitle;
  }

  public static TransactionRowView inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TransactionRowView inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (TransactionRowView)DataBindingUtil.inflate(inflater, R.layout.adapter_transaction_history_adapter, root, attachToRoot, bindingComponent);
  }

  public static TransactionRowView inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TransactionRowView inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and no attach.
    return (TransactionRowView)DataBindingUtil.inflate(inflater, R.layout.adapter_transaction_history_adapter, null, false, bindingComponent);
  }

  public static TransactionRowView bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TransactionRowView bind(View view, DataBindingComponent bindingComponent) {
    // Returns the binding tied to a view inflated from the transaction history row layout.
    return (TransactionRowView)bind(bindingComponent, view, R.layout.adapter_transaction_history_adapter);
  }
}
