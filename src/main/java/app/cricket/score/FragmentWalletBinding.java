/*
 * Exposes five views of the fragment_wallet layout as final fields: an ad container, a button, a
 * text view, a TabLayout and a ViewPager. Static factories either inflate the layout or bind to a
 * view already inflated from it. Overloads without a DataBindingComponent forward to their twins
 * with DataBindingUtil.getDefaultComponent(), so every path ends in a call naming
 * R.layout.fragment_wallet. The fields are fixed when a subclass calls the constructor.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  public final LinearLayout adView;

  public final Button btnWallet;

  public final TextView txtWallet;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Subclasses must pass the views in this order; _localFieldCount goes unchanged to the base
   * class.
   */
  protected FragmentWalletBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adView, Button btnWallet, TextView txtWallet,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnWallet = btnWallet;
    this.txtWallet = txtWallet;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static FragmentWalletBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view joins root; with false, root only supplies layout parameters.
   */
  public static FragmentWalletBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  public static FragmentWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, leaving the caller to add the returned root view
   * to a hierarchy.
   */
  public static FragmentWalletBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, null, false, component);
  }

  public static FragmentWalletBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under the fragment_wallet layout id and narrows it to this type.
   */
  public static FragmentWalletBinding bind(View view,
      DataBindingComponent component) {
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
