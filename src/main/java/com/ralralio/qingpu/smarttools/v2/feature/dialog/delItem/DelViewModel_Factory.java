/*
 * Dagger Factory for DelViewModel holding just the activity Provider. Nothing is cached here:
 * get() reads the Provider and calls newInstance, which invokes the @Inject constructor, so each
 * call yields a new view model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelViewModel_Factory implements Factory<DelViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public DelViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DelViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static DelViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new DelViewModel_Factory(activityProvider);
  }

  public static DelViewModel newInstance(RxAppCompatActivity activity) {
    return new DelViewModel(activity);
  }
}
