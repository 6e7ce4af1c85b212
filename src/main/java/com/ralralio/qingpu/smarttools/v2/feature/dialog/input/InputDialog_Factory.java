/*
 * Supplies InputDialog for injection: it holds an activity provider and a view-model provider, and
 * each get reads both and calls the constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.input;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputDialog_Factory implements Factory<InputDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<InputViewModel> viewModelProvider;

  public InputDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<InputViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InputDialog get() {
    // Both providers are read on each call, the activity first and then the view model.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  /**
   * create keeps providers for later gets, while newInstance skips providers and builds straight
   * from ready values.
   */
  public static InputDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<InputViewModel> viewModelProvider) {
    return new InputDialog_Factory(activityProvider, viewModelProvider);
  }

  public static InputDialog newInstance(RxAppCompatActivity activity, InputViewModel viewModel) {
    return new InputDialog(activity, viewModel);
  }
}
