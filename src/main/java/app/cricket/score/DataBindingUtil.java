/*
 * Forwards each call unchanged to the library's DataBindingUtil method of the same name. The
 * result type T is inferred from the assignment, and the default component is cast to this
 * package's component type.
 */
package app.cricket.score;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hands on to the data-binding library's DataBindingUtil.
 */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        // The cast to T is unchecked, so a wrong expected binding type fails at the caller's
        // assignment, not here.
        return android.databinding.DataBindingUtil.setContentView(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return android.databinding.DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    /**
     * The given component is used for this one inflation instead of the default component.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return android.databinding.DataBindingUtil.bind(root);
    }

    public static DataBindingComponent getDefaultComponent() {
        // Null passes through the cast. A default component that isn't this app's type throws
        // ClassCastException.
        return (DataBindingComponent) android.databinding.DataBindingUtil.getDefaultComponent();
    }
}
