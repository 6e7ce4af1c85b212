/*
 * Dagger Factory that builds a new DelcalpathDialog on every get() by asking its two Providers for
 * the activity and the view model. create wraps the Providers, and newInstance calls the @Inject
 * constructor directly, so both paths build the dialog the same way.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelcalpathDialog_Factory implements Factory<DelcalpathDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DelcalpathViewModel> viewModelProvider;

  public DelcalpathDialog_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DelcalpathViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DelcalpathDialog get() {
    // The Providers are queried on each call, not when the factory is made, so every dialog gets
    // whatever instances the Providers return at that moment.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static DelcalpathDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DelcalpathViewModel> viewModelProvider) {
    return new DelcalpathDialog_Factory(activityProvider, viewModelProvider);
  }

  public static DelcalpathDialog newInstance(RxAppCompatActivity activity,
      DelcalpathViewModel viewModel) {
    return new DelcalpathDialog(activity, viewModel);
  }
}
