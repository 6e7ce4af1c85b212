/*
 * Declares the typed handle for the item_bg layout, exposing the delete image view and the current
 * BgItemViewModel. Applying a view model is left to the subclass's setViewModel. Every inflate and
 * bind overload ends in inflateInternal or bind with R.layout.item_bg, and each uses
 * DataBindingUtil's default component when none is passed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.BgItemViewModel;

public abstract class ItemBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @Bindable
  protected BgItemViewModel mViewModel;

  protected ItemBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
  }

  public abstract void setViewModel(@Nullable BgItemViewModel viewModel);

  @Nullable
  public BgItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root at once or root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBgBinding>inflateInternal(inflater, R.layout.item_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the view.
    return ViewDataBinding.<ItemBgBinding>inflateInternal(inflater, R.layout.item_bg, null, false, component);
  }

  public static ItemBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding of this type for item_bg.
    return (ItemBgBinding)bind(component, view, R.layout.item_bg);
  }
}
