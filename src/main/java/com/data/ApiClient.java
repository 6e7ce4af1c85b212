/*
 * Declares the HTTP endpoints as a Retrofit interface whose relative paths come from UriMethod;
 * each call returns an RxJava Observable that sends the request when subscribed.
 */
package com.data;

import static com.data.UriMethod.ADD_SURVEY;
import static com.data.UriMethod.CARTA_VIDEOS;
import static com.data.UriMethod.CONFIG_SERVICE;
import static com.data.UriMethod.CUBIT_VIDEOS;
import static com.data.UriMethod.VIDEO_DOWNLOAD;

import com.domain.bean.AsqResp;
import com.domain.bean.ServiceConfig;
import com.domain.bean.TutorialVideoConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface ApiClient {
    /**
     * Uses the same path as the Carta call below, so the two requests differ only in the query
     * parameters placed in the map.
     */
    @GET(CUBIT_VIDEOS)
    Observable<TutorialVideoConfig> getCubitTutorialVideo(@QueryMap Map<String, String> map);

    @GET(CARTA_VIDEOS)
    Observable<TutorialVideoConfig> getCartaTutorialVideo(@QueryMap Map<String, String> map);

    @POST(ADD_SURVEY)
    Observable<AsqResp> addSurvey(@Body RequestBody requestBody);

    @GET(VIDEO_DOWNLOAD)
    @Streaming
    Observable<ResponseBody> download(@QueryMap Map<String, String> map);

    @GET(CONFIG_SERVICE)
    Observable<ServiceConfig> getConfigService();
}
