/*
 * Declares the per-activity injector used by FilelistActivity, taking AppComponent as a dependency
 * and bindings from ActivityModule and FilelistModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.FilelistModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, FilelistModule.class})
@PerActivity
public interface FilelistComponent extends ActivityComponent {
    // Must run before the activity touches any injected member.
    void inject(FilelistActivity target);
}
