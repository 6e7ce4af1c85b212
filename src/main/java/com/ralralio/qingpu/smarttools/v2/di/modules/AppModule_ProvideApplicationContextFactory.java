/*
 * Dagger factory that supplies the AApplication instance from the module's
 * provideApplicationContext method; get() and the static helper share one path, and a null return
 * from the module throws NullPointerException.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.ralralio.qingpu.smarttools.AApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<AApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AApplication get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static AApplication provideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
