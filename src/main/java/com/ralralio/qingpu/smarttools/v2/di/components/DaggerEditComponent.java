/*
 * Builds the dependency graph for the BLE edit screen. Three dialogs, each paired with its own
 * view model, feed a screen-level view model that is injected into the activity. After the Builder
 * supplies an ActivityModule and an AppComponent, initialize wires providers bottom-up: the
 * activity, then each dialog's view model and dialog, then the screen view model, which takes the
 * activity and all three dialog providers. The activity and every view model provider are cached
 * per component, while the dialog providers are not cached here. Two different classes are named
 * EditViewModel, and only the activity-package one is injected.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.EditModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerEditComponent {
  private DaggerEditComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class EditComponentImpl implements EditComponent {
    private final EditComponentImpl editComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    /**
     * The dialog package's EditViewModel, consumed only by the edit dialog factory. It is not the
     * view model given to the activity.
     */
    private Provider<EditViewModel> editViewModelProvider;

    private Provider<EditDialog> editDialogProvider;

    private Provider<AdjustpointViewModel> adjustpointViewModelProvider;

    private Provider<AdjustpointDialog> adjustpointDialogProvider;

    private Provider<InputViewModel> inputViewModelProvider;

    private Provider<InputDialog> inputDialogProvider;

    /**
     * The activity package's EditViewModel, written with its full name because the short name
     * already refers to the dialog's view model. This is the one inject supplies.
     */
    private Provider<com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel> editViewModelProvider2;

    private EditComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Order is required here. Each create receives the field values current at that point, so
      // every provider is assigned before the factories that take it, ending with
      // editViewModelProvider2.
      this.activityProvider = DoubleCheck
          .provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.editViewModelProvider = DoubleCheck
          .provider(EditViewModel_Factory.create(activityProvider));
      // No DoubleCheck wrapper, so each get() goes back to the factory. Every call is still handed
      // the same cached edit view model provider.
      this.editDialogProvider = EditDialog_Factory.create(activityProvider, editViewModelProvider);
      this.adjustpointViewModelProvider = DoubleCheck
          .provider(AdjustpointViewModel_Factory.create(activityProvider));
      // Same pattern as the edit dialog: uncached itself, but tied to the cached adjust-point view
      // model provider assigned just above.
      this.adjustpointDialogProvider = AdjustpointDialog_Factory
          .create(activityProvider, adjustpointViewModelProvider);
      this.inputViewModelProvider = DoubleCheck
          .provider(InputViewModel_Factory.create(activityProvider));
      this.inputDialogProvider = InputDialog_Factory.create(activityProvider, inputViewModelProvider);
      // Cached. The first get() builds the screen view model from the activity and the three
      // dialog providers, and later calls return that object.
      this.editViewModelProvider2 = DoubleCheck
          .provider(com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel_Factory
              .create(activityProvider, editDialogProvider, adjustpointDialogProvider, inputDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(EditActivity activity) {
      injectEditActivity(activity);
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      // Injects the activity-package view model. Because it is cached, a second inject on this
      // component reuses the same instance together with the dialog providers it was built with.
      BActivity_MembersInjector.injectViewModel(instance, editViewModelProvider2.get());
      return instance;
    }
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

    @Deprecated
    public Builder editModule(EditModule editModule) {
      Preconditions.checkNotNull(editModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if activityModule or appComponent was
     * not set.
     */
    public EditComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditComponentImpl(activityModule, appComponent);
    }
  }
}
