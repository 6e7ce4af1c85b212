/*
 * Holds the views and view-model slot for the frg_guide3 layout, and offers static entry points
 * that either inflate that layout or bind a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the ones that take it. The
 * concrete subclass implements setViewModel and decides when views are refreshed.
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
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel;

import v2.weight.videoview.SuperVideoView;

public abstract class FrgGuide3Binding extends ViewDataBinding {
  /**
   * Video view resolved from the layout; assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final SuperVideoView sVideoView;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  /**
   * Current view model, written by the subclass's setViewModel; getViewModel returns null until
   * one has been set.
   */
  @Bindable
  protected Guide3ViewModel mViewModel;

  /**
   * Receives views already located in the layout, so the subclass can pass them up from its
   * binding array.
   */
  protected FrgGuide3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView sVideoView, JZVideoPlayerStandard videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sVideoView = sVideoView;
    this.videoplayer = videoplayer;
  }

  public abstract void setViewModel(@Nullable Guide3ViewModel viewModel);

  @Nullable
  public Guide3ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true; a non-null root can still
   * supply layout parameters when not attaching.
   */
  @NonNull
  public static FrgGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgGuide3Binding>inflateInternal(inflater, R.layout.frg_guide3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FrgGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgGuide3Binding>inflateInternal(inflater, R.layout.frg_guide3, null, false, component);
  }

  /**
   * Binds a view that already exists; the binding is looked up by the frg_guide3 layout id, so the
   * view must come from that layout.
   */
  public static FrgGuide3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgGuide3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FrgGuide3Binding)bind(component, view, R.layout.frg_guide3);
  }
}
