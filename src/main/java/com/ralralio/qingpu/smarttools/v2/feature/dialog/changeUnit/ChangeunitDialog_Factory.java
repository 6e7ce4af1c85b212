/*
 * Dagger factory that builds a ChangeunitDialog from an activity provider and a view-model
 * provider. get asks each provider for a value and hands both to newInstance, which calls the
 * injected constructor. create only wraps the providers, and newInstance can be called directly
 * when both objects are already at hand.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeunitDialog_Factory implements Factory<ChangeunitDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<ChangeunitViewModel> viewModelProvider;

  public ChangeunitDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ChangeunitDialog get() {
    // Both providers are asked on every call, so whether the view model is shared depends on the
    // provider's scope.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static ChangeunitDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitViewModel> viewModelProvider) {
    return new ChangeunitDialog_Factory(activityProvider, viewModelProvider);
  }

  public static ChangeunitDialog newInstance(RxAppCompatActivity context,
      ChangeunitViewModel viewModel) {
    return new ChangeunitDialog(context, viewModel);
  }
}
