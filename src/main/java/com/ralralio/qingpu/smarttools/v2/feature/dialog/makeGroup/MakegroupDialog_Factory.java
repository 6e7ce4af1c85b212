/*
 * Dagger factory for MakegroupDialog: it keeps the activity and view-model providers, and get()
 * resolves both on every call and builds a new dialog through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakegroupDialog_Factory implements Factory<MakegroupDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<MakegroupViewModel> viewModelProvider;

  public MakegroupDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<MakegroupViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MakegroupDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static MakegroupDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<MakegroupViewModel> viewModelProvider) {
    return new MakegroupDialog_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the dialog directly.
   */
  public static MakegroupDialog newInstance(RxAppCompatActivity activity,
      MakegroupViewModel viewModel) {
    return new MakegroupDialog(activity, viewModel);
  }
}
