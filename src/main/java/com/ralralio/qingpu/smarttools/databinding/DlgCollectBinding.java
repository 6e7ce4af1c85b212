/*
 * Exposes the OK button, the project-name edit text and the title text view of the dlg_collect
 * layout as typed fields, and provides static inflate and bind factories for it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding to inflate R.layout.dlg_collect or bind an existing view. No variable is
 * declared, so entered text is read from etProjectName directly.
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

import library.view.BaseButton;
import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class DlgCollectBinding extends ViewDataBinding {
  @NonNull
  public final BaseButton btnOk;

  @NonNull
  public final BaseEditText etProjectName;

  @NonNull
  public final BaseTextView tvDialogTitle;

  /**
   * The fields are final and set once, from the views the subclass found in its bindings array.
   */
  protected DlgCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseButton btnOk, BaseEditText etProjectName, BaseTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etProjectName = etProjectName;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DlgCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with a null root nothing is attached.
    return ViewDataBinding.<DlgCollectBinding>inflateInternal(inflater, R.layout.dlg_collect, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the caller to add the returned root view.
    return ViewDataBinding.<DlgCollectBinding>inflateInternal(inflater, R.layout.dlg_collect, null, false, component);
  }

  @NonNull
  public static DlgCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so view must be the root of a dlg_collect layout for the cast
    // to hold.
    return (DlgCollectBinding)bind(component, view, R.layout.dlg_collect);
  }
}
