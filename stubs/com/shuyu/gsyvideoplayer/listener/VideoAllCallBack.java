/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack: the listener a StandardGSYVideoPlayer tells about its playback.
 * The app only clears it (setVideoAllCallBack(null)); the stand-in player calls these two.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback of url has started. */
    void onPrepared(String url, Object... objects);

    /** Playback of url reached its end. */
    void onAutoComplete(String url, Object... objects);
}
