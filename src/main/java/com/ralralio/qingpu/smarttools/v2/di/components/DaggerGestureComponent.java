/*
 * Builds the dependency graph for the gesture picture screen and injects its view model into the
 * activity. The Builder collects an ActivityModule and an AppComponent, and build() refuses to
 * proceed unless both were set. initialize then creates a cached activity provider and, on top of
 * it, a cached view model provider. As a result, every activity() call and every inject on one
 * component instance see the same activity and the same view model.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.GestureModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerGestureComponent {
  private DaggerGestureComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class GestureComponentImpl implements GestureComponent {
    private final GestureComponentImpl gestureComponentImpl = this;

    /**
     * DoubleCheck wrapper: the module's factory is asked once, and the result is kept for this
     * component's lifetime.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<GestureViewModel> gestureViewModelProvider;

    private GestureComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.activityProvider = DoubleCheck
          .provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // Assigned after activityProvider because the factory receives that field's value as it is
      // now. The view model is built on the first get() and reused afterwards.
      this.gestureViewModelProvider = DoubleCheck
          .provider(GestureViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(GestureActivity activity) {
      injectGestureActivity(activity);
    }

    private GestureActivity injectGestureActivity(GestureActivity instance) {
      // Passes the cached gesture view model, so every activity injected by this component gets
      // that same object.
      BActivity_MembersInjector.injectViewModel(instance, gestureViewModelProvider.get());
      return instance;
    }
  }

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
    public Builder gestureModule(GestureModule gestureModule) {
      Preconditions.checkNotNull(gestureModule);
      return this;
    }

    /**
     * Null input throws NullPointerException here, and a repeated call replaces the previous
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type if activityModule or appComponent was never
     * supplied.
     */
    public GestureComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GestureComponentImpl(activityModule, appComponent);
    }
  }
}
