/*
 * Dagger module that exposes the activity given to its constructor as an RxAppCompatActivity
 * binding, scoped with PerActivity so one component shares that instance.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.Provides;

import v2.di.PerActivity;

@dagger.Module
public class ActivityModule {

    private final RxAppCompatActivity activity;

    public ActivityModule(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    RxAppCompatActivity activity() {
        return this.activity;
    }

}
