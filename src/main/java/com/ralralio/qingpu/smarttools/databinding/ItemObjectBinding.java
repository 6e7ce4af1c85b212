/*
 * Abstract binding for the item_object layout that exposes its SquareLinearLayout llContent and
 * holds an ObjectItemViewModel variable, whose setter a subclass must implement. The short inflate
 * and bind forms fetch DataBindingUtil's default component and pass it to the deprecated forms.
 * Those forms inflate or bind R.layout.item_object through ViewDataBinding.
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
import com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectItemViewModel;

import v2.weight.squareLinearLayout.SquareLinearLayout;

public abstract class ItemObjectBinding extends ViewDataBinding {

  public final SquareLinearLayout llContent;

  @Bindable
  protected ObjectItemViewModel mViewModel;

  protected ItemObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareLinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  /**
   * ViewModel
   */
  public ObjectItemViewModel getViewModel() {
    // Returns the current mViewModel, which stays null until an implementation of setViewModel
    // assigns it.
    return mViewModel;
  }

  /**
   * Each subclass decides how the view model is stored and which views it refreshes.
   */
  public abstract void setViewModel(@Nullable ObjectItemViewModel viewModel);

  @NonNull
  public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemObjectBinding>inflateInternal(inflater, R.layout.item_object, root, attachToRoot, component);
  }

  @NonNull
  public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left unattached, so the caller must place it in a
    // container.
    return ViewDataBinding.<ItemObjectBinding>inflateInternal(inflater, R.layout.item_object, null, false, component);
  }

  public static ItemObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast of the generic bind result holds only for views inflated from item_object.
    return (ItemObjectBinding)bind(component, view, R.layout.item_object);
  }
}
