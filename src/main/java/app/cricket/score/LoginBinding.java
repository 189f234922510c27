/*
 * Holds the six views of the activity_login layout as public final fields and offers static
 * factories that either inflate that layout or attach to an already inflated view. Each short
 * overload fills in the default component from DataBindingUtil and delegates to a fuller one. The
 * fuller ones hand R.layout.activity_login to the data-binding runtime and cast its result to this
 * type. LoginBindingImpl supplies the views through the protected constructor.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class LoginBinding extends ViewDataBinding {

    public final Button btnFb;

    public final Button btnGmail;

    public final Button btnLogin;

    public final EditText edtEmail;

    public final EditText edtPassword;

    public final TextView txtSignup;

    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnFb
        , Button btnGmail
        , Button btnLogin
        , EditText edtEmail
        , EditText edtPassword
        , TextView txtSignup
    ) {
        // localFieldCount is forwarded unchanged, and LoginBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnFb = btnFb;
        this.btnGmail = btnGmail;
        this.btnLogin = btnLogin;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.txtSignup = txtSignup;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back unattached, so the caller
        // adds binding.getRoot() to a container itself.
        return (LoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds to a view that already exists; the layout id tells the runtime which binding to
        // build for it.
        return (LoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
