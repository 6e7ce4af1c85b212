/*
 * Supplies WebViewModel instances for Dagger. create stores a provider of the current activity,
 * and get fetches the activity from it and passes it to newInstance, which calls the injected
 * constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.web;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public WebViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebViewModel get() {
    // Builds a new view model on every call, because this factory keeps no instance of its own.
    return newInstance(activityProvider.get());
  }

  public static WebViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new WebViewModel_Factory(activityProvider);
  }

  public static WebViewModel newInstance(RxAppCompatActivity activity) {
    return new WebViewModel(activity);
  }
}
