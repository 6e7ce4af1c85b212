/*
 * Turns the repository's getConfigService call into a use case that yields a ServiceConfig and is
 * scheduled and delivered by the base class's execute methods.
 */
package com.domain.interactor.videoConfig;

import com.domain.bean.ServiceConfig;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.UseCase;
import com.domain.repository.LoginRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ServiceConfigUseCase extends UseCase<ServiceConfig> {
    LoginRepository repository;

    @Inject
    public ServiceConfigUseCase(LoginRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }


    @Override
    protected Observable<ServiceConfig> buildUseCaseObservable() {
        // Takes no input, so neither params nor map needs setting. Each execute call rebuilds the
        // stream through this method.
        return this.repository.getConfigService();
    }
}
