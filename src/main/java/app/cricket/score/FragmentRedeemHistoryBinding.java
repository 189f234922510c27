/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the fragment_redeem_history layout as final
 * fields, together with one String variable, name. Static factories inflate the layout or bind an
 * existing view; overloads without a component forward to their twins with the default one.
 * Subclasses store name through setName, and getName reads it back.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wecash.R;

public abstract class FragmentRedeemHistoryBinding extends ViewDataBinding {
  public final RecyclerView recRedeemHistory;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the name variable; it stays null until setName is called.
   */
  protected String mName;

  /**
   * Subclasses pass the RecyclerView first, then the SwipeRefreshLayout.
   */
  protected FragmentRedeemHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recRedeemHistory, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recRedeemHistory = recRedeemHistory;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the concrete subclass, which also reaches it through setVariable.
   */
  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentRedeemHistoryBinding>inflate(inflater, R.layout.fragment_redeem_history, root, attachToRoot, component);
  }

  public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent, no attaching: the caller places the returned root view.
   */
  public static FragmentRedeemHistoryBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentRedeemHistoryBinding>inflate(inflater, R.layout.fragment_redeem_history, null, false, component);
  }

  public static FragmentRedeemHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the binding found for view under the fragment_redeem_history layout id to this type.
   */
  public static FragmentRedeemHistoryBinding bind(View view,
      DataBindingComponent component) {
    return (FragmentRedeemHistoryBinding)bind(component, view, R.layout.fragment_redeem_history);
  }
}
