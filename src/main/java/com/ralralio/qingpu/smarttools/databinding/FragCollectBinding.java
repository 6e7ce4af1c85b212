/*
 * Gives typed access to the views of the frag_collect layout: a RecyclerView, a BaseTextView title
 * and a Toolbar. A caller gets an instance in one of two ways. The inflate overloads build the
 * view tree from R.layout.frag_collect, and bind wraps a tree that already exists. Both go through
 * ViewDataBinding, and a concrete subclass finds the three views and passes them to the protected
 * constructor.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class FragCollectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView clCollect;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as the subclass passes them, with no null check. The fields are final, so
   * each reference stays fixed for the life of the binding.
   */
  protected FragCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView clCollect, BaseTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCollect = clCollect;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, so callers do not
    // need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragCollectBinding>inflateInternal(inflater, R.layout.frag_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view has no parent and the
    // caller must add getRoot() to a container.
    return ViewDataBinding.<FragCollectBinding>inflateInternal(inflater, R.layout.frag_collect, null, false, component);
  }

  public static FragCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and the frag_collect layout id.
    return (FragCollectBinding)bind(component, view, R.layout.frag_collect);
  }
}
