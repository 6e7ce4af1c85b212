package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds Guide4ViewModel for dependency injection. get() asks the provider for the hosting
 * RxAppCompatActivity on each call and passes it to newInstance, which also lets callers build the
 * view model directly from an activity without a provider.
 */
public final class Guide4ViewModel_Factory implements Factory<Guide4ViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public Guide4ViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Guide4ViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static Guide4ViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new Guide4ViewModel_Factory(activityProvider);
  }

  public static Guide4ViewModel newInstance(RxAppCompatActivity activity) {
    return new Guide4ViewModel(activity);
  }
}
