/*
 * Wires WebComponent for WebActivity. A Builder takes a non-null ActivityModule and AppComponent,
 * and build() checks that both were supplied. WebComponentImpl wraps the module's activity factory
 * and the WebViewModel factory in DoubleCheck, so each object is built once per component.
 * inject(WebActivity) passes the cached WebViewModel to the activity via
 * BActivity_MembersInjector, and activity() returns the cached RxAppCompatActivity.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule_ActivityFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.WebModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel_Factory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import v2.base.BActivity_MembersInjector;

public final class DaggerWebComponent {
    private DaggerWebComponent(){}

    public static Builder builder(){
        return new Builder();
    }

    public static final class Builder{
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder(){}

        public Builder activityModule(ActivityModule activityModule){
            // checkNotNull throws NullPointerException on null, so a bad argument surfaces at this
            // call rather than later.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Deprecated
        public Builder webModule(WebModule webModule){
            Preconditions.checkNotNull(webModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WebComponent build(){
            // The order of the checks decides which message appears when both are missing: the
            // ActivityModule one is thrown first, as an IllegalStateException.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new WebComponentImpl(activityModule, appComponent);
        }
    }

    private static final class WebComponentImpl implements WebComponent{

        private Provider<RxAppCompatActivity> activityProvider;

        private Provider<WebViewModel> webViewModelProvider;

        private final WebComponentImpl webComponentImpl=this;

        private WebComponentImpl(ActivityModule activityModuleParam,
                                    AppComponent appComponentParam){
            initialize(activityModuleParam,appComponentParam);
        }

        private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam){
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));

            // Must follow the activity provider line, because WebViewModel_Factory receives
            // activityProvider. If that field were still null here, the view model factory would
            // hold a null provider.
            this.webViewModelProvider = DoubleCheck.provider(WebViewModel_Factory.create(activityProvider));
        }

        @Override
        public RxAppCompatActivity activity() {
            // Repeated calls on the same component return the same activity instance because of
            // the DoubleCheck wrapper.
            return this.activityProvider.get();
        }

        @Override
        public void inject(WebActivity target) {
            injectWebActivity(target);
        }

        private WebActivity injectWebActivity(WebActivity instance){
            // Calling get() here defers WebViewModel creation until the first injection.
            BActivity_MembersInjector.injectViewModel(instance,webViewModelProvider.get());
            return instance;
        }
    }
}
