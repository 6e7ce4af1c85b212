/*
 * Declares the typed handle for the dlg_addobject layout, exposing its image, top and bottom bars
 * and the length and width edit fields as final fields, along with the bound AddobjectViewModel. A
 * concrete subclass supplies the views to the constructor and implements setViewModel. The inflate
 * and bind overloads without a component look up DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass R.layout.dlg_addobject to ViewDataBinding.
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

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addObject.AddobjectViewModel;

import library.view.BaseEditText;

public abstract class DlgAddobjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final BaseEditText tvLength;

  @NonNull
  public final BaseEditText tvWidth;

  /**
   * Kept by the subclass's setViewModel and returned unchanged by getViewModel, so it reads null
   * before any model is bound.
   */
  @Bindable
  protected AddobjectViewModel mViewModel;

  /**
   * Views are matched to fields by position, so a subclass that passed the two LinearLayouts or
   * the two edit fields in swapped order would compile yet bind the wrong view.
   */
  protected DlgAddobjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llBottom, LinearLayout llTop, BaseEditText tvLength,
      BaseEditText tvWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.tvLength = tvLength;
    this.tvWidth = tvWidth;
  }

  public abstract void setViewModel(@Nullable AddobjectViewModel viewModel);

  @Nullable
  public AddobjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAddobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgAddobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgAddobjectBinding>inflateInternal(inflater, R.layout.dlg_addobject, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddobjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgAddobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view with no parent, for the caller to place.
    return ViewDataBinding.<DlgAddobjectBinding>inflateInternal(inflater, R.layout.dlg_addobject, null, false, component);
  }

  public static DlgAddobjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DlgAddobjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding creates for the view.
    return (DlgAddobjectBinding)bind(component, view, R.layout.dlg_addobject);
  }
}
