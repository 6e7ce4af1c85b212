/*
 * Abstract binding for the dlg_connectdevice layout that gives typed access to its ivComplete
 * ImageView, root LinearLayout and RecyclerView, and holds a bindable ConnectdeviceViewModel. The
 * concrete subclass implements setViewModel, and getViewModel only reads the stored field. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dlg_connectdevice, so callers receive whichever concrete binding the data binding
 * runtime creates for that layout.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel;

public abstract class DlgConnectdeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * DlgConnectdeviceBindingImpl.setViewModel writes this field after registering the model as
   * observable slot 1, and getViewModel returns it.
   */
  @Bindable
  protected ConnectdeviceViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; DlgConnectdeviceBindingImpl
   * passes 2, one slot for the model and one for its refresh flag.
   */
  protected DlgConnectdeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComplete, LinearLayout llRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComplete = ivComplete;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ConnectdeviceViewModel viewModel);

  @Nullable
  public ConnectdeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgConnectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component stored through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgConnectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies layout params
    // when it is not null.
    return ViewDataBinding.<DlgConnectdeviceBinding>inflateInternal(inflater, R.layout.dlg_connectdevice, root, attachToRoot, component);
  }

  @NonNull
  public static DlgConnectdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgConnectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root view gets no layout params
    // from a container.
    return ViewDataBinding.<DlgConnectdeviceBinding>inflateInternal(inflater, R.layout.dlg_connectdevice, null, false, component);
  }

  public static DlgConnectdeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgConnectdeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dlg_connectdevice.
    return (DlgConnectdeviceBinding)bind(component, view, R.layout.dlg_connectdevice);
  }
}
