/*
 * Drives a full-screen tutorial video: afterViews reads the video URI and type from the "data"
 * bundle, logs a tracking event and hands both to setUri, which loads the VideoView, goes full
 * screen and registers a completion listener. The type picks which shared preferences are set to
 * false, the "_FIRST" keys when playback completes and the bare type key when the close command
 * runs. onPause and onResume save and restore the playback position, and closing finishes the
 * activity and broadcasts VIDEO_GUIDE_CLOSE with the type after a short delay.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arguide;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.databinding.ActArguideBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.SharedUtil;
import library.utils.StrUtil;
import library.utils.TrackEvent;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ArguideViewModel extends BAViewModel<ActArguideBinding> {

    /**
     * Last path segment of the URI, used only as the label in the two tracking events.
     */
    private String fileName="";
    /**
     * Filled by getVideoSize; both stay 0 when the metadata cannot be read, which skips the
     * resize.
     */
    float videoWidth=0;
    float videoHeight=0;//视频尺寸
    public ObservableInt isShow=new ObservableInt(0);
    /**
     * Set by setUri and read by closeBtn; it stays empty when no URI was given, so closing then
     * sets no preference.
     */
    private String videoType="";
    private String url="";
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    private int postion=0;
    @Inject
    public ArguideViewModel(RxAppCompatActivity activity){
        super(activity);
    }

    @Override
    public void afterViews() {
        isShowConnectDlg=false;
        // Whenever extras exist, the "data" bundle is assumed present with a non-null "uri", since
        // both are dereferenced without checks.
        if(activity.getIntent()!=null&&activity.getIntent().getExtras()!=null) {
            Bundle data = activity.getIntent().getBundleExtra("data");
            url=data.getString("uri");
            // Example: "media/videos/guide.mp4" splits on "/" into segments ending in "guide.mp4";
            // split drops trailing empty strings, so "a/b/" yields "b".
            String[] segments=url.split("/");
            fileName=segments[segments.length-1];
            Map<String, String> dicJson = new HashMap<String, String>();
            dicJson.put("loadTutorial", TrackEvent.geTypeFolderProjectName() + ";" +fileName);
            TrackEvent.EVENT_TRACK("Tutorial Mode",dicJson);
            // This local shadows the field; setUri copies it into the field, so a blank URI leaves
            // the field empty. It must not be null when a URI is set, because both switches in
            // this class dereference it.
            String videoType = data.getString("videoType");
            if (StrUtil.isNotBlank(url)) {
                setUri(Uri.parse(url), videoType);
            }
        }
    }

    @Override
    public void onPause() {
        // The position is captured before pausing so onResume can continue from the same spot.
        postion=binding.videoplayer.getCurrentPosition();
        binding.videoplayer.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first, where postion is still 0; seekTo follows
        // start so the restored position applies to the playback just started.
        if(StrUtil.isNotBlank(url)) {
            binding.videoplayer.start();
            binding.videoplayer.seekTo(postion);
        }
        super.onResume();
    }

    //关闭
    public ReplyCommand closeBtn=new ReplyCommand(()->{
        Map<String, String> dicJson = new HashMap<String, String>();
        dicJson.put("clickTutorial", TrackEvent.geTypeFolderProjectName() + ";" +fileName);
        TrackEvent.EVENT_TRACK("Tutorial Mode",dicJson);
        // Each case sets to false the preference named exactly as the type; a type not listed, or
        // the empty default, writes nothing.
        switch (videoType){
            case "MASK_STARTUP_VIDEO":
                SharedUtil.setPreferBool("MASK_STARTUP_VIDEO",false);
                break;
            case "MASK_CARTA_VIDEO":
                SharedUtil.setPreferBool("MASK_CARTA_VIDEO",false);
                break;
            case "MASK_AR_OBJECT_VIDEO2":
                SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO2",false);
                break;
            case "MASK_AR_OBJECT_VIDEO":
                SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO",false);
                break;
            case "MASK_DESIGNANIMATION_VIDEO":
                SharedUtil.setPreferBool("MASK_DESIGNANIMATION_VIDEO",false);
                break;
            case "MASK_AR_PAINT_CUBITLASERVIDEO":
                SharedUtil.setPreferBool("MASK_AR_PAINT_CUBITLASERVIDEO",false);
                break;
            case "MASK_AR_BACKGROUND_VIDEO":
                SharedUtil.setPreferBool("MASK_AR_BACKGROUND_VIDEO",false);
                break;
            case "MASK_MEASURING_WITH_CUBIT_VIDEO":
                SharedUtil.setPreferBool("MASK_MEASURING_WITH_CUBIT_VIDEO",false);
                break;
            case "MASK_OBJECT_PHOTO_VIDEO":
                SharedUtil.setPreferBool("MASK_OBJECT_PHOTO_VIDEO",false);
                break;
            case "MASK_CUBIT_GUIDE_VIDEO":
                SharedUtil.setPreferBool("MASK_CUBIT_GUIDE_VIDEO",false);
                break;

        }
        // Playback is stopped before finishing so the player lets go of its media as the activity
        // closes.
        binding.videoplayer.stopPlayback();
        activity.finish();
        // The close message is posted on the main thread 200 ms after finish is requested and
        // carries videoType so the listener can tell which guide closed.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    Messenger.getDefault().send(videoType, "VIDEO_GUIDE_CLOSE");
                });
    });
    //再看一遍
    public ReplyCommand watchAgain=new ReplyCommand(()->{
        // Seeking to 0 before start replays from the beginning, also after playback has completed.
        binding.videoplayer.seekTo(0);
        binding.videoplayer.start();
    });

    public void setUri(Uri uri, String videoType) {
        // Stored so that closeBtn can later set the matching preference to false.
        this.videoType = videoType;
        binding.videoplayer.setVideoURI(uri);
        fullscreen();

        binding.videoplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion each listed type sets its "<type>_FIRST" preference to false,
                // except that MASK_AR_OBJECT_VIDEO2 writes MASK_AR_OBJECT_VIDEO_FIRST2.
                isShow.set(0);
                switch (videoType) {
                    case "MASK_STARTUP_VIDEO":
                        SharedUtil.setPreferBool("MASK_STARTUP_VIDEO_FIRST", false);
                        break;
                    case "MASK_CARTA_VIDEO":
                        SharedUtil.setPreferBool("MASK_CARTA_VIDEO_FIRST", false);
                        break;
                    case "MASK_AR_OBJECT_VIDEO2":
                        SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO_FIRST2", false);
                        break;
                    case "MASK_AR_OBJECT_VIDEO":
                        SharedUtil.setPreferBool("MASK_AR_OBJECT_VIDEO_FIRST", false);
                        break;
                    case "MASK_DESIGNANIMATION_VIDEO":
                        SharedUtil.setPreferBool("MASK_DESIGNANIMATION_VIDEO_FIRST", false);
                        break;
                    case "MASK_AR_PAINT_CUBITLASERVIDEO":
                        SharedUtil.setPreferBool("MASK_AR_PAINT_CUBITLASERVIDEO_FIRST",false);
                        break;
                    case "MASK_AR_BACKGROUND_VIDEO":
                        SharedUtil.setPreferBool("MASK_AR_BACKGROUND_VIDEO_FIRST", false);
                        break;
                    case "MASK_CUBIT_GUIDE_VIDEO":
                        SharedUtil.setPreferBool("MASK_CUBIT_GUIDE_VIDEO_FIRST", false);
                        break;
                    case "MASK_MEASURING_WITH_CUBIT_VIDEO":
                        SharedUtil.setPreferBool("MASK_MEASURING_WITH_CUBIT_VIDEO_FIRST", false);
                        break;
                    case "MASK_OBJECT_PHOTO_VIDEO":
                        SharedUtil.setPreferBool("MASK_OBJECT_PHOTO_VIDEO_FIRST", false);
                        break;

                }
            }
        });
        // For most listed types a stored false "_FIRST" flag sets isShow to 0; because the read
        // defaults to true, a type never completed before leaves isShow as it was.
        switch (videoType){
            case "MASK_STARTUP_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_STARTUP_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_CARTA_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_CARTA_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_AR_OBJECT_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_AR_OBJECT_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_DESIGNANIMATION_VIDEO":
                if(SharedUtil.getPreferBool("MASK_DESIGNANIMATION_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_AR_PAINT_CUBITLASERVIDEO":
                if(!SharedUtil.getPreferBool("MASK_AR_PAINT_CUBITLASERVIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_AR_BACKGROUND_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_AR_BACKGROUND_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_CUBIT_GUIDE_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_CUBIT_GUIDE_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_MEASURING_WITH_CUBIT_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_MEASURING_WITH_CUBIT_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;
            case "MASK_OBJECT_PHOTO_VIDEO":
                if(!SharedUtil.getPreferBool("MASK_OBJECT_PHOTO_VIDEO_FIRST",true)) {
                    isShow.set(0);
                }
                break;

        }
    }


    /**
     * 视频全屏，状态栏不显示；
     */
    private void fullscreen() {
        // Fresh params are applied to the window, with FLAG_FULLSCREEN hiding the status bar and
        // the visibility flags matching those ArguideActivity sets in its after-views hook.
        WindowManager.LayoutParams attrs = new WindowManager.LayoutParams(2010);
        attrs.x = 0;
        attrs.y = 0;
        attrs.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen edges, so the video can
        // cover space the system bars would take.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Declares IOException because MediaMetadataRetriever.release can throw it on newer platform
     * levels; every other failure is caught and leaves the size at 0.
     */
    public void getVideoSize(String videoPath) throws IOException {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        videoWidth=0;
        videoHeight=0;
        try {
            mmr.setDataSource(videoPath);
            // extractMetadata returns null when a key is absent, and parseFloat(null) throws,
            // which lands in the catch.
            videoWidth = Float.parseFloat(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Float.parseFloat(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            e.printStackTrace();
            videoWidth=0;
            videoHeight=0;
        } finally {
            mmr.release();
        }

        // Resizing is skipped when either dimension is unknown, which also avoids dividing by
        // zero.
        if (videoWidth!=0&&videoHeight!=0) {
            // Keeps the aspect ratio at the player's current width: a 1920x1080 video in a 1080 px
            // wide player gives 1080*1080/1920 = 607.5, truncated to 607. A player not yet laid
            // out has width 0 and gets height 0.
            float height = videoHeight * binding.videoplayer.getWidth() / videoWidth;
            // The cast requires the player's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.videoplayer.getLayoutParams();
            params.height=(int) height;

            binding.videoplayer.setLayoutParams(params);
        }
    }
}
