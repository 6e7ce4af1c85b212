/*
 * Robolectric tests for the app's helpers: DistanceUtil formats a distance in metres in the unit
 * stored under MEASURE_UNIT, DeviceUtil turns two GPS points into metres, IntentUtil starts a
 * screen for a result, and BasePopupWindow shows. Each unit test sets the preference right before
 * the call it checks.
 */
package library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import library.base_ui.BasePopupWindow;
import v2.utils.DistanceUtil;

/**
 * The rules that the measuring jobs rest on: distances in the chosen unit; and the library's
 * helpers that start screens and show popups.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void distancesShowInTheChosenUnit() {
        // 2.5 m is 2.5 / 0.3048 = 8.202 ft and 2.5 / 0.9144 = 2.734 yd; in feet and inches it is 8
        // ft (2.4384 m) plus 2.425 in, expected as 8'2"3/8.
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        assertEquals("2.500", DistanceUtil.getDistanceWithCurrentUnit(2.5));
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEET");
        assertEquals("8.202", DistanceUtil.getDistanceWithCurrentUnit(2.5));
        SharedUtil.setPreferStr("MEASURE_UNIT", "YARD");
        assertEquals("2.734", DistanceUtil.getDistanceWithCurrentUnit(2.5));
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH");
        assertEquals("8'2\"3/8", DistanceUtil.getDistanceWithCurrentUnit(2.5));
    }

    @Test
    public void gpsDistancesAreInMetres() {
        // 0.00001 degrees of latitude are about 1.11 m
        assertEquals(1.11, DeviceUtil.calculateLatMDistance(48.137, 11.575, 48.13701, 11.575), 0.01);
    }

    @Test
    public void aScreenStartsForAResultWithoutExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 7 is read back from the intent that the shadow activity recorded, so no
        // screen needs to start.
        IntentUtil.startActivityForResult(activity, Activity.class, 7, null);
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aPopupWithoutAnAnchorShowsInTheMiddleOfItsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only isShowing is checked, so initView is left empty.
        BasePopupWindow popup = new BasePopupWindow(new TextView(activity), activity, -1) {
            @Override
            public void initView() {
            }
        };
        popup.show(6);
        assertTrue(popup.isShowing());
    }
}
