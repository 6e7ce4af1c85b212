/*
 * Typed binding for R.layout.window_arguide: the CustomVideoView is exposed as videoplayer, and
 * one bindable ArguideViewModel is held here with an abstract setter that the subclass implements.
 * The static inflate and bind helpers build an instance, the short forms passing DataBindingUtil's
 * default component on to the deprecated long forms. The subclass reads the view model's fields
 * during its binding pass and copies them to the layout's other views.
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

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.window.measure.arguide.ArguideViewModel;

import v2.weight.videoview.CustomVideoView;

public abstract class WindowArguideBinding extends ViewDataBinding {
  @NonNull
  public final CustomVideoView videoplayer;

  /**
   * Read only by the getter here; the subclass registers it as an observable so that its change
   * notifications trigger a rebind.
   */
  @Bindable
  protected ArguideViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount: one slot for the view model and one for its isShow
   * field.
   */
  protected WindowArguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomVideoView videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoplayer = videoplayer;
  }

  public abstract void setViewModel(@Nullable ArguideViewModel viewModel);

  @Nullable
  public ArguideViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default DataBindingComponent, which supplies any custom binding adapters, comes from
   * DataBindingUtil.
   */
  @NonNull
  public static WindowArguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_arguide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowArguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowArguideBinding>inflateInternal(inflater, R.layout.window_arguide, root, attachToRoot, component);
  }

  @NonNull
  public static WindowArguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_arguide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowArguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowArguideBinding>inflateInternal(inflater, R.layout.window_arguide, null, false, component);
  }

  /**
   * Wraps a view already inflated from window_arguide rather than inflating a new one.
   */
  public static WindowArguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowArguideBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowArguideBinding)bind(component, view, R.layout.window_arguide);
  }
}
