/*
 * Gives typed, final references to the 64 views of the frag_rotary900 layout. These include a
 * DrawerLayout with a NavigationView, a Toolbar, CardViews, ConstraintLayout, LinearLayout and
 * FrameLayout containers, many ImageViews and TextViews, a BaseEditText, and custom BatteryView
 * and SpeedProcessView widgets. The inflate overloads create the view tree from
 * R.layout.frag_rotary900, and bind wraps an existing tree. Each route goes through
 * ViewDataBinding, and a concrete subclass resolves the views and passes them to the protected
 * constructor in one fixed order.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.view.BatteryView;
import com.v3.plott.ui.view.SpeedProcessView;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class FragRotary900Binding extends ViewDataBinding {
  /**
   * angelLeft and angelRift are both CardView. Their names are kept exactly as spelled in the
   * layout ids, so code that refers to them must use the same spelling.
   */
  @NonNull
  public final CardView angelLeft;

  @NonNull
  public final CardView angelRift;

  /**
   * BatteryView, like SpeedProcessView for rotarySpeedProcess, comes from com.v3.plott.ui.view, so
   * this binding needs that package to compile.
   */
  @NonNull
  public final BatteryView battery;

  /**
   * These four fields are ConstraintLayout, so any child added to them in code takes
   * ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout clAngelOperate;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout clOperate;

  @NonNull
  public final ConstraintLayout clSlope;

  /**
   * Held as DrawerLayout, so drawer calls such as openDrawer and closeDrawers work on this
   * reference without a cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The only editable view. Like title, tvComplete and tvMsg, it uses a library.view class rather
   * than the plain Android widget.
   */
  @NonNull
  public final BaseEditText etSlope;

  @NonNull
  public final ImageView ivAngel0;

  @NonNull
  public final ImageView ivAngel15;

  @NonNull
  public final ImageView ivAngel360;

  @NonNull
  public final ImageView ivAngel45;

  @NonNull
  public final ImageView ivAngel90;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivHold;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivPltRotaryRotateFlag;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSlope;

  @NonNull
  public final ImageView ivSlopeDown;

  @NonNull
  public final ImageView ivSlopeUp;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Despite the ll prefix this is a FrameLayout, as are llRpm and llSlopeOperate. A cast of any of
   * the three to LinearLayout does not compile.
   */
  @NonNull
  public final FrameLayout llChangeSlope;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final FrameLayout llRpm;

  @NonNull
  public final LinearLayout llSlope;

  @NonNull
  public final FrameLayout llSlopeOperate;

  @NonNull
  public final LinearLayout llUpDown;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout rootMsg;

  /**
   * rootSetting, rotaryBg and rotaryTouch are typed as plain View. Only View members such as
   * visibility, background and listeners are reachable without a cast.
   */
  @NonNull
  public final View rootSetting;

  @NonNull
  public final TextView rotaryAngel;

  @NonNull
  public final View rotaryBg;

  @NonNull
  public final ImageView rotaryLaser;

  @NonNull
  public final TextView rotarySlope;

  @NonNull
  public final TextView rotarySpeed;

  @NonNull
  public final SpeedProcessView rotarySpeedProcess;

  @NonNull
  public final View rotaryTouch;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAngel;

  @NonNull
  public final BaseTextView tvComplete;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final BaseTextView tvMsg;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSlope;

  @NonNull
  public final TextView tvSlopeFlag;

  @NonNull
  public final TextView tvSlopeUnit;

  @NonNull
  public final TextView tvSlopeValue;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvXSlopeFlag;

  @NonNull
  public final TextView tvYSlopeFlag;

  /**
   * Takes the views in alphabetical field order and assigns each to the field of the same name. A
   * subclass must keep exactly this order, because many neighbours share a type. For example, ivHi
   * and ivHold are both ImageView, so a swap would compile but bind the wrong view.
   */
  protected FragRotary900Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView angelLeft, CardView angelRift, BatteryView battery, ConstraintLayout clAngelOperate,
      ConstraintLayout clExpand, ConstraintLayout clOperate, ConstraintLayout clSlope,
      DrawerLayout drawerLayout, BaseEditText etSlope, ImageView ivAngel0, ImageView ivAngel15,
      ImageView ivAngel360, ImageView ivAngel45, ImageView ivAngel90, ImageView ivBattery,
      ImageView ivCollect, ImageView ivDown, ImageView ivExpand, ImageView ivHi, ImageView ivHold,
      ImageView ivLeft, ImageView ivNormal, ImageView ivPltRotaryRotateFlag, ImageView ivRight,
      ImageView ivSlope, ImageView ivSlopeDown, ImageView ivSlopeUp, ImageView ivUp,
      LinearLayout llBottomLayout, FrameLayout llChangeSlope, LinearLayout llHi,
      LinearLayout llHold, LinearLayout llMsg, LinearLayout llNormal, LinearLayout llOperate,
      FrameLayout llRpm, LinearLayout llSlope, FrameLayout llSlopeOperate, LinearLayout llUpDown,
      NavigationView navigationView, LinearLayout rootMsg, View rootSetting, TextView rotaryAngel,
      View rotaryBg, ImageView rotaryLaser, TextView rotarySlope, TextView rotarySpeed,
      SpeedProcessView rotarySpeedProcess, View rotaryTouch, BaseTextView title, Toolbar toolbar,
      TextView tvAngel, BaseTextView tvComplete, TextView tvHi, TextView tvHold, BaseTextView tvMsg,
      TextView tvNormal, TextView tvSlope, TextView tvSlopeFlag, TextView tvSlopeUnit,
      TextView tvSlopeValue, TextView tvSpeed, TextView tvXSlopeFlag, TextView tvYSlopeFlag) {
    // _localFieldCount goes straight to ViewDataBinding. The assignments below store each
    // reference as received, with no null check despite the NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.angelLeft = angelLeft;
    this.angelRift = angelRift;
    this.battery = battery;
    this.clAngelOperate = clAngelOperate;
    this.clExpand = clExpand;
    this.clOperate = clOperate;
    this.clSlope = clSlope;
    this.drawerLayout = drawerLayout;
    this.etSlope = etSlope;
    this.ivAngel0 = ivAngel0;
    this.ivAngel15 = ivAngel15;
    this.ivAngel360 = ivAngel360;
    this.ivAngel45 = ivAngel45;
    this.ivAngel90 = ivAngel90;
    this.ivBattery = ivBattery;
    this.ivCollect = ivCollect;
    this.ivDown = ivDown;
    this.ivExpand = ivExpand;
    this.ivHi = ivHi;
    this.ivHold = ivHold;
    this.ivLeft = ivLeft;
    this.ivNormal = ivNormal;
    this.ivPltRotaryRotateFlag = ivPltRotaryRotateFlag;
    this.ivRight = ivRight;
    this.ivSlope = ivSlope;
    this.ivSlopeDown = ivSlopeDown;
    this.ivSlopeUp = ivSlopeUp;
    this.ivUp = ivUp;
    this.llBottomLayout = llBottomLayout;
    this.llChangeSlope = llChangeSlope;
    this.llHi = llHi;
    this.llHold = llHold;
    this.llMsg = llMsg;
    this.llNormal = llNormal;
    this.llOperate = llOperate;
    this.llRpm = llRpm;
    this.llSlope = llSlope;
    this.llSlopeOperate = llSlopeOperate;
    this.llUpDown = llUpDown;
    this.navigationView = navigationView;
    this.rootMsg = rootMsg;
    this.rootSetting = rootSetting;
    this.rotaryAngel = rotaryAngel;
    this.rotaryBg = rotaryBg;
    this.rotaryLaser = rotaryLaser;
    this.rotarySlope = rotarySlope;
    this.rotarySpeed = rotarySpeed;
    this.rotarySpeedProcess = rotarySpeedProcess;
    this.rotaryTouch = rotaryTouch;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAngel = tvAngel;
    this.tvComplete = tvComplete;
    this.tvHi = tvHi;
    this.tvHold = tvHold;
    this.tvMsg = tvMsg;
    this.tvNormal = tvNormal;
    this.tvSlope = tvSlope;
    this.tvSlopeFlag = tvSlopeFlag;
    this.tvSlopeUnit = tvSlopeUnit;
    this.tvSlopeValue = tvSlopeValue;
    this.tvSpeed = tvSpeed;
    this.tvXSlopeFlag = tvXSlopeFlag;
    this.tvYSlopeFlag = tvYSlopeFlag;
  }

  @NonNull
  public static FragRotary900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and forwards to the deprecated
    // overload, which inflates R.layout.frag_rotary900 through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRotary900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragRotary900Binding>inflateInternal(inflater, R.layout.frag_rotary900, root, attachToRoot, component);
  }

  @NonNull
  public static FragRotary900Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRotary900Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with a null parent and attachToRoot false, so the caller must add
    // getRoot() to its container.
    return ViewDataBinding.<FragRotary900Binding>inflateInternal(inflater, R.layout.frag_rotary900, null, false, component);
  }

  public static FragRotary900Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragRotary900Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this view and the frag_rotary900
    // layout id. The one-argument bind supplies the default component.
    return (FragRotary900Binding)bind(component, view, R.layout.frag_rotary900);
  }
}
