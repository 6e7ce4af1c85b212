/*
 * Builds the smallest graph of the four, for the over-the-air update screen. The Builder requires
 * an ActivityModule and an AppComponent, and build() wires the activity provider into
 * OtaViewModel. inject then stores that view model on an OtaActivity through
 * BActivity_MembersInjector.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.OtaModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerOtaComponent {
  /**
   * No instances; use builder().
   */
  private DaggerOtaComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There are only two providers, and both are cached, so one component yields exactly one
   * activity and one OtaViewModel.
   */
  private static final class OtaComponentImpl implements OtaComponent {
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<OtaViewModel> otaViewModelProvider;

    private final OtaComponentImpl otaComponentImpl = this;

    private OtaComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The activity provider must be assigned first, because OtaViewModel_Factory captures it on
      // the next line.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // There is no dialog in this graph, so the view model depends only on the activity.
      this.otaViewModelProvider = DoubleCheck.provider(OtaViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      // Every call returns the same activity object after the first one creates it.
      return activityProvider.get();
    }

    @Override
    public void inject(OtaActivity activity) {
      injectOtaActivity(activity);
    }

    private OtaActivity injectOtaActivity(OtaActivity instance) {
      // A second inject through the same component reuses the cached OtaViewModel.
      BActivity_MembersInjector.injectViewModel(instance, otaViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails immediately with NullPointerException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder otaModule(OtaModule otaModule) {
      // The module is null-checked and then ignored.
      Preconditions.checkNotNull(otaModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OtaComponent build() {
      // build() throws IllegalStateException when either required dependency is missing.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OtaComponentImpl(activityModule, appComponent);
    }
  }
}
