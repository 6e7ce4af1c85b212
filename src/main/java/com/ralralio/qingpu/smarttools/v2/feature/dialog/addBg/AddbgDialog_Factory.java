/*
 * Dagger factory that builds AddbgDialog from an activity provider and a view model provider. Each
 * get() call asks both providers for a value and passes them to newInstance, which calls the
 * injected constructor directly. The static create() wraps a pair of providers in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddbgDialog_Factory implements Factory<AddbgDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<AddbgViewModel> viewModelProvider;

  public AddbgDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<AddbgViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AddbgDialog get() {
    // Whether repeated calls share one view model depends on the provider's scope; AddbgViewModel
    // is marked per-activity.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static AddbgDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<AddbgViewModel> viewModelProvider) {
    return new AddbgDialog_Factory(activityProvider, viewModelProvider);
  }

  public static AddbgDialog newInstance(RxAppCompatActivity activity, AddbgViewModel viewModel) {
    return new AddbgDialog(activity, viewModel);
  }
}
