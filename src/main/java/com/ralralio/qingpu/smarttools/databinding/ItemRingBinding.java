/*
 * Abstract data binding for the item_ring layout, exposing three views, clRing, ivCheck and
 * tvTitle, with no bindable variable. The static inflate methods build a new tree from item_ring,
 * and bind wraps a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The view fields are final and set
 * once by the constructor, so they keep pointing at the same views for the life of the binding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class ItemRingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRing;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observer slots.
   */
  protected ItemRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRing, ImageView ivCheck, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRing = clRing;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<ItemRingBinding>inflateInternal(inflater, R.layout.item_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent; the caller must attach its root view.
    return ViewDataBinding.<ItemRingBinding>inflateInternal(inflater, R.layout.item_ring, null, false, component);
  }

  public static ItemRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for item_ring.
    return (ItemRingBinding)bind(component, view, R.layout.item_ring);
  }
}
