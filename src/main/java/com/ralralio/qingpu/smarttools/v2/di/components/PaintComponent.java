/*
 * Declares the injector for PaintActivity, scoped per activity, with AppComponent as its
 * dependency plus ActivityModule and PaintModule.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.PaintModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, PaintModule.class})
@PerActivity
public interface PaintComponent extends ActivityComponent {
    // Fills PaintActivity's injected members; run it before using them.
    void inject(PaintActivity target);
}
