/*
 * Typed handle for the act_rotary900 layout, whose one exposed view is a FragmentContainerView
 * named navHostFragment. The layout declares no variables, so there is no view model setter. The
 * inflate overloads and bind all resolve to R.layout.act_rotary900 and hand off to the base class,
 * which creates the concrete subclass. Overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralralio.qingpu.smarttools.R;

public abstract class ActRotary900Binding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 0.
   */
  protected ActRotary900Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActRotary900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRotary900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActRotary900Binding>inflateInternal(inflater, R.layout.act_rotary900, root, attachToRoot, component);
  }

  @NonNull
  public static ActRotary900Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRotary900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach or
    // set as content itself.
    return ViewDataBinding.<ActRotary900Binding>inflateInternal(inflater, R.layout.act_rotary900, null, false, component);
  }

  public static ActRotary900Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRotary900Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from act_rotary900.
    return (ActRotary900Binding)bind(component, view, R.layout.act_rotary900);
  }
}
