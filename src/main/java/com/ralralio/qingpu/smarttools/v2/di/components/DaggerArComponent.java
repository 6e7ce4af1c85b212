/*
 * Builds ArComponent, which gives an ArActivity its view model. The Builder requires an
 * ActivityModule and an AppComponent; the graph runs activity, then ChangeunitViewModel, then
 * ChangeunitDialog, then ArViewModel, and inject() hands the cached ArViewModel to the activity
 * through BActivity_MembersInjector.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerArComponent {
  private DaggerArComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected here with a NullPointerException.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * ArModule is only null-checked and not kept, since no provider in this graph reads from it.
     */
    @Deprecated
    public Builder arModule(ArModule arModule) {
      Preconditions.checkNotNull(arModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both activityModule and appComponent must have been set, or IllegalStateException is thrown.
     */
    public ArComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ArComponentImpl(activityModule, appComponent);
    }
  }

  private static final class ArComponentImpl implements ArComponent {
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<ChangeunitViewModel> changeunitViewModelProvider;

    private Provider<ChangeunitDialog> changeunitDialogProvider;

    private Provider<ArViewModel> arViewModelProvider;

    private final ArComponentImpl arComponentImpl = this;

    private ArComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);
    }

    private void initialize(
        final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
      // The activity comes from the ActivityModule and is cached, so every object below shares
      // that same activity.
      this.activityProvider =
          DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.changeunitViewModelProvider =
          DoubleCheck.provider(ChangeunitViewModel_Factory.create(activityProvider));
      // Not wrapped in DoubleCheck, so every get() on this provider builds a new ChangeunitDialog,
      // while the activity and ChangeunitViewModel it receives are the cached ones.
      this.changeunitDialogProvider =
          ChangeunitDialog_Factory.create(activityProvider, changeunitViewModelProvider);
      // ArViewModel is cached, so repeated inject() calls on one component hand over the same view
      // model.
      this.arViewModelProvider =
          DoubleCheck.provider(ArViewModel_Factory.create(activityProvider, changeunitDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(ArActivity arActivity) {
      injectArActivity(arActivity);
    }

    /**
     * Sets the view model member that BActivity declares and returns the same instance.
     */
    private ArActivity injectArActivity(ArActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, arViewModelProvider.get());
      return instance;
    }
  }
}
