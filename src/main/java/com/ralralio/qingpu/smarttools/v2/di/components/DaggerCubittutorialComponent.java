/*
 * Assembles the object graph for the cubit tutorial screen and injects its view model into the
 * activity. A caller gives the Builder an ActivityModule and an AppComponent, and build() passes
 * both to the component. The component's initialize then wires providers in dependency order: the
 * activity from the module, three services read from the AppComponent, a use case built from those
 * services, and last the view model built from the activity and the use case. The activity and
 * view model providers are cached per component instance, while the use case provider is not
 * cached here.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.tutorial.CubitVideoUseCase;
import com.domain.interactor.tutorial.CubitVideoUseCase_Factory;
import com.domain.repository.LoginRepository;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.CubittutorialModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerCubittutorialComponent {
  private DaggerCubittutorialComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Can only be created through Builder.build(), which has already checked that both constructor
   * arguments are present.
   */
  private static final class CubittutorialComponentImpl implements CubittutorialComponent {
    private final CubittutorialComponentImpl cubittutorialComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the module is asked for the activity once. That instance is then
     * reused by activity() and by every factory that depends on it.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    /**
     * This provider and the next two forward to the AppComponent on every get() and keep nothing.
     * Whether the same instance comes back is up to the AppComponent.
     */
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<CubitVideoUseCase> cubitVideoUseCaseProvider;

    private Provider<CubittutorialViewModel> cubittutorialViewModelProvider;

    private CubittutorialComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Assignment order matters. Each create call receives the provider fields as they stand at
      // that moment, so a provider must be assigned before any factory that takes it, or that
      // factory would be handed null.
      this.activityProvider = DoubleCheck
          .provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(appComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(appComponentParam);
      // Not wrapped in DoubleCheck, so this provider holds no cached use case of its own.
      this.cubitVideoUseCaseProvider = CubitVideoUseCase_Factory.create(loginRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Cached. The first get() builds the view model from the activity and use case providers,
      // and every later call returns that same object.
      this.cubittutorialViewModelProvider = DoubleCheck.provider(
          CubittutorialViewModel_Factory.create(activityProvider, cubitVideoUseCaseProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the single activity held by the cached provider.
      return activityProvider.get();
    }

    @Override
    public void inject(CubittutorialActivity activity) {
      injectCubittutorialActivity(activity);
    }

    private CubittutorialActivity injectCubittutorialActivity(CubittutorialActivity instance) {
      // Hands over the cached view model. Two inject calls on one component instance therefore
      // give both activities the same view model.
      BActivity_MembersInjector.injectViewModel(instance, cubittutorialViewModelProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.loginRepository() to a Provider. checkNotNullFromComponent throws
     * NullPointerException if the AppComponent returns null, so a null repository never reaches
     * the use case factory.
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
     * Same adapter pattern for the post-execution thread. A null from the AppComponent fails here
     * with NullPointerException rather than later inside the use case.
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

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder cubittutorialModule(CubittutorialModule cubittutorialModule) {
      Preconditions.checkNotNull(cubittutorialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if activityModule or appComponent was
     * never set. For example, builder().appComponent(c).build() fails on ActivityModule before any
     * provider exists.
     */
    public CubittutorialComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CubittutorialComponentImpl(activityModule, appComponent);
    }
  }
}
