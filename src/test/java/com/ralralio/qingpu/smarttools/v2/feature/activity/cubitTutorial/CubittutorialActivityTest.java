/*
 * Checks the Cubit tutorial screen against the test server, which is started before the test. When
 * opened with no extras, the list shows the server's single video with its title. It loads the row
 * thumbnail from the server. A tap on the play area starts VideoActivity with a TutorialData whose
 * video and image URLs are both built from the plott.server system property. The activity is
 * destroyed at the end.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.video.VideoActivity;
import com.ralralio.qingpu.smarttools.v2.model.TutorialData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CubittutorialActivityTest {

    @Before
    public void startServer() {
        // The list and its thumbnail load from this server, so it starts before the activity is
        // built.
        TestServer.start();
    }

    @Test
    public void theServersCubitVideosAreListedAndATapPlaysOne() throws Exception {
        // as TutorialActivity's cubit card starts it: no extras
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CubittutorialActivity.class);
        ActivityController<CubittutorialActivity> controller =
                Robolectric.buildActivity(CubittutorialActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_list);
        // Waits until the item is both counted and laid out, because the row's views are read
        // through getChildAt(0).
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        // stubs/server/data/statics/videos/cubit/laser/measure_length.mp4
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_tutorial_title);
        assertEquals(controller.get().getString(R.string.measure_length), title.getText().toString());
        ImageView thumb = list.getChildAt(0).findViewById(R.id.iv_tutorial_thumb);
        // The thumbnail arrives after the row is shown, so the test waits for a drawable before
        // asserting it.
        waitFor(() -> thumb.getDrawable() != null);
        assertNotNull("the thumbnail comes from the server", thumb.getDrawable());

        list.getChildAt(0).findViewById(R.id.fl_tutorial_play).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The tutorial is a Serializable named "data" inside the bundle extra "data".
        TutorialData data = (TutorialData) video.getBundleExtra("data").getSerializable("data");
        // Both expected URLs start with the plott.server system property, which must match the
        // address TestServer serves on.
        String server = System.getProperty("plott.server");
        assertEquals(server + "/plott/statics/videos/cubit/laser/measure_length.mp4", data.getVideoUrl());
        assertEquals(server + "/plott/statics/images/cubit/measure_length.png", data.getImageUrl());
        // Destroying the activity ends it before the next test runs.
        controller.pause().stop().destroy();
    }
}
