/*
 * Per-activity Dagger component built on ActivityModule and depending on AppComponent; it exposes
 * the current RxAppCompatActivity to the components that extend it.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.Component;

import v2.di.PerActivity;

@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
@PerActivity
public interface ActivityComponent {
    RxAppCompatActivity activity();
}
