/*
 * Exposes the views of the act_edit layout that carry an id: an adjust LinearLayout, three
 * BaseEditText distance fields and three BaseTextView unit labels, along with the bound
 * EditViewModel. The static inflate overloads create the layout with
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). getViewModel returns
 * mViewModel, so a subclass's setViewModel must store the model there.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class ActEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final BaseEditText etDistance1;

  @NonNull
  public final BaseEditText etDistance2;

  @NonNull
  public final BaseEditText etDistance3;

  @NonNull
  public final BaseTextView tvUnit1;

  @NonNull
  public final BaseTextView tvUnit2;

  @NonNull
  public final BaseTextView tvUnit3;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected EditViewModel mViewModel;

  /**
   * Each view argument is stored as given; the subclass resolves them from the layout before this
   * runs.
   */
  protected ActEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adjustLayout, BaseEditText etDistance1, BaseEditText etDistance2,
      BaseEditText etDistance3, BaseTextView tvUnit1, BaseTextView tvUnit2, BaseTextView tvUnit3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustLayout = adjustLayout;
    this.etDistance1 = etDistance1;
    this.etDistance2 = etDistance2;
    this.etDistance3 = etDistance3;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
  }

  public abstract void setViewModel(@Nullable EditViewModel viewModel);

  @Nullable
  public EditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActEditBinding>inflateInternal(inflater, R.layout.act_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the returned layout is left detached.
    return ViewDataBinding.<ActEditBinding>inflateInternal(inflater, R.layout.act_edit, null, false, component);
  }

  public static ActEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from act_edit; bind(component, view, layoutId) returns the
    // binding for that layout.
    return (ActEditBinding)bind(component, view, R.layout.act_edit);
  }
}
