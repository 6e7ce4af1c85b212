/*
 * Gives typed access to the progress bar of the act_ota layout and holds the OtaViewModel it is
 * bound to. The inflate overloads inflate R.layout.act_ota, and bind wraps an existing view. Both
 * go through ViewDataBinding, which creates the concrete subclass. The model changes only through
 * the abstract setViewModel.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel;

public abstract class ActOtaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @Bindable
  protected OtaViewModel mViewModel;

  protected ActOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
  }

  public abstract void setViewModel(@Nullable OtaViewModel viewModel);

  @Nullable
  public OtaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated act_ota root,
    // as with LayoutInflater.
    return ViewDataBinding.<ActOtaBinding>inflateInternal(inflater, R.layout.act_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActOtaBinding>inflateInternal(inflater, R.layout.act_ota, null, false, component);
  }

  public static ActOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an act_ota layout; the result is cast to this type.
    return (ActOtaBinding)bind(component, view, R.layout.act_ota);
  }
}
