/*
 * Builds KeyboardDialog for injection from two providers, one for the activity and one for the
 * view model, reading both on every get and passing them to the constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.keyboard;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardDialog_Factory implements Factory<KeyboardDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<KeyboardViewModel> viewModelProvider;

  public KeyboardDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<KeyboardViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public KeyboardDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  /**
   * create keeps the providers for repeated gets; newInstance is the single place that calls the
   * constructor, and get routes through it.
   */
  public static KeyboardDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<KeyboardViewModel> viewModelProvider) {
    return new KeyboardDialog_Factory(activityProvider, viewModelProvider);
  }

  public static KeyboardDialog newInstance(RxAppCompatActivity activity,
      KeyboardViewModel viewModel) {
    return new KeyboardDialog(activity, viewModel);
  }
}
