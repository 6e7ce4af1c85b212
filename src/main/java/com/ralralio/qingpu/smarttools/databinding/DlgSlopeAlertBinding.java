/*
 * Gives typed access to the title, content and ok text views of the dlg_slope_alert layout and
 * builds them through static factories. Each inflate overload that lacks a component supplies the
 * default one and delegates to the overload that calls inflateInternal with the layout id. bind
 * attaches to a view already inflated from that layout. The Impl subclass is what gets returned,
 * and its constructor assigns these fields from the mapped views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgSlopeAlertBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvOk;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * The three views arrive in field-name order, not layout order; the subclass picks the matching
   * array slot for each.
   */
  protected DlgSlopeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView tvContent, BaseTextView tvOk, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DlgSlopeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSlopeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSlopeAlertBinding>inflateInternal(inflater, R.layout.dlg_slope_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSlopeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSlopeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container's layout params are applied
    // and the caller must place the root.
    return ViewDataBinding.<DlgSlopeAlertBinding>inflateInternal(inflater, R.layout.dlg_slope_alert, null, false, component);
  }

  @NonNull
  public static DlgSlopeAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSlopeAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgSlopeAlertBinding)bind(component, view, R.layout.dlg_slope_alert);
  }
}
