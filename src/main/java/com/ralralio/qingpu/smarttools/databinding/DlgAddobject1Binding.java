/*
 * Declares the typed handle for the dlg_addobject1 layout. Its final fields expose the numeric
 * keypad keys, the length and width edit fields, the top and bottom bars, the image and the close
 * container, and it also holds the bound AddObjectVm. The concrete subclass passes each view into
 * the constructor, already cast from its bindings array, and supplies setViewModel. The static
 * inflate and bind overloads either fetch DataBindingUtil's default component or take one
 * explicitly, then hand R.layout.dlg_addobject1 to ViewDataBinding to build the matching concrete
 * binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.addObjectDlg.AddObjectVm;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class DlgAddobject1Binding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned, so callers can read
   * them directly after inflate or bind.
   */
  @NonNull
  public final BaseTextView del;

  @NonNull
  public final BaseTextView dot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final BaseTextView num0;

  @NonNull
  public final BaseTextView num1;

  @NonNull
  public final BaseTextView num2;

  @NonNull
  public final BaseTextView num3;

  @NonNull
  public final BaseTextView num4;

  @NonNull
  public final BaseTextView num5;

  @NonNull
  public final BaseTextView num6;

  @NonNull
  public final BaseTextView num7;

  @NonNull
  public final BaseTextView num8;

  @NonNull
  public final BaseTextView num9;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final BaseEditText tvLength;

  @NonNull
  public final BaseEditText tvWidth;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until a
   * model is set.
   */
  @Bindable
  protected AddObjectVm mViewModel;

  /**
   * The view parameters are matched to fields by position, so a subclass must pass them in exactly
   * this order; swapping two views of the same type, such as two keypad keys, would still compile
   * but attach the wrong view to the field.
   */
  protected DlgAddobject1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView del, BaseTextView dot, ImageView ivImage, LinearLayout llBottom,
      LinearLayout llTop, BaseTextView num0, BaseTextView num1, BaseTextView num2,
      BaseTextView num3, BaseTextView num4, BaseTextView num5, BaseTextView num6,
      BaseTextView num7, BaseTextView num8, BaseTextView num9, RelativeLayout rlClose,
      BaseEditText tvLength, BaseEditText tvWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.dot = dot;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.rlClose = rlClose;
    this.tvLength = tvLength;
    this.tvWidth = tvWidth;
  }

  public abstract void setViewModel(@Nullable AddObjectVm viewModel);

  @Nullable
  public AddObjectVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAddobject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgAddobject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DlgAddobject1Binding>inflateInternal(inflater, R.layout.dlg_addobject1, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddobject1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgAddobject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created with no parent for the caller to place.
    return ViewDataBinding.<DlgAddobject1Binding>inflateInternal(inflater, R.layout.dlg_addobject1, null, false, component);
  }

  public static DlgAddobject1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DlgAddobject1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to construct for this view.
    return (DlgAddobject1Binding)bind(component, view, R.layout.dlg_addobject1);
  }
}
