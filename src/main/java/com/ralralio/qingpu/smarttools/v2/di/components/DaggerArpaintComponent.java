/*
 * Builds the object graph for the AR paint screen and injects its view model into that activity.
 * After builder() receives an ActivityModule and an AppComponent, build() creates the
 * implementation, whose initialize step sets up the activity provider first, then four dialog
 * pairs (unit change, device connection, widget saving, background), each a cached view model
 * feeding an uncached dialog, and finally the screen view model that takes the activity and all
 * four dialogs. The activity and all five view models are cached per component, so repeated
 * inject() or activity() calls on one component reuse them.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArpaintModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerArpaintComponent {
  // Private so the class serves only as the holder of builder().
  private DaggerArpaintComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null right away; a second call replaces the stored module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder arpaintModule(ArpaintModule arpaintModule) {
      Preconditions.checkNotNull(arpaintModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either required part is missing; every call yields a
     * separate component, so objects cached in one are not shared with another.
     */
    public ArpaintComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ArpaintComponentImpl(activityModule, appComponent);
    }
  }

  private static final class ArpaintComponentImpl implements ArpaintComponent {
    private final ArpaintComponentImpl arpaintComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<ChangeunitViewModel> changeunitViewModelProvider;

    private Provider<ChangeunitDialog> changeunitDialogProvider;

    private Provider<ConnectdeviceViewModel> connectdeviceViewModelProvider;

    private Provider<ConnectdeviceDialog> connectdeviceDialogProvider;

    private Provider<SavewidgetViewModel> savewidgetViewModelProvider;

    private Provider<SavewidgetDialog> savewidgetDialogProvider;

    private Provider<AddbgViewModel> addbgViewModelProvider;

    private Provider<AddbgDialog> addbgDialogProvider;

    private Provider<ArpaintViewModel> arpaintViewModelProvider;

    private ArpaintComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Must come first: each factory below captures this provider reference at creation, so
      // assigning it later would pass null into all of them. DoubleCheck creates the activity on
      // the first get() and returns that same object afterwards.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.changeunitViewModelProvider = DoubleCheck.provider(ChangeunitViewModel_Factory.create(activityProvider));
      // Each dialog provider is left uncached, so every get() makes a new dialog, but all dialogs
      // of one kind share the single view model cached just above.
      this.changeunitDialogProvider = ChangeunitDialog_Factory.create(activityProvider, changeunitViewModelProvider);
      // The next three pairs follow the same pattern: a cached view model built from the activity,
      // then an uncached dialog built from the activity and that view model, in that order so the
      // dialog factory never receives an unset provider.
      this.connectdeviceViewModelProvider = DoubleCheck.provider(ConnectdeviceViewModel_Factory.create(activityProvider));
      this.connectdeviceDialogProvider = ConnectdeviceDialog_Factory.create(activityProvider, connectdeviceViewModelProvider);
      this.savewidgetViewModelProvider = DoubleCheck.provider(SavewidgetViewModel_Factory.create(activityProvider));
      this.savewidgetDialogProvider = SavewidgetDialog_Factory.create(activityProvider, savewidgetViewModelProvider);
      this.addbgViewModelProvider = DoubleCheck.provider(AddbgViewModel_Factory.create(activityProvider));
      this.addbgDialogProvider = AddbgDialog_Factory.create(activityProvider, addbgViewModelProvider);
      // Runs after all four dialog providers are assigned because the screen view model depends on
      // each of them; being cached, it is built once per component on the first get().
      this.arpaintViewModelProvider = DoubleCheck.provider(ArpaintViewModel_Factory.create(activityProvider, savewidgetDialogProvider, connectdeviceDialogProvider, changeunitDialogProvider, addbgDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Returns the activity cached on the first get(), so repeated calls give the same object.
      return activityProvider.get();
    }

    @Override
    public void inject(ArpaintActivity arpaintActivity) {
      injectArpaintActivity(arpaintActivity);
    }

    /**
     * Pulls the cached screen view model and passes it to the base activity injector; a second
     * activity injected through this component would receive the very same view model.
     */
    private ArpaintActivity injectArpaintActivity(ArpaintActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, arpaintViewModelProvider.get());
      return instance;
    }
  }
}
