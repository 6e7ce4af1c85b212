/*
 * Drives the video player on the video screen. After the views are bound, it reads a TutorialData
 * from the Bundle nested under "data", gives its URL to the bound player and starts playback.
 * Pause and resume calls from the activity are passed to the player. On destroy, every player held
 * by GSYVideoManager is released.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.video;

import android.os.Bundle;
import android.view.View;

import com.ralralio.qingpu.smarttools.databinding.ActVideoBinding;
import com.ralralio.qingpu.smarttools.v2.model.TutorialData;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BAViewModel;
import v2.di.PerActivity;

@PerActivity
public class VideoViewModel extends BAViewModel<ActVideoBinding> {

    @Inject
    public VideoViewModel(RxAppCompatActivity activity) {
        super(activity);
    }


    @Override
    public void afterViews() {

        initData();
    }

    private void initData(){
        // Each check returns early, so a launch without the Bundle or without its entry leaves the
        // player unconfigured instead of failing.
        if(activity.getIntent()==null||activity.getIntent().getBundleExtra("data")==null)
            return;

        Bundle bundle = activity.getIntent().getBundleExtra("data");

        if(bundle.getSerializable("data")==null)
            return;

        TutorialData tutorialData = (TutorialData)bundle.getSerializable("data");

        // The URL and all options are set before startPlayLogic, which is called last.
        binding.videoPlayer.setUp(tutorialData.getVideoUrl(), true, "");
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        binding.videoPlayer.setIsTouchWiget(true);
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        binding.videoPlayer.setRotateViewAuto(true);
        // The player's own back button goes to this view model's onBackPressed, the same path the
        // activity's back key takes.
        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.videoPlayer.setNeedAutoAdaptation(true);
        binding.videoPlayer.setNeedOrientationUtils(true);
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This releases every video that GSYVideoManager tracks, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
    }

    public void onBackPressed(){
        // The callback is set to null before finish(), so it is detached before the activity
        // closes.
        binding.videoPlayer.setVideoAllCallBack(null);
        activity.finish();
    }
}
