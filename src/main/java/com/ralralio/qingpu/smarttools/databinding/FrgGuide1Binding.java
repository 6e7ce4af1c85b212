/*
 * Declares the abstract binding for the frg_guide1 layout. It exposes two video views and a
 * bindable Guide1ViewModel field, which a concrete subclass sets through setViewModel. The static
 * inflate and bind overloads create a binding for that layout or attach one to an inflated view,
 * using DataBindingUtil's default component when none is given.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jzvd.JZVideoPlayerStandard;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel;

import v2.weight.videoview.SuperVideoView;

public abstract class FrgGuide1Binding extends ViewDataBinding {
  @NonNull
  public final SuperVideoView sVideoView;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  /**
   * getViewModel reads this field back. In the shown code only the subclass's setViewModel writes
   * it, so it stays null until a model is set.
   */
  @Bindable
  protected Guide1ViewModel mViewModel;

  protected FrgGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView sVideoView, JZVideoPlayerStandard videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sVideoView = sVideoView;
    this.videoplayer = videoplayer;
  }

  /**
   * Implementations register the model for change tracking and schedule a rebind. Null is accepted
   * and clears the bound text and progress commands.
   */
  public abstract void setViewModel(@Nullable Guide1ViewModel viewModel);

  @Nullable
  public Guide1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<FrgGuide1Binding>inflateInternal(inflater, R.layout.frg_guide1, root, attachToRoot, component);
  }

  @NonNull
  public static FrgGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgGuide1Binding>inflateInternal(inflater, R.layout.frg_guide1, null, false, component);
  }

  public static FrgGuide1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgGuide1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to build for the given view.
    return (FrgGuide1Binding)bind(component, view, R.layout.frg_guide1);
  }
}
