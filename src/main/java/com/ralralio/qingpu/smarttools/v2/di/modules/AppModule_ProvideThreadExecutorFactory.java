/*
 * Dagger factory that binds ThreadExecutor: get() fetches a JobExecutor from its provider and
 * passes it to the module's provideThreadExecutor, returning that value after a null check.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.data.executor.JobExecutor;
import com.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule module;

  /**
   * Queried on each get(), so JobExecutor's own scope decides whether callers share one executor.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public AppModule_ProvideThreadExecutorFactory(AppModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static AppModule_ProvideThreadExecutorFactory create(AppModule module,
      Provider<JobExecutor> jobExecutorProvider) {
    return new AppModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  /**
   * Static so the component can call it with an already resolved JobExecutor, without creating the
   * factory object.
   */
  public static ThreadExecutor provideThreadExecutor(AppModule instance, JobExecutor jobExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideThreadExecutor(jobExecutor));
  }
}
