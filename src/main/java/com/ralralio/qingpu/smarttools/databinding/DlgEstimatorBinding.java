/*
 * Holds the dlg_estimator views that callers reach directly: the project name text, the guide
 * view, two FrameLayouts, the hide ImageView and the history RecyclerView, plus an EstimatorVm
 * slot. The static inflate and bind overloads resolve R.layout.dlg_estimator through the
 * ViewDataBinding helpers, using DataBindingUtil's default component when none is given. The
 * subclass finds the views, passes them to the constructor, and implements setVm to store the
 * model and schedule a rebind, while getVm reads the stored value.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorGuide;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

public abstract class DlgEstimatorBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView enterProjectName;

  @NonNull
  public final EstimatorGuide esGuide;

  @NonNull
  public final FrameLayout flCalculation;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView hideLayout;

  @NonNull
  public final RecyclerView rlHis;

  @Bindable
  protected EstimatorVm mVm;

  /**
   * All view fields are final and set only here; the subclass decides which slot of its mapped
   * array feeds each one.
   */
  protected DlgEstimatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView enterProjectName, EstimatorGuide esGuide, FrameLayout flCalculation,
      FrameLayout flRoot, ImageView hideLayout, RecyclerView rlHis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterProjectName = enterProjectName;
    this.esGuide = esGuide;
    this.flCalculation = flCalculation;
    this.flRoot = flRoot;
    this.hideLayout = hideLayout;
    this.rlHis = rlHis;
  }

  /**
   * A null vm is accepted; the next pass then sets the text to null and passes a null click
   * command.
   */
  public abstract void setVm(@Nullable EstimatorVm vm);

  @Nullable
  public EstimatorVm getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static DlgEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorBinding>inflateInternal(inflater, R.layout.dlg_estimator, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorBinding>inflateInternal(inflater, R.layout.dlg_estimator, null, false, component);
  }

  public static DlgEstimatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEstimatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dlg_estimator layout, since the base lookup keys
    // on that layout id before the cast.
    return (DlgEstimatorBinding)bind(component, view, R.layout.dlg_estimator);
  }
}
