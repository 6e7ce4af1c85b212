/*
 * Base binding type for the dlg_adjustpoint layout. It holds no view fields, because every bound
 * view is private to the subclass, and it keeps the AdjustpointViewModel for getViewModel. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, and the non-deprecated
 * ones add the default component.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointViewModel;

public abstract class DlgAdjustpointBinding extends ViewDataBinding {

  @Bindable
  protected AdjustpointViewModel mViewModel;

  /**
   * Unlike the other bases, only the listener count is passed here, since there are no public
   * views to hand over.
   */
  protected DlgAdjustpointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AdjustpointViewModel viewModel);

  @Nullable
  public AdjustpointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAdjustpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAdjustpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<DlgAdjustpointBinding>inflateInternal(inflater, R.layout.dlg_adjustpoint, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAdjustpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAdjustpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<DlgAdjustpointBinding>inflateInternal(inflater, R.layout.dlg_adjustpoint, null, false, component);
  }

  public static DlgAdjustpointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAdjustpointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_adjustpoint layout.
    return (DlgAdjustpointBinding)bind(component, view, R.layout.dlg_adjustpoint);
  }
}
