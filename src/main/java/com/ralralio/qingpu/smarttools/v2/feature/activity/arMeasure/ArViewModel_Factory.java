/*
 * Dagger factory for ArViewModel. It stores one provider for the activity and one for the
 * unit-change dialog. create wraps them in a new factory, and get resolves both and passes the
 * results to newInstance, which calls the ArViewModel constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArViewModel_Factory implements Factory<ArViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<ChangeunitDialog> changeunitDialogProvider;

  public ArViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider) {
    this.activityProvider = activityProvider;
    this.changeunitDialogProvider = changeunitDialogProvider;
  }

  @Override
  public ArViewModel get() {
    // Both providers are queried on every call, so whether repeated calls share instances depends
    // on how those providers are scoped.
    return newInstance(activityProvider.get(), changeunitDialogProvider.get());
  }

  public static ArViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider) {
    return new ArViewModel_Factory(activityProvider, changeunitDialogProvider);
  }

  public static ArViewModel newInstance(RxAppCompatActivity activity,
      ChangeunitDialog changeunitDialog) {
    return new ArViewModel(activity, changeunitDialog);
  }
}
