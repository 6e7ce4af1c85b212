/*
 * Declares the binding type for the dlg_new_estimator layout. It holds an EstimatorGuide, two
 * FrameLayouts and a RecyclerView supplied by a subclass constructor, plus a bindable
 * EstimatorViewModel. setViewModel is left to the subclass, and getViewModel only returns the
 * stored field. The static inflate and bind overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that name
 * R.layout.dlg_new_estimator.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorGuide;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

public abstract class DlgNewEstimatorBinding extends ViewDataBinding {
  @NonNull
  public final EstimatorGuide esGuide;

  @NonNull
  public final FrameLayout flCalculation;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView rlHis;

  @Bindable
  protected EstimatorViewModel mViewModel;

  protected DlgNewEstimatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EstimatorGuide esGuide, FrameLayout flCalculation, FrameLayout flRoot, RecyclerView rlHis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.esGuide = esGuide;
    this.flCalculation = flCalculation;
    this.flRoot = flRoot;
    this.rlHis = rlHis;
  }

  /**
   * Each implementation decides how a new model is observed and when the layout is refreshed.
   */
  public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);

  @Nullable
  public EstimatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgNewEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgNewEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (DlgNewEstimatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_new_estimator, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static DlgNewEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgNewEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return (DlgNewEstimatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_new_estimator, null, false, bindingComponent);
  }

  public static DlgNewEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgNewEstimatorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view rather than inflating a new one, casting the result to this type.
    return (DlgNewEstimatorBinding)bind(bindingComponent, view, R.layout.dlg_new_estimator);
  }
}
