/*
 * Exposes the question text and four answer buttons of the fragment_quiz layout as final fields,
 * with static factories that inflate the layout or bind to an existing view. Overloads lacking a
 * DataBindingComponent forward to their twins with the default component, and all paths name
 * R.layout.fragment_quiz.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class FragmentQuizBinding extends ViewDataBinding {
  public final Button btnFour;

  public final Button btnOne;

  public final Button btnThree;

  public final Button btnTwo;

  public final TextView txtQuestion;

  /**
   * Subclasses pass the buttons in the order four, one, three, two, then the question text.
   */
  protected FragmentQuizBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnFour, Button btnOne, Button btnThree, Button btnTwo,
      TextView txtQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFour = btnFour;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.txtQuestion = txtQuestion;
  }

  public static FragmentQuizBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  public static FragmentQuizBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentQuizBinding>inflate(inflater, R.layout.fragment_quiz, root, attachToRoot, component);
  }

  public static FragmentQuizBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent without attaching, leaving placement of the returned root to the caller.
   */
  public static FragmentQuizBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<FragmentQuizBinding>inflate(inflater, R.layout.fragment_quiz, null, false, component);
  }

  public static FragmentQuizBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the binding found for view under the fragment_quiz layout id to this type.
   */
  public static FragmentQuizBinding bind(View view,
      DataBindingComponent component) {
    return (FragmentQuizBinding)bind(component, view, R.layout.fragment_quiz);
  }
}
