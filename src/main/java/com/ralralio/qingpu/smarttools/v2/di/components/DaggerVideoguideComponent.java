/*
 * Builds the dependency graph for the video guide flow: one VideoguideActivity and four guide
 * fragments. Builder requires an ActivityModule and an AppComponent, and build creates
 * VideoguideComponentImpl. Its initialize caches one activity, then creates five cached view model
 * providers, each built on that same activity. The inject overloads pick the matching provider by
 * argument type: the activity goes through BActivity_MembersInjector, and each fragment goes
 * through BFragment_MembersInjector with its own view model type. Within one component, every
 * fragment and the activity therefore share the same activity object, while each screen type keeps
 * its own single view model.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.VideoguideModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;
import v2.base.BFragment_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerVideoguideComponent {
  private DaggerVideoguideComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One instance per build; all cached objects below belong to this component only.
   */
  private static final class VideoguideComponentImpl implements VideoguideComponent {
    private final VideoguideComponentImpl videoguideComponentImpl = this;

    /**
     * Shared by all five view model factories; DoubleCheck makes them all receive the same
     * activity.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<VideoguideViewModel> videoguideViewModelProvider;

    /**
     * Each of the four guide providers is cached separately, so there are four distinct view
     * models, one per fragment type.
     */
    private Provider<Guide1ViewModel> guide1ViewModelProvider;

    private Provider<Guide2ViewModel> guide2ViewModelProvider;

    private Provider<Guide3ViewModel> guide3ViewModelProvider;

    private Provider<Guide4ViewModel> guide4ViewModelProvider;

    private VideoguideComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Has to be assigned before any view model factory, since each create call captures the
      // field's value at that moment and would otherwise hold null.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.videoguideViewModelProvider = DoubleCheck.provider(VideoguideViewModel_Factory.create(activityProvider));
      // The four guide factories are independent of one another, so their order among themselves
      // does not matter; they only need activityProvider.
      this.guide1ViewModelProvider = DoubleCheck.provider(Guide1ViewModel_Factory.create(activityProvider));
      this.guide2ViewModelProvider = DoubleCheck.provider(Guide2ViewModel_Factory.create(activityProvider));
      this.guide3ViewModelProvider = DoubleCheck.provider(Guide3ViewModel_Factory.create(activityProvider));
      this.guide4ViewModelProvider = DoubleCheck.provider(Guide4ViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the cached activity, the same one the view models were built with.
      return activityProvider.get();
    }

    @Override
    public void inject(VideoguideActivity activity) {
      injectVideoguideActivity(activity);
    }

    /**
     * Java picks this overload from the static type of the argument, so a fragment must be passed
     * as Guide1Fragment to reach it.
     */
    @Override
    public void inject(Guide1Fragment fragment) {
      injectGuide1Fragment(fragment);
    }

    @Override
    public void inject(Guide2Fragment fragment) {
      injectGuide2Fragment(fragment);
    }

    @Override
    public void inject(Guide3Fragment fragment) {
      injectGuide3Fragment(fragment);
    }

    @Override
    public void inject(Guide4Fragment fragment) {
      injectGuide4Fragment(fragment);
    }

    private VideoguideActivity injectVideoguideActivity(VideoguideActivity instance) {
      // Created on the first injection and reused for any later VideoguideActivity injected
      // through this component.
      BActivity_MembersInjector.injectViewModel(instance, videoguideViewModelProvider.get());
      return instance;
    }

    private Guide1Fragment injectGuide1Fragment(Guide1Fragment instance) {
      // If a Guide1Fragment is recreated and injected again through the same component, it
      // receives the Guide1ViewModel built the first time, because the provider caches it.
      BFragment_MembersInjector.injectViewModel(instance, guide1ViewModelProvider.get());
      return instance;
    }

    private Guide2Fragment injectGuide2Fragment(Guide2Fragment instance) {
      // Uses the fragment injector rather than the activity one, and hands over the cached
      // Guide2ViewModel.
      BFragment_MembersInjector.injectViewModel(instance, guide2ViewModelProvider.get());
      return instance;
    }

    private Guide3Fragment injectGuide3Fragment(Guide3Fragment instance) {
      // Same pattern for the third guide fragment: it receives the single cached Guide3ViewModel.
      BFragment_MembersInjector.injectViewModel(instance, guide3ViewModelProvider.get());
      return instance;
    }

    private Guide4Fragment injectGuide4Fragment(Guide4Fragment instance) {
      // Same pattern for the fourth guide fragment: it receives the single cached Guide4ViewModel.
      BFragment_MembersInjector.injectViewModel(instance, guide4ViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null throws NullPointerException here, before build is reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder videoguideModule(VideoguideModule videoguideModule) {
      // Rejects null, but keeps nothing.
      Preconditions.checkNotNull(videoguideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both activityModule and appComponent are mandatory; if either is missing,
     * IllegalStateException is thrown naming it, and no component is created.
     */
    public VideoguideComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VideoguideComponentImpl(activityModule, appComponent);
    }
  }
}
