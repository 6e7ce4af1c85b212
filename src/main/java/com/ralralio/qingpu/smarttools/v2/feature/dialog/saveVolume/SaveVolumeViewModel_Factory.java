package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SaveVolumeViewModel instances for Dagger from a provider of the current activity.
 */
public final class SaveVolumeViewModel_Factory implements Factory<SaveVolumeViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SaveVolumeViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SaveVolumeViewModel get() {
    // Each get builds a new view model. Any reuse within an activity must come from the provider
    // that wraps this factory.
    return newInstance(activityProvider.get());
  }

  public static SaveVolumeViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new SaveVolumeViewModel_Factory(activityProvider);
  }

  public static SaveVolumeViewModel newInstance(RxAppCompatActivity activity) {
    // newInstance builds the view model straight from an activity, with no Provider involved.
    return new SaveVolumeViewModel(activity);
  }
}
