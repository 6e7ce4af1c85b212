/*
 * Builds the dependency graph for the file list screen, whose view model is given a make-group
 * dialog that has its own view model. The Builder takes an ActivityModule and an AppComponent, and
 * build() insists both are present. initialize then wires providers from the bottom up: activity,
 * dialog view model, dialog, and finally the screen view model injected into the activity. The
 * activity and both view models are cached per component instance, while the dialog provider is
 * not, so each get() on it goes to its factory.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.FilelistModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistViewModel_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupDialog_Factory;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerFilelistComponent {
  private DaggerFilelistComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class FilelistComponentImpl implements FilelistComponent {
    private final FilelistComponentImpl filelistComponentImpl = this;

    /**
     * Cached, so every factory below and activity() share one activity instance from the module.
     */
    private Provider<RxAppCompatActivity> activityProvider;

    private Provider<MakegroupViewModel> makegroupViewModelProvider;

    private Provider<MakegroupDialog> makegroupDialogProvider;

    private Provider<FilelistViewModel> filelistViewModelProvider;

    private FilelistComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      initialize(activityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The order follows the dependencies. Each create call captures the field values at that
      // moment, so a provider assigned later would be passed along as null.
      this.activityProvider = DoubleCheck
          .provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.makegroupViewModelProvider = DoubleCheck
          .provider(MakegroupViewModel_Factory.create(activityProvider));
      // Not cached, but it receives the cached make-group view model provider. Dialogs produced by
      // this component therefore all draw on that one provider.
      this.makegroupDialogProvider = MakegroupDialog_Factory
          .create(activityProvider, makegroupViewModelProvider);
      // Cached. The first get() builds the view model with the activity and dialog providers, and
      // every later get() reuses it.
      this.filelistViewModelProvider = DoubleCheck.provider(
          FilelistViewModel_Factory.create(activityProvider, makegroupDialogProvider));
    }

    @Override
    public RxAppCompatActivity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(FilelistActivity activity) {
      injectFilelistActivity(activity);
    }

    private FilelistActivity injectFilelistActivity(FilelistActivity instance) {
      // Supplies the cached file list view model. Injecting twice through one component gives the
      // same instance both times.
      BActivity_MembersInjector.injectViewModel(instance, filelistViewModelProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException at once instead of waiting for build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder filelistModule(FilelistModule filelistModule) {
      Preconditions.checkNotNull(filelistModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either required input is still unset when build() is called.
     */
    public FilelistComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FilelistComponentImpl(activityModule, appComponent);
    }
  }
}
