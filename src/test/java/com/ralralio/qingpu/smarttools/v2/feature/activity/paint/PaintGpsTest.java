/*
 * Checks that GPS mode on the paint screen turns on only after the VerifycodeDlg accepts its code,
 * and that a GPS position then gets stored on a new mark. Each test opens a fresh project and
 * calls switchGpsOn to bring up the code dialog. It then either types codes through type or
 * cancels the dialog. Both tests judge the outcome by the GPS_STATUS preference and the ani_gps
 * switch. setUp runs before each test and enables the GPS provider, which the simulated fix needs.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import devices.StandInDevice;
import library.model.MarkModel;
import library.servise.SmartWheelConfig;
import library.utils.SharedUtil;

/** GPS mode: switched on only with its code; the phone's position then goes with every mark. */
@RunWith(RobolectricTestRunner.class)
public class PaintGpsTest {

    /**
     * A field, so the same wheel object goes to the rule and is later connected and rolled by the
     * test.
     */
    private final StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL);

    @Rule
    public final TestRule app = freshAppWith(wheel);

    @Before
    public void setUp() {
        // Marks the GPS provider as enabled on Robolectric's LocationManager shadow before each
        // test.
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Opens the navigation panel, lets its frames run, then clicks the GPS switch; the assertion
     * fails early if no code dialog appears.
     */
    private static VerifycodeDlg switchGpsOn(PaintActivity paint) {
        paint.findViewById(R.id.iv_nav).performClick();
        frames(paint, 400);
        paint.findViewById(R.id.ani_gps).performClick();
        idle(100);
        // The dialog is looked up as a fragment of the activity, so this is null if clicking the
        // switch turned GPS on directly.
        VerifycodeDlg code = fragment(paint, VerifycodeDlg.class);
        assertNotNull("the code is asked for", code);
        return code;
    }

    private static void type(VerifycodeDlg code, String text) {
        // The whole code goes into the last child of the editBox group; the idle afterwards lets
        // the dialog react to the new text.
        ViewGroup boxes = code.getDialog().findViewById(R.id.editBox);
        ((EditText) boxes.getChildAt(boxes.getChildCount() - 1)).setText(text);
        idle(100);
    }

    @Test
    public void gpsModeNeedsItsCodeAndThenPutsThePositionOnTheMarks() throws Exception {
        // The random UUID gives each run its own project name.
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        VerifycodeDlg code = switchGpsOn(paint);

        // A wrong code must keep the dialog open and leave GPS_STATUS false; the default false
        // means an unset key also reads as off.
        type(code, "1234");
        assertTrue("a wrong code keeps the dialog", code.getDialog().isShowing());
        assertFalse(SharedUtil.getPreferBool("GPS_STATUS", false));

        // The accepted code closes the dialog, stores GPS_STATUS as true and checks the switch.
        type(code, "0710");
        assertNull(fragment(paint, VerifycodeDlg.class));
        assertTrue(SharedUtil.getPreferBool("GPS_STATUS", false));
        assertTrue(((Switch) paint.findViewById(R.id.ani_gps)).isChecked());

        // The same latitude and longitude are compared with the mark's values below, to within
        // 1e-9.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.137);
        fix.setLongitude(11.575);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        idle(100);

        // Connects the wheel, rolls it 2, then places a mark, settling after each step so its work
        // finishes.
        connectThroughStart(paint, wheel).findViewById(R.id.iv_complete).performClick();
        settle();
        wheel.roll(2);
        settle();
        paint.findViewById(R.id.cv_mark).performClick();
        settle();
        List<MarkModel> marks = SmartWheelConfig.getInstance().getMarkModels();
        // The newest mark is the last one in getMarkModels, the one placed just above.
        MarkModel mark = marks.get(marks.size() - 1);
        assertEquals(48.137, mark.getLatitude(), 1e-9);
        assertEquals(11.575, mark.getLongitude(), 1e-9);
    }

    @Test
    public void closingTheCodeDialogLeavesGpsOff() throws Exception {
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        VerifycodeDlg code = switchGpsOn(paint);
        // Cancelling instead of typing a code must leave both the preference and the switch off.
        code.getDialog().cancel();
        idle(100);
        assertFalse(SharedUtil.getPreferBool("GPS_STATUS", false));
        assertFalse(((Switch) paint.findViewById(R.id.ani_gps)).isChecked());
    }
}
