/*
 * Declares the activity-scoped injector for ModifyobjectActivity, relying on AppComponent and the
 * ActivityModule and ModifyobjectModule bindings.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ModifyobjectModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, ModifyobjectModule.class})
@PerActivity
public interface ModifyobjectComponent extends ActivityComponent {
    // Should be called before the activity reads any injected member.
    void inject(ModifyobjectActivity target);
}
