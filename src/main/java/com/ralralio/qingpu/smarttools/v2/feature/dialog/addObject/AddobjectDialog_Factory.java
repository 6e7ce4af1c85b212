/*
 * Dagger factory that builds AddobjectDialog from an activity provider and a view model provider.
 * Each get() call resolves both providers and passes the results to newInstance, which calls the
 * injected constructor. The static create() wraps a pair of providers in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addObject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddobjectDialog_Factory implements Factory<AddobjectDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<AddobjectViewModel> viewModelProvider;

  public AddobjectDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<AddobjectViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AddobjectDialog get() {
    // Both providers are resolved anew on each call; sharing of the view model follows from its
    // per-activity scope.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static AddobjectDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<AddobjectViewModel> viewModelProvider) {
    return new AddobjectDialog_Factory(activityProvider, viewModelProvider);
  }

  public static AddobjectDialog newInstance(RxAppCompatActivity activity,
      AddobjectViewModel viewModel) {
    return new AddobjectDialog(activity, viewModel);
  }
}
