/*
 * Gives typed access to the act_tutorial layout's back container and holds the TutorialViewModel
 * bound to it. The static inflate overloads create the view tree and its binding in one step,
 * while bind wraps a view that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses implement setViewModel, which fills mViewModel
 * for getViewModel.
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

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel;

public abstract class ActTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @Bindable
  protected TutorialViewModel mViewModel;

  protected ActTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActTutorialBinding>inflateInternal(inflater, R.layout.act_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActTutorialBinding>inflateInternal(inflater, R.layout.act_tutorial, null, false, component);
  }

  public static ActTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTutorialBinding)bind(component, view, R.layout.act_tutorial);
  }
}
