/*
 * Turns the repository's download call into a use case whose stream emits an OkHttp ResponseBody
 * and is scheduled by the base class's execute methods.
 */
package com.domain.interactor.videoConfig;

import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.interactor.UseCase;
import com.domain.repository.LoginRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class VideoDownloadUseCase extends UseCase<ResponseBody> {
    LoginRepository repository;

    @Inject
    public VideoDownloadUseCase(LoginRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }


    @Override
    protected Observable<ResponseBody> buildUseCaseObservable() {
        // Passes the map set through setFormParams each time the stream is built, so that map must
        // be set before any execute call.
        return this.repository.download(map);
    }
}
