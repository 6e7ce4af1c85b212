package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel;

import library.view.BaseTextView;

/**
 * Binding for R.layout.act_viewar. It exposes four views as final fields and holds the view model
 * that the subclass reads on each rebind.
 */
public abstract class ActViewarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView tvMark;

  @NonNull
  public final BaseTextView tvScan;

  @NonNull
  public final ImageView wallCollimation;

  @Bindable
  protected ViewarViewModel mViewModel;

  /**
   * The view fields are assigned once here and stay fixed for the life of the binding. Only the
   * view model can be swapped later.
   */
  protected ActViewarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView tvMark, BaseTextView tvScan, ImageView wallCollimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvMark = tvMark;
    this.tvScan = tvScan;
    this.wallCollimation = wallCollimation;
  }

  /**
   * Implementations must mark the model dirty and request a rebind. Assigning mViewModel alone
   * would not refresh any view.
   */
  public abstract void setViewModel(@Nullable ViewarViewModel viewModel);

  @Nullable
  public ViewarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActViewarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All inflate overloads pass the same act_viewar layout id. This one supplies the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * 
   * @deprecated using {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActViewarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActViewarBinding>inflateInternal(inflater, R.layout.act_viewar, root, attachToRoot, component);
  }

  @NonNull
  public static ActViewarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * Object 형태로 DataBindingComponent 인스턴스를 수신하여 변수나 변수 표현식이없는 레이아웃을 팽창시킬 때 데이터 바인딩 라이브러리에 연결 오류가 발생하지 않도록합니다.
   * 
   * @deprecated using {@link DataBindingUtil#inflate(LayoutInflater, int)}
   */
  @NonNull
  @Deprecated
  public static ActViewarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached anywhere, so
    // the caller has to add it to a container.
    return ViewDataBinding.<ActViewarBinding>inflateInternal(inflater, R.layout.act_viewar, null, false, component);
  }

  public static ActViewarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library when it's
   * inflating the layout that doesn't have any variables or variable expressions.
   * Object 형태로 DataBindingComponent 인스턴스를 수신하여 변수나 변수 표현식이없는 레이아웃을 팽창시킬 때 데이터 바인딩 라이브러리에 연결 오류가 발생하지 않도록합니다.
   * 
   * @deprecated using {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ActViewarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy already inflated from act_viewar instead of inflating a new one.
    return (ActViewarBinding)bind(component, view, R.layout.act_viewar);
  }
}
