/*
 * Robolectric tests that feed hand-built BleReceive frames to Rotatry900Model's parse methods and
 * read the outcome from getCurrentRotaryModel. setUp registers with BleManager a connection made
 * from the device's advertised scan result and sets the PTI preference before building the model.
 * tearDown unregisters the model from both event buses.
 */
package com.v3.plott.ui.activity.Rotatry900;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.le.ScanResult;

import com.v3.plott.model.RotaryAngel;
import com.v3.plott.model.RotaryModel;
import com.v3.plott.model.RotaryOrientation;
import com.v3.plott.model.RotarySeed;
import com.v3.plott.model.RotaryType;
import com.v3.plott.model.RotaryWorkModel;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.model.BluetoothLeDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devices.StandInDevice;
import library.model.ConnectBLE;
import library.utils.SharedUtil;

/**
 * The reading of the Rotary 900's replies: the status frame (1007) and the product frame (1009),
 * as hex text after the command, the result code and the length.
 */
@RunWith(RobolectricTestRunner.class)
public class Rotatry900ModelTest {

    private Rotatry900Model model;

    @Before
    public void setUp() {
        ScanResult seen = new StandInDevice(StandInDevice.Kind.ROTARY_900).scanResult();
        BleManager.instance().setConnectBLE(new ConnectBLE(new BluetoothLeDevice(seen.getDevice(), seen.getRssi(),
                seen.getScanRecord().getBytes(), 0), 0));
        SharedUtil.setPreferStr("PTI", "500509");
        model = new Rotatry900Model();
    }

    @After
    public void tearDown() {
        // what clearing its screen would do: the model stops listening
        EventBus.getDefault().unregister(model);
        library.messenger.Messenger.getDefault().unregister(model);
    }

    private static BleReceive status(String payload) {
        // The header is command 1007, result 80 and length 0a, ten bytes; the full payloads below
        // fill it exactly with six one-byte fields and two two-byte slopes.
        return new BleReceive("notify_passivity", "1007", "1007800a" + payload, 80);
    }

    @Test
    public void aStatusFrameGivesBatteryModeAngleSpeedDirectionAndSignedSlopes() {
        SharedUtil.setPreferStr("PTI", "500609");
        // Read as the assertions expect: 0x5a gives battery 90, fc18 as a signed 16-bit value is
        // 64536 − 65536 = −1000 for the X slope, and 0bb8 is 3000 for Y.
        model.parseReadStatus(status("5a" + "02" + "45" + "04" + "00" + "01" + "fc18" + "0bb8"));

        RotaryModel state = model.getCurrentRotaryModel();
        assertEquals(90, state.getBattery());
        assertEquals(RotaryWorkModel.SLOPE, state.getWorkModel());
        assertEquals(RotaryAngel.ANGEL_45, state.getAngel());
        assertEquals(RotarySeed.SPEED_1200, state.getSpeed());
        assertEquals(RotaryOrientation.CCW, state.getOrientation());
        assertEquals(-1000, state.getXSlope());
        assertEquals(3000, state.getYSlope());
        assertEquals(RotaryType.RED, state.getType());
        // The main looper runs 10 ms before the update flag is read, so anything the parse posted
        // to the main thread has been delivered.
        Rotary900Screen.idle(10);
        assertTrue(model.getUpdateStatus().getValue());
    }

    @Test
    public void codesTheRemoteDoesNotKnowKeepWhatWasReportedBefore() {
        model.parseReadStatus(status("5a" + "01" + "ff" + "02" + "00" + "00" + "0000" + "0000"));
        // From the second frame, battery 0x50 = 80 and X slope 0x0011 = 17 are asserted as read;
        // its other codes are expected to leave the first frame's mode, angle, speed and direction
        // in place.
        model.parseReadStatus(status("50" + "07" + "30" + "09" + "00" + "05" + "0011" + "0000"));

        RotaryModel state = model.getCurrentRotaryModel();
        assertEquals(80, state.getBattery());
        assertEquals(17, state.getXSlope());
        assertEquals(RotaryWorkModel.HOLD, state.getWorkModel());
        assertEquals(RotaryAngel.ANGEL_360, state.getAngel());
        assertEquals(RotarySeed.SPEED_300, state.getSpeed());
        assertEquals(RotaryOrientation.CW, state.getOrientation());
    }

    @Test
    public void aStatusFrameTooShortChangesNothing() {
        // Three bytes where the header announces ten: the model keeps its initial battery 0 and
        // mode UNKNOW and reports no update.
        model.parseReadStatus(status("5a02ff"));

        assertEquals(0, model.getCurrentRotaryModel().getBattery());
        assertEquals(RotaryWorkModel.UNKNOW, model.getCurrentRotaryModel().getWorkModel());
        Rotary900Screen.idle(10);
        assertFalse(model.getUpdateStatus().getValue());
    }

    @Test
    public void theProductFrameGivesVersionAndDate() {
        // %-39s pads the version with spaces on the right to 39 characters; the length byte 0x32 =
        // 50 counts those 39, the one zero byte and the ten characters after it.
        String version = String.format("%-39s", "V2.3.1 R900");
        model.parseDate(new BleReceive("notify_passivity", "1009", "10098032" + hex(version) + "00" + hex("2023-05-06"), 80));

        assertEquals(version, model.getCurrentRotaryModel().getVersions());
        assertEquals("2023-05-06", model.getCurrentRotaryModel().getDate());
    }

    private static String hex(String ascii) {
        // Each character becomes two lowercase hex digits of its code, so the text doubles in
        // length.
        StringBuilder hex = new StringBuilder();
        for (char c : ascii.toCharArray()) {
            hex.append(String.format("%02x", (int) c));
        }
        return hex.toString();
    }
}
