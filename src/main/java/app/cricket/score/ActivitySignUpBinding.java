/*
 * Gives the sign-up screen's views as final fields, holds a name value for the layout, and
 * supplies static factories that inflate activity_sign_up or attach to an existing view. The
 * subclass finds the views and hands them to the constructor once. The name is written through the
 * abstract setName, which the subclass implements, and read back through getName. Factories route
 * through DataBindingUtil with the activity_sign_up id, using the default component when none is
 * given.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  public final Button btnSignup;

  public final EditText editEmail;

  public final EditText editName;

  public final EditText editPassword;

  /**
   * Typed as TextView rather than EditText, so callers get only TextView methods for the phone
   * view.
   */
  public final TextView editPhone;

  public final EditText editReferral;

  public final LinearLayout linSignupLogo;

  public final TextView txtLogin;

  /**
   * Null until setName or setVariable stores a value.
   */
  protected String mName;

  protected ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, EditText editEmail, EditText editName, EditText editPassword,
      TextView editPhone, EditText editReferral, LinearLayout linSignupLogo, TextView txtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editReferral = editReferral;
    this.linSignupLogo = linSignupLogo;
    this.txtLogin = txtLogin;
  }

  public abstract void setName(String Name);

  public String getName() {
    // Returns the stored value as is; it is null before anything is set.
    return mName;
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach.
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
  }

  public static ActivitySignUpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignUpBinding bind(View view, DataBindingComponent bindingComponent) {
    return (ActivitySignUpBinding)bind(bindingComponent, view, R.layout.activity_sign_up);
  }
}
