/*
 * Declares the typed handle for the dlg_addbg layout: it holds the bound AddbgViewModel and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the matching deprecated overload. That overload passes
 * R.layout.dlg_addbg to ViewDataBinding so the concrete binding for the layout is built. Storing
 * the model and scheduling view updates is left to that concrete subclass's setViewModel.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgViewModel;

public abstract class DlgAddbgBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel and returned as is by getViewModel, so it
   * reads null until a model is assigned.
   */
  @Bindable
  protected AddbgViewModel mViewModel;

  protected DlgAddbgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AddbgViewModel viewModel);

  @Nullable
  public AddbgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAddbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgAddbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated view to root only when attachToRoot is true; with a null
    // root the view comes back with no parent.
    return ViewDataBinding.<DlgAddbgBinding>inflateInternal(inflater, R.layout.dlg_addbg, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgAddbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DlgAddbgBinding>inflateInternal(inflater, R.layout.dlg_addbg, null, false, component);
  }

  public static DlgAddbgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DlgAddbgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create for the view, which is
    // why the cast to this type matches it.
    return (DlgAddbgBinding)bind(component, view, R.layout.dlg_addbg);
  }
}
