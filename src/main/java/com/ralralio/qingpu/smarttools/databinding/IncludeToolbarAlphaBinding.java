/*
 * Holds the Toolbar and its title TextView from the include_toolbar_alpha layout, together with
 * two bindable variables, a String toolTitle and a Drawable titleRightDrawable. The setters are
 * abstract, so a concrete subclass stores the values and pushes them into the views, while the
 * getters here return whatever was last stored, or null before any set. Static inflate helpers
 * create the binding from a LayoutInflater, and bind helpers attach it to a view already inflated
 * from this layout; overloads without a component pass DataBindingUtil's default one.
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

public abstract class IncludeToolbarAlphaBinding extends ViewDataBinding {
  /**
   * Toolbar resolved from the layout; assigned once in the constructor.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * TextView for the title, separate from the Toolbar's own title.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Title value held for the subclass; null until setToolTitle is called.
   */
  @Bindable
  protected String mToolTitle;

  /**
   * Drawable value held for the subclass; null until setTitleRightDrawable is called.
   */
  @Bindable
  protected Drawable mTitleRightDrawable;

  /**
   * Receives the views already located in the layout, so subclasses only forward them.
   */
  protected IncludeToolbarAlphaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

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

  /**
   * Attaches the inflated root to root only when attachToRoot is true; a non-null root can still
   * supply layout parameters.
   */
  @NonNull
  public static IncludeToolbarAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarAlphaBinding>inflateInternal(inflater, R.layout.include_toolbar_alpha, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; the caller adds the returned root view.
   */
  @NonNull
  public static IncludeToolbarAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeToolbarAlphaBinding>inflateInternal(inflater, R.layout.include_toolbar_alpha, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view must come from
   * include_toolbar_alpha, the layout id used for the lookup.
   */
  public static IncludeToolbarAlphaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarAlphaBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeToolbarAlphaBinding)bind(component, view, R.layout.include_toolbar_alpha);
  }
}
