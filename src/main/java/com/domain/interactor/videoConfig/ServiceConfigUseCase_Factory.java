/*
 * Creates ServiceConfigUseCase instances for Dagger. Three providers are kept as fields, and get
 * resolves each of them once per call and forwards the values to newInstance, which invokes the
 * injected constructor.
 */
package com.domain.interactor.videoConfig;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceConfigUseCase_Factory implements Factory<ServiceConfigUseCase> {
  private final Provider<LoginRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ServiceConfigUseCase_Factory(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ServiceConfigUseCase get() {
    // Because the providers are read inside get rather than in the constructor, every call yields
    // a new use case. Whether the repository and executors are shared across those instances is
    // decided by the providers' scope.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ServiceConfigUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ServiceConfigUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static builder that takes already-resolved dependencies, for callers that do not hold
   * providers.
   */
  public static ServiceConfigUseCase newInstance(
      LoginRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ServiceConfigUseCase(repository, threadExecutor, postExecutionThread);
  }
}
