/*
 * Robolectric tests for ArguideActivity, which takes a Bundle under "data" holding "uri" and
 * "videoType". One test checks that the VideoView plays the given uri and that its last segment
 * resolves to the raw video resource. The other checks that pressing close finishes the screen. It
 * also checks that close stores the video type's preference as false and publishes the type on the
 * Messenger key "VIDEO_GUIDE_CLOSE".
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.VideoView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;

@RunWith(RobolectricTestRunner.class)
public class ArguideActivityTest {
    /** The drawing screen's VIDEO_GUIDE uri for MASK_AR_BACKGROUND_VIDEO (PaintViewModel). */
    private static final String AR_BACKGROUND = "android.resource://com.letsplott.plott/raw/2131951616";

    private static ArguideActivity open(String uri, String videoType) {
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        bundle.putString("videoType", videoType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArguideActivity.class);
        intent.putExtra("data", bundle);
        return Robolectric.buildActivity(ArguideActivity.class, intent).setup().get();
    }

    @Test
    public void theDrawingScreensGuideVideoIsItsRawVideo() {
        ArguideActivity act = open(AR_BACKGROUND, "MASK_AR_BACKGROUND_VIDEO");
        VideoView video = act.findViewById(R.id.videoplayer);
        assertEquals(AR_BACKGROUND, shadowOf(video).getVideoURIString());
        // The last path segment is read as a resource id and resolved through the app's resources.
        int id = Integer.parseInt(Uri.parse(AR_BACKGROUND).getLastPathSegment());
        assertEquals("raw/ar_background", act.getResources().getResourceTypeName(id) + "/"
                + act.getResources().getResourceEntryName(id));
    }

    @Test
    public void closeStoresTheVideoAsSeenAndTellsTheDrawingScreen() {
        List<String> closed = new ArrayList<>();
        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, closed::add);
        try {
            ArguideActivity act = open(AR_BACKGROUND, "MASK_AR_BACKGROUND_VIDEO");
            act.findViewById(R.id.tv_guide_close).performClick();
            assertTrue(act.isFinishing());
            // The default of true makes a missing key fail this check, so only a stored false
            // passes.
            assertFalse(library.utils.SharedUtil.getPreferBool("MASK_AR_BACKGROUND_VIDEO", true));
            // The message may arrive later, so this polls up to 20 times (about a second) and runs
            // the main looper between waits.
            for (int i = 0; i < 20 && closed.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(List.of("MASK_AR_BACKGROUND_VIDEO"), closed);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // Runs in finally so the registration never outlives this test, even when an assertion
            // fails.
            Messenger.getDefault().unregister(this);
        }
    }
}
