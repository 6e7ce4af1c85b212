/*
 * Dagger factory that binds PostExecutionThread to a UIThread: get() first obtains a UIThread from
 * its provider, then lets the module's providePostExecutionThread turn it into the returned
 * PostExecutionThread.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.domain.executor.PostExecutionThread;
import com.ralralio.qingpu.smarttools.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final AppModule module;

  /**
   * A Provider, so a UIThread is requested on every get(); whether that yields a new object
   * depends on the UIThread binding's scope.
   */
  private final Provider<UIThread> uiThreadProvider;

  public AppModule_ProvidePostExecutionThreadFactory(AppModule module,
      Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static AppModule_ProvidePostExecutionThreadFactory create(AppModule module,
      Provider<UIThread> uiThreadProvider) {
    return new AppModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread(AppModule instance,
      UIThread uiThread) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePostExecutionThread(uiThread));
  }
}
