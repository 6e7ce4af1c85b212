/*
 * Dagger Factory for ArguideViewModel. On each get() it reads an activity from the provider and
 * passes it to newInstance, so every call builds a new view model; the factory itself caches
 * nothing.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure.arguide;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArguideViewModel_Factory implements Factory<ArguideViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public ArguideViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArguideViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static ArguideViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new ArguideViewModel_Factory(activityProvider);
  }

  /**
   * Static path that bypasses any provider and uses the given activity directly.
   */
  public static ArguideViewModel newInstance(RxAppCompatActivity activity) {
    return new ArguideViewModel(activity);
  }
}
