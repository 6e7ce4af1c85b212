/*
 * Builds EditobjectDialog instances for injection: the factory keeps one provider per constructor
 * argument and, on each get, asks both for a value and passes them to the constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.editObject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditobjectDialog_Factory implements Factory<EditobjectDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<EditobjectViewModel> viewModelProvider;

  public EditobjectDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<EditobjectViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EditobjectDialog get() {
    // Providers are read on every call, so whether two dialogs share an activity or view model
    // depends on how those providers are bound.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static EditobjectDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<EditobjectViewModel> viewModelProvider) {
    return new EditobjectDialog_Factory(activityProvider, viewModelProvider);
  }

  public static EditobjectDialog newInstance(RxAppCompatActivity activity,
      EditobjectViewModel viewModel) {
    return new EditobjectDialog(activity, viewModel);
  }
}
