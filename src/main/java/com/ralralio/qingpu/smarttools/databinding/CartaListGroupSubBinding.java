/*
 * Gives typed, non-null access to the close image and the two text views of the
 * carta_list_group_sub layout. Instances are made by inflating that layout or by attaching to an
 * existing view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take it, and those hand R.layout.carta_list_group_sub to ViewDataBinding.
 * The constructor only stores views that a subclass has already looked up.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class CartaListGroupSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final BaseTextView tvValue;

  /**
   * The three views arrive resolved and cast; the other arguments go to ViewDataBinding unchanged.
   */
  protected CartaListGroupSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, BaseTextView tvTitle, BaseTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters to the new tree.
   */
  @NonNull
  public static CartaListGroupSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartaListGroupSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartaListGroupSubBinding>inflateInternal(inflater, R.layout.carta_list_group_sub, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so nothing is attached.
   */
  @NonNull
  public static CartaListGroupSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartaListGroupSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartaListGroupSubBinding>inflateInternal(inflater, R.layout.carta_list_group_sub, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout; the cast assumes it does.
   */
  public static CartaListGroupSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartaListGroupSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartaListGroupSubBinding)bind(component, view, R.layout.carta_list_group_sub);
  }
}
