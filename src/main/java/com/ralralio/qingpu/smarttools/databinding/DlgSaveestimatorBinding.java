/*
 * Declares the binding for the dlg_saveestimator layout. It holds that layout's edit field and
 * save text view, keeps the bound SaveestimatorViewModel, and offers static inflate and bind
 * factories. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.dlg_saveestimator, which creates the concrete subclass. That subclass supplies
 * setViewModel and turns view-model changes into view updates.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class DlgSaveestimatorBinding extends ViewDataBinding {
  @NonNull
  public final BaseEditText et;

  @NonNull
  public final BaseTextView tvSave;

  @Bindable
  protected SaveestimatorViewModel mViewModel;

  protected DlgSaveestimatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseEditText et, BaseTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvSave = tvSave;
  }

  @Nullable
  public SaveestimatorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SaveestimatorViewModel viewModel);

  @NonNull
  public static DlgSaveestimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSaveestimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<DlgSaveestimatorBinding>inflateInternal(inflater, R.layout.dlg_saveestimator, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSaveestimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSaveestimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent and the
    // caller must attach it.
    return ViewDataBinding.<DlgSaveestimatorBinding>inflateInternal(inflater, R.layout.dlg_saveestimator, null, false, component);
  }

  public static DlgSaveestimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSaveestimatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a layout inflated from dlg_saveestimator.
    return (DlgSaveestimatorBinding)bind(component, view, R.layout.dlg_saveestimator);
  }
}
