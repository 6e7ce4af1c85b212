/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the players that have started playback, so that
 * releaseAllVideos() (called when the video screen closes) stops every one of them.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private GSYVideoManager() {
    }

    /** Called by a player when it starts playing. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    /** Stops and releases every player that has played, on any screen. */
    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
            PLAYERS.clear();
        }
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }
}
