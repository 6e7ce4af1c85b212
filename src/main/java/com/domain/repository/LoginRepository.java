package com.domain.repository;

import com.domain.bean.AsqResp;
import com.domain.bean.ServiceConfig;
import com.domain.bean.TutorialVideoConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The server's data as the use cases ask for it.
 */
public interface LoginRepository {
    /** Posts a survey, given as its JSON text. */
    Observable<AsqResp> addSurvey(String json);

    Observable<TutorialVideoConfig> getCartaTutorialVideo(Map<String, String> map);

    Observable<TutorialVideoConfig> getCubitTutorialVideo(Map<String, String> map);

    Observable<ResponseBody> download(Map<String, String> map);

    Observable<ServiceConfig> getConfigService();
}
