/*
 * Dagger Factory for MenuViewModel. get() reads the activity provider on each call and builds a
 * new view model through newInstance, which callers can also use directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.menu;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public MenuViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MenuViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new MenuViewModel_Factory(activityProvider);
  }

  public static MenuViewModel newInstance(RxAppCompatActivity activity) {
    return new MenuViewModel(activity);
  }
}
