/*
 * Dagger Factory that builds a MeasureViewModel from two providers, one for the host
 * RxAppCompatActivity and one for a LoadingDialog. Each get() resolves both providers and hands
 * the values to newInstance, so the factory itself keeps no instance. create only wraps the
 * providers, so nothing is built until get() is called.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.measure;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureViewModel_Factory implements Factory<MeasureViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public MeasureViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    this.activityProvider = activityProvider;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  @Override
  public MeasureViewModel get() {
    // Providers are read in constructor order, activity first and then the dialog.
    return newInstance(activityProvider.get(), loadingDialogProvider.get());
  }

  public static MeasureViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new MeasureViewModel_Factory(activityProvider, loadingDialogProvider);
  }

  public static MeasureViewModel newInstance(RxAppCompatActivity activity,
      LoadingDialog loadingDialog) {
    return new MeasureViewModel(activity, loadingDialog);
  }
}
