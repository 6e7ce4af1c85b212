/*
 * Full-screen video player screen. It is launched through instance with an optional Bundle under
 * "data", and it injects its view model through a Dagger component before the views are built.
 * Back presses and pauses are passed on to the view model, which owns the player. Immersive flags
 * are reapplied each time the window gains focus, not set once.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActVideoBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerVideoComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.VideoComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.VideoModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_video)
public final class VideoActivity extends BaseActivity<VideoViewModel, ActVideoBinding> {

    public final static void instance(Context context){
        instance(context, null);
    }

    public final static void instance(Context context, Bundle data){
        Intent intent = new Intent(context, VideoActivity.class);
        if(data!=null){
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    VideoComponent component;

    @BeforeViews
    void beforViews() {

        // Combines the inherited application component and activity module with a new VideoModule;
        // inject(this) fills the injected fields, including viewModel.
        component = DaggerVideoComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .videoModule(new VideoModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews(){

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment and then hides them again. The
        // LAYOUT_* flags lay content out as if the bars were absent, so it does not shift when
        // they appear.
        if(hasFocus) {
            //沉浸式全屏，隐藏状态栏和导航栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // The view model detaches the player callback and calls finish() before the default back
        // handling runs.
        viewModel.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused after the framework's own pause work has run.
        viewModel.onPause();
    }
}
