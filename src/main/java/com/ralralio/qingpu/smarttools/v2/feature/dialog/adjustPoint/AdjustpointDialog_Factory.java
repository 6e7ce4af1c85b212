/*
 * Builds AdjustpointDialog for the injector from an activity provider and a view model provider.
 * Each get() resolves both providers and hands the results to newInstance, which calls the
 * constructor. The static create method assembles the factory from the two providers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AdjustpointDialog_Factory implements Factory<AdjustpointDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<AdjustpointViewModel> viewModelProvider;

  public AdjustpointDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<AdjustpointViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdjustpointDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static AdjustpointDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<AdjustpointViewModel> viewModelProvider) {
    return new AdjustpointDialog_Factory(activityProvider, viewModelProvider);
  }

  public static AdjustpointDialog newInstance(RxAppCompatActivity context,
      AdjustpointViewModel viewModel) {
    return new AdjustpointDialog(context, viewModel);
  }
}
