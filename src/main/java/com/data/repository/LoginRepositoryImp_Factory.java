/*
 * Dagger factory for LoginRepositoryImp. It holds a Provider of ApiClient, and each get() takes an
 * ApiClient from it and passes it to a new LoginRepositoryImp.
 */
package com.data.repository;

import com.data.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImp_Factory implements Factory<LoginRepositoryImp> {
  private final Provider<ApiClient> apiClientProvider;

  public LoginRepositoryImp_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LoginRepositoryImp get() {
    // The provider is asked on every call rather than at construction, so the ApiClient is looked
    // up only when a repository is built.
    return newInstance(apiClientProvider.get());
  }

  public static LoginRepositoryImp_Factory create(Provider<ApiClient> apiClientProvider) {
    return new LoginRepositoryImp_Factory(apiClientProvider);
  }

  public static LoginRepositoryImp newInstance(ApiClient apiClient) {
    return new LoginRepositoryImp(apiClient);
  }
}
