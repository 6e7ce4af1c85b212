/*
 * Turns the repository's addSurvey call into a use case, and the base class's execute methods
 * schedule its stream and deliver the results.
 */
package com.domain.interactor.customer;

import com.domain.bean.AsqResp;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.UseCase;
import com.domain.repository.LoginRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddSurveyCase extends UseCase<AsqResp>{

    LoginRepository repository;

    @Inject
    public AddSurveyCase(LoginRepository repository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    @Override
    protected Observable<AsqResp> buildUseCaseObservable() {
        // Reads only params[0], so setParams must be called with at least one value before any
        // execute; null params or an empty array make this throw.
        return this.repository.addSurvey(params[0]);
    }
}
