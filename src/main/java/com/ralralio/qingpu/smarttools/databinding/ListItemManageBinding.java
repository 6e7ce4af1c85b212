/*
 * Holds typed references to the five views of list_item_manage: two ImageViews, a FrameLayout and
 * two text views. Static factories inflate or bind that layout. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its matching overload, which calls
 * inflateInternal or ViewDataBinding.bind with R.layout.list_item_manage. The protected
 * constructor takes the already located views in the order the fields are declared.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class ListItemManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final BaseTextView tvProjectName;

  @NonNull
  public final BaseTextView tvProjectTime;

  protected ListItemManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, ImageView ivType, FrameLayout llContent, BaseTextView tvProjectName,
      BaseTextView tvProjectTime) {
    // Passes the observed field count straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.ivType = ivType;
    this.llContent = llContent;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
  }

  @NonNull
  public static ListItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ListItemManageBinding>inflateInternal(inflater, R.layout.list_item_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a view that is not attached to any container.
    return ViewDataBinding.<ListItemManageBinding>inflateInternal(inflater, R.layout.list_item_manage, null, false, component);
  }

  public static ListItemManageBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general type, so the result is cast to ListItemManageBinding.
    return (ListItemManageBinding)bind(component, view, R.layout.list_item_manage);
  }
}
