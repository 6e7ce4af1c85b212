/*
 * Turns the repository's getCubitTutorialVideo call into a use case that yields a
 * TutorialVideoConfig and is scheduled by the base class's execute methods.
 */
package com.domain.interactor.tutorial;

import com.domain.bean.TutorialVideoConfig;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.UseCase;
import com.domain.repository.LoginRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CubitVideoUseCase extends UseCase<TutorialVideoConfig>{
    LoginRepository repository;
    @Inject
    public CubitVideoUseCase(LoginRepository repository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<TutorialVideoConfig> buildUseCaseObservable() {
        // Uses the map set by setFormParams as the request input. Without that call the field is
        // still null when the stream is built.
        return this.repository.getCubitTutorialVideo(map);
    }
}
