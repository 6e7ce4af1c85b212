/*
 * Supplies DisconnectbleViewModel instances by reading the activity from its single provider and
 * calling the injected constructor. The static create builds the factory, and newInstance builds a
 * view model directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectbleViewModel_Factory implements Factory<DisconnectbleViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public DisconnectbleViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DisconnectbleViewModel get() {
    // Resolves the activity provider on each call and returns a new view model around it.
    return newInstance(activityProvider.get());
  }

  public static DisconnectbleViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new DisconnectbleViewModel_Factory(activityProvider);
  }

  public static DisconnectbleViewModel newInstance(RxAppCompatActivity activity) {
    return new DisconnectbleViewModel(activity);
  }
}
