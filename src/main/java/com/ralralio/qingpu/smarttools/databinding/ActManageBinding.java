/*
 * Abstract binding for the act_manage layout that exposes five views and holds a ManageViewModel.
 * The views, a search row with its text, a search edit box, and two RecyclerViews for the main
 * list and search results, are passed in already resolved and stored once in final fields. The
 * model is stored by the concrete subclass's setViewModel and read back through getViewModel.
 * Static inflate and bind factories without a component argument pass DataBindingUtil's default
 * component to the component-taking overloads.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

public abstract class ActManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goSearchLl;

  @NonNull
  public final BaseTextView goSearchTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseEditText searchEdit;

  @NonNull
  public final RecyclerView searchRecycler;

  @Bindable
  protected ManageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout goSearchLl, BaseTextView goSearchTv, RecyclerView recyclerView,
      BaseEditText searchEdit, RecyclerView searchRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goSearchLl = goSearchLl;
    this.goSearchTv = goSearchTv;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchRecycler = searchRecycler;
  }

  /**
   * The subclass stores the model and schedules a rebind; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable ManageViewModel viewModel);

  @Nullable
  public ManageViewModel getViewModel() {
    // Returns whatever was last stored, or null if no model was set.
    return mViewModel;
  }

  @NonNull
  public static ActManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActManageBinding>inflateInternal(inflater, R.layout.act_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActManageBinding>inflateInternal(inflater, R.layout.act_manage, null, false, component);
  }

  public static ActManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from act_manage; the result is cast to this type.
    return (ActManageBinding)bind(component, view, R.layout.act_manage);
  }
}
