/*
 * Base binding for the dlg_addaction layout. It holds the views the layout exposes by id, the
 * AddactionViewModel variable, and the static inflate and bind entry points. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call inflateInternal with R.layout.dlg_addaction. The generated subclass supplies the views
 * through the constructor and implements setViewModel.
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

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionViewModel;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Binding for dlg_addaction. DlgAddactionBindingImpl passes the twelve views below in this order
 * (alphabetical by field name) and binds an AddactionViewModel.
 */
public abstract class DlgAddactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArithmetic;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivObject;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSubtract;

  /**
   * Typed as the library's ExpandableRecyclerView, so callers get that type without a cast.
   */
  @NonNull
  public final ExpandableRecyclerView lvObject;

  @NonNull
  public final ExpandableRecyclerView lvPath;

  @NonNull
  public final RelativeLayout rlPathArea;

  @NonNull
  public final RelativeLayout rlPathAreaSub;

  @NonNull
  public final RelativeLayout rlPathPermeters;

  @NonNull
  public final RecyclerView rvArea;

  /**
   * getViewModel returns this field as it is, so it is null until a model is set.
   */
  @Bindable
  protected AddactionViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view argument
   * is assigned by position to the field of the same name, so callers must keep this order.
   */
  protected DlgAddactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArithmetic,
      ImageView ivInput,
      ImageView ivObject,
      ImageView ivPath,
      LinearLayout llContent,
      LinearLayout llSubtract,
      ExpandableRecyclerView lvObject,
      ExpandableRecyclerView lvPath,
      RelativeLayout rlPathArea,
      RelativeLayout rlPathAreaSub,
      RelativeLayout rlPathPermeters,
      RecyclerView rvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArithmetic = ivArithmetic;
    this.ivInput = ivInput;
    this.ivObject = ivObject;
    this.ivPath = ivPath;
    this.llContent = llContent;
    this.llSubtract = llSubtract;
    this.lvObject = lvObject;
    this.lvPath = lvPath;
    this.rlPathArea = rlPathArea;
    this.rlPathAreaSub = rlPathAreaSub;
    this.rlPathPermeters = rlPathPermeters;
    this.rvArea = rvArea;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and what it marks for rebinding.
   */
  public abstract void setViewModel(@Nullable AddactionViewModel viewModel);

  @Nullable
  public AddactionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAddactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dlg_addaction, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DlgAddactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<DlgAddactionBinding>inflateInternal(inflater, R.layout.dlg_addaction, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dlg_addaction, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DlgAddactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DlgAddactionBinding>inflateInternal(inflater, R.layout.dlg_addaction, null, false, component);
  }

  public static DlgAddactionBinding bind(@NonNull View view) {
    // For a dlg_addaction root that is already inflated, such as one inflated without data
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DlgAddactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a dlg_addaction layout; any other view fails the cast.
    return (DlgAddactionBinding)bind(component, view, R.layout.dlg_addaction);
  }
}
