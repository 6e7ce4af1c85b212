/*
 * Dagger Factory for OtaViewModel with a single provider for the host activity. Each get()
 * resolves that provider and calls the injected constructor through newInstance, and the factory
 * itself keeps no instance. create only wraps the provider.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ota;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtaViewModel_Factory implements Factory<OtaViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public OtaViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OtaViewModel get() {
    // A fresh view model is built on every call.
    return newInstance(activityProvider.get());
  }

  public static OtaViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new OtaViewModel_Factory(activityProvider);
  }

  public static OtaViewModel newInstance(RxAppCompatActivity activity) {
    return new OtaViewModel(activity);
  }
}
