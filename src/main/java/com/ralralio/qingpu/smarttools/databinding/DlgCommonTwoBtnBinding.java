/*
 * Gives typed access to the views of the dlg_common_two_btn layout: a divider view, a content text
 * and the no and yes text views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dlg_common_two_btn, and
 * the data binding library returns the concrete subclass for that layout. The four view fields are
 * filled once by the constructor and never reassigned.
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

public abstract class DlgCommonTwoBtnBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvNo;

  @NonNull
  public final BaseTextView tvYes;

  /**
   * The subclass passes in the views it has already located in the inflated tree, so each field
   * refers to a view inside _root.
   */
  protected DlgCommonTwoBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, BaseTextView tvContent, BaseTextView tvNo, BaseTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DlgCommonTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DlgCommonTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the top view, and the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<DlgCommonTwoBtnBinding>inflateInternal(inflater, R.layout.dlg_common_two_btn, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCommonTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DlgCommonTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the top view gets no layout parameters from a
    // container until the caller attaches it.
    return ViewDataBinding.<DlgCommonTwoBtnBinding>inflateInternal(inflater, R.layout.dlg_common_two_btn, null, false, component);
  }

  public static DlgCommonTwoBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DlgCommonTwoBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of a dlg_common_two_btn layout; the cast relies on the library
    // returning this layout's binding class.
    return (DlgCommonTwoBtnBinding)bind(component, view, R.layout.dlg_common_two_btn);
  }
}
