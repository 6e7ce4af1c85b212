/*
 * Declares the injector for the BLE EditActivity, layered on AppComponent with ActivityModule and
 * EditModule as its binding sources.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.EditModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, EditModule.class})
@PerActivity
public interface EditComponent extends ActivityComponent {
    // Populates the EditActivity's injected fields from this component's bindings.
    void inject(EditActivity target);
}
