/*
 * Supplies DeletepathViewModel instances by reading the activity from its single provider and
 * calling the injected constructor. The static create builds the factory, and newInstance builds a
 * view model directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletepathViewModel_Factory implements Factory<DeletepathViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public DeletepathViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DeletepathViewModel get() {
    // Resolves the activity provider on each call and wraps the result in a new view model.
    return newInstance(activityProvider.get());
  }

  public static DeletepathViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new DeletepathViewModel_Factory(activityProvider);
  }

  public static DeletepathViewModel newInstance(RxAppCompatActivity activity) {
    return new DeletepathViewModel(activity);
  }
}
