/*
 * Builds the dependency graph for the 3D object editing screen and injects its view model into the
 * activity. The Builder takes an ActivityModule and an AppComponent, and build() checks both are
 * present before creating the component. The component's initialize creates the activity provider
 * first, then the view model provider that depends on it. Both providers are cached, so one
 * component instance hands out a single activity and a single view model however often they are
 * requested.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.Edit3dobjectModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerEdit3dobjectComponent {
  private DaggerEdit3dobjectComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class Edit3dobjectComponentImpl implements Edit3dobjectComponent {
    private final Edit3dobjectComponentImpl edit3dobjectComponentImpl = this;

    /**
     * Cached over the module's activity factory. The same activity serves both activity() and the
     * view model factory.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<Edit3dobjectViewModel> edit3dobjectViewModelProvider;

    private Edit3dobjectComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.activityProvider = DoubleCheck
          .provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // Must follow the activityProvider assignment, because the factory is handed that field's
      // current value. DoubleCheck means the view model is built on the first get() only.
      this.edit3dobjectViewModelProvider = DoubleCheck
          .provider(Edit3dobjectViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(Edit3dobjectActivity activity) {
      injectEdit3dobjectActivity(activity);
    }

    private Edit3dobjectActivity injectEdit3dobjectActivity(Edit3dobjectActivity instance) {
      // Passes the cached view model, so repeated inject calls on this component reuse the same
      // instance.
      BActivity_MembersInjector.injectViewModel(instance, edit3dobjectViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException immediately on null. A second call overwrites the first module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder edit3dobjectModule(Edit3dobjectModule edit3dobjectModule) {
      Preconditions.checkNotNull(edit3dobjectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set. Null values were already
     * rejected by the setters.
     */
    public Edit3dobjectComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Edit3dobjectComponentImpl(activityModule, appComponent);
    }
  }
}
