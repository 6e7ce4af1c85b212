/*
 * Defines the typed binding for the dlg_save layout, exposing its progress bar as proPro and
 * holding a SaveViewModel for the subclass. Instances come from the inflate overloads, which pass
 * the dlg_save layout id to ViewDataBinding.inflateInternal, or from bind on an existing root
 * view. setViewModel is abstract here. getViewModel returns whatever the subclass stored, or null
 * until then.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveViewModel;

public abstract class DlgSaveBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar proPro;

  @Bindable
  protected SaveViewModel mViewModel;

  protected DlgSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar proPro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proPro = proPro;
  }

  public abstract void setViewModel(@Nullable SaveViewModel viewModel);

  @Nullable
  public SaveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant with an explicit component; the overloads without one forward here with the default
    // component.
    return ViewDataBinding.<DlgSaveBinding>inflateInternal(inflater, R.layout.dlg_save, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<DlgSaveBinding>inflateInternal(inflater, R.layout.dlg_save, null, false, component);
  }

  public static DlgSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the dlg_save layout id selects this binding type.
    return (DlgSaveBinding)bind(component, view, R.layout.dlg_save);
  }
}
