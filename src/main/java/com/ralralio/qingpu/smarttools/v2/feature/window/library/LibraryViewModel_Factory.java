/*
 * Supplies LibraryViewModel objects to Dagger. get() asks the stored provider for an activity on
 * every call and gives it to newInstance, which calls the constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.library;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * Asked once per get(), so each new view model gets the provider's current activity.
   */
  private final Provider<RxAppCompatActivity> activityProvider;

  public LibraryViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LibraryViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new LibraryViewModel_Factory(activityProvider);
  }

  public static LibraryViewModel newInstance(RxAppCompatActivity activity) {
    return new LibraryViewModel(activity);
  }
}
