/*
 * Builds ArguideComponent, which gives an ArguideActivity its view model. The Builder needs an
 * ActivityModule and an AppComponent; initialize caches the activity from the module and an
 * ArguideViewModel made from that activity, and inject() passes the view model to the activity
 * through BActivity_MembersInjector.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArguideModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerArguideComponent {
  private DaggerArguideComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * ArguideModule is checked for null and then dropped, as no provider here uses it.
     */
    @Deprecated
    public Builder arguideModule(ArguideModule arguideModule) {
      Preconditions.checkNotNull(arguideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ArguideComponent build() {
      // Missing either required part makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ArguideComponentImpl(activityModule, appComponent);
    }
  }

  private static final class ArguideComponentImpl implements ArguideComponent {
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<ArguideViewModel> arguideViewModelProvider;

    private final ArguideComponentImpl arguideComponentImpl = this;

    private ArguideComponentImpl(
        ActivityModule activityModuleParam, AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);
    }

    private void initialize(
        final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
      // The activity must be assigned first, since the view model factory is handed this provider.
      this.activityProvider =
          DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // Cached by DoubleCheck, so each inject() on the same component reuses one ArguideViewModel.
      this.arguideViewModelProvider =
          DoubleCheck.provider(ArguideViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the activity that ActivityModule supplies, the same object on every call.
      return activityProvider.get();
    }

    @Override
    public void inject(ArguideActivity arguideActivity) {
      injectArguideActivity(arguideActivity);
    }

    /**
     * Only the view model is injected; apart from that the instance is returned unchanged.
     */
    private ArguideActivity injectArguideActivity(ArguideActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, arguideViewModelProvider.get());
      return instance;
    }
  }
}
