/*
 * Gives typed access to the views of frag_device. These are a Banner with a RoundLinesIndicator,
 * four CardViews (arMeasuring, carta, cubit, rotatry) and two BaseTextViews (support,
 * tvSelectDevice). The inflate overloads create the view tree from R.layout.frag_device, and bind
 * wraps an existing tree. Every path ends in ViewDataBinding, and a concrete subclass fills the
 * protected constructor with the views it finds.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import library.view.BaseTextView;

public abstract class FragDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CardView arMeasuring;

  @NonNull
  public final CardView carta;

  @NonNull
  public final CardView cubit;

  @NonNull
  public final RoundLinesIndicator indicator;

  @NonNull
  public final CardView rotatry;

  @NonNull
  public final BaseTextView support;

  @NonNull
  public final BaseTextView tvSelectDevice;

  @NonNull
  public final Banner vpAdvertise;

  /**
   * Assigns each view to the field of the same name without a null check. A subclass must pass
   * arguments in this order: four of them are CardView, so a swap would still compile but bind the
   * wrong card.
   */
  protected FragDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView arMeasuring, CardView carta, CardView cubit, RoundLinesIndicator indicator,
      CardView rotatry, BaseTextView support, BaseTextView tvSelectDevice, Banner vpAdvertise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arMeasuring = arMeasuring;
    this.carta = carta;
    this.cubit = cubit;
    this.indicator = indicator;
    this.rotatry = rotatry;
    this.support = support;
    this.tvSelectDevice = tvSelectDevice;
    this.vpAdvertise = vpAdvertise;
  }

  @NonNull
  public static FragDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload, which
    // inflates R.layout.frag_device.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragDeviceBinding>inflateInternal(inflater, R.layout.frag_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach getRoot() to a
    // container itself.
    return ViewDataBinding.<FragDeviceBinding>inflateInternal(inflater, R.layout.frag_device, null, false, component);
  }

  public static FragDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this view and the frag_device layout
    // id. The one-argument bind supplies the default component.
    return (FragDeviceBinding)bind(component, view, R.layout.frag_device);
  }
}
