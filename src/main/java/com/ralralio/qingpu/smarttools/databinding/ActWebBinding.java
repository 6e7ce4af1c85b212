package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel;
import com.ralralio.qingpu.smarttools.v2.view.ProgressWebView;

/**
 * Binding for R.layout.act_web. toolbar is the nested binding of an included layout, not a plain
 * view.
 */
public abstract class ActWebBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarAlphaBinding toolbar;

  @NonNull
  public final ProgressWebView webView;

  @Bindable
  protected WebViewModel mViewModel;

  /**
   * Both fields are assigned once here and never change afterwards.
   */
  protected ActWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarAlphaBinding toolbar, ProgressWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Implementations must flag the model dirty and request a rebind so the toolbar title is
   * refreshed.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All overloads use the act_web layout id. This one supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * Object形式でDataBindingComponentインスタンスを受け取り、変数や変数表現がないレイアウトを展開するときにData Bindingライブラリにリンクエラーを引き起こさないようにします。
   * 
   * @deprecated using {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWebBinding>inflateInternal(inflater, R.layout.act_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * Object形式でDataBindingComponentインスタンスを受け取り、変数や変数表現がないレイアウトを展開するときにData Bindingライブラリにリンクエラーを引き起こさないようにします。
   * 
   * @deprecated using {@link DataBindingUtil#inflate(LayoutInflater, int)}
   */
  @NonNull
  @Deprecated
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<ActWebBinding>inflateInternal(inflater, R.layout.act_web, null, false, component);
  }

  public static ActWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * Object形式でDataBindingComponentインスタンスを受け取り、変数や変数表現がないレイアウトを展開するときにData Bindingライブラリにリンクエラーを引き起こさないようにします。
   * 
   * @deprecated using {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ActWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy already inflated from act_web rather than inflating a new one.
    return (ActWebBinding)bind(component, view, R.layout.act_web);
  }
}
