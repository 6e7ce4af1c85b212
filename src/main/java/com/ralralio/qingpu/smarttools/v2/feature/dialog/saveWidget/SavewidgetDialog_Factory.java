/*
 * Supplies SavewidgetDialog instances. get() asks both providers for an activity and a view model
 * on every call and passes them to the constructor, create wraps a pair of providers into a
 * factory, and newInstance builds a dialog directly from values the caller already holds.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavewidgetDialog_Factory implements Factory<SavewidgetDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SavewidgetViewModel> viewModelProvider;

  public SavewidgetDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavewidgetViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The providers are queried again on each call, so whether the activity or view model is reused
   * depends on those providers; this factory keeps no instance of its own.
   */
  @Override
  public SavewidgetDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static SavewidgetDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavewidgetViewModel> viewModelProvider) {
    return new SavewidgetDialog_Factory(activityProvider, viewModelProvider);
  }

  public static SavewidgetDialog newInstance(RxAppCompatActivity activity,
      SavewidgetViewModel viewModel) {
    return new SavewidgetDialog(activity, viewModel);
  }
}
