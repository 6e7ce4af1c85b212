/*
 * Dagger factory for CreatedxfDialog: get builds a new dialog on each call from whatever the
 * activity and view model providers return at that moment. The static newInstance lets a caller
 * pass both values directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatedxfDialog_Factory implements Factory<CreatedxfDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CreatedxfViewModel> viewModelProvider;

  public CreatedxfDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CreatedxfViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CreatedxfDialog get() {
    // Providers are read only here, not in the constructor, so each dialog takes its dependencies
    // at the moment it is built.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static CreatedxfDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<CreatedxfViewModel> viewModelProvider) {
    return new CreatedxfDialog_Factory(activityProvider, viewModelProvider);
  }

  public static CreatedxfDialog newInstance(RxAppCompatActivity activity,
      CreatedxfViewModel viewModel) {
    return new CreatedxfDialog(activity, viewModel);
  }
}
