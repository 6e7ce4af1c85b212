/*
 * Supplies SavemeasurementViewModel instances for Dagger, taking the activity from a provider each
 * time one is requested.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavemeasurementViewModel_Factory implements Factory<SavemeasurementViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SavemeasurementViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SavemeasurementViewModel get() {
    // A new view model is constructed on every get. Sharing under @PerActivity depends on the
    // provider wrapping this factory, not on the factory itself.
    return newInstance(activityProvider.get());
  }

  public static SavemeasurementViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new SavemeasurementViewModel_Factory(activityProvider);
  }

  public static SavemeasurementViewModel newInstance(RxAppCompatActivity activity) {
    // newInstance constructs the view model directly from an activity for callers that hold no
    // Provider.
    return new SavemeasurementViewModel(activity);
  }
}
