/*
 * Builds AddactionDialog objects for Dagger from two providers: one for the current activity and
 * one for the dialog's view model. create only stores the providers. Each get fetches one value
 * from each provider and passes them to newInstance, which calls the injected constructor. Every
 * call therefore yields a new dialog, holding whatever view model its provider returns at that
 * moment.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddactionDialog_Factory implements Factory<AddactionDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<AddactionViewModel> viewModelProvider;

  public AddactionDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<AddactionViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AddactionDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static AddactionDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<AddactionViewModel> viewModelProvider) {
    return new AddactionDialog_Factory(activityProvider, viewModelProvider);
  }

  public static AddactionDialog newInstance(RxAppCompatActivity appCompatActivity,
      AddactionViewModel viewModel) {
    return new AddactionDialog(appCompatActivity, viewModel);
  }
}
