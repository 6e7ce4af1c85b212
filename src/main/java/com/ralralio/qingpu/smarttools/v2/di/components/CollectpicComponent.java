/*
 * Per-activity component for CollectpicActivity that adds CollectpicModule to ActivityModule,
 * relies on AppComponent for shared objects, and fills the activity's members through inject().
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.CollectpicModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic.CollectpicActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, CollectpicModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface CollectpicComponent extends ActivityComponent{
   void  inject(CollectpicActivity collectpicActivity);
}
