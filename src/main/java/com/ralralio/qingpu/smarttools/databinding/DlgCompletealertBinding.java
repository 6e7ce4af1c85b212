/*
 * Typed handle for the dlg_completealert layout, with a CompletealertViewModel as its one data
 * variable. All static inflate and bind overloads pass R.layout.dlg_completealert to
 * ViewDataBinding, which returns the concrete subclass; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The view model is set through the abstract setViewModel
 * and read with getViewModel, and no views are exposed as public fields.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete.CompletealertViewModel;

public abstract class DlgCompletealertBinding extends ViewDataBinding {
  @Bindable
  protected CompletealertViewModel mViewModel;

  /**
   * Only the root and the count of observed slots reach ViewDataBinding, since no views are
   * exposed.
   */
  protected DlgCompletealertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding registers the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CompletealertViewModel viewModel);

  @Nullable
  public CompletealertViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static DlgCompletealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgCompletealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the caller must add getRoot() to root itself.
    return ViewDataBinding.<DlgCompletealertBinding>inflateInternal(
        inflater, R.layout.dlg_completealert, root, attachToRoot, component
    );
  }

  @NonNull
  public static DlgCompletealertBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null if the application has not set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgCompletealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view has no layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<DlgCompletealertBinding>inflateInternal(
        inflater, R.layout.dlg_completealert, null, false, component
    );
  }

  public static DlgCompletealertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DlgCompletealertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of a dlg_completealert layout for the cast to succeed.
    return (DlgCompletealertBinding)bind(component, view, R.layout.dlg_completealert);
  }
}
