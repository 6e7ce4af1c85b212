/*
 * Declares the binding for item_choose_path_estimator1, a layout that publishes four views to
 * callers and carries no model variable. The root RelativeLayout is exposed as itemClick. It holds
 * a name text view, a CircleImageView named currentColor and an ImageView named objectBitmap.
 * inflate creates the views from that layout, and bind wraps a root view that is already inflated;
 * the shorter overloads forward the default DataBindingComponent. Because the binding has no
 * setViewModel, callers fill these views themselves.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.view.CircleImageView;

import library.view.BaseTextView;

public abstract class ItemChoosePathEstimator1Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView currentColor;

  /**
   * This is the root view itself, so it spans the whole row.
   */
  @NonNull
  public final RelativeLayout itemClick;

  @NonNull
  public final BaseTextView name;

  @NonNull
  public final ImageView objectBitmap;

  protected ItemChoosePathEstimator1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView currentColor, RelativeLayout itemClick,
      BaseTextView name, ImageView objectBitmap) {
    // The view references are supplied by the subclass, which finds them in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentColor = currentColor;
    this.itemClick = itemClick;
    this.name = name;
    this.objectBitmap = objectBitmap;
  }

  @NonNull
  public static ItemChoosePathEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemChoosePathEstimator1Binding>inflateInternal(inflater, R.layout.item_choose_path_estimator1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoosePathEstimator1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoosePathEstimator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root comes back unattached.
    return ViewDataBinding.<ItemChoosePathEstimator1Binding>inflateInternal(inflater, R.layout.item_choose_path_estimator1, null, false, component);
  }

  public static ItemChoosePathEstimator1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoosePathEstimator1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout and casts the result to this type.
    return (ItemChoosePathEstimator1Binding)bind(component, view, R.layout.item_choose_path_estimator1);
  }
}
