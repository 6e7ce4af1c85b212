/*
 * One Robolectric test of the app's start. WelcomeAct is built through its full lifecycle setup
 * and must have written FEETANDINCH as the MEASURE_UNIT preference. After the main looper's clock
 * moves on by three seconds, the next activity it started must be MainAct.
 */
package com.v3.plott;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.v3.plott.ui.activity.main.MainAct;
import com.v3.plott.ui.activity.welcome.WelcomeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWritesTheDefaultUnitAndOpensTheDevicePicker() {
        ActivityController<WelcomeAct> welcome = Robolectric.buildActivity(WelcomeAct.class).setup();
        assertEquals("FEETANDINCH", SharedUtil.getPreferStr("MEASURE_UNIT"));
        // The start of MainAct is expected only after the paused looper's clock has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
    }
}
