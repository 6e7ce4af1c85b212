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

/**
 * Binding for R.layout.dlg_project_more1. It holds five text views. tvDulicate keeps the spelling
 * of its layout id, tv_dulicate.
 */
public abstract class DlgProjectMore1Binding extends ViewDataBinding {
  @NonNull
  public final BaseTextView tvCancel;

  @NonNull
  public final BaseTextView tvDelete;

  @NonNull
  public final BaseTextView tvDulicate;

  @NonNull
  public final BaseTextView tvRename;

  @NonNull
  public final BaseTextView tvShare;

  /**
   * Parameters follow field-name order, not screen order. Because all five share one type, a
   * swapped argument still compiles and binds the wrong view.
   */
  protected DlgProjectMore1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView tvCancel, BaseTextView tvDelete, BaseTextView tvDulicate, BaseTextView tvRename,
      BaseTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDulicate = tvDulicate;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  /**
   * Uses the default component. attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static DlgProjectMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   *
   * @deprecated Please migrate to inflate(inflater, root, attachToRoot).
   */
  @NonNull
  @Deprecated
  public static DlgProjectMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Always inflates R.layout.dlg_project_more1.
    return ViewDataBinding.<DlgProjectMore1Binding>inflateInternal(inflater, R.layout.dlg_project_more1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the view later.
   */
  @NonNull
  public static DlgProjectMore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   *
   * @deprecated Please migrate to inflate(inflater).
   */
  @NonNull
  @Deprecated
  public static DlgProjectMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgProjectMore1Binding>inflateInternal(inflater, R.layout.dlg_project_more1, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from dlg_project_more1.
   */
  public static DlgProjectMore1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   *
   * @deprecated Please migrate to bind(view).
   */
  @Deprecated
  public static DlgProjectMore1Binding bind(@NonNull View view, @Nullable Object component) {
    return (DlgProjectMore1Binding)bind(component, view, R.layout.dlg_project_more1);
  }
}
