/*
 * Declares the activity-scoped injector for ViewarActivity; DaggerViewarComponent implements it
 * and injects a cached ViewarViewModel.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ViewarModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, ViewarModule.class})
@PerActivity
public interface ViewarComponent extends ActivityComponent {
    // Sets the activity's view model; DaggerViewarComponent routes this call through
    // BActivity_MembersInjector.
    void inject(ViewarActivity target);
}
