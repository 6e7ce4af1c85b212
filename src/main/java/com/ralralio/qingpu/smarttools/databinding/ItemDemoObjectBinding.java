/*
 * Holds one ObjectDemoItemViewModel variable for the item_demo_object layout, with no public view
 * fields. Inflating a new tree or wrapping an existing one goes through the library with this
 * layout id. The subclass implements setViewModel, which stores the model in mViewModel for
 * getViewModel to return and schedules a rebind.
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
import com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectDemoItemViewModel;

public abstract class ItemDemoObjectBinding extends ViewDataBinding {
  @Bindable
  protected ObjectDemoItemViewModel mViewModel;

  protected ItemDemoObjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must assign mViewModel, or getViewModel will not return the model just set.
   */
  public abstract void setViewModel(@Nullable ObjectDemoItemViewModel viewModel);

  @Nullable
  public ObjectDemoItemViewModel getViewModel() {
    // This is null until setViewModel has run, and again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // root view itself.
    return ViewDataBinding.<ItemDemoObjectBinding>inflateInternal(inflater, R.layout.item_demo_object, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDemoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDemoObjectBinding>inflateInternal(inflater, R.layout.item_demo_object, null, false, component);
  }

  public static ItemDemoObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDemoObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_demo_object tree, because the binding returned for it
    // is cast to this type.
    return (ItemDemoObjectBinding)bind(component, view, R.layout.item_demo_object);
  }
}
