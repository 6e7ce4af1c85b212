/*
 * Produces EditViewModel for the injector from one activity provider. get() resolves the activity
 * each time and passes it to newInstance, while create wraps a provider into a factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public EditViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static EditViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new EditViewModel_Factory(activityProvider);
  }

  public static EditViewModel newInstance(RxAppCompatActivity context) {
    return new EditViewModel(context);
  }
}
