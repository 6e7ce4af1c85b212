/*
 * Declares the activity-scoped injector for SelectTypeActivity, relying on AppComponent and the
 * bindings in ActivityModule and SelectTypeModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.SelectTypeModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeActivity;

import dagger.Component;

import v2.di.PerActivity;

/**
 * {@link SelectTypeActivity}中的Component
 */
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, SelectTypeModule.class})
@PerActivity
public interface SelectTypeComponent extends ActivityComponent {
    // Fills the activity's injected members, so it should be called before those members are used
    // in the activity.
    void inject(SelectTypeActivity target);
}
