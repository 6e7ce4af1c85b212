/*
 * Declares the binding for the dlg_savemeasurement layout. It exposes no view fields, only the
 * bound SavemeasurementViewModel through getViewModel and the abstract setViewModel. The inflate
 * and bind overloads without a component argument supply DataBindingUtil's default component. The
 * deprecated overloads they call pass R.layout.dlg_savemeasurement to ViewDataBinding, which
 * returns the concrete subclass.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel;

public abstract class DlgSavemeasurementBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written only by the subclass's setViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected SavemeasurementViewModel mViewModel;

  /**
   * Takes no view arguments because no view in this layout has a public field; the subclass keeps
   * its views privately.
   */
  protected DlgSavemeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SavemeasurementViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SavemeasurementViewModel viewModel);

  @NonNull
  public static DlgSavemeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSavemeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<DlgSavemeasurementBinding>inflateInternal(inflater, R.layout.dlg_savemeasurement, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSavemeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSavemeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DlgSavemeasurementBinding>inflateInternal(inflater, R.layout.dlg_savemeasurement, null, false, component);
  }

  public static DlgSavemeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSavemeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a layout inflated from dlg_savemeasurement.
    return (DlgSavemeasurementBinding)bind(component, view, R.layout.dlg_savemeasurement);
  }
}
