/*
 * Dagger Factory that creates a DelDialog on each get() from the activity and view-model
 * Providers. create stores the two Providers, and newInstance calls the @Inject constructor, so
 * direct construction and factory construction behave the same.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelDialog_Factory implements Factory<DelDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DelViewModel> viewModelProvider;

  public DelDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<DelViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DelDialog get() {
    // Both Providers are read anew on each call rather than once at construction.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static DelDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<DelViewModel> viewModelProvider) {
    return new DelDialog_Factory(activityProvider, viewModelProvider);
  }

  public static DelDialog newInstance(RxAppCompatActivity activity, DelViewModel viewModel) {
    return new DelDialog(activity, viewModel);
  }
}
