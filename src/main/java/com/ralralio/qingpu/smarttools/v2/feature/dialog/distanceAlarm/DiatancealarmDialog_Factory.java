/*
 * Dagger factory that builds DiatancealarmDialog from two providers, one for the hosting activity
 * and one for the view model. get() asks both providers for a value on every call and passes them
 * to the constructor through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiatancealarmDialog_Factory implements Factory<DiatancealarmDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DiatancealarmViewModel> viewModelProvider;

  public DiatancealarmDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<DiatancealarmViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DiatancealarmDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static DiatancealarmDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DiatancealarmViewModel> viewModelProvider) {
    return new DiatancealarmDialog_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Static construction path used by get(); it can also be called directly with instances already
   * in hand.
   */
  public static DiatancealarmDialog newInstance(RxAppCompatActivity act,
      DiatancealarmViewModel dataVM) {
    return new DiatancealarmDialog(act, dataVM);
  }
}
