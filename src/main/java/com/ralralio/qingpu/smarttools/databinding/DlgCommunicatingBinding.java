/*
 * Typed entry point for the dlg_communicating layout, carrying a CommunicatingViewModel as its
 * single data variable. The static inflate and bind overloads all pass R.layout.dlg_communicating
 * to ViewDataBinding, which builds the concrete subclass; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view model is written only through the abstract
 * setViewModel, which the subclass implements, and read back through getViewModel.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingViewModel;

public abstract class DlgCommunicatingBinding extends ViewDataBinding {
  @Bindable
  protected CommunicatingViewModel mViewModel;

  /**
   * The layout exposes no named views here, so only the root and the local field count reach
   * ViewDataBinding.
   */
  protected DlgCommunicatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CommunicatingViewModel viewModel);

  @Nullable
  public CommunicatingViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static DlgCommunicatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgCommunicatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<DlgCommunicatingBinding>inflateInternal(
        inflater, R.layout.dlg_communicating, root, attachToRoot, component
    );
  }

  @NonNull
  public static DlgCommunicatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgCommunicatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so the caller must add getRoot() to the view tree.
    return ViewDataBinding.<DlgCommunicatingBinding>inflateInternal(
        inflater, R.layout.dlg_communicating, null, false, component
    );
  }

  public static DlgCommunicatingBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if the application never set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DlgCommunicatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the top view of a dlg_communicating layout, or the returned binding
    // will not match this class.
    return (DlgCommunicatingBinding)bind(component, view, R.layout.dlg_communicating);
  }
}
