/*
 * Dagger factory for MeasurepathDialog: it holds the activity and view-model providers, and each
 * get() resolves both and builds a fresh dialog through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurepathDialog_Factory implements Factory<MeasurepathDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<MeasurepathViewModel> viewModelProvider;

  public MeasurepathDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<MeasurepathViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MeasurepathDialog get() {
    // The view-model provider is asked on every call, so whether two dialogs share one view model
    // depends on how that provider is scoped.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static MeasurepathDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<MeasurepathViewModel> viewModelProvider) {
    return new MeasurepathDialog_Factory(activityProvider, viewModelProvider);
  }

  public static MeasurepathDialog newInstance(RxAppCompatActivity activity,
      MeasurepathViewModel viewModel) {
    return new MeasurepathDialog(activity, viewModel);
  }
}
