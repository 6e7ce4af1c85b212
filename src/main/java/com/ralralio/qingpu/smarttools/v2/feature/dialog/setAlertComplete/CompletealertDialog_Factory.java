/*
 * Supplies CompletealertDialog instances. get() pulls an activity and a view model from the two
 * providers on every call and hands them to the constructor, create wraps the providers into a
 * factory, and newInstance builds a dialog from values the caller already has.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletealertDialog_Factory implements Factory<CompletealertDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CompletealertViewModel> viewModelProvider;

  public CompletealertDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CompletealertViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Both providers are asked again on each call, so any sharing of the activity or view model
   * comes from the providers, not from this factory.
   */
  @Override
  public CompletealertDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static CompletealertDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<CompletealertViewModel> viewModelProvider) {
    return new CompletealertDialog_Factory(activityProvider, viewModelProvider);
  }

  public static CompletealertDialog newInstance(RxAppCompatActivity activity,
      CompletealertViewModel viewModel) {
    return new CompletealertDialog(activity, viewModel);
  }
}
