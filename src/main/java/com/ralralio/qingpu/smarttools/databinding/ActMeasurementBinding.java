/*
 * Gives typed access to the views of the act_measurement layout and holds the MeasurementViewModel
 * they are bound to. Callers get an instance from an inflate overload, which inflates
 * R.layout.act_measurement, or from bind, which wraps a view that was already inflated. Both paths
 * go through ViewDataBinding, which creates the concrete subclass. The view fields are final and
 * set once in the constructor. mViewModel changes only through setViewModel, which the subclass
 * implements so that the new model reaches the views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel;
import com.ralralio.qingpu.smarttools.v2.view.MeasureView;

public abstract class ActMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView leftDrawer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MeasureView measureView;

  /**
   * A nested binding for the included toolbar layout rather than a plain View, so the toolbar's
   * own bound values are set through its setters.
   */
  @NonNull
  public final IncludeToolbarAlphaBinding toolbar;

  @Bindable
  protected MeasurementViewModel mViewModel;

  protected ActMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView leftDrawer, RecyclerView listView,
      LinearLayout llBottom, MeasureView measureView, IncludeToolbarAlphaBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.listView = listView;
    this.llBottom = llBottom;
    this.measureView = measureView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads create the same kind of
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which layout is inflated. When attachToRoot is false, root
    // only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActMeasurementBinding>inflateInternal(inflater, R.layout.act_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static ActMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActMeasurementBinding>inflateInternal(inflater, R.layout.act_measurement, null, false, component);
  }

  public static ActMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an act_measurement layout; the result is cast to this
    // type.
    return (ActMeasurementBinding)bind(component, view, R.layout.act_measurement);
  }
}
