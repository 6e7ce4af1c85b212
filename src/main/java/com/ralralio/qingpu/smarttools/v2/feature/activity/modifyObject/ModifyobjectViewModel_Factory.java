/*
 * Dagger Factory for ModifyobjectViewModel that holds three providers: the activity, a
 * ChangeunitDialog and a ConnectdeviceDialog. Every get() call resolves all three and passes them
 * to the constructor through newInstance, so each call yields a fresh view model. create only
 * wraps the providers, so no dialog or view model is built before get() runs.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyobjectViewModel_Factory implements Factory<ModifyobjectViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<ChangeunitDialog> changeunitDialogProvider;

  private final Provider<ConnectdeviceDialog> connectdeviceDialogProvider;

  public ModifyobjectViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider,
      Provider<ConnectdeviceDialog> connectdeviceDialogProvider) {
    this.activityProvider = activityProvider;
    this.changeunitDialogProvider = changeunitDialogProvider;
    this.connectdeviceDialogProvider = connectdeviceDialogProvider;
  }

  @Override
  public ModifyobjectViewModel get() {
    // Argument order matches the ModifyobjectViewModel constructor: activity, unit dialog, then
    // device dialog.
    return newInstance(activityProvider.get(), changeunitDialogProvider.get(), connectdeviceDialogProvider.get());
  }

  public static ModifyobjectViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider,
      Provider<ConnectdeviceDialog> connectdeviceDialogProvider) {
    return new ModifyobjectViewModel_Factory(activityProvider, changeunitDialogProvider, connectdeviceDialogProvider);
  }

  /**
   * Builds the view model directly from ready instances, without going through any provider.
   */
  public static ModifyobjectViewModel newInstance(RxAppCompatActivity activity,
      ChangeunitDialog changeunitDialog, ConnectdeviceDialog connectdeviceDialog) {
    return new ModifyobjectViewModel(activity, changeunitDialog, connectdeviceDialog);
  }
}
