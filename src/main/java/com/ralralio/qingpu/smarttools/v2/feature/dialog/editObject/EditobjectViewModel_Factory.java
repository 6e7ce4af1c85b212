/*
 * Creates EditobjectViewModel for injection by reading the activity from its provider on each get
 * and passing it to the constructor; create wraps a provider, newInstance builds directly from an
 * activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.editObject;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditobjectViewModel_Factory implements Factory<EditobjectViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public EditobjectViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditobjectViewModel get() {
    // This factory itself caches nothing, so every get builds a new view model.
    return newInstance(activityProvider.get());
  }

  public static EditobjectViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new EditobjectViewModel_Factory(activityProvider);
  }

  public static EditobjectViewModel newInstance(RxAppCompatActivity activity) {
    return new EditobjectViewModel(activity);
  }
}
