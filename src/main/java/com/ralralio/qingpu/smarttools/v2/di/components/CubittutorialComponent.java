/*
 * Per-activity component for CubittutorialActivity that joins ActivityModule and
 * CubittutorialModule, depends on AppComponent for app-wide objects, and supplies the activity's
 * injected members through inject().
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.CubittutorialModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, CubittutorialModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface CubittutorialComponent extends ActivityComponent{
   void  inject(CubittutorialActivity cubittutorialActivity);
}
