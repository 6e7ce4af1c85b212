/*
 * Describes the paint_title header: eight views and three ReplyCommand variables, mBack, mCenter
 * and mOther. Each variable is annotated @Bindable and has a public getter, while its setter is
 * abstract and supplied by a subclass. Static factories inflate or bind R.layout.paint_title. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * matching overload, which calls inflateInternal or ViewDataBinding.bind. Views are fixed at
 * construction, while the commands can be replaced at any time through the setters.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

import v2.command.ReplyCommand;

public abstract class PaintTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivNav;

  /**
   * Declared as a BaseTextView even though its name begins with iv.
   */
  @NonNull
  public final BaseTextView ivOther;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Protected so the subclass's setter can write it; it stays null until a command is set.
   */
  @Bindable
  protected ReplyCommand mBack;

  @Bindable
  protected ReplyCommand mCenter;

  @Bindable
  protected ReplyCommand mOther;

  protected PaintTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack, ImageView ivBack, ImageView ivCenter, ImageView ivDeviceType,
      ImageView ivNav, BaseTextView ivOther, RelativeLayout rlTitle, BaseTextView tvTitle) {
    // The local field count goes straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivDeviceType = ivDeviceType;
    this.ivNav = ivNav;
    this.ivOther = ivOther;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass to implement; the getter below reads mBack directly.
   */
  public abstract void setBack(@Nullable ReplyCommand back);

  @Nullable
  public ReplyCommand getBack() {
    // Returns the current field value, null if setBack was never called.
    return mBack;
  }

  public abstract void setCenter(@Nullable ReplyCommand center);

  @Nullable
  public ReplyCommand getCenter() {
    // Returns mCenter as it stands, null until set.
    return mCenter;
  }

  public abstract void setOther(@Nullable ReplyCommand other);

  @Nullable
  public ReplyCommand getOther() {
    // Returns mOther as it stands, null until set.
    return mOther;
  }

  @NonNull
  public static PaintTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaintTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<PaintTitleBinding>inflateInternal(inflater, R.layout.paint_title, root, attachToRoot, component);
  }

  @NonNull
  public static PaintTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaintTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached header view.
    return ViewDataBinding.<PaintTitleBinding>inflateInternal(inflater, R.layout.paint_title, null, false, component);
  }

  public static PaintTitleBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaintTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to PaintTitleBinding.
    return (PaintTitleBinding)bind(component, view, R.layout.paint_title);
  }
}
