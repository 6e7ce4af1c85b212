/*
 * Implements LoginRepository by passing each request straight to ApiClient, with no caching or
 * mapping. Only addSurvey changes its argument, wrapping the JSON text in a request body. The
 * Observables come back from ApiClient unchanged, so scheduling and subscribing are left to the
 * caller.
 */
package com.data.repository;

import com.data.ApiClient;
import com.domain.bean.AsqResp;
import com.domain.bean.ServiceConfig;
import com.domain.bean.TutorialVideoConfig;
import com.domain.repository.LoginRepository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Answers the repository's requests from the server through the ApiClient.
 */
@Singleton
public class LoginRepositoryImp implements LoginRepository {
    private final ApiClient apiClient;

    @Inject
    public LoginRepositoryImp(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Observable<AsqResp> addSurvey(String json) {
        // The text is sent as the request body, typed application/json and encoded as UTF-8, since
        // the media type names that charset.
        return apiClient.addSurvey(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Override
    public Observable<TutorialVideoConfig> getCartaTutorialVideo(Map<String, String> map) {
        return apiClient.getCartaTutorialVideo(map);
    }

    @Override
    public Observable<TutorialVideoConfig> getCubitTutorialVideo(Map<String, String> map) {
        return apiClient.getCubitTutorialVideo(map);
    }

    @Override
    public Observable<ResponseBody> download(Map<String, String> map) {
        // The ResponseBody is the raw response stream; whoever consumes it must read it and close
        // it.
        return apiClient.download(map);
    }

    @Override
    public Observable<ServiceConfig> getConfigService() {
        return apiClient.getConfigService();
    }
}
