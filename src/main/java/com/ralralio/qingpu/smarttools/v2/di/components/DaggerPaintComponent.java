/*
 * Builds the paint screen's object graph with Dagger. A builder collects an ActivityModule and an
 * AppComponent, and the private component wires one cached activity provider into seventeen
 * view-model/dialog pairs and then into a single cached PaintViewModel. Providers are created in
 * dependency order inside initialize, because each factory is handed the provider fields as they
 * stand at that moment. Callers build a component, then call inject to give PaintActivity its
 * PaintViewModel through the BActivity members injector. activity() exposes the same activity
 * instance that the dialogs and view models receive.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.PaintModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

/**
 * The private constructor means the class is never instantiated; components come only through
 * builder().
 */
public final class DaggerPaintComponent {
  private DaggerPaintComponent() {}

  /**
   * Each call returns a fresh Builder, so each built component has its own cached activity and
   * view models, independent of any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: it stays null until activityModule(...) is called, and build() rejects it if still
     * null.
     */
    private ActivityModule activityModule;

    /**
     * Also required by build(), which passes it on to the component's initialize step.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than at build time; calling it again
     * replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Checks only that the argument is non-null and returns the builder; the module is not kept,
     * so passing it or leaving it out yields the same component.
     */
    @Deprecated
    public Builder paintModule(PaintModule paintModule) {
      Preconditions.checkNotNull(paintModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing module class if activityModule(...) or
     * appComponent(...) was skipped; the activity module is checked first, so if both are missing
     * the message names ActivityModule. For example, builder().activityModule(m).build() fails on
     * AppComponent.
     */
    public PaintComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PaintComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Holds one provider per binding; every field is filled once during construction and not
   * reassigned, so the component is ready as soon as build() returns.
   */
  private static final class PaintComponentImpl implements PaintComponent {
    private final PaintComponentImpl paintComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the activity is obtained from the module once and every dialog,
     * view model and activity() call shares that instance.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    /**
     * The fields below come in pairs: a cached view-model provider followed by an uncached dialog
     * provider that is given the activity provider and that view-model provider.
     */
    private Provider<SaveVolumeViewModel> saveVolumeViewModelProvider;

    private Provider<SaveVolumeDialog> saveVolumeDialogProvider;

    private Provider<CalculationNameViewModel> calculationNameViewModelProvider;

    private Provider<CalculationNameDialog> calculationNameDialogProvider;

    private Provider<AddactionViewModel> addactionViewModelProvider;

    private Provider<AddactionDialog> addactionDialogProvider;

    private Provider<EstimatorViewModel> estimatorViewModelProvider;

    private Provider<EstimatorDialog> estimatorDialogProvider;

    private Provider<ConnectdeviceViewModel> connectdeviceViewModelProvider;

    private Provider<ConnectdeviceDialog> connectdeviceDialogProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<DeletepathViewModel> deletepathViewModelProvider;

    private Provider<DeletepathDialog> deletepathDialogProvider;

    private Provider<CreatepathViewModel> createpathViewModelProvider;

    private Provider<CreatepathDialog> createpathDialogProvider;

    private Provider<MeasurepathViewModel> measurepathViewModelProvider;

    private Provider<MeasurepathDialog> measurepathDialogProvider;

    private Provider<CalmeasurementViewModel> calmeasurementViewModelProvider;

    private Provider<CalmeasurementDialog> calmeasurementDialogProvider;

    private Provider<SaveestimatorViewModel> saveestimatorViewModelProvider;

    private Provider<SaveestimatorDialog> saveestimatorDialogProvider;

    private Provider<DelcalpathViewModel> delcalpathViewModelProvider;

    private Provider<DelcalpathDialog> delcalpathDialogProvider;

    private Provider<CreatedxfViewModel> createdxfViewModelProvider;

    private Provider<CreatedxfDialog> createdxfDialogProvider;

    private Provider<DiatancealarmViewModel> diatancealarmViewModelProvider;

    private Provider<DiatancealarmDialog> diatancealarmDialogProvider;

    private Provider<ChangeunitViewModel> changeunitViewModelProvider;

    private Provider<ChangeunitDialog> changeunitDialogProvider;

    private Provider<SaveViewModel> saveViewModelProvider;

    private Provider<SaveDialog> saveDialogProvider;

    private Provider<AdjustobstructionViewModel> adjustobstructionViewModelProvider;

    private Provider<AdjustobstructionDialog> adjustobstructionDialogProvider;

    /**
     * Cached top-level view model, built from all seventeen dialog providers plus the activity
     * provider; it is the value inject hands to PaintActivity.
     */
    private Provider<PaintViewModel> paintViewModelProvider;

    private PaintComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Assignment order matters because each create(...) call captures the current value of the
     * provider fields it is given. Moving a line above the assignment of a field it reads would
     * pass null into that factory. So activityProvider comes first, each view model precedes its
     * dialog, and paintViewModelProvider comes last.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck gives a thread-safe, lazily computed single value, so the module's activity
      // method runs on the first get(), not here.
      this.activityProvider =
          DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // Cached per component, so every SaveVolumeDialog made by this component shares one
      // SaveVolumeViewModel; each view-model provider in the pairs below works the same way.
      this.saveVolumeViewModelProvider =
          DoubleCheck.provider(SaveVolumeViewModel_Factory.create(activityProvider));
      // Not wrapped in DoubleCheck, so any reuse is up to the dialog factory. Two get() calls can
      // therefore yield two dialogs, while both still receive the one cached view model and
      // activity.
      this.saveVolumeDialogProvider =
          SaveVolumeDialog_Factory.create(activityProvider, saveVolumeViewModelProvider);
      this.calculationNameViewModelProvider =
          DoubleCheck.provider(CalculationNameViewModel_Factory.create(activityProvider));
      this.calculationNameDialogProvider =
          CalculationNameDialog_Factory.create(activityProvider, calculationNameViewModelProvider);
      this.addactionViewModelProvider =
          DoubleCheck.provider(AddactionViewModel_Factory.create(activityProvider));
      this.addactionDialogProvider =
          AddactionDialog_Factory.create(activityProvider, addactionViewModelProvider);
      this.estimatorViewModelProvider =
          DoubleCheck.provider(EstimatorViewModel_Factory.create(activityProvider));
      this.estimatorDialogProvider =
          EstimatorDialog_Factory.create(activityProvider, estimatorViewModelProvider);
      this.connectdeviceViewModelProvider =
          DoubleCheck.provider(ConnectdeviceViewModel_Factory.create(activityProvider));
      this.connectdeviceDialogProvider =
          ConnectdeviceDialog_Factory.create(activityProvider, connectdeviceViewModelProvider);
      this.loadingViewModelProvider =
          DoubleCheck.provider(LoadingViewModel_Factory.create(activityProvider));
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(activityProvider, loadingViewModelProvider);
      this.deletepathViewModelProvider =
          DoubleCheck.provider(DeletepathViewModel_Factory.create(activityProvider));
      this.deletepathDialogProvider =
          DeletepathDialog_Factory.create(activityProvider, deletepathViewModelProvider);
      this.createpathViewModelProvider =
          DoubleCheck.provider(CreatepathViewModel_Factory.create(activityProvider));
      this.createpathDialogProvider =
          CreatepathDialog_Factory.create(activityProvider, createpathViewModelProvider);
      this.measurepathViewModelProvider =
          DoubleCheck.provider(MeasurepathViewModel_Factory.create(activityProvider));
      this.measurepathDialogProvider =
          MeasurepathDialog_Factory.create(activityProvider, measurepathViewModelProvider);
      this.calmeasurementViewModelProvider =
          DoubleCheck.provider(CalmeasurementViewModel_Factory.create(activityProvider));
      this.calmeasurementDialogProvider =
          CalmeasurementDialog_Factory.create(activityProvider, calmeasurementViewModelProvider);
      this.saveestimatorViewModelProvider =
          DoubleCheck.provider(SaveestimatorViewModel_Factory.create(activityProvider));
      this.saveestimatorDialogProvider =
          SaveestimatorDialog_Factory.create(activityProvider, saveestimatorViewModelProvider);
      this.delcalpathViewModelProvider =
          DoubleCheck.provider(DelcalpathViewModel_Factory.create(activityProvider));
      this.delcalpathDialogProvider =
          DelcalpathDialog_Factory.create(activityProvider, delcalpathViewModelProvider);
      this.createdxfViewModelProvider =
          DoubleCheck.provider(CreatedxfViewModel_Factory.create(activityProvider));
      this.createdxfDialogProvider =
          CreatedxfDialog_Factory.create(activityProvider, createdxfViewModelProvider);
      this.diatancealarmViewModelProvider =
          DoubleCheck.provider(DiatancealarmViewModel_Factory.create(activityProvider));
      this.diatancealarmDialogProvider =
          DiatancealarmDialog_Factory.create(activityProvider, diatancealarmViewModelProvider);
      this.changeunitViewModelProvider =
          DoubleCheck.provider(ChangeunitViewModel_Factory.create(activityProvider));
      this.changeunitDialogProvider =
          ChangeunitDialog_Factory.create(activityProvider, changeunitViewModelProvider);
      this.saveViewModelProvider =
          DoubleCheck.provider(SaveViewModel_Factory.create(activityProvider));
      this.saveDialogProvider = SaveDialog_Factory.create(activityProvider, saveViewModelProvider);
      this.adjustobstructionViewModelProvider =
          DoubleCheck.provider(AdjustobstructionViewModel_Factory.create(activityProvider));
      this.adjustobstructionDialogProvider =
          AdjustobstructionDialog_Factory.create(activityProvider, adjustobstructionViewModelProvider);
      // Receives dialog providers rather than dialogs, so no dialog is built at this point.
      // activityProvider sits seventh in the argument list, between the loading and delete-path
      // dialog providers, and Java's positional arguments must match the factory's parameter
      // order. The DoubleCheck wrapper means repeated injections from this component share one
      // PaintViewModel.
      this.paintViewModelProvider =
          DoubleCheck.provider(PaintViewModel_Factory.create(saveVolumeDialogProvider, calculationNameDialogProvider, addactionDialogProvider, estimatorDialogProvider, connectdeviceDialogProvider, loadingDialogProvider, activityProvider, deletepathDialogProvider, createpathDialogProvider, measurepathDialogProvider, calmeasurementDialogProvider, saveestimatorDialogProvider, delcalpathDialogProvider, createdxfDialogProvider, diatancealarmDialogProvider, changeunitDialogProvider, saveDialogProvider, adjustobstructionDialogProvider));
    }

    /**
     * Returns the cached activity, the same instance the dialogs and view models were built with;
     * if nothing has requested it yet, this call triggers the module method.
     */
    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    /**
     * Delegates to the private injector and discards its return value, since injection works by
     * setting state on the activity that was passed in.
     */
    @Override
    public void inject(PaintActivity activity) {
      injectPaintActivity(activity);
    }

    private PaintActivity injectPaintActivity(PaintActivity instance) {
      // The first call creates the PaintViewModel, and DoubleCheck keeps that instance for the
      // component's lifetime. A second PaintActivity injected by the same component would receive
      // that same view model.
      BActivity_MembersInjector.injectViewModel(instance, paintViewModelProvider.get());
      return instance;
    }
  }
}
