/*
 * Declares the abstract binding for the black-background title layout. It exposes the back icon,
 * other icon, title container and title text view as public fields, and holds five bindable
 * values: two click commands, the title text, and the right-side text and drawable. Subclasses
 * implement the setters, while the getters return the stored fields. The static inflate and bind
 * methods create or attach the binding for R.layout.v2_common_black_bg_title, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class V2CommonBlackBgTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BaseTextView tvTitle;

  @Bindable
  protected ReplyCommand mBack;

  @Bindable
  protected ReplyCommand mRightTvClick;

  @Bindable
  protected String mToolTitle;

  @Bindable
  protected String mRightText;

  @Bindable
  protected Drawable mRightDrawable;

  /**
   * The views arrive already resolved from the mapped array and are only stored here;
   * _localFieldCount goes to the base class as the number of observable slots to reserve.
   */
  protected V2CommonBlackBgTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivOther, RelativeLayout rlTitle, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOther = ivOther;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * In V2CommonBlackBgTitleBindingImpl each setter stores its value, sets its dirty bit and
   * requests a rebind, so assigning the protected fields directly would skip the view update.
   */
  public abstract void setBack(@Nullable ReplyCommand back);

  @Nullable
  public ReplyCommand getBack() {
    return mBack;
  }

  public abstract void setRightTvClick(@Nullable ReplyCommand RightTvClick);

  @Nullable
  public ReplyCommand getRightTvClick() {
    return mRightTvClick;
  }

  public abstract void setToolTitle(@Nullable String ToolTitle);

  @Nullable
  public String getToolTitle() {
    return mToolTitle;
  }

  public abstract void setRightText(@Nullable String RightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  public abstract void setRightDrawable(@Nullable Drawable RightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  @NonNull
  public static V2CommonBlackBgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2CommonBlackBgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.v2_common_black_bg_title, root, attachToRoot, component);
  }

  @NonNull
  public static V2CommonBlackBgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2CommonBlackBgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v2_common_black_bg_title, null, false, component);
  }

  public static V2CommonBlackBgTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2CommonBlackBgTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.v2_common_black_bg_title.
    return (V2CommonBlackBgTitleBinding)bind(component, view, R.layout.v2_common_black_bg_title);
  }
}
