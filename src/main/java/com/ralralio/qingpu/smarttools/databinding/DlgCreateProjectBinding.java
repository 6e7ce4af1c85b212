/*
 * Abstract binding for the dlg_create_project layout, with final fields for the btnOk button, the
 * contentLayout root, the etProjectName edit text and two text views. It declares no data
 * variables, so it only gives typed access to these views. Each inflate and bind overload resolves
 * R.layout.dlg_create_project through ViewDataBinding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseButton;
import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class DlgCreateProjectBinding extends ViewDataBinding {
  @NonNull
  public final BaseButton btnOk;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseEditText etProjectName;

  @NonNull
  public final BaseTextView tvProjectInfo;

  @NonNull
  public final BaseTextView tvProjectTitle;

  /**
   * DlgCreateProjectBindingImpl supplies these views from its bindings array and passes 0 as the
   * local field count, because nothing is observed.
   */
  protected DlgCreateProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseButton btnOk, LinearLayout contentLayout, BaseEditText etProjectName,
      BaseTextView tvProjectInfo, BaseTextView tvProjectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.contentLayout = contentLayout;
    this.etProjectName = etProjectName;
    this.tvProjectInfo = tvProjectInfo;
    this.tvProjectTitle = tvProjectTitle;
  }

  @NonNull
  public static DlgCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component stored through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; root also supplies layout params when it
    // is not null.
    return ViewDataBinding.<DlgCreateProjectBinding>inflateInternal(inflater, R.layout.dlg_create_project, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<DlgCreateProjectBinding>inflateInternal(inflater, R.layout.dlg_create_project, null, false, component);
  }

  public static DlgCreateProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCreateProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dlg_create_project.
    return (DlgCreateProjectBinding)bind(component, view, R.layout.dlg_create_project);
  }
}
