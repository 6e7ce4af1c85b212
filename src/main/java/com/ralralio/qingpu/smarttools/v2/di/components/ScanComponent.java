/*
 * Declares the injector for the BLE ScanActivity, depending on AppComponent and combining
 * ActivityModule with ScanModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ScanModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, ScanModule.class})
@PerActivity
public interface ScanComponent extends ActivityComponent {
    // Populates ScanActivity's injected fields before the activity uses them.
    void inject(ScanActivity target);
}
