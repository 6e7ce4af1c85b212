/*
 * Robolectric tests for VideoguideActivity, the four-page video guide. They check that the first
 * page's caption stays empty until its player is clicked and that a destroyed guide lets its
 * player be collected. They also check the two exits chosen by the FIRST_GUIDE preference: skip,
 * which clears the flag, and back. open runs pending main-looper work after setup, so the pager's
 * fragments exist before the tests look them up.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jzvd.JZVideoPlayerStandard;
import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;

import library.utils.SharedKey;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class VideoguideActivityTest {

    private static VideoguideActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoguideActivity.class);
        VideoguideActivity act = Robolectric.buildActivity(VideoguideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void theFirstPagePlaysItsVideoWithItsCaption() {
        VideoguideActivity act = open();
        ViewPager pager = act.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        View page = act.getSupportFragmentManager().getFragments().get(0).getView();
        TextView caption = page.findViewById(R.id.tv_guide_info);
        // The caption starts empty; it gets text only after playback begins.
        assertEquals("", caption.getText().toString());

        JZVideoPlayerStandard player = page.findViewById(R.id.videoplayer);
        player.performClick();
        // Advances the main looper 1.6 s so that delayed work after the click can set the first
        // caption.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(act.getString(R.string.guide_info1), caption.getText().toString());
    }

    @Test
    public void aClosedGuideIsNotKeptByItsProgressCommand() throws Exception {
        // The controller is kept here, unlike in open(), so the test can drive pause, stop and
        // destroy itself.
        ActivityController<VideoguideActivity> guide = Robolectric.buildActivity(VideoguideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoguideActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a weak reference is held, so the test itself does not keep the player alive.
        WeakReference<View> player = new WeakReference<>(guide.get().getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.videoplayer));
        guide.pause().stop().destroy();
        // Runs a second of delayed main-looper work after destroy, so tasks still posted when the
        // guide closed get to run or drop out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        guide = null;
        // The controller reference is cleared first, then GC is requested up to 20 times 50 ms
        // apart. A player still reachable afterwards means something outlived the activity.
        for (int i = 0; i < 20 && player.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(player.get());
    }

    @Test
    public void theFirstTimeItCanBeSkippedForGood() {
        VideoguideActivity act = open();
        View skip = act.findViewById(R.id.tv_skip_guide);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.fl_guide_back).getVisibility());
        skip.performClick();
        assertTrue(act.isFinishing());
        // The default passed is true, so false here can only come from the skip click writing the
        // flag.
        assertFalse(SharedUtil.getPreferBool(SharedKey.FIRST_GUIDE, true));
    }

    @Test
    public void onceSeenItOffersBack() {
        // Written before open() because the skip and back views are chosen when the activity is
        // created.
        SharedUtil.setPreferBool(SharedKey.FIRST_GUIDE, false);
        VideoguideActivity act = open();
        assertEquals(View.GONE, act.findViewById(R.id.tv_skip_guide).getVisibility());
        View back = act.findViewById(R.id.fl_guide_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(act.isFinishing());
    }
}
