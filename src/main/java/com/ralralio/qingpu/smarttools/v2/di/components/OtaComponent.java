/*
 * Declares the per-activity injector for OtaActivity, depending on AppComponent and combining
 * ActivityModule with OtaModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.OtaModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, OtaModule.class})
@PerActivity
public interface OtaComponent extends ActivityComponent {
    // Populates OtaActivity's injectable members from this component's bindings.
    void inject(OtaActivity target);
}
