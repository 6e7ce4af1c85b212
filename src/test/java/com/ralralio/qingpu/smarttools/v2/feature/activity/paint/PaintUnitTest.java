package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.activity.ChangeUnitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import devices.StandInDevice;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import v2.utils.DistanceUtil;

/** The unit of the drawing and of the connected wheel. */
@RunWith(RobolectricTestRunner.class)
public class PaintUnitTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own wheel, and the
     * rule below installs that same object.
     */
    private final StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL);

    @Rule
    public final TestRule app = freshAppWith(wheel);

    @Test
    public void unitScreenFromTheSettingsSwitchesTheLabelsAndTheWheel() throws Exception {
        // The wheel is connected and measuring before any unit change, so the change has to reach
        // a live link.
        PaintActivity paint = measuringWith(wheel);
        wheel.roll(2.5);
        settle();
        assertEquals("2.500M", text(paint, R.id.tv_totlaDistance));
        // At 2.5 m rolled, the total reads 2.500M and the plotting scale reads 0.200M, the metre
        // values that are checked again in feet below.
        assertEquals("0.200M", text(paint, R.id.tv_plottingScale));

        paint.findViewById(R.id.iv_nav).performClick();
        // The drawer slides as frames are drawn, so its rows are only laid out for clickText after
        // a few hundred milliseconds of frames.
        frames(paint, 400);
        clickText(paint.findViewById(R.id.left_drawer), paint.getString(R.string.change_unit));
        // Robolectric only records the intent, so the unit screen is built by hand from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeUnitActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ChangeUnitActivity> units = Robolectric.buildActivity(ChangeUnitActivity.class, next).setup();
        assertTrue(((Switch) units.get().findViewById(R.id.switch_meter)).isChecked());
        // Only the commands sent after this count are compared, which leaves out the setup traffic
        // from connecting.
        int sent = wheel.received().size();

        units.get().findViewById(R.id.switch_feet).performClick();
        settle();
        assertEquals("FEET", SharedUtil.getPreferStr("MEASURE_UNIT"));
        assertEquals("METER", SharedUtil.getPreferStr("LAST_MEASURE_UNIT"));
        // the wheel's display follows (its LCD unit command)
        assertEquals(List.of("0202"), wheel.received().subList(sent, wheel.received().size()));
        units.get().findViewById(R.id.iv_back).performClick();
        // The unit screen is taken through its whole lifecycle so the drawing screen, now in front
        // again, can refresh its labels.
        units.pause().stop().destroy();
        idle(100);

        // 0.2 m × 3.28084 = 0.656 ft, so the plotting scale label was converted.
        assertEquals("0.656FT", text(paint, R.id.tv_plottingScale));
        wheel.roll(0.5);
        settle();
        // 2.5 m + 0.5 m = 3.0 m, and 3.0 × 3.28084 = 9.842 ft, so the distance rolled before the
        // switch still counts in the total.
        assertEquals("9.842FT", text(paint, R.id.tv_totlaDistance));
    }

    @Test
    public void alarmDialogChangesTheUnitThroughTheUnitDialog() throws Exception {
        PaintActivity paint = measuringWith(wheel);
        wheel.roll(1);
        settle();
        paint.findViewById(R.id.ll_set_dis).performClick();
        settle();
        Dialog alarm = dialogWith(R.id.tv_distance);
        // The unit button is the second child of the distance field's parent.
        View unitButton = ((android.view.ViewGroup) alarm.findViewById(R.id.tv_distance).getParent()).getChildAt(1);
        assertEquals("m", ((TextView) unitButton).getText().toString().toLowerCase());
        unitButton.performClick();
        settle();
        Dialog units = dialogWith(R.id.switch_yard);
        assertNotNull("the unit dialog shows", units);
        units.findViewById(R.id.switch_yard).performClick();
        // Counting after the yard switch is tapped and before Complete shows that the wheel
        // command goes out only on Complete.
        int sent = wheel.received().size();
        clickText(units.findViewById(R.id.ll_root), paint.getString(R.string.label_complete));
        settle();

        assertEquals("YARD", SharedUtil.getPreferStr("MEASURE_UNIT"));
        assertEquals(List.of("0202"), wheel.received().subList(sent, wheel.received().size()));
        assertEquals(paint.getString(R.string.unit_yd), ((TextView) unitButton).getText().toString());
    }

    @Test
    public void aDistanceReadsInEachUnit() throws Exception {
        // 1600 wheel counts at the wheel unit the measuring wheel reports (0.00625 m) are 10 m
        double metres = 1600 * SharedUtil.getPreferFloat(SharedKey.WHEEL_UNIT, 0.00625f);
        Map<String, String> labels = new LinkedHashMap<>();
        Map<String, String> values = new LinkedHashMap<>();
        // Each pass stores the unit first, so both DistanceUtil calls format in that unit.
        for (String unit : new String[]{"METER", "FEET", "FEETANDINCH", "INCHANDFRACTION", "YARD"}) {
            SharedUtil.setPreferStr("MEASURE_UNIT", unit);
            labels.put(unit, DistanceUtil.getDistanceMFeetYardUnit("" + metres));
            values.put(unit, DistanceUtil.getDistanceWithCurrentUnit(metres));
        }
        assertEquals("10.000M", labels.get("METER"));
        assertEquals("32.808FT", labels.get("FEET"));
        assertEquals("10.936YD", labels.get("YARD"));
        assertEquals("32.808", values.get("FEET"));
        // 10 m is 393.70 inches, which is 32 ft and 9.70 in, shown with the fraction 3/4.
        assertEquals("32'9\"3/4", values.get("FEETANDINCH"));
        assertEquals("393\"3/4", values.get("INCHANDFRACTION"));
    }
}
