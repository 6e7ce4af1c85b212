/*
 * Holds references to the views of the item_calculation layout together with an
 * EstimatorItemActionViewModel, and offers static helpers that inflate or bind that layout. Each
 * inflate overload ends in inflateInternal with the layout id, and each bind overload ends in the
 * base bind, with the result cast to this type. The view fields are final and assigned once from
 * the subclass's constructor. The subclass supplies setViewModel and the logic that updates the
 * views.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel;

import library.view.BaseTextView;

public abstract class ItemCalculationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDiv;

  @NonNull
  public final ImageView ivEqual;

  @NonNull
  public final ImageView ivMul;

  @NonNull
  public final ImageView ivOperateAdd;

  @NonNull
  public final ImageView ivOperateDiv;

  @NonNull
  public final ImageView ivOperateEql;

  @NonNull
  public final ImageView ivOperateMul;

  @NonNull
  public final ImageView ivOperateSub;

  /**
   * ivSaveDel and saveDel are separate views. In the subclass only saveDel receives a binding (the
   * view model's saveDel command), while ivSaveDel is held only as a reference.
   */
  @NonNull
  public final ImageView ivSaveDel;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llAddAction;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final ImageView saveDel;

  @NonNull
  public final library.view.BaseTextView tvResult;

  @NonNull
  public final library.view.BaseTextView tvSave;

  @NonNull
  public final library.view.BaseTextView tvTitle;

  @NonNull
  public final library.view.BaseTextView tvValue;

  /**
   * Set by the subclass's setViewModel and handed back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected EstimatorItemActionViewModel mViewModel;

  /**
   * Takes twenty views in a fixed order that the subclass's super call must follow. Twelve of them
   * are ImageViews, so swapping two of them compiles but makes fields such as ivAdd and ivDiv
   * point at each other's views.
   */
  protected ItemCalculationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivDiv, ImageView ivEqual, ImageView ivMul,
      ImageView ivOperateAdd, ImageView ivOperateDiv, ImageView ivOperateEql,
      ImageView ivOperateMul, ImageView ivOperateSub, ImageView ivSaveDel, ImageView ivSub,
      LinearLayout llAddAction, LinearLayout llOperator, LinearLayout llResult,
      LinearLayout llValue, ImageView saveDel, BaseTextView tvResult, BaseTextView tvSave,
      BaseTextView tvTitle, BaseTextView tvValue) {
    // The local field count is how many observables the subclass can register. The subclass passes
    // 1, for the view model alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivDiv = ivDiv;
    this.ivEqual = ivEqual;
    this.ivMul = ivMul;
    this.ivOperateAdd = ivOperateAdd;
    this.ivOperateDiv = ivOperateDiv;
    this.ivOperateEql = ivOperateEql;
    this.ivOperateMul = ivOperateMul;
    this.ivOperateSub = ivOperateSub;
    this.ivSaveDel = ivSaveDel;
    this.ivSub = ivSub;
    this.llAddAction = llAddAction;
    this.llOperator = llOperator;
    this.llResult = llResult;
    this.llValue = llValue;
    this.saveDel = saveDel;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public abstract void setViewModel(@Nullable EstimatorItemActionViewModel viewModel);

  @Nullable
  public EstimatorItemActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null, then delegates to the overload that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalculationBinding>inflateInternal(inflater, R.layout.item_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<ItemCalculationBinding>inflateInternal(inflater, R.layout.item_calculation, null, false, component);
  }

  public static ItemCalculationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalculationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalculationBinding)bind(component, view, R.layout.item_calculation);
  }
}
