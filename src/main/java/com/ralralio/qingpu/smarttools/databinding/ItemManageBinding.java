/*
 * Declares the binding type for the item_manage layout. It exposes the thumbnail and type image
 * views, the content frame and the project name and time text views as final fields that the
 * constructor fills in once. A ManageItemViewModel is supplied through setViewModel, which a
 * subclass implements, and read back with getViewModel. The static inflate methods create the
 * layout from the item_manage resource, with or without a parent, and the bind methods attach a
 * binding to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageItemViewModel;

import library.view.BaseTextView;

public abstract class ItemManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final BaseTextView tvProjectName;

  @NonNull
  public final BaseTextView tvProjectTime;

  /**
   * Holds the last model passed to setViewModel and is null before the first call.
   */
  @Bindable
  protected ManageItemViewModel mViewModel;

  protected ItemManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, ImageView ivType, FrameLayout llContent, BaseTextView tvProjectName,
      BaseTextView tvProjectTime) {
    // The local field count tells the base class how many observables a subclass may watch by slot
    // index.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.ivType = ivType;
    this.llContent = llContent;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
  }

  public abstract void setViewModel(@Nullable ManageItemViewModel viewModel);

  @Nullable
  public ManageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemManageBinding>inflateInternal(inflater, R.layout.item_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root unattached, so the caller must add it to a view
    // group.
    return ViewDataBinding.<ItemManageBinding>inflateInternal(inflater, R.layout.item_manage, null, false, component);
  }

  public static ItemManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast, so the view given must be the root of an item_manage layout.
    return (ItemManageBinding)bind(component, view, R.layout.item_manage);
  }
}
