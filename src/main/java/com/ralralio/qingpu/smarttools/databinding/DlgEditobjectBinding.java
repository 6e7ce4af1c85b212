/*
 * Base binding for the dlg_editobject layout, holding an EditobjectViewModel slot instead of
 * public view fields. The subclass implements setViewModel to store the model and schedule a
 * rebind, and getViewModel reads the stored field back. The non-deprecated inflate and bind
 * overloads fill in DataBindingUtil's default component and delegate to deprecated siblings, which
 * call the ViewDataBinding helpers with R.layout.dlg_editobject.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.editObject.EditobjectViewModel;

public abstract class DlgEditobjectBinding extends ViewDataBinding {
  @Bindable
  protected EditobjectViewModel mViewModel;

  protected DlgEditobjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null model is accepted; the next binding pass then hands null commands to every click
   * target.
   */
  public abstract void setViewModel(@Nullable EditobjectViewModel viewModel);

  @Nullable
  public EditobjectViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static DlgEditobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEditobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgEditobjectBinding>inflateInternal(inflater, R.layout.dlg_editobject, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEditobjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgEditobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgEditobjectBinding>inflateInternal(inflater, R.layout.dlg_editobject, null, false, component);
  }

  public static DlgEditobjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEditobjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgEditobjectBinding)bind(component, view, R.layout.dlg_editobject);
  }
}
