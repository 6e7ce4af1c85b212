/*
 * Typed handle for the dlg_connect layout, which holds a close container, a root LinearLayout, a
 * SwipeRefreshLayout, a RecyclerView and a completion image, with a ConnectVM as its data
 * variable. All inflate and bind overloads pass R.layout.dlg_connect to ViewDataBinding, which
 * returns the concrete subclass; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass constructor fills the view fields once, and
 * the view model goes through the abstract setViewModel and getViewModel.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.connect.ConnectVM;

public abstract class DlgConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlClose;

  @Bindable
  protected ConnectVM mViewModel;

  /**
   * The subclass passes in views it has already located in the inflated tree, in the order of
   * these parameters.
   */
  protected DlgConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComplete, LinearLayout llRoot, RecyclerView recyclerView,
      SwipeRefreshLayout refresh, RelativeLayout rlClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComplete = ivComplete;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlClose = rlClose;
  }

  /**
   * The concrete binding sets the model's dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ConnectVM viewModel);

  @Nullable
  public ConnectVM getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static DlgConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<DlgConnectBinding>inflateInternal(inflater, R.layout.dlg_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DlgConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller attaches it.
    return ViewDataBinding.<DlgConnectBinding>inflateInternal(inflater, R.layout.dlg_connect, null, false, component);
  }

  public static DlgConnectBinding bind(@NonNull View view) {
    // The default component may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DlgConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of a dlg_connect layout for the cast to hold.
    return (DlgConnectBinding)bind(component, view, R.layout.dlg_connect);
  }
}
