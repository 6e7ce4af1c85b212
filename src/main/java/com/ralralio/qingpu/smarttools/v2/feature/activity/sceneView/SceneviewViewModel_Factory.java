/*
 * Supplies SceneviewViewModel instances to Dagger. Each get() pulls an activity from the stored
 * provider and passes it to the constructor through newInstance, so every call builds a new view
 * model, and create wraps a provider in a factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneviewViewModel_Factory implements Factory<SceneviewViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SceneviewViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SceneviewViewModel get() {
    // The activity is fetched from the provider at call time, not when the factory is created.
    return newInstance(activityProvider.get());
  }

  public static SceneviewViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new SceneviewViewModel_Factory(activityProvider);
  }

  public static SceneviewViewModel newInstance(RxAppCompatActivity activity) {
    return new SceneviewViewModel(activity);
  }
}
