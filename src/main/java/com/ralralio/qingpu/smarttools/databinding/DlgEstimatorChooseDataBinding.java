/*
 * Declares the typed handle for the dlg_estimator_choose_data layout. It holds six final view
 * references, set once by the subclass constructor, and a bindable EstimatorVm slot whose setter
 * the subclass supplies. Instances come from the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with that layout id, or from bind on a view already inflated
 * from it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

public abstract class DlgEstimatorChooseDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNewChooseData;

  @NonNull
  public final LinearLayout llPathObject;

  @NonNull
  public final BaseTextView tvCustom;

  @NonNull
  public final BaseTextView tvObject;

  @NonNull
  public final BaseTextView tvPath;

  @NonNull
  public final BaseTextView tvQuickFun;

  /**
   * Null until setVm runs. The subclass reads it on each binding pass to fetch the click command.
   */
  @Bindable
  protected EstimatorVm mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views are stored as given, without checks.
   */
  protected DlgEstimatorChooseDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNewChooseData, LinearLayout llPathObject,
      BaseTextView tvCustom, BaseTextView tvObject, BaseTextView tvPath, BaseTextView tvQuickFun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewChooseData = llNewChooseData;
    this.llPathObject = llPathObject;
    this.tvCustom = tvCustom;
    this.tvObject = tvObject;
    this.tvPath = tvPath;
    this.tvQuickFun = tvQuickFun;
  }

  /**
   * The subclass stores the model and requests a rebind, so the root's click handler is refreshed
   * from the new model.
   */
  public abstract void setVm(@Nullable EstimatorVm vm);

  @Nullable
  public EstimatorVm getVm() {
    return mVm;
  }

  @NonNull
  public static DlgEstimatorChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DlgEstimatorChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorChooseDataBinding>inflateInternal(inflater, R.layout.dlg_estimator_choose_data, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorChooseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DlgEstimatorChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns the root view detached.
    return ViewDataBinding.<DlgEstimatorChooseDataBinding>inflateInternal(inflater, R.layout.dlg_estimator_choose_data, null, false, component);
  }

  public static DlgEstimatorChooseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DlgEstimatorChooseDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for view, which should be the root of a dlg_estimator_choose_data
    // hierarchy.
    return (DlgEstimatorChooseDataBinding)bind(component, view, R.layout.dlg_estimator_choose_data);
  }
}
