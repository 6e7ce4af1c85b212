/*
 * Supplies LibraryWindow objects to Dagger. get() first asks for an activity and then for a view
 * model from the two stored providers, and passes both to newInstance, which calls the constructor
 * directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.library;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryWindow_Factory implements Factory<LibraryWindow> {
  private final Provider<RxAppCompatActivity> activityProvider;

  /**
   * Asked again on each get(), so any sharing of view models between windows comes from this
   * provider, not from the factory.
   */
  private final Provider<LibraryViewModel> viewModelProvider;

  public LibraryWindow_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<LibraryViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LibraryWindow get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static LibraryWindow_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<LibraryViewModel> viewModelProvider) {
    return new LibraryWindow_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Builds a window straight from values the caller already has, without going through providers.
   */
  public static LibraryWindow newInstance(RxAppCompatActivity activity, LibraryViewModel viewModel) {
    return new LibraryWindow(activity, viewModel);
  }
}
