/*
 * Builds PaintViewModel instances for Dagger from eighteen providers: seventeen dialogs plus the
 * RxAppCompatActivity. The instance holds the providers, and each get() asks every provider once,
 * in a fixed order. It then hands the results to newInstance, which calls the PaintViewModel
 * constructor. create wraps a set of providers in a new factory, and newInstance can be called
 * directly with objects that already exist. Whether get() yields fresh dialogs each time depends
 * on how each provider is scoped, not on anything here.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.save.SaveDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory<PaintViewModel> lets Dagger use this as a Provider, so callers see only
 * get() and never the eighteen dependencies.
 */
public final class PaintViewModel_Factory implements Factory<PaintViewModel> {
  /**
   * Providers are stored rather than their values, so no dialog is created until get() is called.
   */
  private final Provider<SaveVolumeDialog> saveVolumeDialogProvider;

  private final Provider<CalculationNameDialog> calculationNameDialogProvider;

  private final Provider<AddactionDialog> addactionDialogProvider;

  private final Provider<EstimatorDialog> estimatorDialogProvider;

  private final Provider<ConnectdeviceDialog> connectdeviceDialogProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  /**
   * This is the only dependency that is not a dialog. It sits seventh in every argument list, and
   * that position must match the PaintViewModel constructor.
   */
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DeletepathDialog> deletepathDialogProvider;

  private final Provider<CreatepathDialog> createpathDialogProvider;

  private final Provider<MeasurepathDialog> measurepathDialogProvider;

  private final Provider<CalmeasurementDialog> calmeasurementDialogProvider;

  private final Provider<SaveestimatorDialog> saveestimatorDialogProvider;

  private final Provider<DelcalpathDialog> delcalpathDialogProvider;

  private final Provider<CreatedxfDialog> createdxfDialogProvider;

  private final Provider<DiatancealarmDialog> diatancealarmDialogProvider;

  private final Provider<ChangeunitDialog> changeunitDialogProvider;

  private final Provider<SaveDialog> saveDialogProvider;

  private final Provider<AdjustobstructionDialog> adjustobstructionDialogProvider;

  /**
   * Argument order here, in create and in newInstance is positional and must stay identical across
   * all three. Because all eighteen types differ, a swapped pair fails to compile. A change to the
   * PaintViewModel parameter order still means editing all three lists together.
   */
  public PaintViewModel_Factory(Provider<SaveVolumeDialog> saveVolumeDialogProvider,
      Provider<CalculationNameDialog> calculationNameDialogProvider,
      Provider<AddactionDialog> addactionDialogProvider,
      Provider<EstimatorDialog> estimatorDialogProvider,
      Provider<ConnectdeviceDialog> connectdeviceDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DeletepathDialog> deletepathDialogProvider,
      Provider<CreatepathDialog> createpathDialogProvider,
      Provider<MeasurepathDialog> measurepathDialogProvider,
      Provider<CalmeasurementDialog> calmeasurementDialogProvider,
      Provider<SaveestimatorDialog> saveestimatorDialogProvider,
      Provider<DelcalpathDialog> delcalpathDialogProvider,
      Provider<CreatedxfDialog> createdxfDialogProvider,
      Provider<DiatancealarmDialog> diatancealarmDialogProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider, Provider<SaveDialog> saveDialogProvider,
      Provider<AdjustobstructionDialog> adjustobstructionDialogProvider) {
    // These are plain assignments with no null checks. A null provider would fail only later, with
    // a NullPointerException when get() calls it.
    this.saveVolumeDialogProvider = saveVolumeDialogProvider;
    this.calculationNameDialogProvider = calculationNameDialogProvider;
    this.addactionDialogProvider = addactionDialogProvider;
    this.estimatorDialogProvider = estimatorDialogProvider;
    this.connectdeviceDialogProvider = connectdeviceDialogProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.activityProvider = activityProvider;
    this.deletepathDialogProvider = deletepathDialogProvider;
    this.createpathDialogProvider = createpathDialogProvider;
    this.measurepathDialogProvider = measurepathDialogProvider;
    this.calmeasurementDialogProvider = calmeasurementDialogProvider;
    this.saveestimatorDialogProvider = saveestimatorDialogProvider;
    this.delcalpathDialogProvider = delcalpathDialogProvider;
    this.createdxfDialogProvider = createdxfDialogProvider;
    this.diatancealarmDialogProvider = diatancealarmDialogProvider;
    this.changeunitDialogProvider = changeunitDialogProvider;
    this.saveDialogProvider = saveDialogProvider;
    this.adjustobstructionDialogProvider = adjustobstructionDialogProvider;
  }

