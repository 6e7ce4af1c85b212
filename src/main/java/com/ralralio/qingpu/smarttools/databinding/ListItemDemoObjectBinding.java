/*
 * Holds typed references to the four views of list_item_demo_object and offers static factories
 * that inflate or bind that layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its matching overload. That overload calls
 * inflateInternal or ViewDataBinding.bind with the layout id. Subclasses hand over the view
 * instances through the protected constructor.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;
import library.view.SquareImageView;

public abstract class ListItemDemoObjectBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView ivReference;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTextView tvName;

  protected ListItemDemoObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivReference, ImageView ivThumb, LinearLayout llRoot, BaseTextView tvName) {
    // _localFieldCount is the number of observed objects and is passed through to the base class
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReference = ivReference;
    this.ivThumb = ivThumb;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used for layout parameters only and the view is
    // not added to it.
    return ViewDataBinding.<ListItemDemoObjectBinding>inflateInternal(inflater, R.layout.list_item_demo_object, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached view with no parent layout parameters.
    return ViewDataBinding.<ListItemDemoObjectBinding>inflateInternal(inflater, R.layout.list_item_demo_object, null, false, component);
  }

  public static ListItemDemoObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDemoObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (ListItemDemoObjectBinding)bind(component, view, R.layout.list_item_demo_object);
  }
}
