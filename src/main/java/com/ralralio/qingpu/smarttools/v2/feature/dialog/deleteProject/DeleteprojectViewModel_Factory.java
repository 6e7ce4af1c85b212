/*
 * Supplies DeleteprojectViewModel instances by reading the activity from a single provider and
 * passing it to the injected constructor. The static create builds the factory, and newInstance
 * builds a view model directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteprojectViewModel_Factory implements Factory<DeleteprojectViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public DeleteprojectViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DeleteprojectViewModel get() {
    // The activity provider is read on every call, and each call yields a new view model.
    return newInstance(activityProvider.get());
  }

  public static DeleteprojectViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new DeleteprojectViewModel_Factory(activityProvider);
  }

  public static DeleteprojectViewModel newInstance(RxAppCompatActivity activity) {
    return new DeleteprojectViewModel(activity);
  }
}
