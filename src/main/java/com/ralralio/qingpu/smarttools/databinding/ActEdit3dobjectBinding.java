/*
 * Exposes the views of the act_edit3dobject layout that carry an id, namely the tutorial image,
 * three LinearLayout action rows and the SceneView, along with the Edit3dobjectViewModel bound to
 * them. The static inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * bind wraps a view tree that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). getViewModel returns mViewModel, so a subclass's
 * setViewModel must store the model there for the getter to see it.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.ar.sceneform.SceneView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel;

public abstract class ActEdit3dobjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final SceneView sceneView;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected Edit3dobjectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already resolved by the subclass.
   */
  protected ActEdit3dobjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTutorial, LinearLayout llDelete, LinearLayout llLength, LinearLayout llReset,
      SceneView sceneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTutorial = ivTutorial;
    this.llDelete = llDelete;
    this.llLength = llLength;
    this.llReset = llReset;
    this.sceneView = sceneView;
  }

  public abstract void setViewModel(@Nullable Edit3dobjectViewModel viewModel);

  @Nullable
  public Edit3dobjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActEdit3dobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEdit3dobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActEdit3dobjectBinding>inflateInternal(inflater, R.layout.act_edit3dobject, root, attachToRoot, component);
  }

  @NonNull
  public static ActEdit3dobjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEdit3dobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is neither attached nor given layout parameters from
    // a parent.
    return ViewDataBinding.<ActEdit3dobjectBinding>inflateInternal(inflater, R.layout.act_edit3dobject, null, false, component);
  }

  public static ActEdit3dobjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEdit3dobjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from act_edit3dobject; bind returns the binding for
    // that layout id.
    return (ActEdit3dobjectBinding)bind(component, view, R.layout.act_edit3dobject);
  }
}
