/*
 * Gives typed access to the views of the act_home1 layout and to the HomeVm bound to it. The
 * static inflate and bind factories pass the layout id to ViewDataBinding and cast the result to
 * this type. A subclass supplies setViewModel and receives every view already resolved in the
 * constructor.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.CartaGuide;
import com.v3.plott.ui.activity.home.HomeVm;

import v2.weight.navigation.AHBottomNavigationViewPager;

public abstract class ActHome1Binding extends ViewDataBinding {

    @NonNull
    public final CartaGuide cartaGuide;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivRightSetting;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final NavigationView leftDrawer;

    @NonNull
    public final LinearLayout llBack;

    /**
     * This is the binding object of an included layout rather than a View, so that layout's views
     * are reached through it.
     */
    @NonNull
    public final DrawerLayoutBinding setting;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AHBottomNavigationViewPager viewPager;

    /**
     * Written only by the subclass's setViewModel; the getter returns null before that call.
     */
    @Bindable
    protected HomeVm mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers. All
     * the other arguments are views, or the included binding, that the subclass has already found
     * and cast.
     */
    protected ActHome1Binding(Object _bindingComponent, View _root, int _localFieldCount, CartaGuide cartaGuide,
        DrawerLayout drawerLayout, ImageView ivRightSetting, ImageView ivSearch, ImageView ivSetting,
        NavigationView leftDrawer, LinearLayout llBack, DrawerLayoutBinding setting, TabLayout tabLayout,
        AHBottomNavigationViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartaGuide = cartaGuide;
        this.drawerLayout = drawerLayout;
        this.ivRightSetting = ivRightSetting;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.leftDrawer = leftDrawer;
        this.llBack = llBack;
        this.setting = setting;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeVm viewModel);

    @Nullable
    public HomeVm getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates act_home1 and returns the binding that ViewDataBinding creates for that layout
        // id, typed as this class.
        return ViewDataBinding.<ActHome1Binding>inflateInternal(inflater, R.layout.act_home1, root, attachToRoot, component);
    }
    @NonNull
    public static ActHome1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is inflated with a null parent and attachToRoot false, so no parent layout
        // params are applied.
        return ViewDataBinding.<ActHome1Binding>inflateInternal(inflater, R.layout.act_home1, null, false, component);
    }
    @NonNull
    public static ActHome1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActHome1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from act_home1, because the returned binding is cast to
        // this type.
        return (ActHome1Binding)bind(component, view, R.layout.act_home1);
    }
}
