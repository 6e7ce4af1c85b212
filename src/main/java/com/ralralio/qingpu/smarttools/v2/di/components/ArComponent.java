/*
 * Per-activity component for ArActivity: it combines ActivityModule with ArModule, draws app-wide
 * objects from AppComponent, and inherits activity() from ActivityComponent.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, ArModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface ArComponent extends ActivityComponent{
   void  inject(ArActivity arActivity);
}
