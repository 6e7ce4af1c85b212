/*
 * Declares one per-activity injector that serves VideoguideActivity and four guide fragments,
 * depending on AppComponent and drawing bindings from ActivityModule and VideoguideModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.VideoguideModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3Fragment;
import com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4Fragment;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, VideoguideModule.class})
@PerActivity
public interface VideoguideComponent extends ActivityComponent {
    // Injects the host activity's members from this component's bindings.
    void inject(VideoguideActivity target);

    // The fragments share the activity's component, so any PerActivity-scoped binding they receive
    // is the same instance the activity gets from that component.
    void inject(Guide1Fragment target);
    void inject(Guide2Fragment target);
    void inject(Guide3Fragment target);
    void inject(Guide4Fragment target);
}
