/*
 * Dagger factory that builds ArpaintViewModel from five providers, the hosting activity and four
 * dialogs for saving a widget, connecting a device, changing units and adding a background. get
 * takes one value from each provider in a fixed order and hands them to newInstance, while create
 * and the public constructor only store the providers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArpaintViewModel_Factory implements Factory<ArpaintViewModel> {
  /**
   * Providers are stored rather than resolved, so each dependency is obtained only when get runs.
   */
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<SavewidgetDialog> savewidgetDialogProvider;

  private final Provider<ConnectdeviceDialog> connectdeviceDialogProvider;

  private final Provider<ChangeunitDialog> changeunitDialogProvider;

  private final Provider<AddbgDialog> addbgDialogProvider;

  public ArpaintViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavewidgetDialog> savewidgetDialogProvider,
      Provider<ConnectdeviceDialog> connectdeviceDialogProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider,
      Provider<AddbgDialog> addbgDialogProvider) {
    this.activityProvider = activityProvider;
    this.savewidgetDialogProvider = savewidgetDialogProvider;
    this.connectdeviceDialogProvider = connectdeviceDialogProvider;
    this.changeunitDialogProvider = changeunitDialogProvider;
    this.addbgDialogProvider = addbgDialogProvider;
  }

  @Override
  public ArpaintViewModel get() {
    // Argument order mirrors ArpaintViewModel's constructor; because every parameter has a
    // distinct type, a mismatch fails to compile instead of passing a dialog into the wrong slot.
    return newInstance(activityProvider.get(), savewidgetDialogProvider.get(),
        connectdeviceDialogProvider.get(), changeunitDialogProvider.get(), addbgDialogProvider.get());
  }

  /**
   * Static alternative to the constructor; it only stores the providers and resolves nothing.
   */
  public static ArpaintViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<SavewidgetDialog> savewidgetDialogProvider,
      Provider<ConnectdeviceDialog> connectdeviceDialogProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider,
      Provider<AddbgDialog> addbgDialogProvider) {
    return new ArpaintViewModel_Factory(activityProvider, savewidgetDialogProvider, connectdeviceDialogProvider, changeunitDialogProvider, addbgDialogProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for when all five dependencies are
   * already in hand.
   */
  public static ArpaintViewModel newInstance(RxAppCompatActivity activity,
      SavewidgetDialog savewidgetDialog, ConnectdeviceDialog connectdeviceDialog,
      ChangeunitDialog changeunitDialog, AddbgDialog addbgDialog) {
    return new ArpaintViewModel(activity, savewidgetDialog, connectdeviceDialog, changeunitDialog, addbgDialog);
  }
}
