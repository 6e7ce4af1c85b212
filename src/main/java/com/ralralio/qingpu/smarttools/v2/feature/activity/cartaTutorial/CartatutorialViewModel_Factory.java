/*
 * Dagger factory that builds CartatutorialViewModel from two providers, one for the
 * RxAppCompatActivity and one for CartaVideoUseCase. get() pulls a value from each provider on
 * every call and passes both to the constructor through newInstance. The static create and
 * newInstance let callers build the factory or the view model directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial;

import com.domain.interactor.tutorial.CartaVideoUseCase;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartatutorialViewModel_Factory implements Factory<CartatutorialViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CartaVideoUseCase> cartaVideoUseCaseProvider;

  public CartatutorialViewModel_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CartaVideoUseCase> cartaVideoUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.cartaVideoUseCaseProvider = cartaVideoUseCaseProvider;
  }

  @Override
  public CartatutorialViewModel get() {
    // The providers are read in constructor order, activity first and then the use case.
    return newInstance(activityProvider.get(), cartaVideoUseCaseProvider.get());
  }

  public static CartatutorialViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<CartaVideoUseCase> cartaVideoUseCaseProvider) {
    return new CartatutorialViewModel_Factory(activityProvider, cartaVideoUseCaseProvider);
  }

  public static CartatutorialViewModel newInstance(RxAppCompatActivity activity,
      CartaVideoUseCase cartaVideoUseCase) {
    return new CartatutorialViewModel(activity, cartaVideoUseCase);
  }
}
