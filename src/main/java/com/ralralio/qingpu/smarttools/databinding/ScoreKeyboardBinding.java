/*
 * Declares the abstract binding for the score keyboard layout and holds the ModifyobjectViewModel
 * that ScoreKeyboardBindingImpl observes. The static inflate methods build R.layout.score_keyboard
 * through ViewDataBinding.inflateInternal, and bind attaches to an existing view of that layout.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel;

public abstract class ScoreKeyboardBinding extends ViewDataBinding {
  @Bindable
  protected ModifyobjectViewModel mViewModel;

  protected ScoreKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also registers the model for change callbacks and requests a rebind, so
   * assigning mViewModel directly would skip both.
   */
  public abstract void setViewModel(@Nullable ModifyobjectViewModel viewModel);

  @Nullable
  public ModifyobjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScoreKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.score_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.score_keyboard, null, false, component);
  }

  public static ScoreKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.score_keyboard.
    return (ScoreKeyboardBinding)bind(component, view, R.layout.score_keyboard);
  }
}
