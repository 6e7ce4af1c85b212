package com.ralralio.qingpu.smarttools.v2.di.modules;

import com.data.ApiClient;
import com.data.UrlRoot;
import com.data.executor.JobExecutor;
import com.data.repository.LoginRepositoryImp;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;
import com.google.gson.Gson;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.UIThread;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide bindings, each created once: the application, the background executor and the
 * main-thread scheduler of the use cases, the server client and its repository, and a Gson.
 */
@Module
public class AppModule {
    private final AApplication application;

    public AppModule(AApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    AApplication provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    /**
     * The server's API at UrlRoot.API_PATH, JSON through Gson, calls as RxJava observables.
     */
    @Provides
    @Singleton
    ApiClient provideApiClient() {
        return new Retrofit.Builder()
                .baseUrl(UrlRoot.API_PATH + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    @Provides
    @Singleton
    LoginRepository loginRepository(LoginRepositoryImp loginRepository) {
        return loginRepository;
    }

    @Provides
    @Singleton
    Gson gson() {
        return new Gson();
    }
}
