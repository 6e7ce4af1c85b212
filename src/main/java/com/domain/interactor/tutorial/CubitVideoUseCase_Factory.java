/*
 * Provides CubitVideoUseCase instances to Dagger. The three providers are stored at construction,
 * and each get call resolves them and passes the values to newInstance, which calls the injected
 * constructor.
 */
package com.domain.interactor.tutorial;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CubitVideoUseCase_Factory implements Factory<CubitVideoUseCase> {
  private final Provider<LoginRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CubitVideoUseCase_Factory(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CubitVideoUseCase get() {
    // Resolving the providers here on each call means every get returns a fresh use case, so
    // params and map set on one instance never leak into another. Any sharing of the dependencies
    // comes from the providers' own scope.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CubitVideoUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CubitVideoUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static, so callers holding the dependencies can construct the use case without going through
   * providers.
   */
  public static CubitVideoUseCase newInstance(
      LoginRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CubitVideoUseCase(repository, threadExecutor, postExecutionThread);
  }
}
