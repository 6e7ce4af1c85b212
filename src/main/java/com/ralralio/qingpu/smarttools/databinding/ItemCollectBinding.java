/*
 * Gives typed access to the views of the item_collect layout. The inflate overloads build a new
 * view tree from that layout, and bind wraps a tree that already exists. Each path ends in the
 * library's inflateInternal or bind call with the layout id, which builds the binding and passes
 * the matched views to the constructor to keep in final fields. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;
import library.weight.slidelayout.SlideLayout;

public abstract class ItemCollectBinding extends ViewDataBinding {
  /**
   * These views are found in the inflated tree and assigned once in the constructor; being final,
   * they cannot be swapped later.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final SlideLayout slide;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final BaseTextView tvTitle;

  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, ImageView ivCollect, SlideLayout slide, BaseTextView tvContent,
      TextView tvDelete, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCollect = ivCollect;
    this.slide = slide;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, null, false, component);
  }

  public static ItemCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from item_collect, because the binding
    // returned for it is cast to this type.
    return (ItemCollectBinding)bind(component, view, R.layout.item_collect);
  }
}
