/*
 * Builds the dependency graph for the scene view screen. A Builder takes a required ActivityModule
 * and AppComponent, build creates SceneviewComponentImpl, and inject hands a SceneviewActivity its
 * SceneviewViewModel. Both the activity and the view model come from DoubleCheck providers, so one
 * component yields a single instance of each, and the view model is built from that same activity.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.SceneviewModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerSceneviewComponent {
  private DaggerSceneviewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One instance per built component; its cached activity and view model belong to that component
   * alone.
   */
  private static final class SceneviewComponentImpl implements SceneviewComponent {
    private final SceneviewComponentImpl sceneviewComponentImpl = this;

    /**
     * Cached, so the module factory runs at most once for this component.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<SceneviewViewModel> sceneviewViewModelProvider;

    private SceneviewComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Assigned before the view model provider, because SceneviewViewModel_Factory.create
      // captures the field value as it stands at that moment and would otherwise receive null.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.sceneviewViewModelProvider = DoubleCheck.provider(SceneviewViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Each call returns the activity cached by the first get.
      return activityProvider.get();
    }

    @Override
    public void inject(SceneviewActivity activity) {
      injectSceneviewActivity(activity);
    }

    /**
     * The first call builds the view model and later calls reuse it, so two activities injected
     * through one component share the same SceneviewViewModel.
     */
    private SceneviewActivity injectSceneviewActivity(SceneviewActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, sceneviewViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here rather than in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder sceneviewModule(SceneviewModule sceneviewModule) {
      // Throws on null even though nothing is stored.
      Preconditions.checkNotNull(sceneviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class when activityModule or appComponent
     * was never set.
     */
    public SceneviewComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SceneviewComponentImpl(activityModule, appComponent);
    }
  }
}
