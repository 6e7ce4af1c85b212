/*
 * Per-activity component for ArguideActivity, built from ActivityModule and ArguideModule on top
 * of AppComponent; DaggerArguideComponent implements it, and inject() hands the activity its view
 * model.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArguideModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, ArguideModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface ArguideComponent extends ActivityComponent{
   void  inject(ArguideActivity arguideActivity);
}
