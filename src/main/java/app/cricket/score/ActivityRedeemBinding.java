/*
 * Holds direct references to the views of the redeem layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The final fields are
 * filled once by the constructor from the subclass's view lookup, so callers read them without any
 * findViewById step. Every factory funnels into DataBindingUtil with the activity_redeem layout id
 * and casts the result. Overloads that take no component pass DataBindingUtil's default one.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class ActivityRedeemBinding extends ViewDataBinding {
  public final LinearLayout adView;

  public final EditText amount;

  public final Button btnRedeem;

  public final EditText detail;

  public final LinearLayout image;

  public final ImageView ivBack;

  public final ImageView ivQrCode;

  public final RelativeLayout linTitle;

  public final TextView qrCode;

  public final RadioButton rbFreecharge;

  public final RadioButton rbPaytm;

  public final RadioGroup rgMethod;

  public final TextView tvTitle;

  public final View view;

  /**
   * Called by the concrete binding with views already located in the inflated tree. The local
   * field count goes to ViewDataBinding for observable tracking, and each view is stored exactly
   * as given.
   */
  protected ActivityRedeemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, EditText amount, Button btnRedeem, EditText detail, LinearLayout image,
      ImageView ivBack, ImageView ivQrCode, RelativeLayout linTitle, TextView qrCode,
      RadioButton rbFreecharge, RadioButton rbPaytm, RadioGroup rgMethod, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.amount = amount;
    this.btnRedeem = btnRedeem;
    this.detail = detail;
    this.image = image;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.linTitle = linTitle;
    this.qrCode = qrCode;
    this.rbFreecharge = rbFreecharge;
    this.rbPaytm = rbPaytm;
    this.rgMethod = rgMethod;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public static ActivityRedeemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both overloads share one
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRedeemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityRedeemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
  }

  public static ActivityRedeemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRedeemBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Passes a null parent and false for attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return (ActivityRedeemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_redeem, null, false, bindingComponent);
  }

  public static ActivityRedeemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRedeemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected bind helper to obtain the binding for a view that was
    // inflated from activity_redeem.
    return (ActivityRedeemBinding)bind(bindingComponent, view, R.layout.activity_redeem);
  }
}
