/*
 * Checks the Carta tutorial list against the test server, which is started before each test. The
 * first test waits until both server videos are listed and laid out. It then checks their titles,
 * and that tapping the second row's play area starts VideoActivity with a TutorialData whose URL
 * is the plott.server system property plus the file path. The second test opens and fully destroys
 * the Cubit tutorial list first. It then checks that one tap on the Carta list starts exactly one
 * activity, for the first video.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialActivity;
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
public class CartatutorialActivityTest {

    /**
     * The lists load from this server, so it must be running before any activity is built.
     */
    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * Builds the screen with no extras and runs it through create, start and resume.
     */
    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void theServersCartaVideosAreListedInOrder() throws Exception {
        CartatutorialActivity act = open(CartatutorialActivity.class).get();
        RecyclerView list = act.findViewById(R.id.rv_list);
        // Waits for both the adapter count and the laid-out children, because getChildAt(i) below
        // needs the rows to exist as views.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // stubs/server/data/statics/videos/carta/basics/measure_area.mp4 and measure_distance.mp4
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(act.getString(R.string.measure_area),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_tutorial_title)).getText().toString());
        assertEquals(act.getString(R.string.measure_distance),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_tutorial_title)).getText().toString());

        // Tapping the second row must open measure_distance, so the list order is area first, then
        // distance.
        list.getChildAt(1).findViewById(R.id.fl_tutorial_play).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The tutorial travels as a Serializable under "data", inside a Bundle extra that is also
        // named "data".
        TutorialData data = (TutorialData) video.getBundleExtra("data").getSerializable("data");
        assertEquals(System.getProperty("plott.server") + "/plott/statics/videos/carta/basics/measure_distance.mp4",
                data.getVideoUrl());
    }

    @Test
    public void aClosedVideoListPlaysNothingMore() throws Exception {
        ActivityController<CubittutorialActivity> cubit = open(CubittutorialActivity.class);
        RecyclerView cubitList = cubit.get().findViewById(R.id.rv_list);
        waitFor(() -> cubitList.getChildCount() == 1);
        // The Cubit list is destroyed before the Carta list opens, so anything it still holds
        // cannot start a video after this point.
        cubit.pause().stop().destroy();

        CartatutorialActivity carta = open(CartatutorialActivity.class).get();
        RecyclerView list = carta.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.fl_tutorial_play).performClick();

        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TutorialData data = (TutorialData) video.getBundleExtra("data").getSerializable("data");
        assertEquals(System.getProperty("plott.server") + "/plott/statics/videos/carta/basics/measure_area.mp4",
                data.getVideoUrl());
        // A second poll returning null shows that the tap started only one activity and the closed
        // Cubit list started none.
        assertNull("one tap opens one video", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
