/*
 * Declares the typed handle for the dlg_estimator_custom_input1 layout. It holds ten final view
 * references, set once by the subclass constructor, and two bindable model slots, an
 * EstimatorViewModel and an EstimatorVm, each with its own abstract setter. Both slots start null
 * and are independent, so setting one does not touch the other. Instances come from the inflate
 * overloads, which all reach ViewDataBinding.inflateInternal with that layout id, or from bind on
 * a view already inflated from it. Overloads without a component argument pass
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

public abstract class DlgEstimatorCustomInput1Binding extends ViewDataBinding {
  @NonNull
  public final BaseTextView hideLayout;

  @NonNull
  public final LinearLayout llCustomInput;

  @NonNull
  public final LinearLayout llKeyboard1;

  @NonNull
  public final LinearLayout llKeyboard2;

  @NonNull
  public final LinearLayout llKeyboard3;

  @NonNull
  public final LinearLayout llKeyboard4;

  @NonNull
  public final BaseTextView num1;

  @NonNull
  public final BaseTextView num2;

  @NonNull
  public final BaseTextView num3;

  @NonNull
  public final BaseTextView tvInput;

  /**
   * Null until setViewModel runs, and kept apart from mVm.
   */
  @Bindable
  protected EstimatorViewModel mViewModel;

  /**
   * Null until setVm runs, and unaffected by setViewModel.
   */
  @Bindable
  protected EstimatorVm mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The ten
   * views are stored as given, without checks.
   */
  protected DlgEstimatorCustomInput1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTextView hideLayout, LinearLayout llCustomInput,
      LinearLayout llKeyboard1, LinearLayout llKeyboard2, LinearLayout llKeyboard3,
      LinearLayout llKeyboard4, BaseTextView num1, BaseTextView num2, BaseTextView num3,
      BaseTextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideLayout = hideLayout;
    this.llCustomInput = llCustomInput;
    this.llKeyboard1 = llKeyboard1;
    this.llKeyboard2 = llKeyboard2;
    this.llKeyboard3 = llKeyboard3;
    this.llKeyboard4 = llKeyboard4;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.tvInput = tvInput;
  }

  /**
   * The concrete setter lives in the subclass, which decides what the layout reads from this
   * model.
   */
  public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);

  @Nullable
  public EstimatorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVm(@Nullable EstimatorVm vm);

  @Nullable
  public EstimatorVm getVm() {
    return mVm;
  }

  @NonNull
  public static DlgEstimatorCustomInput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call. attachToRoot decides whether the result is
    // added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DlgEstimatorCustomInput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorCustomInput1Binding>inflateInternal(inflater, R.layout.dlg_estimator_custom_input1, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorCustomInput1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DlgEstimatorCustomInput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns the root detached, without parent layout parameters.
    return ViewDataBinding.<DlgEstimatorCustomInput1Binding>inflateInternal(inflater, R.layout.dlg_estimator_custom_input1, null, false, component);
  }

  public static DlgEstimatorCustomInput1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DlgEstimatorCustomInput1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from dlg_estimator_custom_input1.
    return (DlgEstimatorCustomInput1Binding)bind(component, view, R.layout.dlg_estimator_custom_input1);
  }
}
