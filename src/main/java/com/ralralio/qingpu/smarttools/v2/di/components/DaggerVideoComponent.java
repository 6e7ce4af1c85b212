/*
 * Builds the dependency graph for the video screen. Builder takes a required ActivityModule and
 * AppComponent, build creates VideoComponentImpl, and that class caches both the activity and a
 * VideoViewModel built from it. Injecting a VideoActivity sets that view model, and activity()
 * returns the same cached activity.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.VideoModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.video.VideoActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.video.VideoViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.video.VideoViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerVideoComponent {
  private DaggerVideoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One instance per build; its cached objects are not shared with other components.
   */
  private static final class VideoComponentImpl implements VideoComponent {
    private final VideoComponentImpl videoComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    /**
     * Wrapped in DoubleCheck, so only one VideoViewModel is ever created per component.
     */
    private Provider<VideoViewModel> videoViewModelProvider;

    private VideoComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Must run before the next line, because VideoViewModel_Factory.create reads
      // activityProvider immediately and would get null otherwise.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.videoViewModelProvider = DoubleCheck.provider(VideoViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Always returns the activity cached on the first call.
      return activityProvider.get();
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Injecting two VideoActivity objects through one component gives both the same view model,
     * created on the first injection.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, videoViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails immediately with NullPointerException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder videoModule(VideoModule videoModule) {
      // Validates non-null, then discards the argument.
      Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class if activityModule or appComponent is missing.
     */
    public VideoComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VideoComponentImpl(activityModule, appComponent);
    }
  }
}
