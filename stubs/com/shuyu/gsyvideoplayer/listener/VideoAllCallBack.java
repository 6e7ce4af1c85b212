/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack: the listener a StandardGSYVideoPlayer tells about its playback.
 * The app only clears it (setVideoAllCallBack(null)), so only the type is kept.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
