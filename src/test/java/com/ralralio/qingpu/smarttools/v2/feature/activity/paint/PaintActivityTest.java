/*
 * Covers live measuring on PaintActivity with a StandInDevice wheel that each test gets through
 * the freshAppWith rule. It covers connecting from Start, distances shown as the wheel rolls,
 * marks and their styles, the distance alarm, starting again, and the gyroscope check. Results are
 * read from screen text, from the codes the wheel received, and from MarkModel and WheelPathModel
 * rows. Those rows are stored in Realm under SmartWheelConfig's current activity id. Screen
 * helpers such as open, measuringWith, measuredPath, stop, settle and dialogWith come statically
 * from PaintScreen.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import devices.StandInDevice;
import devices.StandInRadio;
import io.realm.Realm;
import io.realm.Sort;
import library.model.MarkModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.view.MarkType;

/** Live measuring on the drawing screen with the stand-in measuring wheel. */
@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own wheel, and the rule
     * receives that same instance.
     */
    private final StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL);

    @Rule
    public final TestRule app = freshAppWith(wheel);

    /**
     * Sorted by mark_index, and each distance is rounded to three decimals. For example, 2.4999997
     * becomes round(2499.9997) / 1000.0 = 2.5, so exact List.of comparisons do not fail on float
     * noise.
     */
    private static List<Double> savedMarkDistances() {
        List<MarkModel> marks = Realm.getDefaultInstance().where(MarkModel.class)
                .equalTo("activity_id", SmartWheelConfig.getInstance().getActivityId()).findAll()
                .sort("mark_index", Sort.ASCENDING);
        List<Double> distances = new ArrayList<>();
        for (MarkModel mark : marks) {
            distances.add(Math.round(mark.getDistance() * 1000) / 1000.0);
        }
        return distances;
    }

    /**
     * Tests compare this count before and after an action, because the wheel's received list keeps
     * growing over the test.
     */
    private static int count(List<String> codes, String code) {
        return Collections.frequency(codes, code);
    }

    @Test
    public void rolledLengthIsDrawnInTheUnitAndSavedOnStop() throws Exception {
        // The random suffix keeps project names distinct between tests.
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();

        Dialog connect = connectThroughStart(paint, wheel);
        assertTrue(wheel.isConnected());
        // connecting from Start starts measuring at once; done (now enabled) closes the dialog
        assertEquals("STOP", text(paint, R.id.tv_start));
        assertTrue(connect.findViewById(R.id.iv_complete).isEnabled());
        connect.findViewById(R.id.iv_complete).performClick();
        settle();
        assertFalse(connect.isShowing());

        wheel.roll(2.5);
        settle();
        // The total is shown with three decimals and the unit, so 2.5 m reads "2.500M".
        assertEquals("2.500M", text(paint, R.id.tv_totlaDistance));

        stop(paint);
        assertEquals("START", text(paint, R.id.tv_start));
        // Stopping stores two marks, the start at 0 and one at the stopped length, plus a single
        // path row.
        assertEquals(List.of(0.0, 2.5), savedMarkDistances());
        assertEquals(1, Realm.getDefaultInstance().where(WheelPathModel.class)
                .equalTo("activity_id", SmartWheelConfig.getInstance().getActivityId()).findAll().size());
    }

    @Test
    public void markSplitsThePathIntoLegsAndTakesTheChosenStyle() throws Exception {
        PaintActivity paint = measuringWith(wheel);
        wheel.roll(3);
        settle();

        // a long press on Mark offers the mark styles; the chosen one goes to the next mark only
        paint.findViewById(R.id.cv_mark).performLongClick();
        assertEquals(View.VISIBLE, paint.findViewById(R.id.ll_markview).getVisibility());
        paint.findViewById(R.id.squareMarkView).performClick();
        assertEquals(View.GONE, paint.findViewById(R.id.ll_markview).getVisibility());
        paint.findViewById(R.id.cv_mark).performClick();
        settle();
        wheel.roll(2);
        settle();
        assertEquals("5.000M", text(paint, R.id.tv_totlaDistance));
        // tv_changeDistance counts only from the last mark: 5 m total minus the mark at 3 m gives
        // "2.000M".
        assertEquals("2.000M", text(paint, R.id.tv_changeDistance));

        stop(paint);
        // Stored mark distances are per leg rather than cumulative: the third mark holds 2.0, not
        // 5.0.
        assertEquals(List.of(0.0, 3.0, 2.0), savedMarkDistances());
        List<MarkModel> marks = SmartWheelConfig.getInstance().getMarkModels();
        assertEquals(MarkType.WheelMarkStyleSquare.getValue(), marks.get(1).getShape());
        // The square style went only to the mark made right after choosing it; the next mark is
        // back to circle.
        assertEquals(MarkType.WheelMarkStyleCircle.getValue(), marks.get(2).getShape());
    }

    @Test
    public void distanceAlarmBeepsTheWheelNearTheDistanceAndMarksThere() throws Exception {
        PaintActivity paint = measuringWith(wheel);
        // the tool menu's alarm entry opens the keypad dialog
        paint.findViewById(R.id.ll_set_dis).performClick();
        settle();
        Dialog alarm = dialogWith(R.id.tv_distance);
        assertNotNull(alarm);
        alarm.findViewById(R.id.tv_distance).performClick();
        ViewGroup keys = alarm.findViewById(R.id.ll_bottom);
        // Typing "2" and confirming with iv_image sets the alert distance to 2.0 m.
        clickKey(keys, "2");
        alarm.findViewById(R.id.iv_image).performClick();
        settle();
        assertFalse(alarm.isShowing());
        assertEquals(2.0, SmartWheelConfig.getInstance().getAlertDistance(), 1e-9);

        int before = count(wheel.received(), "6006");
        wheel.roll(1.9);
        settle();
        // Rolling 1.9 m stops 10 cm short of the 2 m alarm, and new "6006" codes must already have
        // arrived.
        assertTrue("the wheel beeps 10 cm before the alarm distance", count(wheel.received(), "6006") > before);
        // and the phone pulses every 1.5 s
        Thread.sleep(1600);
        idle(100);
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // 1.9 + 0.2 = 2.1 m passes the 2 m alarm distance, which adds the automatic mark.
        wheel.roll(0.2);
        settle();
        // reaching the distance adds a mark there (the start mark and the automatic one)
        assertEquals(2, SmartWheelConfig.getInstance().getMarkModels().size());
    }

    /**
     * Searches depth first through nested groups and clicks every TextView whose text equals the
     * label, not just the first one.
     */
    private static void clickKey(ViewGroup keys, String label) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            View child = keys.getChildAt(i);
            if (child instanceof ViewGroup) {
                clickKey((ViewGroup) child, label);
            } else if (child instanceof TextView && ((TextView) child).getText().toString().equals(label)) {
                child.performClick();
            }
        }
    }

    @Test
    public void startingAgainClearsTheWheelAndSilencesItsBuzzer() throws Exception {
        PaintActivity paint = measuredPath(wheel, 1);
        List<String> before = new ArrayList<>(wheel.received());

        paint.findViewById(R.id.cv_start).performClick();
        settle();
        // Only the codes sent after the snapshot are compared: exactly "0203" then "6006", in that
        // order.
        List<String> sent = wheel.received().subList(before.size(), wheel.received().size());
        assertEquals(List.of("0203", "6006"), sent);
        assertEquals("STOP", text(paint, R.id.tv_start));
    }

    @Test
    public void connectDialogListsOnlyMeasuringWheelsForAMapProject() throws Exception {
        StandInDevice laserTape = new StandInDevice(StandInDevice.Kind.CUBIT);
        StandInRadio.install(laserTape);
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        paint.findViewById(R.id.cv_start).performClick();
        settle();
        Dialog connect = dialogWith(R.id.iv_complete);
        StandInRadio.advertise(laserTape);
        StandInRadio.advertise(wheel);
        idle(100);
        RecyclerView list = connect.findViewById(R.id.recycler_view);
        // Both devices advertise, but the list holds one item, so the CUBIT kind is left out for a
        // map project.
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView has no child views until it is laid out, so texts would see nothing
        // without this.
        layout(connect);
        assertTrue(texts(list).contains(wheel.getName()));
        // done stays disabled until the listed wheel is connected
        assertFalse(connect.findViewById(R.id.iv_complete).isEnabled());
    }

    @Test
    public void startOnAPhoneWithoutGyroscopeOnlyTellsSo() throws Exception {
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        // The gyroscope is switched off after the screen opens, so the check being tested is the
        // one made when Start is pressed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_SENSOR_GYROSCOPE, false);
        paint.findViewById(R.id.cv_start).performClick();
        settle();
        assertEquals(paint.getString(R.string.not_support_GYROSCOPE), ShadowToast.getTextOfLatestToast());
        // No connect dialog opens and the label stays START: the toast is the only effect.
        assertNull(dialogWith(R.id.iv_complete));
        assertEquals("START", text(paint, R.id.tv_start));
    }
}
