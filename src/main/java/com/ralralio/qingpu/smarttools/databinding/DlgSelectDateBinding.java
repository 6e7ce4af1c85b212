/*
 * Exposes the three views of the dlg_select_date layout, a DatePicker with a cancel and a sure
 * text view, as typed fields, and offers static factories that build the binding. The inflate
 * overloads without a component pass the default binding component to the overloads that take one,
 * and those call inflateInternal with the layout id. bind wraps a view already inflated from that
 * layout. The instance returned is the Impl subclass, which fills these fields from its mapped
 * view array.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView cancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final BaseTextView sure;

  /**
   * Takes the views already found by the subclass; _localFieldCount is how many observable fields
   * that subclass tracks, and it is zero for this layout.
   */
  protected DlgSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView cancel, DatePicker datePicker, BaseTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.sure = sure;
  }

  @NonNull
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSelectDateBinding>inflateInternal(inflater, R.layout.dlg_select_date, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated unattached, so the caller must add binding.getRoot() to
    // a container or dialog itself.
    return ViewDataBinding.<DlgSelectDateBinding>inflateInternal(inflater, R.layout.dlg_select_date, null, false, component);
  }

  @NonNull
  public static DlgSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgSelectDateBinding)bind(component, view, R.layout.dlg_select_date);
  }
}
