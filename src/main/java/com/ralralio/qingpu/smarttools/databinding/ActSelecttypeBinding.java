/*
 * Holds the views of the act_selecttype layout that other code reaches by id, together with the
 * SelectTypeViewModel bound to that layout, and offers static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.act_selecttype, and these
 * return the concrete binding for that layout. setViewModel is left for that concrete binding to
 * implement.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel;

import library.view.BaseTextView;

public abstract class ActSelecttypeBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BaseTextView ivStartProject;

  @NonNull
  public final NavigationView leftDrawer;

  @NonNull
  public final RelativeLayout rlPhotoObject;

  @NonNull
  public final BaseTextView tvPhotoObject;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Written by the concrete binding's setViewModel and returned as is by getViewModel; it is null
   * until a view model is set.
   */
  @Bindable
  protected SelectTypeViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable slots; the concrete binding passes
   * 4.
   */
  protected ActSelecttypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, BaseTextView ivStartProject, NavigationView leftDrawer,
      RelativeLayout rlPhotoObject, BaseTextView tvPhotoObject, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivStartProject = ivStartProject;
    this.leftDrawer = leftDrawer;
    this.rlPhotoObject = rlPhotoObject;
    this.tvPhotoObject = tvPhotoObject;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SelectTypeViewModel viewModel);

  @Nullable
  public SelectTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent of the new views.
   */
  @NonNull
  public static ActSelecttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. The overload above routes here with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActSelecttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSelecttypeBinding>inflateInternal(inflater, R.layout.act_selecttype, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the returned root view is not attached
   * to anything.
   */
  @NonNull
  public static ActSelecttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSelecttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSelecttypeBinding>inflateInternal(inflater, R.layout.act_selecttype, null, false, component);
  }

  /**
   * view should be the root of a layout inflated from act_selecttype; the result is cast to this
   * type.
   */
  @NonNull
  public static ActSelecttypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSelecttypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSelecttypeBinding)bind(component, view, R.layout.act_selecttype);
  }
}
