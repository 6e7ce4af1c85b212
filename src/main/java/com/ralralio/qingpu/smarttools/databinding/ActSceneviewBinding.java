/*
 * Typed handle for the act_sceneview layout, exposing a SceneView and the binding of an included
 * toolbar layout, and holding the SceneviewViewModel for layout expressions. Construction goes
 * through the inflate overloads for a fresh tree or through bind for an existing one. Each names
 * R.layout.act_sceneview and lets the base class create the concrete subclass, which supplies both
 * references. setViewModel is abstract, and getViewModel returns whatever was last stored, or
 * null.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.ar.sceneform.SceneView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel;

public abstract class ActSceneviewBinding extends ViewDataBinding {
  @NonNull
  public final SceneView sceneView;

  /**
   * toolbar is itself a binding for the included layout, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final IncludeToolbarBlackBinding toolbar;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected SceneviewViewModel mViewModel;

  protected ActSceneviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SceneView sceneView, IncludeToolbarBlackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneView = sceneView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SceneviewViewModel viewModel);

  @Nullable
  public SceneviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActSceneviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSceneviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned.
    return ViewDataBinding.<ActSceneviewBinding>inflateInternal(inflater, R.layout.act_sceneview, root, attachToRoot, component);
  }

  @NonNull
  public static ActSceneviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSceneviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSceneviewBinding>inflateInternal(inflater, R.layout.act_sceneview, null, false, component);
  }

  public static ActSceneviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSceneviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from act_sceneview.
    return (ActSceneviewBinding)bind(component, view, R.layout.act_sceneview);
  }
}
