/*
 * Dagger factory for the ApiClient binding; get() delegates to the static provideApiClient, which
 * calls the module method each time and throws NullPointerException on a null result.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.data.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final AppModule module;

  public AppModule_ProvideApiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(module);
  }

  public static AppModule_ProvideApiClientFactory create(AppModule module) {
    return new AppModule_ProvideApiClientFactory(module);
  }

  public static ApiClient provideApiClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient());
  }
}
