/*
 * Declares the typed view holder for the black toolbar layout. It exposes the Toolbar and its
 * title TextView as fields and holds three bindable values, a title string and two drawables,
 * which a subclass writes to the views. All static inflate and bind methods end in
 * ViewDataBinding, which inflates or binds R.layout.include_toolbar_black and returns the binding
 * for that layout. Overloads without a component pass DataBindingUtil's default one.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public abstract class IncludeToolbarBlackBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * These fields are read back through the getters below; a direct write to them sets no dirty
   * bit, so only the subclass setters get a value onto the views.
   */
  @Bindable
  protected String mToolTitle;

  @Bindable
  protected Drawable mTitleRightDrawable;

  @Bindable
  protected Drawable mTitleLeftDrawable;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register; the
   * views arrive already looked up by the subclass.
   */
  protected IncludeToolbarBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so each concrete binding decides which dirty bit it sets and whether a rebind
   * follows.
   */
  public abstract void setToolTitle(@Nullable String toolTitle);

  @Nullable
  public String getToolTitle() {
    return mToolTitle;
  }

  public abstract void setTitleRightDrawable(@Nullable Drawable titleRightDrawable);

  @Nullable
  public Drawable getTitleRightDrawable() {
    return mTitleRightDrawable;
  }

  public abstract void setTitleLeftDrawable(@Nullable Drawable titleLeftDrawable);

  @Nullable
  public Drawable getTitleLeftDrawable() {
    return mTitleLeftDrawable;
  }

  /**
   * root supplies layout params; with attachToRoot true the new view is also added to root, as
   * with LayoutInflater.
   */
  @NonNull
  public static IncludeToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarBlackBinding>inflateInternal(inflater, R.layout.include_toolbar_black, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static IncludeToolbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarBlackBinding>inflateInternal(inflater, R.layout.include_toolbar_black, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static IncludeToolbarBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBlackBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeToolbarBlackBinding)bind(component, view, R.layout.include_toolbar_black);
  }
}
