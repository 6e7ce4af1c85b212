/*
 * Builds the dependency graph for the select type screen. Builder gathers an ActivityModule and an
 * AppComponent, both required, and build passes them to SelectTypeComponentImpl. That class
 * creates a cached activity provider and a cached SelectTypeViewModel provider built on it, then
 * injects that view model into a SelectTypeActivity. One component therefore produces exactly one
 * activity and one view model.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.SelectTypeModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerSelectTypeComponent {
  private DaggerSelectTypeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each built component owns separate cached instances; nothing here is static.
   */
  private static final class SelectTypeComponentImpl implements SelectTypeComponent {
    private final SelectTypeComponentImpl selectTypeComponentImpl = this;

    /**
     * DoubleCheck-wrapped, so the module is asked for the activity only once.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<SelectTypeViewModel> selectTypeViewModelProvider;

    private SelectTypeComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Order matters: the view model factory below takes activityProvider's current value, so
      // this assignment has to come first or the factory gets null.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.selectTypeViewModelProvider = DoubleCheck.provider(SelectTypeViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the cached activity, identical on every call.
      return activityProvider.get();
    }

    @Override
    public void inject(SelectTypeActivity activity) {
      injectSelectTypeActivity(activity);
    }

    /**
     * The view model is created on the first injection and reused after that; injecting a second
     * SelectTypeActivity through the same component gives it the same SelectTypeViewModel.
     */
    private SelectTypeActivity injectSelectTypeActivity(SelectTypeActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, selectTypeViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null fails immediately with NullPointerException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder selectTypeModule(SelectTypeModule selectTypeModule) {
      // The instance is checked for null and then dropped.
      Preconditions.checkNotNull(selectTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class if activityModule or appComponent was not
     * supplied first.
     */
    public SelectTypeComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SelectTypeComponentImpl(activityModule, appComponent);
    }
  }
}
