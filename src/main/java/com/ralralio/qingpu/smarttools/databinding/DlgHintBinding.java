/*
 * Gives typed access to three text views of the dlg_hint layout: no, tvContent and yes. Like the
 * other dialog bindings, each factory ends in inflateInternal or bind with R.layout.dlg_hint, and
 * the short overloads add the default component. The subclass locates the views and passes them to
 * the protected constructor, which only stores them.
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

public abstract class DlgHintBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView no;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView yes;

  protected DlgHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView no, BaseTextView tvContent, BaseTextView yes) {
    // DlgHintBindingImpl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.tvContent = tvContent;
    this.yes = yes;
  }

  @NonNull
  public static DlgHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgHintBinding>inflateInternal(inflater, R.layout.dlg_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DlgHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<DlgHintBinding>inflateInternal(inflater, R.layout.dlg_hint, null, false, component);
  }

  public static DlgHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dlg_hint.
    return (DlgHintBinding)bind(component, view, R.layout.dlg_hint);
  }
}
