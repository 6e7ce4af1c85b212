/*
 * Declares the abstract binding for the frg_guide2 layout. It exposes a SuperVideoView, a JZ video
 * player and a bindable Guide2ViewModel field, which a concrete subclass fills through
 * setViewModel. The static inflate and bind overloads create a binding for that layout or attach
 * one to an inflated view, using DataBindingUtil's default component when none is passed.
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
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel;

import v2.weight.videoview.SuperVideoView;

public abstract class FrgGuide2Binding extends ViewDataBinding {
  @NonNull
  public final SuperVideoView sVideoView;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  /**
   * getViewModel returns this field. In the shown code only the subclass's setViewModel assigns
   * it, so it is null until a model is set.
   */
  @Bindable
  protected Guide2ViewModel mViewModel;

  protected FrgGuide2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView sVideoView, JZVideoPlayerStandard videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sVideoView = sVideoView;
    this.videoplayer = videoplayer;
  }

  /**
   * Implementations register the model for change tracking and request a rebind. A null model is
   * allowed and clears the bound text and progress commands.
   */
  public abstract void setViewModel(@Nullable Guide2ViewModel viewModel);

  @Nullable
  public Guide2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; otherwise the inflated view is added to
    // root.
    return ViewDataBinding.<FrgGuide2Binding>inflateInternal(inflater, R.layout.frg_guide2, root, attachToRoot, component);
  }

  @NonNull
  public static FrgGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgGuide2Binding>inflateInternal(inflater, R.layout.frg_guide2, null, false, component);
  }

  public static FrgGuide2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgGuide2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for a view inflated from frg_guide2.
    return (FrgGuide2Binding)bind(component, view, R.layout.frg_guide2);
  }
}
