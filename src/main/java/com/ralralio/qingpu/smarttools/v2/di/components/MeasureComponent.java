/*
 * Declares the activity-scoped injector for MeasureActivity; it depends on AppComponent and draws
 * bindings from ActivityModule and MeasureModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.MeasureModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureActivity;

import dagger.Component;

import v2.di.PerActivity;

/**
 * {@link MeasureActivity}中的Component
 */
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, MeasureModule.class})
@PerActivity
public interface MeasureComponent extends ActivityComponent {
    // Injects the activity's members, so it should be called before any injected field is used.
    void inject(MeasureActivity target);
}
