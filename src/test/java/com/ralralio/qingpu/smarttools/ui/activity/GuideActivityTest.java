/*
 * Robolectric tests of the guide screen that the drawing screen's guide button opens. Each test
 * stores a project holding one rectangle through the statically imported PaintScreen helpers,
 * opens it in PaintActivity, clicks R.id.ll_guide and reads the intent Robolectric records as next
 * started. With a stored background, that intent names GuideActivity and carries the project id
 * under "id"; without one, nothing is started. The device test builds the guide screen from that
 * intent and connects a cubit device through BleManager. It then draws frames, taps a distance
 * line and compares the messages the device received after the guide button with an expected list.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.le.ScanResult;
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;

import devices.StandInDevice;
import devices.StandInRadio;
import library.model.ConnectBLE;
import library.model.FileModel;
import library.model.Point;
import library.model.SingleAnchorGuideModel;
import library.utils.DrawUtils;
import library.view.SmartWheelRenderView;

/** The guide screen of a laser tape drawing, opened from the drawing screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        // The unit setting is applied before each test, so every screen opened below starts from
        // the same value.
        settings("METER");
    }

    @After
    public void tearDown() {
        // Runs after each test, passing or failing, so a connection made by connect in one test
        // does not remain for the next.
        disconnect();
    }

    @Test
    public void guideOfADrawingWithABackgroundOpensTheGuideScreen() throws Exception {
        // The random suffix keeps the name unique among projects stored by earlier tests in the
        // same run.
        FileModel project = storedProjectWithRectangle("Wall " + UUID.randomUUID(), 1);
        storedBackground(project);
        PaintActivity paint = openStored(project).get();
        paint.findViewById(R.id.ll_guide).performClick();
        // idle(100) gives the click's queued work time to run before the started intent is read.
        idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The extra must carry the opened project's id, the same value the drawing was opened
        // from.
        assertEquals(project.getId(), next.getStringExtra("id"));

        // Building the guide screen from the recorded intent gives it only the extras the drawing
        // screen sent; the title must then show the project's name.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        idle(300);
        assertEquals(project.getName(), ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Draws one frame of the screen, as the phone does (the guide view finds its distance lines while drawing). */
    private static void drawFrame(android.app.Activity activity) {
        // Layout must run before draw so the views have sizes; the 1080 by 1920 bitmap only gives
        // the canvas a surface, and its pixels are never checked.
        android.view.View root = activity.getWindow().getDecorView();
        layout(root);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Where the guide view draws the middle of each distance line from the object to the wall's edges. */
    @SuppressWarnings("unchecked")
    private static List<Point> distanceLineMiddles(View guideView) throws Exception {
        // The lines are held in a private field named singleAllGuideModels, so reflection reads
        // it; renaming that field breaks this helper when it runs, not when it compiles.
        java.lang.reflect.Field lines = guideView.getClass().getDeclaredField("singleAllGuideModels");
        lines.setAccessible(true);
        List<Point> middles = new ArrayList<>();
        for (SingleAnchorGuideModel line : (List<SingleAnchorGuideModel>) lines.get(guideView)) {
            middles.add(line.getCenterPoint());
        }
        return middles;
    }

    @Test
    public void chosenDistanceGoesToTheLaserTapeAsAMotionPoint() throws Exception {
        // The device is installed before the drawing opens, but it is connected only once the
        // guide screen exists.
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT);
        StandInRadio.install(cubit);
        FileModel project = storedProjectWithRectangle("Wall " + UUID.randomUUID(), 1);
        storedBackground(project);
        PaintActivity paint = openStored(project).get();
        // the object to guide to is selected on the drawing
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        // Converts the drawing point (0, 0) with the canvas's drag offsets into the position to
        // tap, so the object there is selected before the guide button is clicked.
        Point centre = DrawUtils.distanceToPoint(new Point(0, 0), canvas.getDragX(), canvas.getDragY());
        tap(canvas, centre.getX(), centre.getY());
        paint.findViewById(R.id.ll_guide).performClick();
        idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        idle(300);
        connect(cubit);

        // A frame must be drawn before the lines are read, since the list stays empty until then.
        drawFrame(guide);
        View guideView = guide.findViewById(R.id.view_guide);
        List<Point> middles = distanceLineMiddles(guideView);
        assertFalse("distance lines are drawn", middles.isEmpty());
        tap(guideView, middles.get(0).getX(), middles.get(0).getY());
        // A second frame follows the tap, so the view has drawn with the chosen line before
        // guidance starts.
        drawFrame(guide);
        // Only messages after this count are compared, so traffic from connecting stays out of the
        // expectation.
        int before = cubit.received().size();
        guide.findViewById(R.id.rb_guide).performClick();
        idle(100);
        // the laser tape asks which sensor guides: the laser
        guide.findViewById(R.id.tv_laser).performClick();
        settle();
        // The five messages must arrive in exactly this order; an extra, missing or reordered
        // message fails the comparison.
        assertEquals(List.of("0507", "0502", "0504", "0509", "0508"),
                cubit.received().subList(before, cubit.received().size()));
    }

    /** Connected as the app's connect dialog does it: the scanned device handed to BleManager. */
    private static void connect(StandInDevice device) throws InterruptedException {
        ScanResult seen = device.scanResult();
        // The library's device object is rebuilt from the scan result's device, signal strength
        // and raw record bytes, stamped with the current time.
        BluetoothLeDevice found = new BluetoothLeDevice(seen.getDevice(), seen.getRssi(),
                seen.getScanRecord().getBytes(), System.currentTimeMillis());
        // It is set as the current operated device first, and the connect call reads it back from
        // BleManager.
        BleManager.instance().setCurrentOperateBle(new ConnectBLE(found, 0));
        BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
        // settle runs twice, so work queued by the first round also runs before isConnected is
        // checked.
        settle();
        settle();
        assertTrue(device.isConnected());
    }

    @Test
    public void guideOfADrawingWithoutBackgroundStaysOnTheDrawing() throws Exception {
        PaintActivity paint = openStored(storedProjectWithRectangle("Wall " + UUID.randomUUID(), 1)).get();
        paint.findViewById(R.id.ll_guide).performClick();
        idle(100);
        // A null intent means the guide button stays on the drawing when no background was stored
        // for the project.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
