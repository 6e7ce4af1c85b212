/*
 * Exposes six text views of the dlg_editobject1 layout as public fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate or bind overload without a component argument forwards to its deprecated sibling with
 * DataBindingUtil's default component. That sibling passes R.layout.dlg_editobject1 to the
 * ViewDataBinding helpers. The concrete subclass finds the views and supplies them through the
 * protected constructor.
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

public abstract class DlgEditobject1Binding extends ViewDataBinding {
  @NonNull
  public final BaseTextView cancel;

  @NonNull
  public final BaseTextView delete;

  @NonNull
  public final BaseTextView dulicate;

  @NonNull
  public final BaseTextView edit;

  @NonNull
  public final BaseTextView rename;

  @NonNull
  public final BaseTextView viewInAr;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the base class's
   * tracking of observed fields and arrives as zero here, since this layout observes nothing.
   */
  protected DlgEditobject1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView cancel, BaseTextView delete, BaseTextView dulicate, BaseTextView edit,
      BaseTextView rename, BaseTextView viewInAr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
    this.dulicate = dulicate;
    this.edit = edit;
    this.rename = rename;
    this.viewInAr = viewInAr;
  }

  @NonNull
  public static DlgEditobject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEditobject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root nothing is
    // attached and no parent layout params are applied.
    return ViewDataBinding.<DlgEditobject1Binding>inflateInternal(inflater, R.layout.dlg_editobject1, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEditobject1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEditobject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<DlgEditobject1Binding>inflateInternal(inflater, R.layout.dlg_editobject1, null, false, component);
  }

  public static DlgEditobject1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEditobject1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dlg_editobject1 layout, because the base lookup
    // keys on that layout id before the cast.
    return (DlgEditobject1Binding)bind(component, view, R.layout.dlg_editobject1);
  }
}
