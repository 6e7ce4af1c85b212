/*
 * Dagger factory for CreatepathViewModel: get passes the activity its provider currently returns
 * to the constructor. newInstance lets a caller build one from an activity it already holds, and
 * any reuse under the per-activity scope is arranged outside this class.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatepathViewModel_Factory implements Factory<CreatepathViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CreatepathViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreatepathViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CreatepathViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new CreatepathViewModel_Factory(activityProvider);
  }

  public static CreatepathViewModel newInstance(RxAppCompatActivity activity) {
    return new CreatepathViewModel(activity);
  }
}
