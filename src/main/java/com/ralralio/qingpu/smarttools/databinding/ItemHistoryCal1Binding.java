/*
 * Base binding for the item_history_cal1 layout that exposes three views, delHis, title and value,
 * as public final fields and declares no layout variables. Static inflate overloads create the
 * layout and bind wraps an existing view. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * constructor.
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

public abstract class ItemHistoryCal1Binding extends ViewDataBinding {
  /**
   * Set once in the constructor, so callers reach the delete icon and the two text views directly
   * without searching the view tree.
   */
  @NonNull
  public final ImageView delHis;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView value;

  /**
   * The subclass supplies the listener slot count and the three views already cast to their types.
   */
  protected ItemHistoryCal1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delHis, BaseTextView title, BaseTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delHis = delHis;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ItemHistoryCal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given but attachToRoot is false, the parent only provides layout
    // parameters.
    return ViewDataBinding.<ItemHistoryCal1Binding>inflateInternal(inflater, R.layout.item_history_cal1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryCal1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemHistoryCal1Binding>inflateInternal(inflater, R.layout.item_history_cal1, null, false, component);
  }

  @NonNull
  public static ItemHistoryCal1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCal1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_history_cal1, since the lookup uses that layout
    // id.
    return (ItemHistoryCal1Binding)bind(component, view, R.layout.item_history_cal1);
  }
}
