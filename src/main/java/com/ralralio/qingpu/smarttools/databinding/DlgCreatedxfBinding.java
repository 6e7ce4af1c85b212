/*
 * Abstract binding for the dlg_createdxf layout that gives typed access to the edName edit text,
 * the ivDone ImageView, the llRoot layout and the tvExportTitle and tvInput text views. It also
 * holds a bindable CreatedxfViewModel. setViewModel is abstract, so the concrete binding for this
 * layout decides how a new model is stored and applied. getViewModel returns the stored field,
 * which stays null until something assigns it. Each inflate and bind overload resolves
 * R.layout.dlg_createdxf through ViewDataBinding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class DlgCreatedxfBinding extends ViewDataBinding {
  @NonNull
  public final BaseEditText edName;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTextView tvExportTitle;

  @NonNull
  public final BaseTextView tvInput;

  @Bindable
  protected CreatedxfViewModel mViewModel;

  /**
   * The views are assigned exactly as the subclass passes them; _localFieldCount sets how many
   * observed objects the base class tracks.
   */
  protected DlgCreatedxfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseEditText edName, ImageView ivDone, LinearLayout llRoot, BaseTextView tvExportTitle,
      BaseTextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edName = edName;
    this.ivDone = ivDone;
    this.llRoot = llRoot;
    this.tvExportTitle = tvExportTitle;
    this.tvInput = tvInput;
  }

  public abstract void setViewModel(@Nullable CreatedxfViewModel viewModel);

  @Nullable
  public CreatedxfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgCreatedxfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component stored through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCreatedxfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies layout params
    // when it is not null.
    return ViewDataBinding.<DlgCreatedxfBinding>inflateInternal(inflater, R.layout.dlg_createdxf, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCreatedxfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCreatedxfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<DlgCreatedxfBinding>inflateInternal(inflater, R.layout.dlg_createdxf, null, false, component);
  }

  public static DlgCreatedxfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCreatedxfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dlg_createdxf.
    return (DlgCreatedxfBinding)bind(component, view, R.layout.dlg_createdxf);
  }
}
