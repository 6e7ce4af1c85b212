/*
 * Turns the repository's getCartaTutorialVideo call into a use case that yields a
 * TutorialVideoConfig and runs through the base class's execute methods.
 */
package com.domain.interactor.tutorial;

import com.domain.bean.TutorialVideoConfig;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.UseCase;
import com.domain.repository.LoginRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CartaVideoUseCase extends UseCase<TutorialVideoConfig> {
    LoginRepository repository;

    @Inject
    public CartaVideoUseCase(LoginRepository repository, ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<TutorialVideoConfig> buildUseCaseObservable() {
        // Passes the map set by setFormParams. If setFormParams was never called, the field is
        // still null when the stream is built.
        return this.repository.getCartaTutorialVideo(map);
    }
}
