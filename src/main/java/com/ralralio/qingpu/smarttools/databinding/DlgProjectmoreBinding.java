/*
 * Defines the typed binding for the dlg_projectmore layout, which holds a ProjectmoreViewModel.
 * Callers get an instance from one of the inflate overloads, or from bind on an existing view.
 * They then hand it a model through setViewModel, which the subclass implements. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with the dlg_projectmore layout id, so
 * this type and that layout must stay in step. The model field is shared with the subclass, which
 * assigns it and reads it while binding.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.projectMore.ProjectmoreViewModel;

public abstract class DlgProjectmoreBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel assigns this field, and getViewModel returns null until that
   * call.
   */
  @Bindable
  protected ProjectmoreViewModel mViewModel;

  protected DlgProjectmoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProjectmoreViewModel viewModel);

  @Nullable
  public ProjectmoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgProjectmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload below with the process-wide default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgProjectmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgProjectmoreBinding>inflateInternal(inflater, R.layout.dlg_projectmore, root, attachToRoot, component);
  }

  @NonNull
  public static DlgProjectmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view comes back unattached and the caller adds it wherever the
    // dialog needs it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgProjectmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgProjectmoreBinding>inflateInternal(inflater, R.layout.dlg_projectmore, null, false, component);
  }

  public static DlgProjectmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgProjectmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the dlg_projectmore layout id selects this binding type.
    return (DlgProjectmoreBinding)bind(component, view, R.layout.dlg_projectmore);
  }
}
