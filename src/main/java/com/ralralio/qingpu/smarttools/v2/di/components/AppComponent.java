/*
 * Singleton-scoped Dagger component over AppModule that exposes the application-wide objects; the
 * activity components in this package depend on it to reach them.
 */
package com.ralralio.qingpu.smarttools.v2.di.components;

import android.app.Activity;

import com.data.ApiClient;
import com.domain.executor.PostExecutionThread;
import com.domain.executor.ThreadExecutor;
import com.domain.repository.LoginRepository;
import com.google.gson.Gson;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    //暴露出Application实例，由于继承于Context，所以别的地方，可以一Context的身份获取到
    AApplication context();
    //子线程和主线程的执行器
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    //数据层面的接口
    ApiClient apiClient();
    //仓库实例
    LoginRepository loginRepository();
    /**
     * Shared Gson instance; DaggerAppComponent creates it once per component.
     */
    Gson gson();

    void inject(Activity activity);
}
