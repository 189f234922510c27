/*
 * Data binding base for the game screen layout, exposing its recycler view, image view and text
 * view as final fields. The static inflate and bind overloads all resolve through DataBindingUtil
 * against activity_game, and those without a component fall back to the default one. A generated
 * subclass passes in the views found in the inflated layout.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class GameActivityBinding extends ViewDataBinding {
  /**
   * Views from activity_game, each set once in the constructor.
   */
  public final RecyclerView recyclerView;
  public final ImageView imageView;
  public final TextView textView;

  protected GameActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout becomes a child of
   * root.
   */
  public static GameActivityBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GameActivityBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            DataBindingComponent component) {
    return DataBindingUtil.<GameActivityBinding>inflate(inflater, R.layout.activity_game, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller is responsible for attaching the returned root view.
   */
  public static GameActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GameActivityBinding inflate(LayoutInflater inflater,
                                            DataBindingComponent component) {
    return DataBindingUtil.<GameActivityBinding>inflate(inflater, R.layout.activity_game, null, false, component);
  }

  public static GameActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the cast assumes the view was inflated from activity_game.
   */
  public static GameActivityBinding bind(View view,
                                         DataBindingComponent component) {
    return (GameActivityBinding)bind(component, view, R.layout.activity_game);
  }
}
