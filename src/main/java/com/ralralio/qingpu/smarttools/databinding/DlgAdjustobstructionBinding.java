/*
 * Base binding type for the dlg_adjustobstruction layout. It exposes the ivImage view and keeps
 * the AdjustobstructionViewModel, which subclasses set through setViewModel. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which returns the concrete binding. The
 * non-deprecated overloads only add the default DataBindingComponent.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionViewModel;

public abstract class DlgAdjustobstructionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Written only by a subclass's setViewModel, so getViewModel returns null until one has been
   * set.
   */
  @Bindable
  protected AdjustobstructionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected DlgAdjustobstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setViewModel(@Nullable AdjustobstructionViewModel viewModel);

  @Nullable
  public AdjustobstructionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAdjustobstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAdjustobstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // later.
    return ViewDataBinding.<DlgAdjustobstructionBinding>inflateInternal(inflater, R.layout.dlg_adjustobstruction, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAdjustobstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAdjustobstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout params are not resolved against any container
    // and the view is not attached.
    return ViewDataBinding.<DlgAdjustobstructionBinding>inflateInternal(inflater, R.layout.dlg_adjustobstruction, null, false, component);
  }

  public static DlgAdjustobstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAdjustobstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_adjustobstruction layout for the cast binding to match.
    return (DlgAdjustobstructionBinding)bind(component, view, R.layout.dlg_adjustobstruction);
  }
}
