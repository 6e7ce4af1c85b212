/*
 * Dagger factory for AddobjectViewModel that holds one activity provider. Each get() resolves that
 * provider and passes the activity to newInstance, which calls the injected constructor; create()
 * wraps a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addObject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddobjectViewModel_Factory implements Factory<AddobjectViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public AddobjectViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AddobjectViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static AddobjectViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new AddobjectViewModel_Factory(activityProvider);
  }

  public static AddobjectViewModel newInstance(RxAppCompatActivity activity) {
    return new AddobjectViewModel(activity);
  }
}
