/*
 * Stand-in for the JiaoZi-style video player's JZVideoPlayerStandard (package com.jzvd, shipped with the product,
 * not published): a player view that takes the app's calls and keeps the player's state, decoding and drawing no
 * video. It shows the thumbnail (thumbImageView) and a start button; a tap starts, pauses or resumes playback, and
 * the playing position runs with the clock while playing, up to the length of a local file when that is known. The
 * guide screens call setUp(path, screen, title) and read getCurrentPositionWhenPlaying().
 */
package com.jzvd;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class JZVideoPlayerStandard extends FrameLayout {

    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 3;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    public ImageView thumbImageView;
    private final ImageView startButton;

    private int currentState = CURRENT_STATE_NORMAL;
    private String url;

    /** Position (ms) when paused, or the clock time at which position 0 would have been while playing. */
    private long pausedAt;
    private long startedAt;
    private long duration = -1;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        startButton = new ImageView(context);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        OnClickListener toggle = v -> {
            if (currentState == CURRENT_STATE_PLAYING) {
                pauseVideo();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                resumeVideo();
            } else {
                startVideo();
            }
        };
        startButton.setOnClickListener(toggle);
        setOnClickListener(toggle);
        showState();
    }

    /** Points the player at a video (a path or a URL); playback starts on a tap. */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.duration = -1;
        this.pausedAt = 0;
        currentState = CURRENT_STATE_NORMAL;
        showState();
    }

    private void startVideo() {
        if (url == null) {
            return;
        }
        if (duration < 0) {
            duration = StandardGSYVideoPlayer.readLocalDuration(url);
        }
        startedAt = SystemClock.uptimeMillis();
        pausedAt = 0;
        currentState = CURRENT_STATE_PLAYING;
        showState();
    }

    private void pauseVideo() {
        long position = getCurrentPositionWhenPlaying();
        if (currentState == CURRENT_STATE_PLAYING) {
            // still playing (not run to its end): hold the position
            pausedAt = position;
            currentState = CURRENT_STATE_PAUSE;
            showState();
        }
    }

    private void resumeVideo() {
        if (currentState == CURRENT_STATE_PAUSE) {
            startedAt = SystemClock.uptimeMillis() - pausedAt;
            currentState = CURRENT_STATE_PLAYING;
            showState();
        }
    }

    /** The playing position in ms while playing or paused; 0 otherwise. */
    public long getCurrentPositionWhenPlaying() {
        if (currentState == CURRENT_STATE_PAUSE) {
            return pausedAt;
        }
        if (currentState != CURRENT_STATE_PLAYING) {
            return 0;
        }
        long position = SystemClock.uptimeMillis() - startedAt;
        if (duration > 0 && position >= duration) {
            currentState = CURRENT_STATE_AUTO_COMPLETE;
            showState();
            return 0;
        }
        return position;
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseVideo();
        super.onDetachedFromWindow();
    }

    private void showState() {
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
