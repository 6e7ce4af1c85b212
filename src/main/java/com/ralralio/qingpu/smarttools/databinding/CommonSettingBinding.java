/*
 * Holds the five id-bearing views of the common_setting layout together with six bindable values:
 * a version string and five ReplyCommand objects. Instances are made by inflating that layout or
 * by attaching to a view that already contains it. The getters return the protected fields as
 * stored, while every setter is abstract, so a subclass decides how each value is kept and which
 * views it refreshes. Component-free overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which hand R.layout.common_setting to ViewDataBinding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import v2.command.ReplyCommand;

/**
 * The field set matches the common_setting1 binding, but the two types are unrelated, so code
 * written against one cannot accept the other.
 */
public abstract class CommonSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch aniGps;

  @NonNull
  public final Switch aniSwitchScreen;

  @NonNull
  public final Switch bearSwitchScreen;

  @NonNull
  public final LinearLayout llSettingDevice;

  @NonNull
  public final Switch switchScreen;

  /**
   * These fields start null and change only through the subclass setters; the getters hand them
   * back unchanged, so callers must allow for null.
   */
  @Bindable
  protected String mVersion;

  @Bindable
  protected ReplyCommand mSettingDevice;

  @Bindable
  protected ReplyCommand mSettingCubitManual;

  @Bindable
  protected ReplyCommand mSettingCartaManual;

  @Bindable
  protected ReplyCommand mSettingTutorial;

  @Bindable
  protected ReplyCommand mSettingUnit;

  /**
   * Receives only the five views that have ids and passes the component, root and field count to
   * ViewDataBinding unchanged.
   */
  protected CommonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch aniGps, Switch aniSwitchScreen, Switch bearSwitchScreen, LinearLayout llSettingDevice,
      Switch switchScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aniGps = aniGps;
    this.aniSwitchScreen = aniSwitchScreen;
    this.bearSwitchScreen = bearSwitchScreen;
    this.llSettingDevice = llSettingDevice;
    this.switchScreen = switchScreen;
  }

  /**
   * Assigning mVersion alone updates no view; a refresh depends on what the implementing setter
   * does after storing it.
   */
  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setSettingDevice(@Nullable ReplyCommand settingDevice);

  @Nullable
  public ReplyCommand getSettingDevice() {
    return mSettingDevice;
  }

  public abstract void setSettingCubitManual(@Nullable ReplyCommand settingCubitManual);

  @Nullable
  public ReplyCommand getSettingUnit() {
    return mSettingUnit;
  }

  public abstract void setSettingCartaManual(@Nullable ReplyCommand settingCartaManual);

  @Nullable
  public ReplyCommand getSettingCartaManual() {
    return mSettingCartaManual;
  }

  public abstract void setSettingTutorial(@Nullable ReplyCommand settingTutorial);

  public abstract void setSettingUnit(@Nullable ReplyCommand settingUnit);

  @Nullable
  public ReplyCommand getSettingCubitManual() {
    return mSettingCubitManual;
  }

  @Nullable
  public ReplyCommand getSettingTutorial() {
    return mSettingTutorial;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters to the inflated tree.
   */
  @NonNull
  public static CommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonSettingBinding>inflateInternal(inflater, R.layout.common_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so nothing is attached.
   */
  @NonNull
  public static CommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonSettingBinding>inflateInternal(inflater, R.layout.common_setting, null, false, component);
  }

  /**
   * Attaches to a view that already holds common_setting; the cast assumes that layout.
   */
  public static CommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonSettingBinding)bind(component, view, R.layout.common_setting);
  }
}
