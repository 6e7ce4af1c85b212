/*
 * Builds FilelistViewModel instances for Dagger from two providers, one for the current
 * RxAppCompatActivity and one for a MakegroupDialog. get() resolves both providers on each call
 * and passes the results to newInstance, in the same order the view model's constructor takes
 * them.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.fileList;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilelistViewModel_Factory implements Factory<FilelistViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  /**
   * Supplies the dialog the view model receives along with the activity.
   */
  private final Provider<MakegroupDialog> makegroupDialogProvider;

  public FilelistViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<MakegroupDialog> makegroupDialogProvider) {
    this.activityProvider = activityProvider;
    this.makegroupDialogProvider = makegroupDialogProvider;
  }

  @Override
  public FilelistViewModel get() {
    // The activity is resolved before the dialog, and both are fetched on every call rather than
    // kept by the factory.
    return newInstance(activityProvider.get(), makegroupDialogProvider.get());
  }

  public static FilelistViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<MakegroupDialog> makegroupDialogProvider) {
    return new FilelistViewModel_Factory(activityProvider, makegroupDialogProvider);
  }

  /**
   * Static entry point for building the view model directly from an activity and a dialog that are
   * already at hand.
   */
  public static FilelistViewModel newInstance(RxAppCompatActivity activity,
      MakegroupDialog makegroupDialog) {
    return new FilelistViewModel(activity, makegroupDialog);
  }
}
