/*
 * Exposes the ten views of the drawer_layout layout, four Switches, five LinearLayout rows and a
 * version text view, as typed fields, and gives static factories to inflate or bind it. Factory
 * overloads without a component fill in the default binding component and delegate to the ones
 * that inflate by layout id or bind to an existing view. No variables are declared, so any
 * listener or value must be set on these fields directly.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Switch aniGps;

  @NonNull
  public final Switch aniSwitchScreen;

  @NonNull
  public final Switch bearSwitchScreen;

  @NonNull
  public final LinearLayout llCartaManual;

  @NonNull
  public final LinearLayout llCubitManual;

  @NonNull
  public final LinearLayout llSettingDevice;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final Switch switchScreen;

  @NonNull
  public final BaseTextView tvVersion;

  /**
   * Parameters come in field-name order, which differs from the slot numbering; the subclass maps
   * each array slot to the right parameter, so adding a view means updating both.
   */
  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch aniGps, Switch aniSwitchScreen, Switch bearSwitchScreen, LinearLayout llCartaManual,
      LinearLayout llCubitManual, LinearLayout llSettingDevice, LinearLayout llTutorial,
      LinearLayout llUnit, Switch switchScreen, BaseTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aniGps = aniGps;
    this.aniSwitchScreen = aniSwitchScreen;
    this.bearSwitchScreen = bearSwitchScreen;
    this.llCartaManual = llCartaManual;
    this.llCubitManual = llCubitManual;
    this.llSettingDevice = llSettingDevice;
    this.llTutorial = llTutorial;
    this.llUnit = llUnit;
    this.switchScreen = switchScreen;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the root to the given parent; the returned binding is the
    // same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used when no parent is known; the root is created detached and without parent layout params.
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.drawer_layout, null, false, component);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerLayoutBinding)bind(component, view, R.layout.drawer_layout);
  }
}
