/*
 * Exposes the views of the dlg_psq layout as public final fields: three check boxes with their
 * labels, submit, exit and error-exit text views, and three linear layouts. The constructor fills
 * each field once from arguments the subclass supplies. No view model is declared, so callers read
 * and wire these views directly. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the dlg_psq layout id.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgPsqBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is set once in the constructor and marked non-null.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final BaseTextView errorExit;

  @NonNull
  public final BaseTextView exit;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTextView submit;

  @NonNull
  public final BaseTextView tv1;

  @NonNull
  public final BaseTextView tv2;

  @NonNull
  public final BaseTextView tv3;

  /**
   * The subclass's super call passes array entries in this argument order. Swapping two arguments
   * of the same type would still compile but bind the wrong views.
   */
  protected DlgPsqBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb1,
      CheckBox cb2, CheckBox cb3, BaseTextView errorExit, BaseTextView exit, LinearLayout llError,
      LinearLayout llFeedback, LinearLayout llRoot, BaseTextView submit, BaseTextView tv1,
      BaseTextView tv2, BaseTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.errorExit = errorExit;
    this.exit = exit;
    this.llError = llError;
    this.llFeedback = llFeedback;
    this.llRoot = llRoot;
    this.submit = submit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static DlgPsqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgPsqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgPsqBinding>inflateInternal(inflater, R.layout.dlg_psq, root, attachToRoot, component);
  }

  @NonNull
  public static DlgPsqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgPsqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is not added to any
    // parent.
    return ViewDataBinding.<DlgPsqBinding>inflateInternal(inflater, R.layout.dlg_psq, null, false, component);
  }

  public static DlgPsqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgPsqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the dlg_psq layout id selects this binding type.
    return (DlgPsqBinding)bind(component, view, R.layout.dlg_psq);
  }
}
