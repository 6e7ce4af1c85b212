/*
 * Dagger factory for CollectpicViewModel. get() reads the activity from its provider on every call
 * and builds a new view model through newInstance. The static create and newInstance let callers
 * build the factory or the view model directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectpicViewModel_Factory implements Factory<CollectpicViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CollectpicViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CollectpicViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CollectpicViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new CollectpicViewModel_Factory(activityProvider);
  }

  public static CollectpicViewModel newInstance(RxAppCompatActivity activity) {
    return new CollectpicViewModel(activity);
  }
}
