/*
 * Builds AddSurveyCase instances for Dagger. The factory holds three providers, and each get call
 * asks every provider for a value and passes the results to newInstance, which calls the injected
 * constructor.
 */
package com.domain.interactor.customer;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSurveyCase_Factory implements Factory<AddSurveyCase> {
  private final Provider<LoginRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddSurveyCase_Factory(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AddSurveyCase get() {
    // The providers are read on every call rather than once when the factory is built, so each get
    // returns a new AddSurveyCase. Whether the repository and executors are shared depends on the
    // scope the providers apply.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AddSurveyCase_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddSurveyCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the use case without a
   * factory or providers.
   */
  public static AddSurveyCase newInstance(
      LoginRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddSurveyCase(repository, threadExecutor, postExecutionThread);
  }
}
