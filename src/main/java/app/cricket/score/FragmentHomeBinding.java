/*
 * Gives typed access to the views of the fragment_home layout, and creates that binding either by
 * inflating the layout or by binding a view that is already inflated. Each inflate or bind
 * overload without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent(), so every path ends in a call that names
 * R.layout.fragment_home. The view fields are assigned once in the constructor from whatever the
 * subclass looked up, and cannot be reassigned afterwards.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.wecash.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final CardView cardAdscendMedia;

  public final CardView cardCpleadOfferwall;

  public final CardView cardDailycheckIn;

  public final ImageView cardFm;

  public final CardView cardPersona;

  public final ImageView cardQuiz;

  public final ImageView cardRadio;

  public final ImageView cardSpin;

  public final CardView cardSuperreward;

  public final CardView cardWatchVideo;

  public final LinearLayout llAdview;

  /**
   * Subclasses must pass the views in exactly this parameter order; _localFieldCount goes
   * unchanged to the base class.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardAdscendMedia, CardView cardCpleadOfferwall,
      CardView cardDailycheckIn, ImageView cardFm, CardView cardPersona, ImageView cardQuiz,
      ImageView cardRadio, ImageView cardSpin, CardView cardSuperreward, CardView cardWatchVideo,
      LinearLayout llAdview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdscendMedia = cardAdscendMedia;
    this.cardCpleadOfferwall = cardCpleadOfferwall;
    this.cardDailycheckIn = cardDailycheckIn;
    this.cardFm = cardFm;
    this.cardPersona = cardPersona;
    this.cardQuiz = cardQuiz;
    this.cardRadio = cardRadio;
    this.cardSpin = cardSpin;
    this.cardSuperreward = cardSuperreward;
    this.cardWatchVideo = cardWatchVideo;
    this.llAdview = llAdview;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view through the base bind with this layout id and narrows the result
   * to this type.
   */
  public static FragmentHomeBinding bind(View view,
      DataBindingComponent component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
