/*
 * Builds the object graph for the AR object-modification screen and injects its view model into
 * that activity. Callers go through builder(), supply an ActivityModule and an AppComponent, and
 * call build(), which hands both to the private implementation. Its initialize step wires
 * providers in dependency order: activity, unit-change view model, unit-change dialog, then screen
 * view model. The activity and both view models are cached per component instance, so every
 * inject() and activity() call on one component sees the same objects.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArmodifyobjectModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerArmodifyobjectComponent {
  // Private so the class serves only as the holder of builder().
  private DaggerArmodifyobjectComponent() {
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
     * Checks for null at once, so a null module throws NullPointerException here instead of at
     * build(); calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder armodifyobjectModule(ArmodifyobjectModule armodifyobjectModule) {
      Preconditions.checkNotNull(armodifyobjectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule or appComponent was never set; each
     * successful call creates a new component with its own separately cached instances.
     */
    public ArmodifyobjectComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ArmodifyobjectComponentImpl(activityModule, appComponent);
    }
  }

  private static final class ArmodifyobjectComponentImpl implements ArmodifyobjectComponent {
    private final ArmodifyobjectComponentImpl armodifyobjectComponentImpl = this;

    private Provider<ArmodifyobjectViewModel> armodifyobjectViewModelProvider;

    private Provider<ChangeunitViewModel> changeunitViewModelProvider;

    private Provider<ChangeunitDialog> changeunitDialogProvider;

    private Provider<RxAppCompatActivity> activityProvider;

    private ArmodifyobjectComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Assigned first because the factories below capture this provider object when they are
      // created; moving it later would hand them null. DoubleCheck makes the activity lazily
      // created on the first get() and reused afterwards.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.changeunitViewModelProvider = DoubleCheck.provider(ChangeunitViewModel_Factory.create(activityProvider));
      // Not wrapped in DoubleCheck, so each get() on this provider builds a new dialog, while the
      // view model it receives stays the single one cached on the previous line.
      this.changeunitDialogProvider = ChangeunitDialog_Factory.create(activityProvider, changeunitViewModelProvider);
      // Created last because it needs both the activity provider and the dialog provider already
      // assigned.
      this.armodifyobjectViewModelProvider = DoubleCheck.provider(ArmodifyobjectViewModel_Factory.create(activityProvider, changeunitDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(ArmodifyobjectActivity armodifyobjectActivity) {
      injectArmodifyobjectActivity(armodifyobjectActivity);
    }

    /**
     * The view model comes from a cached provider, so injecting two activities through the same
     * component gives both the same view model instance.
     */
    private ArmodifyobjectActivity injectArmodifyobjectActivity(ArmodifyobjectActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, armodifyobjectViewModelProvider.get());
      return instance;
    }
  }
}
