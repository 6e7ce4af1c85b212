/*
 * Declares the binding type for the dlg_more layout: it holds five text views, handed in by a
 * subclass constructor, and offers static inflate and bind entry points. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload, which inflates or binds R.layout.dlg_more and casts the result to this type.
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

public abstract class DlgMoreBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView cacel;

  @NonNull
  public final BaseTextView delete;

  @NonNull
  public final BaseTextView dulicate;

  @NonNull
  public final BaseTextView rename;

  @NonNull
  public final BaseTextView share;

  /**
   * _localFieldCount is the number of observable slots the subclass will use; the views arrive
   * already located in the inflated layout.
   */
  protected DlgMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView cacel, BaseTextView delete, BaseTextView dulicate, BaseTextView rename,
      BaseTextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacel = cacel;
    this.delete = delete;
    this.dulicate = dulicate;
    this.rename = rename;
    this.share = share;
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class the library creates, and the result is cast to
    // this type.
    return (DlgMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_more, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return (DlgMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_more, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static DlgMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DlgMoreBinding)bind(bindingComponent, view, R.layout.dlg_more);
  }
}
