/*
 * Supplies SelectTypeViewModel instances for Dagger. Each get() takes the activity from the
 * provider and builds a new view model through newInstance, so no instance is kept here. create
 * wraps a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.selectType;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTypeViewModel_Factory implements Factory<SelectTypeViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SelectTypeViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SelectTypeViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static SelectTypeViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new SelectTypeViewModel_Factory(activityProvider);
  }

  public static SelectTypeViewModel newInstance(RxAppCompatActivity activity) {
    return new SelectTypeViewModel(activity);
  }
}
