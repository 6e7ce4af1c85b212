/*
 * A Dagger provider for ManageViewModel: it holds providers for the activity and the delete
 * dialog, and it builds a new view model from their current values each time one is requested.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.manage;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageViewModel_Factory implements Factory<ManageViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DelDialog> delDialogProvider;

  public ManageViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<DelDialog> delDialogProvider) {
    this.activityProvider = activityProvider;
    this.delDialogProvider = delDialogProvider;
  }

  @Override
  public ManageViewModel get() {
    // Both providers are queried on every call, so the scope of each dependency is set by its
    // provider, not by this factory.
    return newInstance(activityProvider.get(), delDialogProvider.get());
  }

  public static ManageViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<DelDialog> delDialogProvider) {
    return new ManageViewModel_Factory(activityProvider, delDialogProvider);
  }

  /**
   * Builds a view model straight from given instances, with no providers involved.
   */
  public static ManageViewModel newInstance(RxAppCompatActivity activity, DelDialog delDialog) {
    return new ManageViewModel(activity, delDialog);
  }
}
