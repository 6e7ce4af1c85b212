/*
 * Dagger factory for CreatedxfViewModel: get passes whatever activity its provider returns to the
 * constructor, and newInstance does the same for a caller that already holds the activity. Any
 * reuse under the per-activity scope is arranged outside this class.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatedxfViewModel_Factory implements Factory<CreatedxfViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CreatedxfViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreatedxfViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CreatedxfViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new CreatedxfViewModel_Factory(activityProvider);
  }

  public static CreatedxfViewModel newInstance(RxAppCompatActivity activity) {
    return new CreatedxfViewModel(activity);
  }
}
