/*
 * Abstract binding type for the item_sub_area layout. It holds the SubAreaItemViewModel and offers
 * static ways to inflate that layout or attach to an already inflated view, each returning the
 * concrete binding cast to this type. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads that do the work.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.SubAreaItemViewModel;

public abstract class ItemSubAreaBinding extends ViewDataBinding {
  @Bindable
  protected SubAreaItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation will register.
   */
  protected ItemSubAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubAreaItemViewModel viewModel);

  @Nullable
  public SubAreaItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemSubAreaBinding)inflateInternal(inflater, R.layout.item_sub_area, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSubAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the view is inflated detached (parent null, attachToRoot false), so the
    // caller must add it to a hierarchy.
    return (ItemSubAreaBinding)inflateInternal(inflater, R.layout.item_sub_area, null, false, bindingComponent);
  }

  public static ItemSubAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubAreaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding the library returns for the item_sub_area layout.
    return (ItemSubAreaBinding)bind(bindingComponent, view, R.layout.item_sub_area);
  }
}
