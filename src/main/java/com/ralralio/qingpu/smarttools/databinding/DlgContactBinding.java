/*
 * Abstract binding for the dlg_contact layout, with six views as final fields: the callPhone and
 * cancel text views, the llBottom LinearLayout and three RelativeLayouts. rlClose is the layout
 * root, as DlgContactBindingImpl shows. The binding declares no data variables, so its only use is
 * typed view access. Each inflate and bind overload resolves R.layout.dlg_contact through
 * ViewDataBinding and returns the concrete binding created for that layout.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgContactBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView callPhone;

  @NonNull
  public final BaseTextView cancel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout sendEmail;

  @NonNull
  public final RelativeLayout showBottomView;

  /**
   * The subclass supplies these views from its bindings array and passes a local field count of 0,
   * because nothing is observed.
   */
  protected DlgContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView callPhone, BaseTextView cancel, LinearLayout llBottom, RelativeLayout rlClose,
      RelativeLayout sendEmail, RelativeLayout showBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callPhone = callPhone;
    this.cancel = cancel;
    this.llBottom = llBottom;
    this.rlClose = rlClose;
    this.sendEmail = sendEmail;
    this.showBottomView = showBottomView;
  }

  @NonNull
  public static DlgContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component stored through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; in both cases the returned binding wraps
    // the layout's root view.
    return ViewDataBinding.<DlgContactBinding>inflateInternal(inflater, R.layout.dlg_contact, root, attachToRoot, component);
  }

  @NonNull
  public static DlgContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<DlgContactBinding>inflateInternal(inflater, R.layout.dlg_contact, null, false, component);
  }

  public static DlgContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dlg_contact.
    return (DlgContactBinding)bind(component, view, R.layout.dlg_contact);
  }
}
