/*
 * Dagger factory binding the LoginRepository interface: get() resolves a LoginRepositoryImp from
 * its provider, hands it to the module's loginRepository method, and returns that result after a
 * null check.
 */
package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.data.repository.LoginRepositoryImp;
import com.domain.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LoginRepositoryFactory implements Factory<LoginRepository> {
  private final AppModule module;

  /**
   * Kept as a Provider so the implementation is resolved on each get(), under whatever scope its
   * own binding carries.
   */
  private final Provider<LoginRepositoryImp> loginRepositoryProvider;

  public AppModule_LoginRepositoryFactory(AppModule module,
      Provider<LoginRepositoryImp> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    return loginRepository(module, loginRepositoryProvider.get());
  }

  public static AppModule_LoginRepositoryFactory create(AppModule module,
      Provider<LoginRepositoryImp> loginRepositoryProvider) {
    return new AppModule_LoginRepositoryFactory(module, loginRepositoryProvider);
  }

  public static LoginRepository loginRepository(AppModule instance,
      LoginRepositoryImp loginRepository) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.loginRepository(loginRepository));
  }
}
