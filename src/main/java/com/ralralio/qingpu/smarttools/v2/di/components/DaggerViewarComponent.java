/*
 * Assembles the object graph behind ViewarComponent. The Builder collects a non-null
 * ActivityModule and AppComponent, and build() refuses to continue if either is missing.
 * ViewarComponentImpl turns the activity module into a cached activity provider, which in turn
 * feeds a cached ViewarViewModel provider. inject(ViewarActivity) reads that view model and hands
 * it to the activity through BActivity_MembersInjector. Within one component instance the activity
 * and view model are each made once and reused, while every build() starts a fresh pair.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.ViewarModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerViewarComponent {
    private DaggerViewarComponent(){}

    public static Builder builder(){
        return new Builder();
    }

    public static final class Builder{
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder(){}

        public Builder activityModule(ActivityModule activityModule){
            // Passing null fails here with a NullPointerException, at the call site rather than
            // inside build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Deprecated
        public Builder viewarModule(ViewarModule viewarModule){
            Preconditions.checkNotNull(viewarModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ViewarComponent build(){
            // If either setter was never called, build() throws an IllegalStateException naming
            // the missing class instead of returning a component.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new ViewarComponentImpl(activityModule, appComponent);
        }
    }

    private static final class ViewarComponentImpl implements ViewarComponent{

        private Provider<RxAppCompatActivity> activityProvider;
        private Provider<ViewarViewModel> viewarViewModelProvider;

        private final ViewarComponentImpl viewarComponentImpl=this;

        private ViewarComponentImpl(ActivityModule activityModuleParam,
                                        AppComponent appComponentParam){
            initialize(activityModuleParam, appComponentParam);
        }

        private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam){
            // DoubleCheck memoizes each factory, so the first get() creates the object and later
            // calls return it. The view model provider is made second because its factory takes
            // activityProvider.
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            this.viewarViewModelProvider = DoubleCheck.provider(ViewarViewModel_Factory.create(activityProvider));
        }

        @Override
        public RxAppCompatActivity activity() {
            return this.activityProvider.get();
        }

        @Override
        public void inject(ViewarActivity target) {
            injectViewarActivity(target);
        }

        private ViewarActivity injectViewarActivity(ViewarActivity instance){
            // The view model is created on the first inject, not at build time, and later injects
            // on this same component reuse it.
            BActivity_MembersInjector.injectViewModel(instance, viewarViewModelProvider.get());
            return instance;
        }
    }
}
