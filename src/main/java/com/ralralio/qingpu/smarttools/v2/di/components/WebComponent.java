/*
 * Declares the per-activity injector for WebActivity; DaggerWebComponent provides its
 * implementation, built from ActivityModule and AppComponent.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.WebModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebActivity;

import dagger.Component;

import v2.di.PerActivity;

/**
 * {@link WebActivity}中的Component
 */
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, WebModule.class})
@PerActivity
public interface WebComponent extends ActivityComponent {
    // In DaggerWebComponent this sets the activity's cached WebViewModel through
    // BActivity_MembersInjector.
    void inject(WebActivity target);
}
