/*
 * Builds the object graph for the measure screen. The Builder collects an ActivityModule and an
 * AppComponent, and build() checks that both are set before passing them to MeasureComponentImpl.
 * Its initialize method links a chain of providers from the activity through LoadingViewModel and
 * LoadingDialog to MeasureViewModel. inject then takes the view model from that chain and stores
 * it on a MeasureActivity through BActivity_MembersInjector. Cached objects last as long as one
 * component instance, so two separate components never share them.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.MeasureModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerMeasureComponent {
  /**
   * Never instantiated; components are obtained only through builder().
   */
  private DaggerMeasureComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider fields are set inside the constructor by initialize, so they are ready before any
   * caller can reach activity() or inject.
   */
  private static final class MeasureComponentImpl implements MeasureComponent {
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MeasureViewModel> measureViewModelProvider;

    private final MeasureComponentImpl measureComponentImpl = this;

    private MeasureComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Each provider is assigned before the next factory receives it, because create reads the
      // field's value at that moment. Moving a line up would pass a null provider downstream.
      // DoubleCheck keeps the first get() result and returns it from then on, so there is one
      // activity per component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.loadingViewModelProvider = DoubleCheck.provider(LoadingViewModel_Factory.create(activityProvider));
      // This provider has no DoubleCheck wrapper, so each get() builds a new LoadingDialog, but
      // every one of those dialogs shares the single cached LoadingViewModel.
      this.loadingDialogProvider = LoadingDialog_Factory.create(activityProvider, loadingViewModelProvider);
      this.measureViewModelProvider = DoubleCheck.provider(MeasureViewModel_Factory.create(activityProvider, loadingDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(MeasureActivity activity) {
      injectMeasureActivity(activity);
    }

    private MeasureActivity injectMeasureActivity(MeasureActivity instance) {
      // The view model provider is cached, so if two activities are injected with the same
      // component, both receive the same MeasureViewModel instance.
      BActivity_MembersInjector.injectViewModel(instance, measureViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here with a NullPointerException, not later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder measureModule(MeasureModule measureModule) {
      // A null argument still throws, even though the value is thrown away.
      Preconditions.checkNotNull(measureModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MeasureComponent build() {
      // If either dependency was never set, build() throws IllegalStateException naming the
      // missing class.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MeasureComponentImpl(activityModule, appComponent);
    }
  }
}
