/*
 * Dagger factory that builds a CubittutorialViewModel from an activity and a CubitVideoUseCase,
 * each given by its own Provider. get() asks both providers on each call and passes the results to
 * newInstance, which calls the constructor directly; create() only wraps the two providers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial;

import com.domain.interactor.tutorial.CubitVideoUseCase;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CubittutorialViewModel_Factory implements Factory<CubittutorialViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CubitVideoUseCase> cubitVideoUseCaseProvider;

  public CubittutorialViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CubitVideoUseCase> cubitVideoUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.cubitVideoUseCaseProvider = cubitVideoUseCaseProvider;
  }

  @Override
  public CubittutorialViewModel get() {
    // The activity provider is queried before the use case provider, matching the constructor's
    // argument order.
    return newInstance(activityProvider.get(), cubitVideoUseCaseProvider.get());
  }

  public static CubittutorialViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<CubitVideoUseCase> cubitVideoUseCaseProvider) {
    return new CubittutorialViewModel_Factory(activityProvider, cubitVideoUseCaseProvider);
  }

  /**
   * Lets callers build the view model without providers, for example when both arguments are
   * already at hand.
   */
  public static CubittutorialViewModel newInstance(RxAppCompatActivity activity,
      CubitVideoUseCase cubitVideoUseCase) {
    return new CubittutorialViewModel(activity, cubitVideoUseCase);
  }
}