  /**
   * Each provider's get() is called left to right in field order, so building one dialog finishes
   * before the next starts, and the activity is fetched seventh. Each call returns a new
   * PaintViewModel, even when the dependencies it receives are shared instances.
   */
  @Override
  public PaintViewModel get() {
    return newInstance(saveVolumeDialogProvider.get(), calculationNameDialogProvider.get(), addactionDialogProvider.get(), estimatorDialogProvider.get(), connectdeviceDialogProvider.get(), loadingDialogProvider.get(), activityProvider.get(), deletepathDialogProvider.get(), createpathDialogProvider.get(), measurepathDialogProvider.get(), calmeasurementDialogProvider.get(), saveestimatorDialogProvider.get(), delcalpathDialogProvider.get(), createdxfDialogProvider.get(), diatancealarmDialogProvider.get(), changeunitDialogProvider.get(), saveDialogProvider.get(), adjustobstructionDialogProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers with no caching. Two create calls with the
   * same providers give two independent factories.
   */
  public static PaintViewModel_Factory create(
      Provider<SaveVolumeDialog> saveVolumeDialogProvider,
      Provider<CalculationNameDialog> calculationNameDialogProvider,
      Provider<AddactionDialog> addactionDialogProvider,
      Provider<EstimatorDialog> estimatorDialogProvider,
      Provider<ConnectdeviceDialog> connectdeviceDialogProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DeletepathDialog> deletepathDialogProvider,
      Provider<CreatepathDialog> createpathDialogProvider,
      Provider<MeasurepathDialog> measurepathDialogProvider,
      Provider<CalmeasurementDialog> calmeasurementDialogProvider,
      Provider<SaveestimatorDialog> saveestimatorDialogProvider,
      Provider<DelcalpathDialog> delcalpathDialogProvider,
      Provider<CreatedxfDialog> createdxfDialogProvider,
      Provider<DiatancealarmDialog> diatancealarmDialogProvider,
      Provider<ChangeunitDialog> changeunitDialogProvider, Provider<SaveDialog> saveDialogProvider,
      Provider<AdjustobstructionDialog> adjustobstructionDialogProvider) {
    return new PaintViewModel_Factory(saveVolumeDialogProvider, calculationNameDialogProvider, addactionDialogProvider, estimatorDialogProvider, connectdeviceDialogProvider, loadingDialogProvider, activityProvider, deletepathDialogProvider, createpathDialogProvider, measurepathDialogProvider, calmeasurementDialogProvider, saveestimatorDialogProvider, delcalpathDialogProvider, createdxfDialogProvider, diatancealarmDialogProvider, changeunitDialogProvider, saveDialogProvider, adjustobstructionDialogProvider);
  }

  /**
   * Bypasses providers entirely: it calls the constructor with the given objects as they are, and
   * any null argument is passed through unchanged.
   */
  public static PaintViewModel newInstance(SaveVolumeDialog saveVolumeDialog,
      CalculationNameDialog calculationNameDialog, AddactionDialog addactionDialog,
      EstimatorDialog estimatorDialog, ConnectdeviceDialog connectdeviceDialog,
      LoadingDialog loadingDialog, RxAppCompatActivity activity,
      DeletepathDialog deletepathDialog, CreatepathDialog createpathDialog,
      MeasurepathDialog measurepathDialog, CalmeasurementDialog calmeasurementDialog,
      SaveestimatorDialog saveestimatorDialog, DelcalpathDialog delcalpathDialog,
      CreatedxfDialog createdxfDialog, DiatancealarmDialog diatancealarmDialog,
      ChangeunitDialog changeunitDialog, SaveDialog saveDialog,
      AdjustobstructionDialog adjustobstructionDialog) {
    // This is the only call to the PaintViewModel constructor here, and get() reaches it through
    // newInstance. A constructor signature change therefore means updating this line, the fields,
    // the constructor and create together.
    return new PaintViewModel(saveVolumeDialog, calculationNameDialog, addactionDialog, estimatorDialog, connectdeviceDialog, loadingDialog, activity, deletepathDialog, createpathDialog, measurepathDialog, calmeasurementDialog, saveestimatorDialog, delcalpathDialog, createdxfDialog, diatancealarmDialog, changeunitDialog, saveDialog, adjustobstructionDialog);
  }
}
