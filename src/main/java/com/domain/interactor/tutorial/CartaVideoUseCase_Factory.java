/*
 * Supplies CartaVideoUseCase instances to Dagger. It keeps three providers, and each get call
 * pulls one repository and two executors from them and hands these to newInstance, which runs the
 * injected constructor.
 */
package com.domain.interactor.tutorial;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartaVideoUseCase_Factory implements Factory<CartaVideoUseCase> {
  private final Provider<LoginRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CartaVideoUseCase_Factory(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CartaVideoUseCase get() {
    // The providers are consulted on each call, so every get builds a separate use case with its
    // own params and map state. Whether the dependencies are shared is left to the providers'
    // scope.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CartaVideoUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CartaVideoUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static entry point that builds the use case straight from ready dependencies, bypassing the
   * providers.
   */
  public static CartaVideoUseCase newInstance(
      LoginRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CartaVideoUseCase(repository, threadExecutor, postExecutionThread);
  }
}
