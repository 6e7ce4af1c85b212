/*
 * Dagger factory that builds Guide1ViewModel from a provider of the hosting activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Guide1ViewModel_Factory implements Factory<Guide1ViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public Guide1ViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Guide1ViewModel get() {
    // The provider is queried on every call and a new view model is constructed each time; this
    // class itself caches nothing.
    return newInstance(activityProvider.get());
  }

  /**
   * Static entry point used to create the factory around the activity provider.
   */
  public static Guide1ViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new Guide1ViewModel_Factory(activityProvider);
  }

  public static Guide1ViewModel newInstance(RxAppCompatActivity activity) {
    return new Guide1ViewModel(activity);
  }
}
