/*
 * Declares the injector for ManageActivity, depending on AppComponent and combining the shared
 * ActivityModule with ManageModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ManageModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class ,modules = {ActivityModule.class, ManageModule.class})
@PerActivity
public interface ManageComponent extends ActivityComponent {
    // Supplies the ManageActivity's injectable members from this component's bindings.
    void inject(ManageActivity target);
}
