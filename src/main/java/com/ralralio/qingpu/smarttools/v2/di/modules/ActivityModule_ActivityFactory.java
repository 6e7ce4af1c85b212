/*
 * Dagger factory behind ActivityModule's activity binding: get() routes through the static
 * activity method, which the component can also call directly with a module instance.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<RxAppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxAppCompatActivity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static RxAppCompatActivity activity(ActivityModule instance) {
    // Throws NullPointerException if the module returns null, since this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
