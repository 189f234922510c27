/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the fragment_transaction_history layout as
 * final fields, plus one String variable, name, held in mName. Static factories either inflate the
 * layout or bind an existing view, and overloads without a DataBindingComponent forward to their
 * twins with the default one. The concrete subclass writes name through setName; getName returns
 * the latest value.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;

public abstract class FragmentTransactionHistoryBinding extends ViewDataBinding {
  public final RecyclerView recTransactionHistory;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the name variable; it is null until setName runs.
   */
  protected String mName;

  /**
   * Subclasses pass the RecyclerView, then the SwipeRefreshLayout.
   */
  protected FragmentTransactionHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recTransactionHistory,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recTransactionHistory = recTransactionHistory;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The concrete subclass implements this, and its setVariable routes variable id 1 here.
   */
  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentTransactionHistoryBinding>inflate(inflater, R.layout.fragment_transaction_history, root, attachToRoot, component);
  }

  public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent without attaching, so the caller must place the returned root view.
   */
  public static FragmentTransactionHistoryBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentTransactionHistoryBinding>inflate(inflater, R.layout.fragment_transaction_history, null, false, component);
  }

  public static FragmentTransactionHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the binding found for view under the fragment_transaction_history layout id to this
   * type.
   */
  public static FragmentTransactionHistoryBinding bind(View view,
      DataBindingComponent component) {
    return (FragmentTransactionHistoryBinding)bind(component, view, R.layout.fragment_transaction_history);
  }
}
