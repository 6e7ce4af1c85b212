/*
 * Builds the dependency graph for the manage screen, whose view model receives a delete dialog
 * backed by its own view model. After the Builder supplies an ActivityModule and an AppComponent,
 * build() creates the component. initialize then assigns providers in dependency order: activity,
 * delete view model, delete dialog, manage view model. The activity and both view models are
 * cached per component instance, while the dialog provider is not, so the manage view model is
 * handed a provider rather than one fixed dialog.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ManageModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerManageComponent {
  private DaggerManageComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class ManageComponentImpl implements ManageComponent {
    private final ManageComponentImpl manageComponentImpl = this;

    /**
     * Cached activity from the module, shared by activity() and all three factories below.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<DelViewModel> delViewModelProvider;

    private Provider<DelDialog> delDialogProvider;

    private Provider<ManageViewModel> manageViewModelProvider;

    private ManageComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Each create takes the provider fields' current values, so this sequence must keep every
      // provider assigned before the factories that use it.
      this.activityProvider = DoubleCheck
          .provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.delViewModelProvider = DoubleCheck
          .provider(DelViewModel_Factory.create(activityProvider));
      // Uncached, so each get() goes to the dialog factory. Every call is given the same cached
      // delete view model provider.
      this.delDialogProvider = DelDialog_Factory.create(activityProvider, delViewModelProvider);
      // Cached. The first get() builds the manage view model from the activity and dialog
      // providers, and later calls reuse it.
      this.manageViewModelProvider = DoubleCheck.provider(
          ManageViewModel_Factory.create(activityProvider, delDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(ManageActivity activity) {
      injectManageActivity(activity);
    }

    private ManageActivity injectManageActivity(ManageActivity instance) {
      // Injects the cached manage view model, so repeated inject calls on one component share it.
      BActivity_MembersInjector.injectViewModel(instance, manageViewModelProvider.get());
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
    public Builder manageModule(ManageModule manageModule) {
      Preconditions.checkNotNull(manageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule or appComponent was left unset. The setters
     * have already thrown on null arguments.
     */
    public ManageComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ManageComponentImpl(activityModule, appComponent);
    }
  }
}
