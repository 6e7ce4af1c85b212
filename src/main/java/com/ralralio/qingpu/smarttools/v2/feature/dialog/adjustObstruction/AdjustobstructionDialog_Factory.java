/*
 * Supplies AdjustobstructionDialog instances to the dependency injector. Each get() call fetches
 * the activity and the view model from the two providers and passes them to newInstance, which
 * calls the constructor. The static create method builds the factory from its providers, and
 * newInstance builds a dialog directly from values that are already resolved.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AdjustobstructionDialog_Factory implements Factory<AdjustobstructionDialog> {
  /**
   * Provides the hosting activity, and is queried again on every get().
   */
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<AdjustobstructionViewModel> viewModelProvider;

  public AdjustobstructionDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<AdjustobstructionViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdjustobstructionDialog get() {
    // Both providers are asked on every call, so whether instances are reused depends on the
    // providers' scopes, not on this factory.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static AdjustobstructionDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<AdjustobstructionViewModel> viewModelProvider) {
    return new AdjustobstructionDialog_Factory(activityProvider, viewModelProvider);
  }

  public static AdjustobstructionDialog newInstance(RxAppCompatActivity context,
      AdjustobstructionViewModel viewModel) {
    return new AdjustobstructionDialog(context, viewModel);
  }
}
