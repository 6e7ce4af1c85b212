/*
 * Supplies EditDialog instances for the injector. Each get() resolves the activity and the
 * EditViewModel from their providers and passes them to newInstance, which calls the constructor.
 * The static create method builds the factory from the two providers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EditDialog_Factory implements Factory<EditDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  /**
   * Provides the view model that holds the edited name and the done command.
   */
  private final Provider<EditViewModel> viewModelProvider;

  public EditDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<EditViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EditDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static EditDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<EditViewModel> viewModelProvider) {
    return new EditDialog_Factory(activityProvider, viewModelProvider);
  }

  public static EditDialog newInstance(RxAppCompatActivity context, EditViewModel viewModel) {
    return new EditDialog(context, viewModel);
  }
}
