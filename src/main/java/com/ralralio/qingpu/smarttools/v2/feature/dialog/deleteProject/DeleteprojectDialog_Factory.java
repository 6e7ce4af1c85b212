/*
 * Supplies DeleteprojectDialog instances to the dependency graph. It holds providers for the host
 * activity and the view model and feeds both values to the dialog's injected constructor. The
 * static create builds the factory, and the static newInstance builds a dialog from values already
 * in hand.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteprojectDialog_Factory implements Factory<DeleteprojectDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DeleteprojectViewModel> viewModelProvider;

  public DeleteprojectDialog_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DeleteprojectViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DeleteprojectDialog get() {
    // Each call reads both providers again and constructs a new dialog, so repeated get() calls
    // never return the same dialog object.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static DeleteprojectDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DeleteprojectViewModel> viewModelProvider) {
    return new DeleteprojectDialog_Factory(activityProvider, viewModelProvider);
  }

  public static DeleteprojectDialog newInstance(RxAppCompatActivity activity,
      DeleteprojectViewModel viewModel) {
    return new DeleteprojectDialog(activity, viewModel);
  }
}
