/*
 * Builds the object graph for the screen that shows a measurement result. The Builder requires an
 * ActivityModule and an AppComponent and turns them into a MeasurementComponentImpl. Its
 * initialize method links providers in dependency order: activity, then SavemeasurementViewModel,
 * then SavemeasurementDialog, then MeasurementViewModel. inject reads the cached
 * MeasurementViewModel and stores it on a MeasurementActivity through BActivity_MembersInjector.
 * The activity, both view models and the dialog all reach the same RxAppCompatActivity instance.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.MeasurementModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerMeasurementComponent {
  /**
   * No instances exist; callers start from builder().
   */
  private DaggerMeasurementComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding. Three of them are cached for the component's lifetime, and the
   * dialog provider is not.
   */
  private static final class MeasurementComponentImpl implements MeasurementComponent {
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<SavemeasurementViewModel> savemeasurementViewModelProvider;

    private Provider<SavemeasurementDialog> savemeasurementDialogProvider;

    private Provider<MeasurementViewModel> measurementViewModelProvider;

    private final MeasurementComponentImpl measurementComponentImpl = this;

    private MeasurementComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The order matters because each create call captures the provider field as it stands. If
      // the dialog line ran before the save view model line, the dialog factory would keep a null
      // provider and fail on its first get().
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.savemeasurementViewModelProvider = DoubleCheck.provider(SavemeasurementViewModel_Factory.create(activityProvider));
      // Each get() on this provider creates a fresh SavemeasurementDialog, but all of them share
      // one SavemeasurementViewModel, because that provider was wrapped in DoubleCheck above.
      this.savemeasurementDialogProvider = SavemeasurementDialog_Factory.create(activityProvider, savemeasurementViewModelProvider);
      // MeasurementViewModel receives the dialog provider, not a dialog instance.
      this.measurementViewModelProvider = DoubleCheck.provider(MeasurementViewModel_Factory.create(activityProvider, savemeasurementDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(MeasurementActivity activity) {
      injectMeasurementActivity(activity);
    }

    private MeasurementActivity injectMeasurementActivity(MeasurementActivity instance) {
      // If one component injects twice, the same MeasurementViewModel is stored both times,
      // because the provider caches its first result.
      BActivity_MembersInjector.injectViewModel(instance, measurementViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately, so a missing module is reported here instead of in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder measurementModule(MeasurementModule measurementModule) {
      // The argument is checked for null but not kept, so passing a module has no effect on the
      // graph.
      Preconditions.checkNotNull(measurementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MeasurementComponent build() {
      // Both checks run before construction, and the first unset dependency raises
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MeasurementComponentImpl(activityModule, appComponent);
    }
  }
}
