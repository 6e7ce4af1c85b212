/*
 * Gives typed access to the seventeen views of the dlg_export_more layout: an edit field, six text
 * views, an image view, six linear layouts and two relative layouts. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.dlg_export_more, and the
 * overloads without a component argument pass in DataBindingUtil.getDefaultComponent(). The
 * protected constructor is reached only from a subclass, which finds the views first and passes
 * them in. The class has no bindable variables, so callers reach the views only through the final
 * public fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class DlgExportMoreBinding extends ViewDataBinding {
  @NonNull
  public final BaseEditText edName;

  @NonNull
  public final BaseTextView exportCsv;

  @NonNull
  public final BaseTextView exportDxf;

  @NonNull
  public final BaseTextView exportFile;

  @NonNull
  public final BaseTextView exportJpg;

  @NonNull
  public final BaseTextView exportPdf;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llCsv;

  @NonNull
  public final LinearLayout llDxf;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llJpg;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final BaseTextView tvExportTitle;

  @NonNull
  public final BaseTextView tvTitle;

  protected DlgExportMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseEditText edName, BaseTextView exportCsv, BaseTextView exportDxf, BaseTextView exportFile,
      BaseTextView exportJpg, BaseTextView exportPdf, ImageView ivDone, LinearLayout llCsv,
      LinearLayout llDxf, LinearLayout llFile, LinearLayout llJpg, LinearLayout llPdf,
      LinearLayout llRoot, RelativeLayout rlName, RelativeLayout rlShare, BaseTextView tvExportTitle,
      BaseTextView tvTitle) {
    // The third argument is the number of observable fields the subclass watches;
    // DlgExportMoreBindingImpl passes 0 because this layout binds no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.edName = edName;
    this.exportCsv = exportCsv;
    this.exportDxf = exportDxf;
    this.exportFile = exportFile;
    this.exportJpg = exportJpg;
    this.exportPdf = exportPdf;
    this.ivDone = ivDone;
    this.llCsv = llCsv;
    this.llDxf = llDxf;
    this.llFile = llFile;
    this.llJpg = llJpg;
    this.llPdf = llPdf;
    this.llRoot = llRoot;
    this.rlName = rlName;
    this.rlShare = rlShare;
    this.tvExportTitle = tvExportTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DlgExportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With attachToRoot false, root is
    // used only to build the layout params of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgExportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Callers should prefer the overloads without the component argument, which supply the default
    // component.
    return ViewDataBinding.<DlgExportMoreBinding>inflateInternal(inflater, R.layout.dlg_export_more, root, attachToRoot, component);
  }

  @NonNull
  public static DlgExportMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates to the two-argument form, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgExportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view's layout params from XML are not resolved, so the caller
    // must add the returned root to a container itself.
    return ViewDataBinding.<DlgExportMoreBinding>inflateInternal(inflater, R.layout.dlg_export_more, null, false, component);
  }

  public static DlgExportMoreBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgExportMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dlg_export_more.
    return (DlgExportMoreBinding)bind(component, view, R.layout.dlg_export_more);
  }
}
