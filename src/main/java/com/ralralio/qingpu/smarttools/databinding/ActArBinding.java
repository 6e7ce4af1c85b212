/*
 * Binding for the act_ar layout. It holds typed references to that layout's views (the scan view,
 * a marker image, the root layout and five text views) and the ArViewModel bound to them.
 * Instances come from an inflate overload, which inflates R.layout.act_ar, or from bind, which
 * wraps a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component. setViewModel is left to a concrete subclass, while getViewModel only returns
 * the stored field.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel;
import com.ralralio.qingpu.smarttools.v2.view.ArScanView;

import library.view.BaseTextView;

public abstract class ActArBinding extends ViewDataBinding {
  @NonNull
  public final ArScanView arScanView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvHor;

  @NonNull
  public final BaseTextView tvRoute;

  @NonNull
  public final BaseTextView tvScan;

  @NonNull
  public final BaseTextView tvVer;

  @Bindable
  protected ArViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class, which tracks that many observable fields for
   * this layout.
   */
  protected ActArBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArScanView arScanView, ImageView ivMark, RelativeLayout rlRoot, BaseTextView tvContent,
      BaseTextView tvHor, BaseTextView tvRoute, BaseTextView tvScan, BaseTextView tvVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arScanView = arScanView;
    this.ivMark = ivMark;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvHor = tvHor;
    this.tvRoute = tvRoute;
    this.tvScan = tvScan;
    this.tvVer = tvVer;
  }

  public abstract void setViewModel(@Nullable ArViewModel viewModel);

  @Nullable
  public ArViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  public static ActArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActArBinding>inflateInternal(inflater, R.layout.act_ar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  public static ActArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActArBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActArBinding>inflateInternal(inflater, R.layout.act_ar, null, false, component);
  }

  public static ActArBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActArBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create; the cast holds only for a view
    // inflated from act_ar.
    return (ActArBinding)bind(component, view, R.layout.act_ar);
  }
}
