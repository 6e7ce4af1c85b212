/*
 * Declares typed references to the root LinearLayout and the five Switch views of dlg_changeunit,
 * and holds the ChangeunitViewModel variable the layout binds. The subclass implements
 * setViewModel and fills the view fields through the protected constructor; getViewModel returns
 * the stored value. Static inflate and bind overloads forward to versions taking a component,
 * using DataBindingUtil's default component when none is given.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;

public abstract class DlgChangeunitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Switch switchFeet;

  @NonNull
  public final Switch switchFeetInch;

  @NonNull
  public final Switch switchInchFraction;

  @NonNull
  public final Switch switchMeter;

  @NonNull
  public final Switch switchYard;

  @Bindable
  protected ChangeunitViewModel mViewModel;

  /**
   * The view fields are final and set once here, from the views the subclass found in its bindings
   * array.
   */
  protected DlgChangeunitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, Switch switchFeet, Switch switchFeetInch, Switch switchInchFraction,
      Switch switchMeter, Switch switchYard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.switchFeet = switchFeet;
    this.switchFeetInch = switchFeetInch;
    this.switchInchFraction = switchInchFraction;
    this.switchMeter = switchMeter;
    this.switchYard = switchYard;
  }

  /**
   * Implemented to store the model, register it for change tracking, notify the property and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ChangeunitViewModel viewModel);

  @Nullable
  public ChangeunitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgChangeunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgChangeunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with a null root nothing is attached.
    return ViewDataBinding.<DlgChangeunitBinding>inflateInternal(inflater, R.layout.dlg_changeunit, root, attachToRoot, component);
  }

  @NonNull
  public static DlgChangeunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgChangeunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<DlgChangeunitBinding>inflateInternal(inflater, R.layout.dlg_changeunit, null, false, component);
  }

  @NonNull
  public static DlgChangeunitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgChangeunitBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so view must be the root of a dlg_changeunit layout for the
    // cast to hold.
    return (DlgChangeunitBinding)bind(component, view, R.layout.dlg_changeunit);
  }
}
