/*
 * Builds the dependency graph for the scan screen. A Builder collects a required ActivityModule
 * and AppComponent, and build creates ScanComponentImpl, whose initialize wires one shared
 * activity into three dialog factories and a ScanViewModel. The activity and the four view models
 * are cached per component through DoubleCheck; the three dialog providers are not. Callers get a
 * Builder from builder(), set activityModule and appComponent, call build, and then inject a
 * ScanActivity so that it receives its view model.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ScanModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerScanComponent {
  /**
   * Private, so the only way in is the static builder() method.
   */
  private DaggerScanComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the providers for one scan screen. Each instance keeps its own cached activity and view
   * models, so two built components never share them.
   */
  private static final class ScanComponentImpl implements ScanComponent {
    private final ScanComponentImpl scanComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so every get returns the activity that the first call to the module
     * factory produced.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<CommunicatingViewModel> communicatingViewModelProvider;

    /**
     * Not wrapped in DoubleCheck, so each get on this provider runs the dialog factory again and
     * yields a new dialog.
     */
    private Provider<CommunicatingDialog> communicatingDialogProvider;

    private Provider<DisconnectbleViewModel> disconnectbleViewModelProvider;

    private Provider<DisconnectbleDialog> disconnectbleDialogProvider;

    private Provider<BleinfoViewModel> bleinfoViewModelProvider;

    private Provider<BleinfoDialog> bleinfoDialogProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private ScanComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Must be assigned first. Every factory below reads the current field value when create is
      // called, so moving this line down would pass them null.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.communicatingViewModelProvider = DoubleCheck.provider(CommunicatingViewModel_Factory.create(activityProvider));
      this.communicatingDialogProvider = CommunicatingDialog_Factory.create(activityProvider, communicatingViewModelProvider);
      this.disconnectbleViewModelProvider = DoubleCheck.provider(DisconnectbleViewModel_Factory.create(activityProvider));
      this.disconnectbleDialogProvider = DisconnectbleDialog_Factory.create(activityProvider, disconnectbleViewModelProvider);
      this.bleinfoViewModelProvider = DoubleCheck.provider(BleinfoViewModel_Factory.create(activityProvider));
      this.bleinfoDialogProvider = BleinfoDialog_Factory.create(activityProvider, bleinfoViewModelProvider);
      // Created last because it needs all three dialog providers. The view model itself is cached,
      // so the first inject builds it and later injects reuse it.
      this.scanViewModelProvider = DoubleCheck.provider(ScanViewModel_Factory.create(activityProvider, communicatingDialogProvider, disconnectbleDialogProvider, bleinfoDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the same activity on each call.
      return activityProvider.get();
    }

    @Override
    public void inject(ScanActivity activity) {
      injectScanActivity(activity);
    }

    /**
     * For example, injecting two ScanActivity objects through one component gives both the same
     * ScanViewModel, because scanViewModelProvider caches the first result.
     */
    private ScanActivity injectScanActivity(ScanActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, scanViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Throws NullPointerException at once on null, rather than letting build fail later.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder scanModule(ScanModule scanModule) {
      // Still rejects null, although the argument is not kept.
      Preconditions.checkNotNull(scanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both activityModule and appComponent must already be set. If either is missing,
     * checkBuilderRequirement throws IllegalStateException naming that class.
     */
    public ScanComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ScanComponentImpl(activityModule, appComponent);
    }
  }
}
