/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a player view that takes the video screen's calls and keeps
 * the player's state, decoding and drawing no video. It shows the title, a back button, a fullscreen button and a
 * start button; startPlayLogic() starts, onVideoPause()/onVideoResume() pause and resume, a tap toggles playback
 * when touch control is on, and the position runs with the clock while playing (up to a local file's length when it
 * is known).
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private final TextView titleView;

    private String url;
    private boolean touchWidget = true;

    private int currentState = CURRENT_STATE_NORMAL;
    private long startedAt;
    private long pausedAt;
    private long duration = -1;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;
        int button = (int) (48 * density);

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, button, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = button;
        addView(titleView, titleParams);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));

        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(button, button, Gravity.CENTER));
        startButton.setOnClickListener(v -> togglePlayback());
        setOnClickListener(v -> {
            if (touchWidget) {
                togglePlayback();
            }
        });
        showState();
    }

    /** Points the player at a video; nothing is downloaded, so cacheWithPlay changes nothing. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.duration = -1;
        this.pausedAt = 0;
        currentState = CURRENT_STATE_NORMAL;
        titleView.setText(title == null ? "" : title);
        showState();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWidget = isTouchWiget;
    }

    /** The player neither turns nor resizes itself: this and the next two settings change nothing. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setNeedAutoAdaptation(boolean needAutoAdaptation) {
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    /** The app only clears the callback, so the player keeps none. */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    /** Starts playback from the beginning. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        if (duration < 0) {
            duration = readLocalDuration(url);
        }
        startedAt = SystemClock.uptimeMillis();
        pausedAt = 0;
        currentState = CURRENT_STATE_PLAYING;
        GSYVideoManager.register(this);
        showState();
    }

    public void onVideoPause() {
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            pausedAt = getCurrentPositionWhenPlaying();
            currentState = CURRENT_STATE_PAUSE;
            showState();
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            startedAt = SystemClock.uptimeMillis() - pausedAt;
            currentState = CURRENT_STATE_PLAYING;
            showState();
        }
    }

    /** Stops playback and forgets the position. */
    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        pausedAt = 0;
        showState();
    }

    private int getCurrentState() {
        if (currentState == CURRENT_STATE_PLAYING && duration > 0
                && SystemClock.uptimeMillis() - startedAt >= duration) {
            currentState = CURRENT_STATE_AUTO_COMPLETE;
            showState();
        }
        return currentState;
    }

    /** The playing position in ms while playing or paused; 0 otherwise. */
    public long getCurrentPositionWhenPlaying() {
        int state = getCurrentState();
        if (state == CURRENT_STATE_PAUSE) {
            return pausedAt;
        }
        return state == CURRENT_STATE_PLAYING ? SystemClock.uptimeMillis() - startedAt : 0;
    }

    private void togglePlayback() {
        int state = getCurrentState();
        if (state == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (state == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    private void showState() {
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Length (ms) of a local video file, or 0 when unknown (URLs are not opened); com.jzvd's player uses it too. */
    public static long readLocalDuration(String url) {
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        if (path.contains("://") || !new File(path).isFile()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
