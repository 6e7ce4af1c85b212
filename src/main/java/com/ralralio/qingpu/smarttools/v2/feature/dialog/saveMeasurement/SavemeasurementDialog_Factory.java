/*
 * Creates SavemeasurementDialog objects for Dagger by pulling an activity and a
 * SavemeasurementViewModel from their providers and handing them to the dialog's @Inject
 * constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavemeasurementDialog_Factory implements Factory<SavemeasurementDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SavemeasurementViewModel> viewModelProvider;

  public SavemeasurementDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavemeasurementViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SavemeasurementDialog get() {
    // Both providers are queried on every call. Two dialogs share a view model only if that
    // provider returns a cached instance.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static SavemeasurementDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<SavemeasurementViewModel> viewModelProvider) {
    return new SavemeasurementDialog_Factory(activityProvider, viewModelProvider);
  }

  public static SavemeasurementDialog newInstance(RxAppCompatActivity activity,
      SavemeasurementViewModel viewModel) {
    // newInstance is the direct path for callers that already have both dependencies and need no
    // Provider lookup.
    return new SavemeasurementDialog(activity, viewModel);
  }
}
