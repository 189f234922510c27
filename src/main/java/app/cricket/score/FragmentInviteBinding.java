/*
 * Exposes the four views of the fragment_invite layout as final fields, and offers static
 * factories that either inflate the layout or bind to an already inflated view. Overloads without
 * a DataBindingComponent forward to their twins with the default component, and every path names
 * R.layout.fragment_invite. The fields are fixed at construction by the subclass.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  public final LinearLayout adView;

  public final Button btnInvite;

  public final TextView txtCopyCode;

  public final TextView txtReferralCode;

  /**
   * Subclasses must supply the views in this order: ad container, invite button, copy-code text,
   * then referral-code text.
   */
  protected FragmentInviteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adView, Button btnInvite, TextView txtCopyCode,
      TextView txtReferralCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnInvite = btnInvite;
    this.txtCopyCode = txtCopyCode;
    this.txtReferralCode = txtReferralCode;
  }

  public static FragmentInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  public static FragmentInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentInviteBinding>inflate(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  public static FragmentInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching; the caller places the returned root view itself.
   */
  public static FragmentInviteBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentInviteBinding>inflate(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static FragmentInviteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the binding found for view under the fragment_invite layout id to this type.
   */
  public static FragmentInviteBinding bind(View view,
      DataBindingComponent component) {
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
