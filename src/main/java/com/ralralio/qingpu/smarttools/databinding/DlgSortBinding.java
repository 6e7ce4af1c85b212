/*
 * Binding base for the dlg_sort layout: it holds the root LinearLayout, the four sort Switches and
 * a bindable SortViewModel. Static inflate and bind overloads create or attach the binding,
 * filling in the default binding component when none is passed. The abstract setViewModel is
 * implemented by the subclass, which also wires clicks from that model. getViewModel returns
 * whatever was last set, or null before any call.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.sort.SortViewModel;

public abstract class DlgSortBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Switch sortCreate;

  @NonNull
  public final Switch sortLastOpen;

  @NonNull
  public final Switch sortName;

  @NonNull
  public final Switch sortTool;

  @Bindable
  protected SortViewModel mViewModel;

  /**
   * _localFieldCount is 1 here, the slot the subclass uses to observe the view model for changes.
   */
  protected DlgSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, Switch sortCreate, Switch sortLastOpen, Switch sortName, Switch sortTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.sortCreate = sortCreate;
    this.sortLastOpen = sortLastOpen;
    this.sortName = sortName;
    this.sortTool = sortTool;
  }

  /**
   * Implementations register the model for observation and request a rebind, so click handlers
   * change at the next pending rebind, not during this call.
   */
  public abstract void setViewModel(@Nullable SortViewModel viewModel);

  @Nullable
  public SortViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSortBinding>inflateInternal(inflater, R.layout.dlg_sort, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgSortBinding>inflateInternal(inflater, R.layout.dlg_sort, null, false, component);
  }

  @NonNull
  public static DlgSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgSortBinding)bind(component, view, R.layout.dlg_sort);
  }
}
