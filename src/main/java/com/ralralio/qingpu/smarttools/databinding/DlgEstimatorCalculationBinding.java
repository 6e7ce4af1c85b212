/*
 * Declares the typed handle for the dlg_estimator_calculation layout. It holds ten final view
 * references, which the subclass constructor fills once, and a bindable EstimatorVm slot whose
 * setter the concrete subclass supplies. Callers get an instance in one of two ways. They can
 * inflate the layout through the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with that layout id. Or they can wrap a view already inflated
 * from it with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated overloads given the
 * default component.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

public abstract class DlgEstimatorCalculationBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView etName;

  @NonNull
  public final FrameLayout flCalculationBottom;

  @NonNull
  public final FrameLayout flPath;

  @NonNull
  public final LinearLayout llNewCalculation;

  @NonNull
  public final LinearLayout llPathObject;

  @NonNull
  public final RecyclerView rvEstimator;

  @NonNull
  public final BaseTextView tvCustom;

  @NonNull
  public final BaseTextView tvObject;

  @NonNull
  public final BaseTextView tvPath;

  @NonNull
  public final BaseTextView tvQuickFun;

  /**
   * Read by getVm and by the subclass on each binding pass. It is null until setVm is called, and
   * it can be set back to null.
   */
  @Bindable
  protected EstimatorVm mVm;

  /**
   * Takes the views already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields the subclass tracks. Each view argument is stored, without
   * checks, in the field of the same name.
   */
  protected DlgEstimatorCalculationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView etName, FrameLayout flCalculationBottom, FrameLayout flPath,
      LinearLayout llNewCalculation, LinearLayout llPathObject, RecyclerView rvEstimator,
      BaseTextView tvCustom, BaseTextView tvObject, BaseTextView tvPath, BaseTextView tvQuickFun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.flCalculationBottom = flCalculationBottom;
    this.flPath = flPath;
    this.llNewCalculation = llNewCalculation;
    this.llPathObject = llPathObject;
    this.rvEstimator = rvEstimator;
    this.tvCustom = tvCustom;
    this.tvObject = tvObject;
    this.tvPath = tvPath;
    this.tvQuickFun = tvQuickFun;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable EstimatorVm vm);

  @Nullable
  public EstimatorVm getVm() {
    return mVm;
  }

  @NonNull
  public static DlgEstimatorCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DlgEstimatorCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorCalculationBinding>inflateInternal(inflater, R.layout.dlg_estimator_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DlgEstimatorCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<DlgEstimatorCalculationBinding>inflateInternal(inflater, R.layout.dlg_estimator_calculation, null, false, component);
  }

  public static DlgEstimatorCalculationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DlgEstimatorCalculationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from dlg_estimator_calculation, then casts
    // it to this type.
    return (DlgEstimatorCalculationBinding)bind(component, view, R.layout.dlg_estimator_calculation);
  }
}
