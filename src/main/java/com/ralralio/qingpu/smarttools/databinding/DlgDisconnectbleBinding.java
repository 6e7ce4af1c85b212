/*
 * Serves as the base binding type for the dlg_disconnectble layout. It holds the line view and the
 * DisconnectbleViewModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dlg_disconnectble; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel;

public abstract class DlgDisconnectbleBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  /**
   * Only a subclass's setViewModel writes this field, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected DisconnectbleViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots the subclass will
   * register.
   */
  protected DlgDisconnectbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }

  public abstract void setViewModel(
      @Nullable DisconnectbleViewModel ViewModel);

  @Nullable
  public DisconnectbleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static DlgDisconnectbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDisconnectbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DlgDisconnectbleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_disconnectble, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDisconnectbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDisconnectbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the binding's root view to a
    // container itself.
    return (DlgDisconnectbleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_disconnectble, null, false, component);
  }

  public static DlgDisconnectbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDisconnectbleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for, or built from, view against this layout's id to this type.
    return (DlgDisconnectbleBinding)bind(component, view, R.layout.dlg_disconnectble);
  }
}
