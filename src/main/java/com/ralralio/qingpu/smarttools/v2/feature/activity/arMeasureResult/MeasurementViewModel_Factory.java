/*
 * Dagger factory for MeasurementViewModel. It keeps providers for the activity and the
 * save-measurement dialog, and create wraps them in a new factory. get resolves both providers and
 * hands the results to newInstance, which calls the injected constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementViewModel_Factory implements Factory<MeasurementViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SavemeasurementDialog> savemeasurementDialogProvider;

  public MeasurementViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavemeasurementDialog> savemeasurementDialogProvider) {
    this.activityProvider = activityProvider;
    this.savemeasurementDialogProvider = savemeasurementDialogProvider;
  }

  @Override
  public MeasurementViewModel get() {
    // Both providers are resolved anew on each call. The dialog passed in is the one the complete
    // command later checks and shows.
    return newInstance(activityProvider.get(), savemeasurementDialogProvider.get());
  }

  public static MeasurementViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavemeasurementDialog> savemeasurementDialogProvider) {
    return new MeasurementViewModel_Factory(activityProvider, savemeasurementDialogProvider);
  }

  public static MeasurementViewModel newInstance(RxAppCompatActivity activity,
      SavemeasurementDialog savemeasurementDialog) {
    return new MeasurementViewModel(activity, savemeasurementDialog);
  }
}
