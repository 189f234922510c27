/*
 * Exposes the result screen's views as final fields and provides static factories that inflate
 * activity_result or attach to an already-inflated view. The subclass locates the views and passes
 * them to the constructor once, after which callers use the fields directly. Each factory ends in
 * a DataBindingUtil call with the activity_result id. Overloads without a component substitute the
 * default one.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class ActivityResultBinding extends ViewDataBinding {
  public final LinearLayout adView1;

  public final LinearLayout adView2;

  public final ImageView ivBack;

  public final RelativeLayout linTitle;

  public final TextView tvTitle;

  public final TextView txtAns;

  public final TextView txtMsg;

  public final TextView txtQue;

  /**
   * Receives views in the order the subclass supplies them. Two LinearLayouts come first, so
   * swapping those arguments would still compile but would put the wrong view in adView1 and
   * adView2.
   */
  protected ActivityResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView1, LinearLayout adView2, ImageView ivBack, RelativeLayout linTitle,
      TextView tvTitle, TextView txtAns, TextView txtMsg, TextView txtQue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.ivBack = ivBack;
    this.linTitle = linTitle;
    this.tvTitle = tvTitle;
    this.txtAns = txtAns;
    this.txtMsg = txtMsg;
    this.txtQue = txtQue;
  }

  public static ActivityResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_result, root, attachToRoot, bindingComponent);
  }

  public static ActivityResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResultBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // A null parent with no attach yields a detached root view for the caller to place.
    return (ActivityResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_result, null, false, bindingComponent);
  }

  public static ActivityResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResultBinding bind(View view, DataBindingComponent bindingComponent) {
    return (ActivityResultBinding)bind(bindingComponent, view, R.layout.activity_result);
  }
}
