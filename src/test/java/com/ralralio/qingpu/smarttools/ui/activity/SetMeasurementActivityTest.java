package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.bluetooth.le.ScanResult;

import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;

import library.model.ConnectBLE;

import devices.StandInDevice;
import devices.StandInRadio;

import java.util.List;
import java.util.UUID;

import library.model.Point;
import io.realm.Realm;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.view.SmartWheelRenderView;

/** Setting an object's side length on the drawing: typed on the keypad or read from a device. */
@RunWith(RobolectricTestRunner.class)
public class SetMeasurementActivityTest {

    @Before
    public void setUp() throws Exception {
        settings("METER");
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never connect a device.
        disconnect();
    }

    /**
     * Set by openLengthOfTopSide from the first widget model in SmartWheelConfig; size() and
     * uncollect() dereference it.
     */
    private WidgetModel rectangle;

    /**
     * A laser tape project opened on a phone without AR support (the drawing screen): a tap on the
     * rectangle's top side shows its length; a tap on that length opens the length screen with
     * the extras the drawing builds.
     */
    private ActivityController<SetMeasurementActivity> openLengthOfTopSide() throws Exception {
        // A random UUID in the project name keeps each run's stored project apart from those left
        // by earlier tests.
        PaintActivity paint = openStored(storedProjectWithRectangle("Wall " + UUID.randomUUID(), 1)).get();
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        rectangle = SmartWheelConfig.getInstance().getWidgetModels().get(0);
        // The model origin is turned into a canvas point using the canvas's current drag offsets,
        // and the first tap lands there.
        Point centre = DrawUtils.distanceToPoint(new Point(0, 0), canvas.getDragX(), canvas.getDragY());
        tap(canvas, centre.getX(), centre.getY());
        draw(paint);
        List<WidgetPoint> corners = DrawUtils.deserialization(rectangle.getPointsData(), WidgetPoint.class);
        // The top side's midpoint is the average of corners 0 and 1; with corners at x 0 and x 4
        // the tap falls at x 2. It is then shifted by the drag offsets like the first tap.
        Point side = DrawUtils.distanceToPoint(new Point((corners.get(0).getX() + corners.get(1).getX()) / 2,
                (corners.get(0).getY() + corners.get(1).getY()) / 2), canvas.getDragX(), canvas.getDragY());
        tap(canvas, side.getX(), side.getY());
        draw(paint);
        // The first tap on the side shows its length and the second tap, on the same point, starts
        // the length screen.
        tap(canvas, side.getX(), side.getY());
        // Waits 200 ms of real time and then runs the main looper's queued work, before the
        // started intent is read.
        Thread.sleep(200);
        idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetMeasurementActivity.class.getName(), next.getComponent().getClassName());
        // The drawing passes the side's current length, 4 here, as monolateralLength.
        assertEquals(4.0, next.getDoubleExtra("monolateralLength", 0), 1e-6);
        // The screen is built from the intent the drawing started, so it gets exactly the extras
        // the drawing put in.
        ActivityController<SetMeasurementActivity> length = Robolectric.buildActivity(SetMeasurementActivity.class, next).setup();
        idle(300);
        return length;
    }

    /** The rectangle's width and height now. */
    private double[] size() {
        // The points are read from pointsData again on every call, so the size reflects any resize
        // already stored.
        java.util.concurrent.CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(rectangle.getPointsData(), WidgetPoint.class);
        Point min = DrawUtils.getRectMinPoint(points);
        Point max = DrawUtils.getRectMaxPoint(points);
        // Width is maxX minus minX and height is maxY minus minY of the corner points.
        return new double[]{max.getX() - min.getX(), max.getY() - min.getY()};
    }

    @Test
    public void lengthTypedOnTheKeypadResizesTheSelectedObject() throws Exception {
        ActivityController<SetMeasurementActivity> length = openLengthOfTopSide();
        length.get().findViewById(R.id.iv_key5).performClick();
        idle(100);
        // iv_other confirms the typed value, and the screen then finishes.
        length.get().findViewById(R.id.iv_other).performClick();
        idle(300);
        assertTrue(length.get().isFinishing());

        // back on the drawing the side is 5 m; the rectangle keeps its proportions
        assertEquals(5.0, size()[0], 1e-4);
        // The side went from 4 to 5, a factor of 1.25, so the height 3 becomes 3 × 1.25 = 3.75.
        assertEquals(3.75, size()[1], 1e-4);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theLengthIsWrittenAtItsSetSize() throws Exception {
        ActivityController<SetMeasurementActivity> length = openLengthOfTopSide();
        TextView value = length.get().findViewById(R.id.tv_one_distance).findViewById(R.id.textView1);
        // tv_size is 24sp: 48 px at density 2
        assertEquals(48f, value.getTextSize(), 0.01f);
        // This test leaves the project open without a resize, so the collect mark is removed here.
        uncollect();
    }

    @Test
    public void aSecondDotTypedOnTheKeypadIsIgnored() throws Exception {
        ActivityController<SetMeasurementActivity> length = openLengthOfTopSide();
        length.get().findViewById(R.id.iv_key1).performClick();
        length.get().findViewById(R.id.iv_keyDot).performClick();
        // The keys 1, dot, dot, 5 must give 1.5, so the second dot adds nothing.
        length.get().findViewById(R.id.iv_keyDot).performClick();
        length.get().findViewById(R.id.iv_key5).performClick();
        idle(100);
        length.get().findViewById(R.id.iv_other).performClick();
        idle(300);
        assertEquals(1.5, size()[0], 1e-4);
        uncollect();
    }

    /** Opening marked the project collected: un-marked, the list that ManageActivityTest reads keeps its length. */
    private void uncollect() {
        // Walks from the rectangle's drawing_id to its DrawingModel, then through file_id to the
        // FileModel, and clears collect in one transaction. Each findFirst result is dereferenced,
        // so a missing drawing or file throws.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(FileModel.class).equalTo("id",
                r.where(DrawingModel.class).equalTo("id", rectangle.getDrawing_id()).findFirst().getFile_id()).findFirst().setCollect(false));
    }

    @Test
    public void lengthReadFromTheLaserMeterResizesTheSelectedObject() throws Exception {
        StandInDevice laser = new StandInDevice(StandInDevice.Kind.LDM);
        StandInRadio.install(laser);
        ActivityController<SetMeasurementActivity> length = openLengthOfTopSide();
        // connected as the app's connect dialog does it: the scanned device handed to BleManager
        ScanResult seen = laser.scanResult();
        // The scan result's device, RSSI, raw record bytes and current time make the
        // BluetoothLeDevice that BleManager is given.
        BluetoothLeDevice found = new BluetoothLeDevice(seen.getDevice(), seen.getRssi(),
                seen.getScanRecord().getBytes(), System.currentTimeMillis());
        BleManager.instance().setCurrentOperateBle(new ConnectBLE(found, 0));
        BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
        // settle is called twice before the connection is checked.
        settle();
        settle();
        assertTrue(laser.isConnected());
        laser.aim(3.2);
        idle(100);

        // iv_ldm and then iv_devices take the reading from the connected meter; iv_other confirms
        // it, and the side becomes the meter's 3.2 to within 1e-3.
        length.get().findViewById(R.id.iv_ldm).performClick();
        idle(200);
        length.get().findViewById(R.id.iv_devices).performClick();
        settle();
        length.get().findViewById(R.id.iv_other).performClick();
        idle(300);
        assertEquals(3.2, size()[0], 1e-3);
    }
}
