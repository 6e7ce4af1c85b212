/*
 * Dagger factory for AddbgViewModel that holds one activity provider. Each get() resolves that
 * provider and passes the activity to newInstance, which runs the injected constructor; create()
 * wraps a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddbgViewModel_Factory implements Factory<AddbgViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public AddbgViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AddbgViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static AddbgViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new AddbgViewModel_Factory(activityProvider);
  }

  public static AddbgViewModel newInstance(RxAppCompatActivity activity) {
    return new AddbgViewModel(activity);
  }
}
