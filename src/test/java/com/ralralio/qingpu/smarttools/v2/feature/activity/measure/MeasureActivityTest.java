/*
 * Robolectric tests for MeasureActivity in a simulated AR room, using the helpers from Screens to
 * aim the camera, mark points and read bound views. One test photographs a wall for the drawing's
 * background. One measures an object and hands its photo to CropImageActivity. One closes a
 * freehand shape into a polygon widget of the drawing. Each test starts a fresh AR app, and
 * tearDown closes the controller that open() stored.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.measure;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ar.core.SimulatedRoom;
import com.ralralio.qingpu.smarttools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;

import library.model.DrawingBackgroundImageModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;

@RunWith(RobolectricTestRunner.class)
public class MeasureActivityTest {
    /**
     * Set by open(), so tearDown can close whichever activity the test opened.
     */
    private ActivityController<MeasureActivity> controller;

    @Before
    public void setUp() {
        freshArApp();
    }

    @After
    public void tearDown() {
        closeAr(controller);
    }

    /** As the drawing screen's AR mode opens it: the wall to photograph for the drawing's background. */
    private MeasureActivity openForPaintBackground() {
        // A new project with a random name gives each run its own drawing for the background to
        // attach to.
        com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.newCartaMapProject("Yard " + java.util.UUID.randomUUID());
        SmartWheelConfig.getInstance().setTempList();   // the drawing, as the drawing screen loads it
        Bundle bundle = new Bundle();
        bundle.putInt("arType", 4);
        // The only extra here is arType 4; the object mode below also passes a commandTag.
        return open(bundle);
    }

    /** As SelectTypeViewModel.arObject opens it: an object measured in AR for the library. */
    private MeasureActivity openForObject() {
        Bundle bundle = new Bundle();
        bundle.putString("commandTag", "COMMAND_AR_OBJECT");
        bundle.putInt("arType", 2);
        return open(bundle);
    }

    private MeasureActivity open(Bundle bundle) {
        controller = openAr(MeasureActivity.class, bundle);
        return controller.get();
    }

    @Test
    public void theWallForTheDrawingsBackgroundIsMeasuredFromTwoFloorCornersAndTheAimedHeight() {
        MeasureActivity activity = openForPaintBackground();
        mark(activity);                                   // the floor
        // Both bottom corners sit at the same depth, so the width is 1.2 - (-1) = 2.2 m.
        aimAt(-1f, -2.5f); mark(activity);                // bottom left
        aimAt(1.2f, -2.5f); mark(activity);               // bottom right
        SimulatedRoom.lookFrom(0.1f, 1.6f, 0f, 0f, 10f);  // the top edge, 2.5 m away and 10 deg up
        idle(100);
        mark(activity);

        androidx.databinding.ViewDataBinding b = binding(activity);
        assertEquals("2.200", ((TextView) bound(b, 3)).getText().toString());   // width
        // Expected height: the eye height 1.6 m plus 2.5 m times tan 10 degrees (about 0.441),
        // formatted as "2.041".
        assertEquals(String.format(java.util.Locale.ROOT, "%.3f", 1.6 + 2.5 * Math.tan(Math.toRadians(10))),
                ((TextView) bound(b, 4)).getText().toString());                // height
        ImageView markButton = activity.findViewById(R.id.tv_mark);            // now the camera: take the photo
        // Comparing constant states checks that the mark button now shows the camera drawable,
        // whatever Drawable instance holds it.
        assertEquals(library.utils.Static.CONTEXT.getDrawable(R.drawable.ar_camera).getConstantState(), markButton.getBackground().getConstantState());
        // The fifth mark takes the photo and stores the background model.
        mark(activity);

        DrawingBackgroundImageModel background = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        assertNotNull(background.getImage());                                   // the photo, as the drawing's background
        // Width and height are stored in metres within 1 mm of the values shown on screen.
        assertEquals(2.2, background.getLength(), 1e-3);
        assertEquals(1.6 + 2.5 * Math.tan(Math.toRadians(10)), background.getHeight(), 1e-3);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anObjectMeasuredByItsWidthAndHeightGoesWithItsPhotoToTheCropScreen() {
        MeasureActivity activity = openForObject();
        mark(activity);                                   // the floor
        aimAt(0f, -2f); mark(activity);                   // one end
        // The ends are 0 and 0.8 on the same depth, giving 0.8 m. The next point lies 0.5 m
        // deeper, which the screen takes as the height.
        aimAt(0.8f, -2f); mark(activity);                 // the other end: 0.8 m wide
        aimAt(0.5f, -2.5f); mark(activity);               // 0.5 m from that edge: the height
        androidx.databinding.ViewDataBinding b = binding(activity);
        assertEquals("0.800", ((TextView) bound(b, 3)).getText().toString());
        assertEquals("0.500", ((TextView) bound(b, 4)).getText().toString());

        // Waits 520 ms before the take-picture tap, as the shape test also does.
        settle(520);
        activity.findViewById(R.id.iv_take_pic).performClick();
        // the photo's path reaches the main thread through an io thread
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent crop = nextStarted();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("COMMAND_AR_OBJECT", crop.getStringExtra("commandTag"));
        // A default of 0 makes a missing extra fail the comparison.
        assertEquals(0.8f, crop.getFloatExtra("xDistance", 0), 1e-3f);
        assertEquals(0.5f, crop.getFloatExtra("yDistance", 0), 1e-3f);
        // The path extra must name a file that already exists on disk.
        assertTrue(new java.io.File(crop.getStringExtra("photo_image")).isFile());
    }

    @Test
    public void aShapeClosedOnItsFirstCornerBecomesAPolygonOfTheDrawing() {
        MeasureActivity activity = openForObject();
        View modes = activity.findViewById(R.id.horizontalView);
        tap(modes, modes.getWidth() * 0.9f, modes.getHeight() / 2f);   // "Shape", right of "Square"
        mark(activity);                                   // the floor
        aimAt(0f, -2f); mark(activity);
        aimAt(1f, -2f); mark(activity);
        aimAt(1f, -1f); mark(activity);
        // This point is about 0.042 m (sqrt(0.03^2 + 0.03^2)) from the first corner and is snapped
        // onto it, so the shape closes.
        aimAt(0.03f, -2.03f); mark(activity);             // 4 cm from the first corner: closes on it
        settle(520);
        assertTrue(activity.findViewById(R.id.iv_take_pic).isEnabled());
        activity.findViewById(R.id.iv_take_pic).performClick();   // complete
        idle(100);

        java.util.List<WidgetModel> widgets = SmartWheelConfig.getInstance().getWidgetModels();
        // The new shape is taken as the last widget in the drawing's list.
        WidgetModel shape = widgets.get(widgets.size() - 1);
        assertEquals(3, shape.getWidget_type());
        java.util.List<WidgetPoint> corners = DrawUtils.deserialization(shape.getPointsData(), WidgetPoint.class);
        assertEquals(4, corners.size());                  // centred on the drawing's middle, closed on the first
        // The corners' bounding box is x 0..1 and y -2..-1, with its centre at (0.5, -1.5).
        // Subtracting that centre gives these points, and the fourth is the first corner rather
        // than (-0.47, -0.53).
        float[][] expected = {{-0.5f, -0.5f}, {0.5f, -0.5f}, {0.5f, 0.5f}, {-0.5f, -0.5f}};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners.get(i).getX(), 1e-3f);
            assertEquals(expected[i][1], corners.get(i).getY(), 1e-3f);
        }
        assertTrue(activity.isFinishing());
    }
}
