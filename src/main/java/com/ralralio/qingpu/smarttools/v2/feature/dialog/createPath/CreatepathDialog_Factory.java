/*
 * Dagger factory for CreatepathDialog: each get builds a new dialog from the current values of the
 * activity and view model providers. The static newInstance builds one from values the caller
 * already has.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatepathDialog_Factory implements Factory<CreatepathDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CreatepathViewModel> viewModelProvider;

  public CreatepathDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CreatepathViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CreatepathDialog get() {
    // Providers are read per call rather than at construction, so whether dialogs share a view
    // model depends on the provider passed in.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static CreatepathDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<CreatepathViewModel> viewModelProvider) {
    return new CreatepathDialog_Factory(activityProvider, viewModelProvider);
  }

  public static CreatepathDialog newInstance(RxAppCompatActivity activity,
      CreatepathViewModel viewModel) {
    return new CreatepathDialog(activity, viewModel);
  }
}
