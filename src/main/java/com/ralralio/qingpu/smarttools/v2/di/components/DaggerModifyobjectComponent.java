/*
 * Builds the object graph for the screen that edits an object. The Builder takes an ActivityModule
 * and an AppComponent, and build() creates a ModifyobjectComponentImpl from them. Its initialize
 * method sets up two independent dialog chains, ChangeunitViewModel to ChangeunitDialog and
 * ConnectdeviceViewModel to ConnectdeviceDialog, on top of one shared activity provider. Both
 * chains then feed ModifyobjectViewModel. inject gives that view model to a ModifyobjectActivity
 * through BActivity_MembersInjector.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ModifyobjectModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerModifyobjectComponent {
  /**
   * Not meant to be created; the only entry point is builder().
   */
  private DaggerModifyobjectComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Six providers form one graph. The activity and the three view models are cached per component,
   * and the two dialogs are rebuilt on each get().
   */
  private static final class ModifyobjectComponentImpl implements ModifyobjectComponent {
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<ChangeunitViewModel> changeunitViewModelProvider;

    private Provider<ChangeunitDialog> changeunitDialogProvider;

    private Provider<ConnectdeviceViewModel> connectdeviceViewModelProvider;

    private Provider<ConnectdeviceDialog> connectdeviceDialogProvider;

    private Provider<ModifyobjectViewModel> modifyobjectViewModelProvider;

    private final ModifyobjectComponentImpl modifyobjectComponentImpl = this;

    private ModifyobjectComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The activity provider comes first because every later factory takes it. Since it is
      // cached, the unit dialog, the device dialog and the main view model all see the same
      // RxAppCompatActivity.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.changeunitViewModelProvider = DoubleCheck.provider(ChangeunitViewModel_Factory.create(activityProvider));
      // The change-unit chain is complete here, with its view model provider assigned before the
      // dialog factory captures it.
      this.changeunitDialogProvider = ChangeunitDialog_Factory.create(activityProvider, changeunitViewModelProvider);
      // The connect-device chain does not depend on the change-unit chain, so these two lines
      // could swap with the two above. They must still stay ahead of the final line.
      this.connectdeviceViewModelProvider = DoubleCheck.provider(ConnectdeviceViewModel_Factory.create(activityProvider));
      this.connectdeviceDialogProvider = ConnectdeviceDialog_Factory.create(activityProvider, connectdeviceViewModelProvider);
      // This line comes last because it reads both dialog provider fields. Run earlier, it would
      // capture nulls for whichever chain was not yet assigned.
      this.modifyobjectViewModelProvider = DoubleCheck.provider(ModifyobjectViewModel_Factory.create(activityProvider, changeunitDialogProvider, connectdeviceDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the cached activity, which is created by ActivityModule on the first call.
      return activityProvider.get();
    }

    @Override
    public void inject(ModifyobjectActivity activity) {
      injectModifyobjectActivity(activity);
    }

    private ModifyobjectActivity injectModifyobjectActivity(ModifyobjectActivity instance) {
      // Injecting again through the same component yields the same ModifyobjectViewModel. A new
      // component is needed for a new instance.
      BActivity_MembersInjector.injectViewModel(instance, modifyobjectViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException at once, and a non-null one replaces any
      // earlier value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder modifyobjectModule(ModifyobjectModule modifyobjectModule) {
      // The null check still applies, but the module is not stored or used in initialize.
      Preconditions.checkNotNull(modifyobjectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The last non-null value set before build() is the one passed to the component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ModifyobjectComponent build() {
      // Missing either value makes build() throw IllegalStateException, and no component is
      // created.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ModifyobjectComponentImpl(activityModule, appComponent);
    }
  }
}
