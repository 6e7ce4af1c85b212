/*
 * Gives typed entry points to the window_library layout. Each inflate overload without a component
 * forwards to its deprecated twin with the default component, and that twin hands the layout id to
 * ViewDataBinding.inflateInternal. bind goes through ViewDataBinding's lookup by layout id.
 * setViewModel is left to the concrete subclass, and getViewModel reads back the field it writes.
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
import com.ralralio.qingpu.smarttools.v2.feature.window.library.LibraryViewModel;

/**
 * Binding for window_library. No view is exposed; it holds a LibraryViewModel, which may be null.
 */
public abstract class WindowLibraryBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a view model, and null again if null is passed.
   */
  @Bindable
  protected LibraryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the window_library
   * implementation passes 0.
   */
  protected WindowLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LibraryViewModel viewModel);

  @Nullable
  public LibraryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WindowLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_library, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view stays
    // detached.
    return ViewDataBinding.<WindowLibraryBinding>inflateInternal(inflater, R.layout.window_library, root, attachToRoot, component);
  }

  @NonNull
  public static WindowLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_library, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false, so the caller must add the root view to a window or
    // parent itself.
    return ViewDataBinding.<WindowLibraryBinding>inflateInternal(inflater, R.layout.window_library, null, false, component);
  }

  public static WindowLibraryBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a window_library layout; any other view fails the cast.
    return (WindowLibraryBinding)bind(component, view, R.layout.window_library);
  }
}
