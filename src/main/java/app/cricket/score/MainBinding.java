/*
 * Exposes the ten views of the activity_main layout as public final fields, from the drawer and
 * navigation panel to the tabbed pager and coin header, and provides static factories for
 * inflating or binding that layout. The overloads without a component take the default from
 * DataBindingUtil and forward to versions that pass R.layout.activity_main to the data-binding
 * runtime. Those versions cast the result back to this type. Views are assigned once in the
 * protected constructor, which MainBindingImpl calls with the array mapped from the view tree.
 */
package app.cricket.score;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;
import com.flyco.tablayout.CommonTabLayout;

public abstract class MainBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final FrameLayout frameContainer;

    public final ImageView imgMenu;

    public final LinearLayout linHeaderBalance;

    public final NavigationView navView;

    public final RecyclerView recDrawer;

    public final RelativeLayout relMainHeaderView;

    public final CommonTabLayout tabLayoutMain;

    public final TextView txtUserCoin;

    public final ViewPager viewPagerMain;

    protected MainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , DrawerLayout drawerLayout
        , FrameLayout frameContainer
        , ImageView imgMenu
        , LinearLayout linHeaderBalance
        , NavigationView navView
        , RecyclerView recDrawer
        , RelativeLayout relMainHeaderView
        , CommonTabLayout tabLayoutMain
        , TextView txtUserCoin
        , ViewPager viewPagerMain
    ) {
        // The superclass receives only the root and the observable-field count; the ten view
        // references are kept here.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.frameContainer = frameContainer;
        this.imgMenu = imgMenu;
        this.linHeaderBalance = linHeaderBalance;
        this.navView = navView;
        this.recDrawer = recDrawer;
        this.relMainHeaderView = relMainHeaderView;
        this.tabLayoutMain = tabLayoutMain;
        this.txtUserCoin = txtUserCoin;
        this.viewPagerMain = viewPagerMain;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root; either way, root
        // supplies the layout parameters for the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and a false attach give a detached tree with no layout parameters from a
        // parent.
        return (MainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static MainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        return (MainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
