/*
 * Declares the view references and two bindable variables for the dlg_estimator_path_object_item
 * layout, leaving the variable setters to a subclass. Callers get an instance from the inflate
 * overloads, which inflate that layout resource, or from bind, which wraps a view already inflated
 * from it. Each path uses the default binding component unless one is passed explicitly. Callers
 * then set vm and viewModel and read the public view fields.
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
import com.ralralio.qingpu.smarttools.v2.view.CircleImageView;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

public abstract class DlgEstimatorPathObjectItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chooseDataLick;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView ivObject;

  @NonNull
  public final CircleImageView ivPathOrObject;

  @NonNull
  public final LinearLayout llChoosePath;

  @NonNull
  public final BaseTextView tvBack;

  /**
   * Held for subclasses, which assign it in setViewModel; getViewModel returns whatever was last
   * stored, null until then.
   */
  @Bindable
  protected EstimatorViewModel mViewModel;

  @Bindable
  protected EstimatorVm mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for; each view argument is stored in the field of the same name.
   */
  protected DlgEstimatorPathObjectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chooseDataLick, FrameLayout flList,
      RecyclerView itemList, ImageView ivObject, CircleImageView ivPathOrObject,
      LinearLayout llChoosePath, BaseTextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDataLick = chooseDataLick;
    this.flList = flList;
    this.itemList = itemList;
    this.ivObject = ivObject;
    this.ivPathOrObject = ivPathOrObject;
    this.llChoosePath = llChoosePath;
    this.tvBack = tvBack;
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
  public static DlgEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false the inflated
    // view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorPathObjectItemBinding>inflateInternal(inflater, R.layout.dlg_estimator_path_object_item, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<DlgEstimatorPathObjectItemBinding>inflateInternal(inflater, R.layout.dlg_estimator_path_object_item, null, false, component);
  }

  public static DlgEstimatorPathObjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEstimatorPathObjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dlg_estimator_path_object_item, the layout
    // id passed here.
    return (DlgEstimatorPathObjectItemBinding)bind(component, view, R.layout.dlg_estimator_path_object_item);
  }
}
