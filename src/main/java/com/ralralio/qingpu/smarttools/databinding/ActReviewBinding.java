/*
 * Typed handle for the act_review layout: it exposes the GLSurfaceView found there and holds the
 * ReviewViewModel that the layout's expressions read. Callers get an instance from one of the
 * inflate overloads, each of which inflates R.layout.act_review, or from bind on a view already
 * inflated from that layout. Every path ends in the base class, which creates the concrete
 * subclass. The model is pushed in through the abstract setViewModel, which the subclass
 * implements.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel;

public abstract class ActReviewBinding extends ViewDataBinding {
  @NonNull
  public final GLSurfaceView glSurfaceView;

  /**
   * Only setViewModel in the subclass assigns this field, so getViewModel returns null until a
   * model has been supplied.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  protected ActReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GLSurfaceView glSurfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glSurfaceView = glSurfaceView;
  }

  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form fills in the app-wide default binding component, then the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActReviewBinding>inflateInternal(inflater, R.layout.act_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActReviewBinding>inflateInternal(inflater, R.layout.act_review, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, so the view must come from
   * act_review for the cast to hold.
   */
  public static ActReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActReviewBinding)bind(component, view, R.layout.act_review);
  }
}
