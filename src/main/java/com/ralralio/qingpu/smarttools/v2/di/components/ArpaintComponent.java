/*
 * Per-activity component for ArpaintActivity that pairs ActivityModule with ArpaintModule, depends
 * on AppComponent for app-wide objects, and fills ArpaintActivity's members through inject().
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArpaintModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = {ActivityModule.class, ArpaintModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface ArpaintComponent extends ActivityComponent{
   void  inject(ArpaintActivity arpaintActivity);
}
