/*
 * Ties R.layout.item_move to a MoveItemViewModel. It exposes no view fields, so callers reach the
 * views only through getRoot, and the subclass that implements setViewModel pushes the view model
 * into them. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which end in
 * ViewDataBinding.inflateInternal or bind with the item_move layout id.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MoveItemViewModel;

public abstract class ItemMoveBinding extends ViewDataBinding {
  /**
   * Holds the last view model given to setViewModel; it is null until one is set.
   */
  @Bindable
  protected MoveItemViewModel mViewModel;

  protected ItemMoveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MoveItemViewModel viewModel);

  @Nullable
  public MoveItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoveBinding>inflateInternal(inflater, R.layout.item_move, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoveBinding>inflateInternal(inflater, R.layout.item_move, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_move layout.
   */
  public static ItemMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMoveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoveBinding)bind(component, view, R.layout.item_move);
  }
}
