/*
 * Per-activity component for ArmodifyobjectActivity, joining ActivityModule and
 * ArmodifyobjectModule under the AppComponent dependency; inject fills the activity's injected
 * members, and activity() comes from ActivityComponent.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArmodifyobjectModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, ArmodifyobjectModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface ArmodifyobjectComponent extends ActivityComponent{
   void  inject(ArmodifyobjectActivity armodifyobjectActivity);
}
