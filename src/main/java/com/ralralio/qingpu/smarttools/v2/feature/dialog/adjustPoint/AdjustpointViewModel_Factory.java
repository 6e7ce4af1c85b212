/*
 * Provides AdjustpointViewModel to the injector, building each instance from the activity that the
 * single provider returns. get() delegates to newInstance, and create wraps a provider into a new
 * factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AdjustpointViewModel_Factory implements Factory<AdjustpointViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public AdjustpointViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AdjustpointViewModel get() {
    // The activity is resolved each time get() is called, not when the factory is built.
    return newInstance(activityProvider.get());
  }

  public static AdjustpointViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new AdjustpointViewModel_Factory(activityProvider);
  }

  public static AdjustpointViewModel newInstance(RxAppCompatActivity context) {
    return new AdjustpointViewModel(context);
  }
}
