/*
 * Dagger factory that builds a ReviewViewModel from the activity given by a Provider. get() asks
 * the provider for an activity on each call and hands it to newInstance, so each call yields a new
 * view model; create() only wraps the provider.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public ReviewViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReviewViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static ReviewViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new ReviewViewModel_Factory(activityProvider);
  }

  public static ReviewViewModel newInstance(RxAppCompatActivity activity) {
    return new ReviewViewModel(activity);
  }
}
