/*
 * Declares the per-activity injector for SceneviewActivity, taking AppComponent as a dependency
 * and bindings from ActivityModule and SceneviewModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.SceneviewModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, SceneviewModule.class})
@PerActivity
public interface SceneviewComponent extends ActivityComponent {
    // Supplies SceneviewActivity's injectable members from this component.
    void inject(SceneviewActivity target);
}
