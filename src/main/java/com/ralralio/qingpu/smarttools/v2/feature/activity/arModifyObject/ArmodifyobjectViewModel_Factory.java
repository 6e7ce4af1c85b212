/*
 * Dagger factory for ArmodifyobjectViewModel that holds providers for the hosting activity and the
 * unit-change dialog, and on each get call takes one value from each provider and passes them to
 * the view model constructor through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArmodifyobjectViewModel_Factory implements Factory<ArmodifyobjectViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<ChangeunitDialog> changeunitDialogProvider;

  public ArmodifyobjectViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider) {
    this.activityProvider = activityProvider;
    this.changeunitDialogProvider = changeunitDialogProvider;
  }

  @Override
  public ArmodifyobjectViewModel get() {
    // Providers are queried on every call, so whether instances are shared depends on how they are
    // scoped, not on this factory.
    return newInstance(activityProvider.get(), changeunitDialogProvider.get());
  }

  public static ArmodifyobjectViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider) {
    return new ArmodifyobjectViewModel_Factory(activityProvider, changeunitDialogProvider);
  }

  /**
   * Argument order here must match the view model constructor's parameter order.
   */
  public static ArmodifyobjectViewModel newInstance(RxAppCompatActivity activity,
      ChangeunitDialog changeunitDialog) {
    return new ArmodifyobjectViewModel(activity, changeunitDialog);
  }
}
