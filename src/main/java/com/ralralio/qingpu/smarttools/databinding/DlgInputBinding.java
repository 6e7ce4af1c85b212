/*
 * Gives typed access to nine image views of the dlg_input layout, ivKey0 to ivKey7 and ivKeyDel,
 * together with a bindable InputViewModel. setViewModel is abstract; DlgInputBindingImpl
 * implements it and, on rebind, attaches the model's commands to the nine views. getViewModel
 * returns whatever was last passed to setViewModel. Factories follow the same inflate and bind
 * pattern as the other dialog bindings, using R.layout.dlg_input.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputViewModel;

public abstract class DlgInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivKey0;

  @NonNull
  public final ImageView ivKey1;

  @NonNull
  public final ImageView ivKey2;

  @NonNull
  public final ImageView ivKey3;

  @NonNull
  public final ImageView ivKey4;

  @NonNull
  public final ImageView ivKey5;

  @NonNull
  public final ImageView ivKey6;

  @NonNull
  public final ImageView ivKey7;

  @NonNull
  public final ImageView ivKeyDel;

  /**
   * Holds the model last set through setViewModel. It is null until then, and the subclass reads
   * it in executeBindings.
   */
  @Bindable
  protected InputViewModel mViewModel;

  protected DlgInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivKey0, ImageView ivKey1, ImageView ivKey2, ImageView ivKey3, ImageView ivKey4,
      ImageView ivKey5, ImageView ivKey6, ImageView ivKey7, ImageView ivKeyDel) {
    // DlgInputBindingImpl passes 1 because it observes one field, the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKey0 = ivKey0;
    this.ivKey1 = ivKey1;
    this.ivKey2 = ivKey2;
    this.ivKey3 = ivKey3;
    this.ivKey4 = ivKey4;
    this.ivKey5 = ivKey5;
    this.ivKey6 = ivKey6;
    this.ivKey7 = ivKey7;
    this.ivKeyDel = ivKeyDel;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind so that the key click
   * commands are refreshed.
   */
  public abstract void setViewModel(@Nullable InputViewModel viewModel);

  @Nullable
  public InputViewModel getViewModel() {
    // Returns null if no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static DlgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Callers should prefer the overloads without the component argument, which supply the default
    // component.
    return ViewDataBinding.<DlgInputBinding>inflateInternal(inflater, R.layout.dlg_input, root, attachToRoot, component);
  }

  @NonNull
  public static DlgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<DlgInputBinding>inflateInternal(inflater, R.layout.dlg_input, null, false, component);
  }

  public static DlgInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dlg_input.
    return (DlgInputBinding)bind(component, view, R.layout.dlg_input);
  }
}
