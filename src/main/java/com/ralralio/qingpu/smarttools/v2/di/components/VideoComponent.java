/*
 * Declares the activity-scoped injector for VideoActivity, depending on AppComponent and combining
 * ActivityModule with VideoModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.VideoModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.video.VideoActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, VideoModule.class})
@PerActivity
public interface VideoComponent extends ActivityComponent {
    // Populates VideoActivity's injected fields before they are read.
    void inject(VideoActivity target);
}
