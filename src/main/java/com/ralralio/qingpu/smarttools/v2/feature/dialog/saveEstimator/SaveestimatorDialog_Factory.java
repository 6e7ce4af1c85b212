/*
 * Builds SaveestimatorDialog instances for Dagger from two providers, one for the activity and one
 * for the view model, passing both to the dialog's @Inject constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveestimatorDialog_Factory implements Factory<SaveestimatorDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SaveestimatorViewModel> viewModelProvider;

  public SaveestimatorDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SaveestimatorViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SaveestimatorDialog get() {
    // Each get asks both providers again, so whether dialogs share an activity or a view model
    // depends entirely on how those providers are scoped.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static SaveestimatorDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<SaveestimatorViewModel> viewModelProvider) {
    return new SaveestimatorDialog_Factory(activityProvider, viewModelProvider);
  }

  public static SaveestimatorDialog newInstance(RxAppCompatActivity activity,
      SaveestimatorViewModel viewModel) {
    // newInstance skips the providers, so code that already holds an activity and a view model can
    // build the dialog directly.
    return new SaveestimatorDialog(activity, viewModel);
  }
}
