/*
 * Produces SaveVolumeDialog objects for Dagger by combining an activity provider and a
 * SaveVolumeViewModel provider and calling the dialog's @Inject constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveVolumeDialog_Factory implements Factory<SaveVolumeDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SaveVolumeViewModel> viewModelProvider;

  public SaveVolumeDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SaveVolumeViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SaveVolumeDialog get() {
    // get fetches fresh values from both providers on each call. The lifetime of the view model
    // therefore follows the scoping of its provider.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static SaveVolumeDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<SaveVolumeViewModel> viewModelProvider) {
    return new SaveVolumeDialog_Factory(activityProvider, viewModelProvider);
  }

  public static SaveVolumeDialog newInstance(RxAppCompatActivity activity,
      SaveVolumeViewModel viewModel) {
    // newInstance constructs the dialog directly for callers that already hold both dependencies.
    return new SaveVolumeDialog(activity, viewModel);
  }
}
