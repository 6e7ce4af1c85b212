/*
 * Builds the review screen's object graph with Dagger. The builder requires an ActivityModule and
 * an AppComponent, and the component caches one activity and one ReviewViewModel built from it.
 * inject gives that view model to a ReviewActivity through the BActivity members injector, and
 * activity() returns the same cached activity.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ReviewModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerReviewComponent {
  private DaggerReviewComponent() {}

  public static Builder builder() {
    return new Builder();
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

    /**
     * Checks only for null and keeps nothing, so the resulting component is the same with or
     * without this call.
     */
    @Deprecated
    public Builder reviewModule(ReviewModule reviewModule) {
      Preconditions.checkNotNull(reviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule(...) or appComponent(...) was never called,
     * checking the activity module first.
     */
    public ReviewComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ReviewComponentImpl(activityModule, appComponent);
    }
  }

  private static final class ReviewComponentImpl implements ReviewComponent {
    private final ReviewComponentImpl reviewComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private ReviewComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);
    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.activityProvider =
          DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // Must follow the activityProvider assignment, because the factory captures that field's
      // current value. DoubleCheck makes repeated injections from one component share a single
      // ReviewViewModel.
      this.reviewViewModelProvider =
          DoubleCheck.provider(ReviewViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(ReviewActivity activity) {
      injectReviewActivity(activity);
    }

    private ReviewActivity injectReviewActivity(ReviewActivity instance) {
      // The view model is created on the first injection, not when the component is built.
      BActivity_MembersInjector.injectViewModel(instance, reviewViewModelProvider.get());
      return instance;
    }
  }
}
