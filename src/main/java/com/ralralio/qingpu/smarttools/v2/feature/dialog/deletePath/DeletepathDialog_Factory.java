/*
 * Supplies DeletepathDialog instances to the dependency graph. It holds one provider for the host
 * activity and one for the view model, and passes both values to the dialog's injected
 * constructor. The static create builds the factory, and the static newInstance builds a dialog
 * straight from ready values without providers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletepathDialog_Factory implements Factory<DeletepathDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DeletepathViewModel> viewModelProvider;

  public DeletepathDialog_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DeletepathViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DeletepathDialog get() {
    // Both providers are asked again on every call, so each get() builds a new dialog. Whether the
    // view model is shared between dialogs depends on how its provider is bound.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static DeletepathDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DeletepathViewModel> viewModelProvider) {
    return new DeletepathDialog_Factory(activityProvider, viewModelProvider);
  }

  public static DeletepathDialog newInstance(RxAppCompatActivity activity,
      DeletepathViewModel viewModel) {
    return new DeletepathDialog(activity, viewModel);
  }
}
