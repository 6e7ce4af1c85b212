/*
 * Builds the object graph for the picture-collection screen and injects its view model into that
 * activity. builder() receives an ActivityModule and an AppComponent, build() checks both are set
 * and creates the implementation, whose initialize step creates a cached activity provider and
 * then a cached view model built from it. Within one component, inject() and activity() always
 * reuse those two cached objects.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.CollectpicModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic.CollectpicActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic.CollectpicViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic.CollectpicViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCollectpicComponent {
  // Private so the class serves only as the holder of builder().
  private DaggerCollectpicComponent() {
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
     * Throws NullPointerException on null at once; a repeated call replaces the stored module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder collectpicModule(CollectpicModule collectpicModule) {
      Preconditions.checkNotNull(collectpicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either part is missing; each call creates a separate
     * component whose cached objects are not shared with others.
     */
    public CollectpicComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CollectpicComponentImpl(activityModule, appComponent);
    }
  }

  private static final class CollectpicComponentImpl implements CollectpicComponent {
    private final CollectpicComponentImpl collectpicComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<CollectpicViewModel> collectpicViewModelProvider;

    private CollectpicComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Assigned before the view model provider because that factory captures this provider
      // reference when it is created; DoubleCheck makes the activity created once and reused.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.collectpicViewModelProvider = DoubleCheck.provider(CollectpicViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(CollectpicActivity collectpicActivity) {
      injectCollectpicActivity(collectpicActivity);
    }

    /**
     * Passes the cached view model to the base activity injector, so repeated injections through
     * one component all get the same instance.
     */
    private CollectpicActivity injectCollectpicActivity(CollectpicActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, collectpicViewModelProvider.get());
      return instance;
    }
  }
}
