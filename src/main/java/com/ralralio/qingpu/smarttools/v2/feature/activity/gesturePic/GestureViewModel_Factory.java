/*
 * Dagger factory for GestureViewModel. get reads the activity from the provider on every call and
 * passes it to newInstance. newInstance calls the constructor directly, so it can also be used
 * without a provider, while create wraps a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureViewModel_Factory implements Factory<GestureViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public GestureViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GestureViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static GestureViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new GestureViewModel_Factory(activityProvider);
  }

  public static GestureViewModel newInstance(RxAppCompatActivity activity) {
    return new GestureViewModel(activity);
  }
}
