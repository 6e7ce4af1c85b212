/*
 * Declares the typed binding for the white-background title bar layout: four of its views are
 * exposed as public final fields, and six bindable values (back command, left visibility, right
 * drawable, right text, right click command and title text) are held here with abstract setters
 * that a concrete subclass must supply. The static inflate and bind helpers produce an instance
 * for R.layout.v2_common_white_bg_title, the shorter overloads passing DataBindingUtil's default
 * component on to the longer ones. The getters only return the stored fields, while copying values
 * into the views happens in the subclass's binding pass.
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

public abstract class V2CommonWhiteBgTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Click command for the back control; the subclass attaches it to the left container view, not
   * to ivBack itself.
   */
  @Bindable
  protected ReplyCommand mBack;

  /**
   * Passed to setVisibility on the left container; a null value unboxes to 0, which is
   * View.VISIBLE.
   */
  @Bindable
  protected Integer mLeftShow;

  /**
   * Used by the subclass as the background of the right-hand text view, next to mRightText.
   */
  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected String mRightText;

  @Bindable
  protected ReplyCommand mRightTvClick;

  @Bindable
  protected String mToolTitle;

  /**
   * Receives views already found by the subclass; _localFieldCount is the number of observed
   * fields, which the subclass passes as zero for this layout.
   */
  protected V2CommonWhiteBgTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivOther, RelativeLayout rlTitle, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOther = ivOther;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter stores its value and schedules a rebind in the subclass, so a getter can return a
   * new value before the views show it.
   */
  public abstract void setBack(@Nullable ReplyCommand back);

  @Nullable
  public ReplyCommand getBack() {
    return mBack;
  }

  public abstract void setLeftShow(@Nullable Integer leftShow);

  @Nullable
  public Integer getLeftShow() {
    return mLeftShow;
  }

  public abstract void setRightTvClick(@Nullable ReplyCommand rightTvClick);

  @Nullable
  public ReplyCommand getRightTvClick() {
    return mRightTvClick;
  }

  public abstract void setToolTitle(@Nullable String toolTitle);

  @Nullable
  public String getToolTitle() {
    return mToolTitle;
  }

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated tree to root, and false uses root
   * only for layout parameters.
   */
  @NonNull
  public static V2CommonWhiteBgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v2_common_white_bg_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static V2CommonWhiteBgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type; component is
    // the DataBindingComponent used for custom adapters and may be null.
    return ViewDataBinding.<V2CommonWhiteBgTitleBinding>inflateInternal(inflater, R.layout.v2_common_white_bg_title, root, attachToRoot, component);
  }

  @NonNull
  public static V2CommonWhiteBgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v2_common_white_bg_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static V2CommonWhiteBgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2CommonWhiteBgTitleBinding>inflateInternal(inflater, R.layout.v2_common_white_bg_title, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static V2CommonWhiteBgTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static V2CommonWhiteBgTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2CommonWhiteBgTitleBinding)bind(component, view, R.layout.v2_common_white_bg_title);
  }
}
