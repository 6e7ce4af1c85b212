/*
 * Creates AdjustobstructionViewModel for the injector from a single activity provider. The
 * activity is resolved anew on each get(), and the static create and newInstance methods mirror
 * the other factories here.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AdjustobstructionViewModel_Factory implements Factory<AdjustobstructionViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public AdjustobstructionViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AdjustobstructionViewModel get() {
    // Nothing is cached here, so any reuse within an activity has to come from the scope placed
    // around this factory.
    return newInstance(activityProvider.get());
  }

  public static AdjustobstructionViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new AdjustobstructionViewModel_Factory(activityProvider);
  }

  public static AdjustobstructionViewModel newInstance(RxAppCompatActivity context) {
    return new AdjustobstructionViewModel(context);
  }
}
