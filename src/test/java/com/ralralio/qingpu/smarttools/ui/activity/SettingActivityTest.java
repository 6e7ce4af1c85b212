/*
 * Exercises SettingActivity started with FLAG_ACTIVITY_NEW_TASK, as from the AR result screen's
 * menu. The tests toggle its switches and check what SharedUtil stores and, for screen-on, the
 * window flag. They also check that the units row starts ChangeUnitActivity, and how taps on the
 * test view switch the debug flag on and off.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import library.utils.SharedKey;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The settings as the AR result screen's menu starts them (IntentUtil.startActivity). */
    private static SettingActivity open() {
        // The NEW_TASK flag matches the way the result screen's menu starts this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void screenOnIsStoredAndKeepsTheScreenOn() {
        // "0" is stored before the screen opens, so the switch must start unchecked from that
        // stored value.
        SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "0");
        SettingActivity act = open();
        Switch screenOn = act.findViewById(R.id.switch_screen);
        assertFalse(screenOn.isChecked());

        screenOn.setChecked(true);
        assertEquals("1", SharedUtil.getPreferStr(SharedKey.SCREEN_ON));
        // The keep-screen-on bit is masked out of the window's flags, so any other flags set there
        // do not matter.
        assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void smartInstructionsAreStored() {
        SettingActivity act = open();
        Switch smart = act.findViewById(R.id.smart_instructing);
        // With nothing stored for smart instructing, the switch starts off.
        assertFalse(smart.isChecked());
        smart.setChecked(true);
        // The read defaults to false, so true can only come from a stored value; the next check
        // uses a default of true for the same reason.
        assertTrue(SharedUtil.getPreferBool(SharedKey.SMART_INSTRUCTING, false));
        smart.setChecked(false);
        assertFalse(SharedUtil.getPreferBool(SharedKey.SMART_INSTRUCTING, true));
    }

    @Test
    public void unitsOpenTheUnitScreen() {
        open().findViewById(R.id.ll_change_measure).performClick();
        // Clicking the units row records the started intent, and its component must be
        // ChangeUnitActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeUnitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eightQuickTapsTurnDebugOnAndTenTurnItOff() {
        View test = open().findViewById(R.id.test);
        for (int i = 0; i < 8; i++) {
            test.performClick();
        }
        // Eight quick taps turn debug on, and two more taps, ten in all, turn it off again.
        assertTrue(SharedUtil.getPreferBool(SharedKey.IS_DEBUG, false));
        test.performClick();
        test.performClick();
        assertFalse(SharedUtil.getPreferBool(SharedKey.IS_DEBUG, true));
    }

    @Test
    public void aPauseStartsTheCountAgain() throws InterruptedException {
        View test = open().findViewById(R.id.test);
        for (int i = 0; i < 7; i++) {
            test.performClick();
        }
        Thread.sleep(600); // the taps are timed by the wall clock
        // After the 600 ms pause this is the eighth tap, yet debug stays off, so the count started
        // again.
        test.performClick();
        assertFalse(SharedUtil.getPreferBool(SharedKey.IS_DEBUG, false));
    }
}
