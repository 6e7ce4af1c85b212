/*
 * Declares the activity-scoped injector for ReviewActivity, built on AppComponent together with
 * the ActivityModule and ReviewModule bindings.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.ReviewModule;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, ReviewModule.class})
@PerActivity
public interface ReviewComponent extends ActivityComponent {
    // Injects ReviewActivity's members from the bindings of this component.
    void inject(ReviewActivity target);
}
