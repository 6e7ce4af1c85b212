/*
 * Dagger Factory for MenuWindow. It stores providers for the activity and the view model. get()
 * resolves both on each call and hands them to newInstance, so each call produces a new window
 * around whatever view model the provider returns.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.menu;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuWindow_Factory implements Factory<MenuWindow> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<MenuViewModel> viewModelProvider;

  public MenuWindow_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<MenuViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The activity is resolved before the view model.
   */
  @Override
  public MenuWindow get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static MenuWindow_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<MenuViewModel> viewModelProvider) {
    return new MenuWindow_Factory(activityProvider, viewModelProvider);
  }

  public static MenuWindow newInstance(RxAppCompatActivity activity, MenuViewModel viewModel) {
    return new MenuWindow(activity, viewModel);
  }
}
