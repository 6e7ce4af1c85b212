/*
 * Holds typed references to the eight named views of the dlg_carta_model layout and offers static
 * factories that inflate or bind that layout. Each overload without a component argument forwards
 * to the deprecated one, passing DataBindingUtil's default component, and that overload delegates
 * to ViewDataBinding. The concrete subclass hands the views in through the protected constructor.
 * The layout declares no variable, so no view model is exposed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgCartaModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseTextView listMode;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTextView mappingMode;

  @NonNull
  public final View modeShowcase;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final BaseTextView tvDialogTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable registration slots; the
   * concrete subclass passes 0.
   */
  protected DlgCartaModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivClose, BaseTextView listMode, LinearLayout llRoot,
      BaseTextView mappingMode, View modeShowcase, RelativeLayout rlClose,
      BaseTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.listMode = listMode;
    this.llRoot = llRoot;
    this.mappingMode = mappingMode;
    this.modeShowcase = modeShowcase;
    this.rlClose = rlClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DlgCartaModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil and is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCartaModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with a null root nothing is attached.
    return ViewDataBinding.<DlgCartaModelBinding>inflateInternal(inflater, R.layout.dlg_carta_model, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCartaModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCartaModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<DlgCartaModelBinding>inflateInternal(inflater, R.layout.dlg_carta_model, null, false, component);
  }

  @NonNull
  public static DlgCartaModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCartaModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so view must be the root of a dlg_carta_model layout for the
    // cast to hold.
    return (DlgCartaModelBinding)bind(component, view, R.layout.dlg_carta_model);
  }
}
