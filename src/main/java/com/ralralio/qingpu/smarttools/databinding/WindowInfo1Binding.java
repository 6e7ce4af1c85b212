/*
 * Typed binding for R.layout.window_info1, which has no bindable variables and only exposes its
 * SharpView as sharpview. The inflate overloads create the layout with or without a parent, the
 * short forms passing DataBindingUtil's default component on to the deprecated forms, and bind
 * wraps a view already inflated from this layout.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.view.SharpView;

public abstract class WindowInfo1Binding extends ViewDataBinding {
  @NonNull
  public final SharpView sharpview;

  /**
   * There are no variables here, so the subclass passes zero observed fields.
   */
  protected WindowInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SharpView sharpview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sharpview = sharpview;
  }

  @NonNull
  public static WindowInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_info1, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree and the tree
    // is not added to it.
    return ViewDataBinding.<WindowInfo1Binding>inflateInternal(inflater, R.layout.window_info1, root, attachToRoot, component);
  }

  @NonNull
  public static WindowInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_info1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means LayoutInflater ignores the layout_ attributes of the layout's root
    // element.
    return ViewDataBinding.<WindowInfo1Binding>inflateInternal(inflater, R.layout.window_info1, null, false, component);
  }

  public static WindowInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a window_info1 layout to be bound as this type.
    return (WindowInfo1Binding)bind(component, view, R.layout.window_info1);
  }
}
