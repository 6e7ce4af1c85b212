/*
 * Builds the object graph for the PDF screen and injects its view model into that activity.
 * builder() collects an ActivityModule and an AppComponent, build() checks both are present and
 * creates the implementation. Its initialize step sets up a cached activity provider, then a
 * cached view model built from that activity, so inject() and activity() on one component keep
 * returning the same two objects.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.CubitpdfModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCubitpdfComponent {
  // Private so the class serves only as the holder of builder().
  private DaggerCubitpdfComponent() {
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
     * Throws NullPointerException on null right away; calling it again overwrites the stored
     * module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cubitpdfModule(CubitpdfModule cubitpdfModule) {
      Preconditions.checkNotNull(cubitpdfModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either required part was never set; each call yields an
     * independent component with its own cached objects.
     */
    public CubitpdfComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CubitpdfComponentImpl(activityModule, appComponent);
    }
  }

  private static final class CubitpdfComponentImpl implements CubitpdfComponent {
    private final CubitpdfComponentImpl cubitpdfComponentImpl = this;

    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<CubitpdfViewModel> cubitpdfViewModelProvider;

    private CubitpdfComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Must precede the view model provider, whose factory captures this reference at creation
      // and would otherwise get null; DoubleCheck creates the activity on the first get() and
      // reuses it.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.cubitpdfViewModelProvider = DoubleCheck.provider(CubitpdfViewModel_Factory.create(activityProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(CubitpdfActivity cubitpdfActivity) {
      injectCubitpdfActivity(cubitpdfActivity);
    }

    /**
     * The view model is cached, so every activity injected through this component receives the
     * same instance.
     */
    private CubitpdfActivity injectCubitpdfActivity(CubitpdfActivity instance) {
      BActivity_MembersInjector.injectViewModel(instance, cubitpdfViewModelProvider.get());
      return instance;
    }
  }
}
