/*
 * Declares the per-activity injector for MeasurementActivity, built on AppComponent with
 * ActivityModule and MeasurementModule as binding sources.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.MeasurementModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, MeasurementModule.class})
@PerActivity
public interface MeasurementComponent extends ActivityComponent {
    // Fills the injected members of the measurement result activity.
    void inject(MeasurementActivity target);
}
