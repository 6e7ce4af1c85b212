/*
 * Holds eighteen view references and one bindable variable, viewModel, for the
 * dlg_estimator_quick_sum layout, with setViewModel left to a subclass. Instances come from the
 * inflate overloads, which inflate that layout resource, or from bind on a view already inflated
 * from it. Each uses the default binding component unless one is given. Unlike the quick_sum1
 * binding in this package, it has no vm variable and no quickSumSubmit or saveCalculationToHis
 * fields, so code holding this type cannot reach those.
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

import library.view.BaseTextView;

public abstract class DlgEstimatorQuickSumBinding extends ViewDataBinding {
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
  public final RelativeLayout rlKeyboard;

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
   * The only bindable variable; getViewModel returns null until a value is stored.
   */
  @Bindable
  protected EstimatorViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class; each view argument is stored in the
   * field of the same name, so same-typed arguments such as areaX and areaY or llKeyboard1 to
   * llKeyboard4 must keep their order.
   */
  protected DlgEstimatorQuickSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataWheelView areaX, DataWheelView areaY, FrameLayout flResult, BaseTextView inputDepthTitle,
      ImageView ivArrow, LinearLayout llCovertVolume, LinearLayout llKeyboard1,
      LinearLayout llKeyboard2, LinearLayout llKeyboard3, LinearLayout llKeyboard4,
      LinearLayout llQuickSum, RecyclerView quickPath, RelativeLayout rlKeyboard,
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
    this.rlKeyboard = rlKeyboard;
    this.tvAreaPath = tvAreaPath;
    this.tvSubArea = tvSubArea;
    this.tvSumPath = tvSumPath;
    this.tvVolume = tvVolume;
    this.unit = unit;
  }

  public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);

  @Nullable
  public EstimatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgEstimatorQuickSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false the inflated
    // view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorQuickSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEstimatorQuickSumBinding>inflateInternal(inflater, R.layout.dlg_estimator_quick_sum, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEstimatorQuickSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEstimatorQuickSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<DlgEstimatorQuickSumBinding>inflateInternal(inflater, R.layout.dlg_estimator_quick_sum, null, false, component);
  }

  public static DlgEstimatorQuickSumBinding bind(@NonNull View view) {
    // Uses the default component; view must already come from dlg_estimator_quick_sum.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEstimatorQuickSumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding uses the layout id dlg_estimator_quick_sum, so view must have been inflated from
    // that layout for the cast to hold.
    return (DlgEstimatorQuickSumBinding)bind(component, view, R.layout.dlg_estimator_quick_sum);
  }
}
