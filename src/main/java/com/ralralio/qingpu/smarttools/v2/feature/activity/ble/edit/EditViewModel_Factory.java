/*
 * Supplies EditViewModel to Dagger: each get call fetches the activity and the three dialogs from
 * their providers and builds a new view model through newInstance. create wraps the four
 * providers, and newInstance can be called directly when the dependencies are already at hand.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<EditDialog> editBleNameDialogProvider;

  private final Provider<AdjustpointDialog> adjustpointDialogProvider;

  private final Provider<InputDialog> inputDialogProvider;

  public EditViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<EditDialog> editBleNameDialogProvider,
      Provider<AdjustpointDialog> adjustpointDialogProvider,
      Provider<InputDialog> inputDialogProvider) {
    this.activityProvider = activityProvider;
    this.editBleNameDialogProvider = editBleNameDialogProvider;
    this.adjustpointDialogProvider = adjustpointDialogProvider;
    this.inputDialogProvider = inputDialogProvider;
  }

  @Override
  public EditViewModel get() {
    // The providers are queried in the constructor's parameter order, so a change to the
    // EditViewModel constructor needs matching changes to the fields, both constructors here and
    // newInstance.
    return newInstance(activityProvider.get(), editBleNameDialogProvider.get(), adjustpointDialogProvider.get(), inputDialogProvider.get());
  }

  public static EditViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<EditDialog> editBleNameDialogProvider,
      Provider<AdjustpointDialog> adjustpointDialogProvider,
      Provider<InputDialog> inputDialogProvider) {
    return new EditViewModel_Factory(activityProvider, editBleNameDialogProvider, adjustpointDialogProvider, inputDialogProvider);
  }

  public static EditViewModel newInstance(RxAppCompatActivity activity,
      EditDialog editBleNameDialog, AdjustpointDialog adjustpointDialog, InputDialog inputDialog) {
    return new EditViewModel(activity, editBleNameDialog, adjustpointDialog, inputDialog);
  }
}
