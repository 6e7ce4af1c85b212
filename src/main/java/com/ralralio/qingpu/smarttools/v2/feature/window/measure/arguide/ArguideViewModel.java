/*
 * Plays a guide video in a pop-up window over the activity and switches the activity's own window
 * to immersive fullscreen. setUri must run before the commands are useful: it stores the video
 * type, starts playback, hides the isShow state and installs a completion listener. When playback
 * ends, the listener rewinds the video and sets isShow to VISIBLE. closeBtn and watchAgain act on
 * the same video player through the binding.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure.arguide;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.databinding.WindowArguideBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BWindowViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ArguideViewModel extends BWindowViewModel<WindowArguideBinding> {

    /**
     * Starts INVISIBLE and is reset to INVISIBLE by every setUri call. Only the completion
     * listener sets it to VISIBLE.
     */
    public ObservableInt isShow = new ObservableInt(View.INVISIBLE);

    /**
     * Stays at its initial value until setUri runs, so closing before then sends that value.
     */
    private String videoType= "";

    /**
     * Sends videoType under the "VIDEO_GUIDE_CLOSE" key before it stops the video and dismisses
     * the window, so receivers get the type while the window still exists.
     */
    public ReplyCommand closeBtn = new ReplyCommand<>(() -> {
        Messenger.getDefault().send(videoType,"VIDEO_GUIDE_CLOSE");
        binding.videoplayer.stopPlayback();
        bWindow.dismiss();
    });

    /**
     * Replays from the start. It does not reset isShow, so the visible state stays until the next
     * setUri.
     */
    public ReplyCommand watchAgain = new ReplyCommand<>(() -> {
        binding.videoplayer.seekTo(0);
        binding.videoplayer.start();

    });

    @Inject
    public ArguideViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void setUri(Uri uri,String videoType){
        this.videoType = videoType;
        binding.videoplayer.setVideoURI(uri);
        binding.videoplayer.start();
        isShow.set(View.INVISIBLE);
        fullscreen();

        // Each setUri call replaces the previous listener, so only one completion handler is ever
        // active.
        binding.videoplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.videoplayer.seekTo(0);
                isShow.set(View.VISIBLE);
            }
        });
    }

    /**
     * Changes the host activity's window, not the pop-up. It resets the offset to 0,0, adds
     * FLAG_FULLSCREEN and sets sticky immersive system UI flags that hide the status and
     * navigation bars. It then adds FLAG_LAYOUT_NO_LIMITS so the layout may extend past the screen
     * decorations.
     */
    private void fullscreen(){
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.x= 0;
        attrs.y= 0;
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
