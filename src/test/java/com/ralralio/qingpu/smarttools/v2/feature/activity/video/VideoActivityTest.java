/*
 * Tests VideoActivity's player: it plays the TutorialData video passed in the "data" bundle, holds
 * its position while the activity is paused, and its back button finishes the screen. play wraps a
 * TutorialData with a title and URL in a bundle and returns the controller, so a test can drive
 * the lifecycle. The URLs are built from the plott.server system property.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.model.TutorialData;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /** VideoActivity as a tutorial list starts it for a tapped video. */
    private static ActivityController<VideoActivity> play(String url) {
        TutorialData data = new TutorialData();
        data.setTitle("measure_length");
        data.setVideoUrl(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("data", bundle);
        // The controller is returned, not the activity, so a test can call pause on it later.
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    @Test
    public void theTappedVideoPlaysAndPausesWithTheScreen() {
        ActivityController<VideoActivity> controller =
                play(System.getProperty("plott.server") + "/plott/statics/videos/cubit/laser/measure_length.mp4");
        StandardGSYVideoPlayer player = controller.get().findViewById(R.id.video_player);
        // Two seconds of looper time should carry the playing position to at least 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("playing", player.getCurrentPositionWhenPlaying() >= 2000);

        controller.pause();
        // The position read right after pausing is the baseline. It must stay exactly the same
        // after two more looper seconds.
        long paused = player.getCurrentPositionWhenPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(paused, player.getCurrentPositionWhenPlaying());
    }

    @Test
    public void thePlayersBackButtonCloses() {
        VideoActivity act = play(System.getProperty("plott.server") + "/plott/statics/videos/carta/basics/measure_area.mp4").get();
        StandardGSYVideoPlayer player = act.findViewById(R.id.video_player);
        // getBackButton is the player's own back control. The test checks that pressing it
        // finishes the activity.
        player.getBackButton().performClick();
        assertTrue(act.isFinishing());
    }
}
