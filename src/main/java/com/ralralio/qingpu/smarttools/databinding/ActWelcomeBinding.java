package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

/**
 * Binding for R.layout.act_welcome. The layout declares no variables, so the only member is
 * ivWelcome.
 */
public abstract class ActWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWelcome;

  /**
   * ivWelcome is assigned once here and never changes.
   */
  protected ActWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWelcome = ivWelcome;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All overloads use the act_welcome layout id. This one supplies the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * オブジェクト形式のDataBindingComponentインスタンスを受け取り、変数や変数表現がないレイアウトを展開するときにData Bindingライブラリにリンクエラーを引き起こさないようにします。
   * 
   * @deprecated using {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWelcomeBinding>inflateInternal(inflater, R.layout.act_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * オブジェクト形式のDataBindingComponentインスタンスを受け取り、変数や変数表現がないレイアウトを展開するときにData Bindingライブラリにリンクエラーを引き起こさないようにします。
   * 
   * @deprecated using {@link DataBindingUtil#inflate(LayoutInflater, int)}
   */
  @NonNull
  @Deprecated
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, so the caller must
    // attach it.
    return ViewDataBinding.<ActWelcomeBinding>inflateInternal(inflater, R.layout.act_welcome, null, false, component);
  }

  public static ActWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * オブジェクト形式のDataBindingComponentインスタンスを受け取り、変数や変数表現がないレイアウトを展開するときにData Bindingライブラリにリンクエラーを引き起こさないようにします。
   * 
   * @deprecated using {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ActWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy already inflated from act_welcome.
    return (ActWelcomeBinding)bind(component, view, R.layout.act_welcome);
  }
}
