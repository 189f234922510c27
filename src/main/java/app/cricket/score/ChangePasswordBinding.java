/*
 * Data binding base for the change-password layout, exposing its back icon, phone text, three
 * password fields and submit button as final fields. The static inflate and bind overloads all end
 * in DataBindingUtil calls tied to activity_change_password, and the overloads without a component
 * pass the default one. A generated subclass supplies the found views through the protected
 * constructor.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wecash.R;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views found in the layout; editPhone is typed as a
     * TextView, unlike the three password fields.
     */
    public final Button btnSignup;
    public final EditText editNewPassword;
    public final EditText editOldPassword;
    public final TextView editPhone;
    public final EditText editRetypePassword;
    public final ImageView ivBack;

    /**
     * The subclass passes the views it mapped out of the inflated layout, in this parameter order.
     */
    protected ChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSignup, EditText editNewPassword, EditText editOldPassword, TextView editPhone
        , EditText editRetypePassword, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignup = btnSignup;
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.editPhone = editPhone;
        this.editRetypePassword = editRetypePassword;
        this.ivBack = ivBack;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the new layout is added to
     * root.
     */
    public static ChangePasswordBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChangePasswordBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent component) {
        return DataBindingUtil.<ChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChangePasswordBinding inflate(LayoutInflater inflater,
            DataBindingComponent component) {
        return DataBindingUtil.<ChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, component);
    }
    public static ChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * activity_change_password.
     */
    public static ChangePasswordBinding bind(View view,
            DataBindingComponent component) {
        return (ChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
