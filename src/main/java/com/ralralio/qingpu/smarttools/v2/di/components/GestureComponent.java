/*
 * Declares the activity-scoped injector for GestureActivity, drawing on AppComponent plus
 * ActivityModule and GestureModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.GestureModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureActivity;

import dagger.Component;

import v2.di.PerActivity;

/**
 * Because of PerActivity, scoped bindings are cached per component instance, so each built
 * component has its own.
 */
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, GestureModule.class})
@PerActivity
public interface GestureComponent extends ActivityComponent {
    void inject(GestureActivity target);
}
