/*
 * Builds a Retrofit client lazily on first use, with Gson reading the JSON replies. Suspend
 * functions forward to a private Api interface: getConfig issues a GET for ServiceConfig, and
 * submitPsq posts a JSON body.
 */
package com.v3.plott.network

import com.data.UriMethod
import com.data.UrlRoot
import com.domain.bean.ServiceConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The v3 screens' calls to the server at UrlRoot.API_PATH. A failed call (no answer, or an HTTP
 * error status) throws.
 */
class Repository {

    /**
     * By default, lazy initializes under synchronization, so concurrent first calls share a single
     * Retrofit instance.
     */
    private val api: Api by lazy {
        Retrofit.Builder()
                .baseUrl(UrlRoot.API_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }

    suspend fun getConfig(): ServiceConfig = api.getConfig()

    /**
     * The JSON string is sent unchanged as a UTF-8 body; Gson only parses the reply.
     */
    suspend fun submitPsq(json: String): ResponseData =
            api.submitPsq(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))

    private interface Api {
        @GET(UriMethod.CONFIG_SERVICE)
        suspend fun getConfig(): ServiceConfig

        @POST(UriMethod.ADD_SURVEY)
        suspend fun submitPsq(@Body body: RequestBody): ResponseData
    }
}
