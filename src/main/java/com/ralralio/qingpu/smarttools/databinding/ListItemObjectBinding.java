/*
 * Holds typed references to the six views of list_item_object: two layouts, two ImageViews, a
 * LinearLayout and a text view. One of the layouts is a SquareLinearLayout. Static factories
 * inflate or bind this layout by id. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its matching overload, which calls inflateInternal or
 * ViewDataBinding.bind with R.layout.list_item_object. The protected constructor receives the six
 * views already located by the subclass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

import v2.weight.squareLinearLayout.SquareLinearLayout;

public abstract class ListItemObjectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final SquareLinearLayout llContent;

  @NonNull
  public final LinearLayout moreOperate;

  @NonNull
  public final BaseTextView tvName;

  protected ListItemObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivDel, ImageView ivThumb, SquareLinearLayout llContent,
      LinearLayout moreOperate, BaseTextView tvName) {
    // The local field count goes straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivDel = ivDel;
    this.ivThumb = ivThumb;
    this.llContent = llContent;
    this.moreOperate = moreOperate;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ListItemObjectBinding>inflateInternal(inflater, R.layout.list_item_object, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the result has no parent.
    return ViewDataBinding.<ListItemObjectBinding>inflateInternal(inflater, R.layout.list_item_object, null, false, component);
  }

  public static ListItemObjectBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast to ListItemObjectBinding.
    return (ListItemObjectBinding)bind(component, view, R.layout.list_item_object);
  }
}
