/*
 * Builds the AppComponent graph: a Builder takes the required AppModule, and AppComponentImpl
 * wires one Provider per exposed type, each wrapped in DoubleCheck so the first get() creates the
 * object and later calls return that same instance. Providers are set up in dependency order
 * inside initialize, and each accessor of AppComponent just calls get() on its matching provider,
 * so nothing is created until it is first asked for.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import android.app.Activity;

import com.data.ApiClient;
import com.data.executor.JobExecutor;
import com.data.executor.JobExecutor_Factory;
import com.data.repository.LoginRepositoryImp;
import com.data.repository.LoginRepositoryImp_Factory;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;
import com.google.gson.Gson;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.UIThread;
import com.ralralio.qingpu.smarttools.UIThread_Factory;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule_GsonFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule_LoginRepositoryFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule_ProvideApiClientFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule_ProvideApplicationContextFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule_ProvidePostExecutionThreadFactory;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule_ProvideThreadExecutorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Null is rejected here at once with a NullPointerException instead of failing later in
     * build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // build() throws IllegalStateException if appModule was never set, since most providers
      // below read from it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private Provider<LoginRepositoryImp> loginRepositoryImpProvider;

    private Provider<ApiClient> provideApiClientProvider;

    private Provider<AApplication> provideApplicationContextProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<JobExecutor> jobExecutorProvider;

    private Provider<ThreadExecutor> provideThreadExecutorProvider;

    private Provider<UIThread> uIThreadProvider;

    private Provider<PostExecutionThread> providePostExecutionThreadProvider;

    private Provider<Gson> gsonProvider;

    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(AppModule appModule) {

      initialize(appModule);
    }

    /**
     * Order matters: a provider field is read at the moment it is passed to another factory, so it
     * must be assigned first or that factory would get null; jobExecutorProvider is set before the
     * thread-executor factory that uses it, and provideApiClientProvider before
     * loginRepositoryImpProvider.
     */
    private void initialize(final AppModule appModule) {
      this.provideApplicationContextProvider =
          DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));
      this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
      this.provideThreadExecutorProvider =
          DoubleCheck.provider(
              AppModule_ProvideThreadExecutorFactory.create(appModule, jobExecutorProvider));
      this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
      // The PostExecutionThread is what AppModule returns when given the single cached UIThread.
      this.providePostExecutionThreadProvider =
          DoubleCheck.provider(
              AppModule_ProvidePostExecutionThreadFactory.create(appModule, uIThreadProvider));
      this.provideApiClientProvider =
          DoubleCheck.provider(AppModule_ProvideApiClientFactory.create(appModule));
      this.loginRepositoryImpProvider =
          DoubleCheck.provider(LoginRepositoryImp_Factory.create(provideApiClientProvider));
      // LoginRepository is AppModule's answer given the cached LoginRepositoryImp, so callers of
      // loginRepository() share one repository, which in turn shares the one ApiClient.
      this.loginRepositoryProvider =
          DoubleCheck.provider(
              AppModule_LoginRepositoryFactory.create(appModule, loginRepositoryImpProvider));
      this.gsonProvider = DoubleCheck.provider(AppModule_GsonFactory.create(appModule));
    }

    @Override
    public AApplication context() {
      // Accessors like this return the same object on every call to one component because of the
      // DoubleCheck wrapping; two separately built components hold separate instances.
      return provideApplicationContextProvider.get();
    }

    @Override
    public ThreadExecutor threadExecutor() {
      return provideThreadExecutorProvider.get();
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      return providePostExecutionThreadProvider.get();
    }

    @Override
    public ApiClient apiClient() {
      return provideApiClientProvider.get();
    }

    @Override
    public LoginRepository loginRepository() {
      return loginRepositoryProvider.get();
    }

    @Override
    public Gson gson() {
      return gsonProvider.get();
    }

    @Override
    public void inject(Activity activity) {}
  }
}
