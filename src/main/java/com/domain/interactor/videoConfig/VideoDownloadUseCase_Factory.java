/*
 * Creates VideoDownloadUseCase instances for Dagger. The three providers are stored at
 * construction, and each get call resolves them and passes the repository and both executors to
 * newInstance, which runs the injected constructor.
 */
package com.domain.interactor.videoConfig;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDownloadUseCase_Factory implements Factory<VideoDownloadUseCase> {
  private final Provider<LoginRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public VideoDownloadUseCase_Factory(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public VideoDownloadUseCase get() {
    // Providers are queried per call, so each get produces an independent use case with its own
    // map field. Any sharing of the underlying dependencies depends on how the providers are
    // scoped.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static VideoDownloadUseCase_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new VideoDownloadUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static, so a use case can be assembled directly from existing dependencies without a factory
   * instance or providers.
   */
  public static VideoDownloadUseCase newInstance(
      LoginRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new VideoDownloadUseCase(repository, threadExecutor, postExecutionThread);
  }
}
