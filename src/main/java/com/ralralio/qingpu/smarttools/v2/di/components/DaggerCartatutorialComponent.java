/*
 * Builds the object graph for the tutorial screen and injects its view model into that activity.
 * The activity comes from ActivityModule, while a login repository, a thread executor and a
 * post-execution thread are fetched from AppComponent through three small adapter providers. Those
 * three feed an uncached CartaVideoUseCase, which the cached screen view model receives together
 * with the activity. Callers must set both the module and the app component through builder()
 * before build(), since initialize reads both.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.tutorial.CartaVideoUseCase;
import com.domain.interactor.tutorial.CartaVideoUseCase_Factory;
import com.domain.repository.LoginRepository;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.CartatutorialModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCartatutorialComponent {
  // Private so the class serves only as the holder of builder().
  private DaggerCartatutorialComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null immediately; calling again overwrites the stored module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cartatutorialModule(CartatutorialModule cartatutorialModule) {
      Preconditions.checkNotNull(cartatutorialModule);
      return this;
    }

    /**
     * The app component passed here is read later by the three adapter providers, so its methods
     * are called lazily on each get(), not now.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule or appComponent is unset; each call makes an
     * independent component with its own cached view model.
     */
    public CartatutorialComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CartatutorialComponentImpl(activityModule, appComponent);
    }
  }

  private static final class CartatutorialComponentImpl implements CartatutorialComponent {
    private final CartatutorialComponentImpl cartatutorialComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<CartaVideoUseCase> cartaVideoUseCaseProvider;

    private Provider<CartatutorialViewModel> cartatutorialViewModelProvider;

    private CartatutorialComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Assigned first because the view model factory below captures this provider reference when
      // created. DoubleCheck makes the activity created once and reused.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // These adapters keep no copy; each get() calls back into the app component, so whether the
      // same repository, executor or thread object comes back depends on the app component's own
      // bindings.
      this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(appComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(appComponentParam);
      // Not wrapped in DoubleCheck, so every get() builds a new use case from the three app-level
      // dependencies; the cached view model below keeps whichever one it is first given.
      this.cartaVideoUseCaseProvider = CartaVideoUseCase_Factory.create(loginRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.cartatutorialViewModelProvider = DoubleCheck.provider(CartatutorialViewModel_Factory.create(activityProvider, cartaVideoUseCaseProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(CartatutorialActivity cartatutorialActivity) {
      injectCartatutorialActivity(cartatutorialActivity);
    }

    private CartatutorialActivity injectCartatutorialActivity(CartatutorialActivity instance) {
      // The view model provider is cached, so two activities injected through one component
      // receive the same view model and hence the same use case.
      BActivity_MembersInjector.injectViewModel(instance, cartatutorialViewModelProvider.get());
      return instance;
    }

    /**
     * Adapts the app component's login repository to a Provider; checkNotNullFromComponent throws
     * NullPointerException if the app component returns null, so a missing value surfaces on the
     * first get().
     */
    private static final class LoginRepositoryProvider implements Provider<LoginRepository> {
      private final AppComponent appComponent;

      LoginRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoginRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
      }
    }

    /**
     * Same adapter shape for the thread executor: one app component call per get(), null rejected
     * with NullPointerException.
     */
    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final AppComponent appComponent;

      ThreadExecutorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.threadExecutor());
      }
    }

    /**
     * Same adapter shape for the post-execution thread: one app component call per get(), null
     * rejected with NullPointerException.
     */
    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final AppComponent appComponent;

      PostExecutionThreadProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread());
      }
    }
  }
}
