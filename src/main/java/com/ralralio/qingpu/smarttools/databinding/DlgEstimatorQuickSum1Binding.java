/*
 * Holds twenty view references and two bindable variables, viewModel and vm, for the
 * dlg_estimator_quick_sum1 layout, with both setters left to a subclass. The views include two
 * DataWheelView instances, a RecyclerView, several LinearLayouts, a RelativeLayout and a set of
 * BaseTextViews. Instances come from the inflate overloads, which inflate that layout resource, or
 * from bind on a view already inflated from it. Each uses the default binding component unless one
 * is given.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;
import com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelView;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

public abstract class DlgEstimatorQuickSum1Binding extends ViewDataBinding {
  @NonNull
  public final DataWheelView areaX;

  @NonNull
  public final DataWheelView areaY;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final BaseTextView inputDepthTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCovertVolume;

  @NonNull
  public final LinearLayout llKeyboard1;

  @NonNull
  public final LinearLayout llKeyboard2;

  @NonNull
  public final LinearLayout llKeyboard3;

  @NonNull
  public final LinearLayout llKeyboard4;

  @NonNull
  public final LinearLayout llQuickSum;

  @NonNull
  public final RecyclerView quickPath;

  @NonNull
  public final BaseTextView quickSumSubmit;

  @NonNull
  public final RelativeLayout rlKeyboard;

  @NonNull
  public final BaseTextView saveCalculationToHis;

  @NonNull
  public final BaseTextView tvAreaPath;

  @NonNull
  public final BaseTextView tvSubArea;

  @NonNull
  public final BaseTextView tvSumPath;

  @NonNull
  public final BaseTextView tvVolume;

  @NonNull
  public final BaseTextView unit;

  /**
   * Set through the subclass's setViewModel; getViewModel returns the last value stored, null
   * before any.
   */
  @Bindable
  protected EstimatorViewModel mViewModel;

  /**
   * A second bindable variable beside mViewModel, read back through getVm.
   */
  @Bindable
  protected EstimatorVm mVm;

  /**
   * Each view argument is assigned to the field of the same name, so swapping two arguments of the
   * same type, such as areaX and areaY or the keyboard rows, would compile but point fields at the
   * wrong views.
   */
  protected DlgEstimatorQuickSum1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, DataWheelView areaX, DataWheelView areaY, FrameLayout flResult,
      BaseTextView inputDepthTitle, ImageView ivArrow, LinearLayout llCovertVolume,
      LinearLayout llKeyboard1, LinearLayout llKeyboard2, LinearLayout llKeyboard3,
      LinearLayout llKeyboard4, LinearLayout llQuickSum, RecyclerView quickPath,
      BaseTextView quickSumSubmit, RelativeLayout rlKeyboard, BaseTextView saveCalculationToHis,
      BaseTextView tvAreaPath, BaseTextView tvSubArea, BaseTextView tvSumPath, BaseTextView tvVolume,
      BaseTextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaX = areaX;
    this.areaY = areaY;
    this.flResult = flResult;
    this.inputDepthTitle = inputDepthTitle;
    this.ivArrow = ivArrow;
    this.llCovertVolume = llCovertVolume;
    this.llKeyboard1 = llKeyboard1;
    this.llKeyboard2 = llKeyboard2;
    this.llKeyboard3 = llKeyboard3;
    this.llKeyboard4 = llKeyboard4;
    this.llQuickSum = llQuickSum;
    this.quickPath = quickPath;
    this.quickSumSubmit = quickSumSubmit;
    this.rlKeyboard = rlKeyboard;
    this.saveCalculationToHis = saveCalculationToHis;
    this.tvAreaPath = tvAreaPath;
    this.tvSubArea = tvSubArea;
    this.tvSumPath = tvSumPath;
    this.tvVolume = tvVolume;
    this.unit = unit;
  }

  public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);

  public abstract void setVm(@Nullable EstimatorVm vm);

  @Nullable
  public EstimatorVm getVm() {
    return mVm;
  }

  @Nullable
  public EstimatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgEstimatorQuickSum1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorQuickSum1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dlg_estimator_quick_sum1; with attachToRoot false, root only supplies layout params
    // and the view is not added to it.
    return ViewDataBinding.<DlgEstimatorQuickSum1Binding>inflateInternal(inflater, R.layout.dlg_estimator_quick_sum1, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorQuickSum1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorQuickSum1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and parent layout params are not
    // applied.
    return ViewDataBinding.<DlgEstimatorQuickSum1Binding>inflateInternal(inflater, R.layout.dlg_estimator_quick_sum1, null, false, component);
  }

  public static DlgEstimatorQuickSum1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEstimatorQuickSum1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dlg_estimator_quick_sum1, the layout id passed
    // here.
    return (DlgEstimatorQuickSum1Binding)bind(component, view, R.layout.dlg_estimator_quick_sum1);
  }
}
