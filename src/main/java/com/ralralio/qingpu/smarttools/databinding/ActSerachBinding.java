/*
 * Exposes the views of the act_serach layout as public final fields and provides static inflate
 * and bind factories for that layout. It declares no binding variables, so callers work with the
 * views directly. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.act_serach, and these return the concrete binding for the layout.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class ActSerachBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final BaseTextView date;

  @NonNull
  public final BaseTextView endTime;

  @NonNull
  public final BaseEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llCreateProject;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final BaseTextView name;

  @NonNull
  public final BaseTextView recent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseTextView startTime;

  @NonNull
  public final BaseTextView tvError;

  /**
   * Stores the 13 views passed in by the concrete binding. _localFieldCount sizes the table of
   * observable slots, and the concrete binding passes 0.
   */
  protected ActSerachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, BaseTextView date, BaseTextView endTime, BaseEditText etSearch,
      ImageView ivClear, LinearLayout llContent, RelativeLayout llCreateProject,
      RelativeLayout llDate, BaseTextView name, BaseTextView recent, ScrollView scrollView,
      BaseTextView startTime, BaseTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.date = date;
    this.endTime = endTime;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llContent = llContent;
    this.llCreateProject = llCreateProject;
    this.llDate = llDate;
    this.name = name;
    this.recent = recent;
    this.scrollView = scrollView;
    this.startTime = startTime;
    this.tvError = tvError;
  }

  /**
   * Passes the default binding component; when attachToRoot is true, the new layout is added to
   * root.
   */
  @NonNull
  public static ActSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; the shorter overloads route here with the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ActSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSerachBinding>inflateInternal(inflater, R.layout.act_serach, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActSerachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSerachBinding>inflateInternal(inflater, R.layout.act_serach, null, false, component);
  }

  /**
   * view should be the root of a layout inflated from act_serach; the result is cast to this type.
   */
  @NonNull
  public static ActSerachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSerachBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSerachBinding)bind(component, view, R.layout.act_serach);
  }
}
