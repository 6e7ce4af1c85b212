/*
 * Declares the binding for the dlg_search_dlg layout, exposing its no and yes text views and no
 * variables. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to deprecated overloads that call ViewDataBinding.inflateInternal with
 * R.layout.dlg_search_dlg. The bind overloads wrap an already inflated view. Callers attach their
 * own listeners to the two views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgSearchDlgBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 2, found by id.
   */
  @NonNull
  public final BaseTextView no;

  /**
   * Filled from binding slot 3, found by id.
   */
  @NonNull
  public final BaseTextView yes;

  protected DlgSearchDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView no, BaseTextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DlgSearchDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSearchDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<DlgSearchDlgBinding>inflateInternal(inflater, R.layout.dlg_search_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSearchDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSearchDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DlgSearchDlgBinding>inflateInternal(inflater, R.layout.dlg_search_dlg, null, false, component);
  }

  public static DlgSearchDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSearchDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a layout inflated from dlg_search_dlg.
    return (DlgSearchDlgBinding)bind(component, view, R.layout.dlg_search_dlg);
  }
}
