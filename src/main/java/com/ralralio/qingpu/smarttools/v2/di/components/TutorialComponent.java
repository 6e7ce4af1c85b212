/*
 * Declares the per-activity injector for TutorialActivity, built on AppComponent with
 * ActivityModule and TutorialModule as binding sources.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.TutorialModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, TutorialModule.class})
@PerActivity
public interface TutorialComponent extends ActivityComponent {
    // Injects TutorialActivity's members from this component's bindings.
    void inject(TutorialActivity target);
}
