/*
 * Opens the status page from the remote's drawer and checks that its fields mirror what the
 * StandInDevice reports. It also checks that the toolbar refresh asks the device again and shows
 * the new value. Each test opens its own screen, which tearDown closes.
 */
package com.v3.plott.ui.fragment.rotary900Status;

import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900StatusBinding;
import com.v3.plott.ui.activity.Rotatry900.Rotary900Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Rotary900StatusFragTest {

    private Rotary900Screen screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.close();
        }
    }

    @Test
    public void theDrawersStatusShowsWhatTheDeviceReported() throws Exception {
        screen = Rotary900Screen.open();
        Rotary900StatusFrag status = screen.openFromDrawer(R.id.ll_status);
        FragRotary900StatusBinding view = status.getBinding();

        // The expected values are the device's defaults; the version only has to start with the
        // expected prefix.
        assertEquals("R900", view.tvId.getText().toString());
        assertEquals("80%", view.tvBattery.getText().toString());
        assertEquals("NORMAL", view.tvMode.getText().toString());
        assertEquals("0°", view.tvAngle.getText().toString());
        assertTrue(view.tvVersion.getText().toString().startsWith("V1.0.0"));
        assertEquals("2024-01-01", view.tvDate.getText().toString());
        // slopes only count in slope mode
        assertEquals(View.GONE, view.llSlopeX.getVisibility());
    }

    @Test
    public void refreshAsksTheDeviceAgain() throws Exception {
        screen = Rotary900Screen.open();
        Rotary900StatusFrag status = screen.openFromDrawer(R.id.ll_status);
        // The battery changes on the device first; the page shows it only after asking again.
        screen.device.setBattery(55);
        settle(100);
        // Codes received so far, so the assertion needs exactly one new "1007" from the refresh.
        int asked = Collections.frequency(screen.device.received(), "1007");
        status.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        settle(300);

        assertEquals(asked + 1, Collections.frequency(screen.device.received(), "1007"));
        assertEquals("55%", status.getBinding().tvBattery.getText().toString());
    }
}
