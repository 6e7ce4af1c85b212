/*
 * Holds the views and view-model slot for the frg_guide4 layout, with static helpers to inflate
 * that layout or bind a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. The concrete subclass
 * supplies setViewModel and the logic that refreshes the views.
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
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel;

import v2.weight.videoview.SuperVideoView;

public abstract class FrgGuide4Binding extends ViewDataBinding {
  /**
   * Video view taken from the layout; assigned once in the constructor.
   */
  @NonNull
  public final SuperVideoView sVideoView;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  /**
   * View model last passed to the subclass's setViewModel; null until then.
   */
  @Bindable
  protected Guide4ViewModel mViewModel;

  /**
   * Views arrive already located, so the subclass only forwards entries from its binding array.
   */
  protected FrgGuide4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView sVideoView, JZVideoPlayerStandard videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sVideoView = sVideoView;
    this.videoplayer = videoplayer;
  }

  public abstract void setViewModel(@Nullable Guide4ViewModel viewModel);

  @Nullable
  public Guide4ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the new root to root only when attachToRoot is true; otherwise root at most provides
   * layout parameters.
   */
  @NonNull
  public static FrgGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgGuide4Binding>inflateInternal(inflater, R.layout.frg_guide4, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached; the caller places the returned root view.
   */
  @NonNull
  public static FrgGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgGuide4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgGuide4Binding>inflateInternal(inflater, R.layout.frg_guide4, null, false, component);
  }

  /**
   * Binds an existing view using the default component; the lookup uses the frg_guide4 layout id,
   * so the view must come from that layout.
   */
  public static FrgGuide4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgGuide4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FrgGuide4Binding)bind(component, view, R.layout.frg_guide4);
  }
}
