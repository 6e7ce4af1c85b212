/*
 * Builds EstimatorDialog for Dagger from two providers. get asks both providers for values on
 * every call and passes them to the injected constructor. newInstance does the same with values
 * the caller supplies.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimatorDialog_Factory implements Factory<EstimatorDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<EstimatorViewModel> viewModelProvider;

  public EstimatorDialog_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<EstimatorViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Each call constructs a new dialog. Whether the activity and the view model are shared between
   * calls depends on how their providers are scoped.
   */
  @Override
  public EstimatorDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static EstimatorDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<EstimatorViewModel> viewModelProvider) {
    return new EstimatorDialog_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Skips the providers and wraps the constructor directly.
   */
  public static EstimatorDialog newInstance(RxAppCompatActivity activity,
      EstimatorViewModel viewModel) {
    return new EstimatorDialog(activity, viewModel);
  }
}
