/*
 * Drives the remote panel of the rotary screen against a StandInDevice and checks each control two
 * ways: the command codes the device received, and what the panel shows afterwards. Each test
 * opens a fresh screen through open(), which keeps the shown Rotary900Frag and its binding and
 * lays the screen out. tap, touch and the sensor helpers then feed input, and count reads the
 * device's received list to prove that a code went out exactly once. Whatever the screen reads at
 * start is set before open(): shake-to-refresh, the query interval, an accelerometer. tearDown
 * closes the screen after every test.
 */
package com.v3.plott.ui.fragment.rotary900;

import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.idle;
import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralralio.qingpu.smarttools.databinding.FragRotary900Binding;
import com.v3.plott.model.RotaryOrientation;
import com.v3.plott.ui.activity.Rotatry900.Rotary900Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devices.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class Rotary900FragTest {

    private Rotary900Screen screen;
    private Rotary900Frag remote;
    private FragRotary900Binding view;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.close();
        }
    }

    private void open() throws Exception {
        // Default device kind; a test that needs other firmware builds its own device and calls
        // the overload.
        open(new StandInDevice(StandInDevice.Kind.ROTARY_900));
    }

    private void open(StandInDevice device) throws Exception {
        screen = Rotary900Screen.open(device);
        remote = screen.shown();
        view = remote.getBinding();
        // Layout comes last so views have sizes before tests compute touch positions from getWidth
        // and getHeight.
        screen.layout();
    }

    /** A tap, and the device's reply and status frame. */
    private void tap(View target) throws InterruptedException {
        target.performClick();
        settle(300);
        // the screen's delayed updates (labels, panels, message)
        idle(800);
    }

    private static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0, so each call is a lone
        // event; a gesture is made of separate DOWN and UP calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    private int count(String code) {
        // Counts exact matches only, so a code sent twice gives 2 and fails the tests that expect
        // 1.
        int n = 0;
        for (String received : screen.device.received()) {
            n += received.equals(code) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void holdModeIsSetOnTheDeviceAndShownAsItReports() throws Exception {
        open();
        tap(view.llHold);

        // One "1001" means the mode change went out once; the selection state checked next is what
        // the panel shows for the reported mode.
        assertEquals(1, count("1001"));
        assertTrue(view.llHold.isSelected());
        assertFalse(view.llNormal.isSelected());
        // HI cannot be chosen from HOLD
        assertFalse(view.llHi.isEnabled());
    }

    @Test
    public void hiModeIsSetOnTheDeviceAndLocksHoldAndSlope() throws Exception {
        open();
        tap(view.llHi);

        assertEquals(1, count("1001"));
        // The same code as for HOLD; the mode itself is read from the model the view model holds.
        assertEquals(com.v3.plott.model.RotaryWorkModel.HI, reported().getWorkModel());
        assertTrue(view.llHi.isSelected());
        assertFalse(view.llNormal.isSelected());
        assertFalse(view.llHold.isEnabled());
        assertFalse(view.llSlope.isEnabled());
    }

    @Test
    public void the360AngleSpinsAndOffersTheSpeeds() throws Exception {
        open();
        tap(view.ivExpand);
        // The angle buttons sit in the panel that ivExpand opens, so the expand tap has to come
        // first.
        tap(view.ivAngel360);
        idle(400);

        assertEquals(1, count("1002"));
        assertEquals("360", view.rotaryAngel.getText().toString());
        assertTrue(view.ivAngel360.isSelected());
        assertEquals(View.VISIBLE, view.llRpm.getVisibility());
    }

    @Test
    public void aSpeedTappedOnTheBarIsSetAndShown() throws Exception {
        open();
        tap(view.ivExpand);
        tap(view.ivAngel360);
        idle(400);
        screen.layout();
        com.v3.plott.ui.view.SpeedProcessView bar = view.rotarySpeedProcess;
        // Drawing once into an offscreen bitmap comes before the spacing getters are read, since x
        // below is built from them and from getOff.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // the third circle: 1200 rpm
        float x = bar.getWidth() - Math.max(bar.getLeftUseSpace(), bar.getRightUseSpace()) - 2 * bar.getOff();
        // DOWN and UP at the same point make a tap at mid height; the bar then reports step 3 and
        // "1003" goes out once.
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        settle(300);

        assertEquals(1, count("1003"));
        assertEquals("1200", view.rotarySpeed.getText().toString());
        assertEquals(3, bar.getCurrentStep());
    }

    @Test
    public void anUpwardSwipeOnTheRightTurnsTheBeamCounterClockwise() throws Exception {
        open();
        View pad = view.rotaryTouch;
        // Three quarters of the width lands on the right half; the swipe runs from 10 px above the
        // bottom to 10 px below the top.
        float right = pad.getWidth() * 0.75f;
        touch(pad, MotionEvent.ACTION_DOWN, right, pad.getHeight() - 10);
        touch(pad, MotionEvent.ACTION_UP, right, 10);
        settle(300);

        assertEquals(1, count("1004"));
        assertEquals(RotaryOrientation.CCW, screen.activity.viewModel.getCurrentRotaryModel().getOrientation());
        assertEquals(screen.activity.getString(com.letsplott.plott.R.string.operate_suc), view.tvMsg.getText().toString());
        assertEquals(View.VISIBLE, view.llMsg.getVisibility());
    }

    @Test
    public void aQuarterTurnIsSentAndTheButtonRestsMeanwhile() throws Exception {
        open();
        // Checked straight after the click, before settling: while the turn runs, the button is
        // disabled and the arrow is dimmed to alpha 0.3.
        view.angelRift.performClick();
        assertFalse(view.angelRift.isEnabled());
        assertEquals(0.3f, view.ivRight.getAlpha(), 0.01f);
        settle(300);
        assertEquals(1, count("1006"));
        // After 4.3 s of looper time the button is enabled again.
        idle(4300);
        assertTrue(view.angelRift.isEnabled());
    }

    @Test
    public void firmwareBefore1HasNoQuarterTurns() throws Exception {
        StandInDevice old = new StandInDevice(StandInDevice.Kind.ROTARY_900);
        // Firmware below 1 hides both quarter-turn buttons from the start.
        old.setRotaryFirmware("V0.9.2");
        open(old);

        assertEquals(View.GONE, view.angelLeft.getVisibility());
        assertEquals(View.GONE, view.angelRift.getVisibility());
    }

    private com.v3.plott.model.RotaryModel reported() {
        return screen.activity.viewModel.getCurrentRotaryModel();
    }

    private void slopeMode() throws InterruptedException {
        // Slope mode first, then the expanded panel, so the slope controls are visible and laid
        // out.
        tap(view.llSlope);
        tap(view.ivExpand);
        idle(400);
        screen.layout();
    }

    private void typeSlope(String value) throws InterruptedException {
        // The flag opens the typing panel; the OK tap sends the value and, when it is accepted,
        // closes the panel.
        tap(view.ivPltRotaryRotateFlag);
        assertEquals(View.VISIBLE, view.llChangeSlope.getVisibility());
        view.etSlope.setText(value);
        tap(view.getRoot().findViewById(com.letsplott.plott.R.id.tv_slope_ok));
    }

    @Test
    public void tapsStepTheChosenAxisOnTheDevice() throws Exception {
        open();
        slopeMode();
        assertEquals(View.VISIBLE, view.llSlopeOperate.getVisibility());
        tap(view.ivSlopeUp);
        // One tap steps the X slope by 17. The label shows 17 thousandths of a percent, 0.017 %,
        // rounded to two places as +0.02%.
        assertEquals(17, reported().getXSlope());
        assertEquals("+0.02%", view.tvSlopeValue.getText().toString());

        // Choosing Y moves the step to the Y slope while X keeps its 17.
        tap(view.tvYSlopeFlag);
        screen.layout();
        tap(view.ivSlopeDown);
        assertEquals(-17, reported().getYSlope());
        assertEquals(17, reported().getXSlope());
        assertEquals("-0.02%", view.tvSlopeValue.getText().toString());

        // both labels stay on screen: X can be chosen again
        tap(view.tvXSlopeFlag);
        screen.layout();
        // The chosen label is drawn taller than the other, and the value shown follows the chosen
        // axis back to the X value of +0.02%.
        assertTrue(view.tvXSlopeFlag.getHeight() > view.tvYSlopeFlag.getHeight());
        assertEquals("+0.02%", view.tvSlopeValue.getText().toString());
    }

    @Test
    public void holdingUpCountsOnScreenAndSendsTheValueOnRelease() throws Exception {
        open();
        slopeMode();
        // A long click starts counting; the real sleep lets it run for 600 ms and the short idle
        // delivers the pending updates.
        view.ivSlopeUp.performLongClick();
        Thread.sleep(600);
        idle(10);
        int counted = remote.getCurrentSlopeValue();
        // At least 34, the value two single taps of 17 would reach.
        assertTrue(counted >= 34);
        // the label counts along while the device is not asked yet
        assertTrue(view.tvSlopeValue.getText().toString().startsWith("+0.0"));
        assertFalse("+0.00%".equals(view.tvSlopeValue.getText().toString()));
        assertEquals(0, count("1005"));
        // Releasing sends the counted value once as "1005", and the label then shows that value
        // formatted by getSlopeValue.
        touch(view.ivSlopeUp, MotionEvent.ACTION_UP, 1, 1);
        settle(300);

        assertEquals(1, count("1005"));
        assertEquals(counted, reported().getXSlope());
        assertEquals(remote.getSlopeValue(true, counted), view.tvSlopeValue.getText().toString());
    }

    @Test
    public void aTypedPercentageIsSent() throws Exception {
        open();
        slopeMode();
        typeSlope("2.5");

        // Typed percentages scale by 1000: 2.5 becomes 2500, the label shows +2.50% and the panel
        // closes.
        assertEquals(2500, reported().getXSlope());
        assertEquals("+2.50%", view.tvSlopeValue.getText().toString());
        assertEquals(View.GONE, view.llChangeSlope.getVisibility());
    }

    @Test
    public void inDegreesATypedAngleIsSentAsItsSlope() throws Exception {
        open();
        slopeMode();
        // The unit tap stores 1 under UNIT_KEY; from then on typed values are degrees.
        tap(view.tvSlopeUnit);
        assertEquals(1, library.utils.SharedUtil.getPreferInt(com.v3.plott.ui.activity.Rotatry900.Rotatry900Model.UNIT_KEY, 0));
        typeSlope("3");

        // 3 degrees is sent as its slope: tan 3° is about 0.0524, that is 5.24 %, and times 1000
        // gives 5240. The label keeps +3.00°.
        assertEquals(5240, reported().getXSlope());
        assertEquals("+3.00°", view.tvSlopeValue.getText().toString());
    }

    @Test
    public void aTypedSlopeBeyondTheLimitIsRefusedWithAnAlert() throws Exception {
        open();
        slopeMode();
        // 8.5 % is past the limit, so nothing goes out. The alert found by the tag "slopeAlert"
        // shows slope_pre_over, and its OK closes it and empties the field.
        typeSlope("8.5");

        assertEquals(0, count("1005"));
        com.v3.plott.ui.dialog.slope.SlopeAlertDlg alert = (com.v3.plott.ui.dialog.slope.SlopeAlertDlg)
                screen.activity.getSupportFragmentManager().findFragmentByTag("slopeAlert");
        assertEquals(screen.activity.getString(com.letsplott.plott.R.string.slope_pre_over),
                alert.getBinding().tvContent.getText().toString());
        alert.getBinding().tvOk.performClick();
        idle(300);
        assertFalse(alert.isAdded());
        assertEquals("", view.etSlope.getText().toString());
    }

    @Test
    public void aLoneSignTypedAsTheSlopeSendsNothing() throws Exception {
        open();
        slopeMode();
        // A sign alone is not a number, so nothing is sent and the panel stays open.
        typeSlope("-");

        assertEquals(0, count("1005"));
        assertEquals(View.VISIBLE, view.llChangeSlope.getVisibility());
    }

    @Test
    public void aTapThatWouldPassTheLimitSendsNothing() throws Exception {
        open();
        slopeMode();
        // 7.99 goes out once as 7990. The next tap would add 17 and pass the limit, so the count
        // stays at one and the slope stays at 7990.
        typeSlope("7.99");
        tap(view.ivSlopeUp);

        assertEquals(1, count("1005"));
        assertEquals(7990, reported().getXSlope());
    }

    @Test
    public void theCurrentSettingsAreSavedAsAFavouriteUnderAName() throws Exception {
        open();
        // The collect icon opens the dialog tagged "DialogAddCollect"; its OK is enabled only once
        // a name is typed.
        tap(view.ivCollect);
        com.v3.plott.ui.dialog.collect.AddCollectDlg add = (com.v3.plott.ui.dialog.collect.AddCollectDlg)
                screen.activity.getSupportFragmentManager().findFragmentByTag("DialogAddCollect");
        assertFalse(add.getBinding().btnOk.isEnabled());
        add.getBinding().etProjectName.setText("North wall");
        assertTrue(add.getBinding().btnOk.isEnabled());
        add.getBinding().btnOk.performClick();
        idle(300);

        assertFalse(add.isAdded());
        // Favourites are kept as a JSON array under "ROTARY900_COLLECT"; the one saved entry
        // carries the typed name and the speed in force, SPEED_600.
        java.util.List<com.v3.plott.model.RotaryModel> saved = com.alibaba.fastjson.JSONObject.parseArray(
                library.utils.SharedUtil.getPreferStr("ROTARY900_COLLECT"), com.v3.plott.model.RotaryModel.class);
        assertEquals(1, saved.size());
        assertEquals("North wall", saved.get(0).getCollectName());
        assertEquals(com.v3.plott.model.RotarySeed.SPEED_600, saved.get(0).getSpeed());
    }

    private static android.hardware.SensorManager accelerometer() {
        // Adds an accelerometer to the shadow SensorManager; it has to run before open() so the
        // screen finds a sensor when it starts.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        org.robolectric.Shadows.shadowOf(sensors).addSensor(
                org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        return sensors;
    }

    private static void shake(android.hardware.SensorManager sensors) throws InterruptedException {
        android.hardware.Sensor sensor = sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        // A resting sample, then, after the 70 ms gap, a sample 30 higher on every axis; the jump
        // between the two is the shake.
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
                .newBuilder().setSensor(sensor).setValues(new float[]{0f, 0f, 9.8f}).build());
        // the detector samples by the wall clock, at most every 70 ms
        settle(100);
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
                .newBuilder().setSensor(sensor).setValues(new float[]{30f, 30f, 39.8f}).build());
    }

    @Test
    public void aShakeAsksTheDeviceAgainWhenShakeToRefreshIsOn() throws Exception {
        // Shake-to-refresh is on only when this preference is set before open().
        library.utils.SharedUtil.setPreferBool("SHAKE_REFRESH_DATA_OFF", true);
        android.hardware.SensorManager sensors = accelerometer();
        open();
        // Queries sent while opening are counted first, so only the shake's own "1007" adds one.
        int asked = count("1007");
        shake(sensors);
        settle(300);

        assertEquals(asked + 1, count("1007"));
        // the first status after a shake reports its result
        assertEquals(screen.activity.getString(com.letsplott.plott.R.string.operate_suc), view.tvMsg.getText().toString());
        android.os.Vibrator vibrator = (android.os.Vibrator) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.VIBRATOR_SERVICE);
        // A success after a shake vibrates with this four-value pattern.
        org.junit.Assert.assertArrayEquals(new long[]{300, 200, 200, 200},
                org.robolectric.Shadows.shadowOf(vibrator).getPattern());
    }

    @Test
    public void aShakeIsIgnoredWhileShakeToRefreshIsOff() throws Exception {
        android.hardware.SensorManager sensors = accelerometer();
        open();
        int asked = count("1007");
        shake(sensors);
        settle(300);

        // Without the preference, the same shake sends no further query.
        assertEquals(asked, count("1007"));
    }

    @Test
    public void theStatusIsAskedAgainAtTheChosenInterval() throws Exception {
        // 5 minutes
        library.utils.SharedUtil.setPreferInt("AUTO_QUERY_INTERVAL", 1);
        open();
        int asked = count("1007");
        // One minute in, nothing has been sent; four more minutes reach the 5-minute interval and
        // exactly one more "1007" goes out.
        idle(60_000);
        settle(100);
        assertEquals(asked, count("1007"));
        idle(4 * 60_000);
        settle(300);
        assertEquals(asked + 1, count("1007"));
    }
}
