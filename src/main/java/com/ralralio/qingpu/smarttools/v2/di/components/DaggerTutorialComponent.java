/*
 * Builds the dependency graph for the tutorial screen. Builder requires an ActivityModule and an
 * AppComponent; build creates TutorialComponentImpl, which caches the activity from the module and
 * a TutorialViewModel built on it. Calling inject with a TutorialActivity sets that view model,
 * and activity() exposes the same cached activity to dependent code.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.TutorialModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerTutorialComponent {
  private DaggerTutorialComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds state for one component only; separate builds yield separate activities and view models.
   */
  private static final class TutorialComponentImpl implements TutorialComponent {
    private final TutorialComponentImpl tutorialComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    /**
     * Cached by DoubleCheck, so at most one TutorialViewModel exists per component.
     */
    private Provider<TutorialViewModel> tutorialViewModelProvider;

    private TutorialComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Assigned before the view model provider, because TutorialViewModel_Factory.create captures
      // the field as it stands and would otherwise hold null.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.tutorialViewModelProvider = DoubleCheck.provider(TutorialViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the same instance each time, the one the module factory produced first.
      return activityProvider.get();
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * The first call creates the view model, and each later call reuses it, so repeated injections
     * through one component share one TutorialViewModel.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, tutorialViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Throws NullPointerException on null straight away.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder tutorialModule(TutorialModule tutorialModule) {
      // Checks for null only; the module is never stored.
      Preconditions.checkNotNull(tutorialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming the class if either required dependency was never
     * set.
     */
    public TutorialComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TutorialComponentImpl(activityModule, appComponent);
    }
  }
}
