/*
 * Declares the per-activity injector for Edit3dobjectActivity, depending on AppComponent and
 * combining ActivityModule with Edit3dobjectModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.Edit3dobjectModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, Edit3dobjectModule.class})
@PerActivity
public interface Edit3dobjectComponent extends ActivityComponent {
    // Fills the activity's injectable members; call it before those members are read.
    void inject(Edit3dobjectActivity target);
}
