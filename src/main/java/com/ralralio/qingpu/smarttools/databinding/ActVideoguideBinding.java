/*
 * Gives typed access to the act_videoguide layout's guide container, tab indicator, the
 * indicator's holder and the paging view, and holds the VideoguideViewModel bound to them. The
 * static inflate overloads create the view tree and binding together, and bind wraps an existing
 * view. Overloads without a component argument pass DataBindingUtil's default component. A
 * subclass implements setViewModel and passes the four views to the constructor in a fixed order.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel;

import library.weight.magicindicator.MagicIndicator;

import v2.weight.navigation.AHBottomNavigationViewPager;

public abstract class ActVideoguideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout magicIndicatorLayout;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  @Bindable
  protected VideoguideViewModel mViewModel;

  /**
   * The parameter order must match the subclass call: guide container, indicator, indicator
   * holder, then pager.
   */
  protected ActVideoguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideLayout, MagicIndicator magicIndicator, RelativeLayout magicIndicatorLayout,
      AHBottomNavigationViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLayout = guideLayout;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorLayout = magicIndicatorLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable VideoguideViewModel viewModel);

  @Nullable
  public VideoguideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActVideoguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVideoguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVideoguideBinding>inflateInternal(inflater, R.layout.act_videoguide, root, attachToRoot, component);
  }

  @NonNull
  public static ActVideoguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVideoguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActVideoguideBinding>inflateInternal(inflater, R.layout.act_videoguide, null, false, component);
  }

  public static ActVideoguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVideoguideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_videoguide, so that the lookup yields this binding
    // type.
    return (ActVideoguideBinding)bind(component, view, R.layout.act_videoguide);
  }
}
