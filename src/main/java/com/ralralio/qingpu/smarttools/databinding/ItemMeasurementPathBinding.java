/*
 * Declares the views and view-model slot of the measurement path row binding and offers static
 * ways to create it. The inflate overloads build a fresh view tree from the item_measurement_path
 * layout, while bind attaches to a view tree that is already inflated. Overloads without a
 * component pass the default component from DataBindingUtil. The subclass fills the six public
 * view fields once, in the constructor, and supplies setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel;

import library.view.BaseTextView;

public abstract class ItemMeasurementPathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final BaseTextView tvCurrentColor;

  @NonNull
  public final ImageView tvDel;

  @NonNull
  public final BaseTextView tvName;

  @Bindable
  protected PathMeasureItemViewModel mViewModel;

  protected ItemMeasurementPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView listView, LinearLayout llGuide,
      BaseTextView tvCurrentColor, ImageView tvDel, BaseTextView tvName) {
    // _localFieldCount tells the base class how many observables the subclass may register at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.listView = listView;
    this.llGuide = llGuide;
    this.tvCurrentColor = tvCurrentColor;
    this.tvDel = tvDel;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable PathMeasureItemViewModel viewModel);

  @Nullable
  public PathMeasureItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMeasurementPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasurementPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeasurementPathBinding>inflateInternal(inflater, R.layout.item_measurement_path, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeasurementPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, as inflate with a null parent and attachToRoot
    // false would do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasurementPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeasurementPathBinding>inflateInternal(inflater, R.layout.item_measurement_path, null, false, component);
  }

  @NonNull
  public static ItemMeasurementPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeasurementPathBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view; the cast assumes view is
    // the root of that layout.
    return (ItemMeasurementPathBinding)bind(component, view, R.layout.item_measurement_path);
  }
}
