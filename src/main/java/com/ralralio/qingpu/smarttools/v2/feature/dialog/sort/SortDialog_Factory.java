/*
 * Supplies SortDialog instances. get() pulls an activity and a view model from the providers each
 * time and passes them to the constructor, create wraps the providers into a factory, and
 * newInstance builds a dialog from values the caller already holds.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.sort;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortDialog_Factory implements Factory<SortDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SortViewModel> viewModelProvider;

  public SortDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SortViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The providers are queried again on every call; this factory caches nothing.
   */
  @Override
  public SortDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static SortDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<SortViewModel> viewModelProvider) {
    return new SortDialog_Factory(activityProvider, viewModelProvider);
  }

  public static SortDialog newInstance(RxAppCompatActivity activity, SortViewModel viewModel) {
    return new SortDialog(activity, viewModel);
  }
}
