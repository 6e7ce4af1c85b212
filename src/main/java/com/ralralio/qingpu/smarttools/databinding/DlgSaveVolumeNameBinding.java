/*
 * Defines the typed binding for the dlg_save_volume_name layout. It exposes the name input as
 * etSaveName and the root container as llRoot, and holds a SaveVolumeViewModel for the subclass.
 * The subclass fills both view fields through the constructor and implements setViewModel, which
 * wires the name text and the sure command to the model. Every inflate and bind overload resolves
 * to the dlg_save_volume_name layout id, either directly or through the default component.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeViewModel;

import library.view.BaseEditText;

public abstract class DlgSaveVolumeNameBinding extends ViewDataBinding {
  @NonNull
  public final BaseEditText etSaveName;

  @NonNull
  public final LinearLayout llRoot;

  @Bindable
  protected SaveVolumeViewModel mViewModel;

  protected DlgSaveVolumeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseEditText etSaveName, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSaveName = etSaveName;
    this.llRoot = llRoot;
  }

  public abstract void setViewModel(@Nullable SaveVolumeViewModel viewModel);

  @Nullable
  public SaveVolumeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgSaveVolumeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSaveVolumeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSaveVolumeNameBinding>inflateInternal(inflater, R.layout.dlg_save_volume_name, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSaveVolumeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSaveVolumeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<DlgSaveVolumeNameBinding>inflateInternal(inflater, R.layout.dlg_save_volume_name, null, false, component);
  }

  public static DlgSaveVolumeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSaveVolumeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the dlg_save_volume_name layout id selects this binding type.
    return (DlgSaveVolumeNameBinding)bind(component, view, R.layout.dlg_save_volume_name);
  }
}
