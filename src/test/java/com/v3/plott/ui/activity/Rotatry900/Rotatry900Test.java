/*
 * Robolectric tests of the Rotatry900 screen as reached through Rotary900Screen.open, which
 * connects the device from the scan screen and waits until the scan starts Rotatry900; tearDown
 * closes whatever a test opened.
 */
package com.v3.plott.ui.activity.Rotatry900;

import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.idle;
import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.v3.plott.ui.fragment.rotary900.Rotary900Frag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class Rotatry900Test {

    private Rotary900Screen screen;

    @After
    public void tearDown() throws Exception {
        // screen stays null when a test fails before open returns, and then there is nothing to
        // close.
        if (screen != null) {
            screen.close();
        }
    }

    @Test
    public void opensFromTheScanWithWhatTheDeviceReports() throws Exception {
        screen = Rotary900Screen.open();
        Rotary900Frag remote = screen.shown();

        // By the time the remote shows, the device has received both the product (1009) and the
        // status (1007) requests.
        assertTrue(screen.device.received().containsAll(java.util.Arrays.asList("1009", "1007")));
        assertEquals("R900", remote.getBinding().title.getText().toString());
        // 80 is the battery level that open sets on the device before the scan opens the remote.
        assertEquals(80, remote.getBinding().battery.getCurrentBattery());
        assertEquals("0", remote.getBinding().rotaryAngel.getText().toString());
        assertEquals("600", remote.getBinding().rotarySpeed.getText().toString());
        assertTrue(remote.getBinding().ivAngel0.isSelected());
        assertTrue(remote.getBinding().llNormal.isSelected());
        // firmware 1.0.0 offers the 90-degree turns
        assertEquals(View.VISIBLE, remote.getBinding().angelRift.getVisibility());
    }

    @Test
    public void firstOpenTakesThePhonesFirstNotificationSoundWhereNoneIsChosen() throws Exception {
        SharedUtil.setPreferStr("OPERATE_SET_UP_RING_URI", Rotary900Screen.soundUri(2));
        SharedUtil.setPreferStr("OPERATE_SET_UP_RING_NAME", "Bell");
        screen = Rotary900Screen.open();
        idle(300);

        // A ring already chosen for set-up is kept, while the equipment ring, which was not set,
        // takes the first media-store sound, index 0, named Ding.
        assertEquals(Rotary900Screen.soundUri(2), SharedUtil.getPreferStr("OPERATE_SET_UP_RING_URI"));
        assertEquals("Bell", SharedUtil.getPreferStr("OPERATE_SET_UP_RING_NAME"));
        assertEquals(Rotary900Screen.soundUri(0), SharedUtil.getPreferStr("EQUIPMENT_RING_URI"));
        assertEquals("Ding", SharedUtil.getPreferStr("EQUIPMENT_RING_URI_NAME"));
        // All three sounds in the media store are offered.
        assertEquals(3, screen.activity.viewModel.getRingData().size());
    }

    @Test
    public void backStaysOnTheRemote() throws Exception {
        screen = Rotary900Screen.open();
        screen.activity.onBackPressed();
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void aDisconnectClosesTheRemote() throws Exception {
        screen = Rotary900Screen.open();
        screen.device.powerOff();
        settle(200);
        // Switching the device off, then 200 ms of real and looper time, finishes the activity.
        assertTrue(screen.activity.isFinishing());
    }
}
