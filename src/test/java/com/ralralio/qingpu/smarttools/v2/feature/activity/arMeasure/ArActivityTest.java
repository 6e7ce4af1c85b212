/*
 * Drives ArActivity in a simulated room. Each test aims the virtual camera with aimAt and taps
 * mark to place points, then presses the measurement button and reads the routes handed to
 * MeasurementActivity from the intent it started. The first mark in every test confirms the
 * detected plane, and only the marks after it become points. The tests cover snapping back onto
 * the first point within eight centimetres, starting a second route, needing at least two points,
 * pressing measurement twice, scanning a wall vertically, and the photo button. setUp and tearDown
 * share the controller field, so each opened screen is closed and the simulated device reset.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.ar.core.SimulatedRoom;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.UUID;

import library.model.FileModel;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class ArActivityTest {
    /**
     * Holds the screen that open() built. It stays null in a test that fails before opening, and
     * closeAr skips a null controller.
     */
    private ActivityController<ArActivity> controller;

    @Before
    public void setUp() {
        freshArApp();
        // Sets the AR-support preference, which freshArApp does not set.
        SharedUtil.setPreferBool("IS_SUPPORT_AR", true);
        // The config is a singleton, so its 3D-model list could still hold models from earlier
        // tests. aSecondPressOfMeasurementHandsOverTheSameRoutesOnce counts this list.
        SmartWheelConfig.getInstance().getWidget3DModels().clear();
    }

    @After
    public void tearDown() {
        closeAr(controller);
    }

    /** A new AR-measure project as DesignFrg.createArMeasureProject stores it and opens ArActivity. */
    public static Bundle newArMeasureProject(String name) {
        return newProject(name, 3);
    }

    /** A new project of this type as DesignFrg stores it, with the extras that open its screen. */
    public static Bundle newProject(String name, int projectType) {
        // Stores the project in Realm and makes it the config's current file, so the screen and a
        // later Realm lookup by id find the same record.
        FileModel fileModel = Screens.storedProject(name, projectType);
        SmartWheelConfig.getInstance().setFileModel(fileModel);
        Bundle b = new Bundle();
        b.putBoolean("isNew", true);
        b.putString("from", "SelectTypeViewModel");
        b.putString("id", fileModel.getId());
        // The whole FileModel travels in the bundle, and MeasurementActivityTest copies this extra
        // into its own bundle.
        b.putSerializable("fileModel", fileModel);
        b.putInt("projectType", projectType);
        return b;
    }

    private ArActivity open() {
        // A random suffix keeps project names distinct across tests that share stored data.
        controller = openAr(ArActivity.class, newArMeasureProject("Patio " + UUID.randomUUID()));
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ArrayList<Point>> handedToMeasurement() {
        // Takes the next started activity off Robolectric's queue, so each call consumes exactly
        // one start. The routes sit under "data" inside the "data" bundle extra.
        Intent next = nextStarted();
        assertEquals(MeasurementActivity.class.getName(), next.getComponent().getClassName());
        return (ArrayList<ArrayList<Point>>) next.getBundleExtra("data").getSerializable("data");
    }

    /**
     * Route points are floor coordinates: Point x is world x and Point y is world z. In the
     * vertical test, Point y is the height on the wall instead. The tolerance is one millimetre.
     */
    private static void assertPoint(float x, float z, Point p) {
        assertEquals(x, p.getX(), 1e-3f);
        assertEquals(z, p.getY(), 1e-3f);
    }

    @Test
    public void aimingBackWithinEightCentimetresClosesThePolygonOnItsFirstPoint() {
        ArActivity activity = open();
        mark(activity);                      // confirm the floor
        aimAt(0f, -2f); mark(activity);
        aimAt(2f, -2f); mark(activity);
        aimAt(2f, -0.5f); mark(activity);
        aimAt(0.05f, -2.04f);                // 6.4 cm from the first point: snaps to it
        mark(activity);
        bound(binding(activity), 3).performClick();   // measurement

        // The single route has four points: three corners plus the snapped copy of the first
        // corner, which closes the polygon.
        ArrayList<ArrayList<Point>> routes = handedToMeasurement();
        assertEquals(1, routes.size());
        ArrayList<Point> triangle = routes.get(0);
        assertEquals(4, triangle.size());
        assertPoint(0f, -2f, triangle.get(0));
        assertPoint(2f, -2f, triangle.get(1));
        assertPoint(2f, -0.5f, triangle.get(2));
        assertPoint(0f, -2f, triangle.get(3));
    }

    @Test
    public void aPointFartherThanEightCentimetresIsPlacedWhereAimed() {
        ArActivity activity = open();
        mark(activity);
        aimAt(0f, -2f); mark(activity);
        aimAt(2f, -2f); mark(activity);
        aimAt(2f, -0.5f); mark(activity);
        aimAt(0.1f, -2f); mark(activity);    // 10 cm away: a fourth corner
        bound(binding(activity), 3).performClick();

        ArrayList<Point> route = handedToMeasurement().get(0);
        // There is no snap, so the fourth point keeps its aimed x of 0.1 rather than the first
        // corner's 0.
        assertEquals(4, route.size());
        assertPoint(0.1f, -2f, route.get(3));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoButtonCopiesTheArViewIntoThePictures() {
        ArActivity activity = open();
        bound(binding(activity), 10).performClick();   // take photo
        // the copied frame shows over the screen and flies away
        ImageView shot = activity.findViewById(R.id.iv_image);
        assertNotNull(shot);
        Bitmap frame = ((BitmapDrawable) shot.getDrawable()).getBitmap();
        View arView = activity.findViewById(R.id.ux_fragment);
        assertEquals(arView.getWidth(), frame.getWidth());
        assertEquals(arView.getHeight(), frame.getHeight());
        // and goes to the pictures
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Exactly one insert into the external images store shows the frame was saved once to the
        // pictures.
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
    }

    @Test
    public void newRouteEndsTheLineAtTheAimedPointAndTheNextTapsStartASecondOne() {
        ArActivity activity = open();
        mark(activity);
        aimAt(0f, -2f); mark(activity);
        aimAt(1f, -2f); mark(activity);
        // This point is aimed at but not marked, because the new-route tap itself adds it as the
        // first route's end.
        aimAt(1.5f, -2f);
        activity.findViewById(R.id.tv_route).performClick();   // new route
        idle(100);
        aimAt(0f, -1f); mark(activity);
        aimAt(0f, 0f); mark(activity);
        bound(binding(activity), 3).performClick();

        // The first route is (0,-2), (1,-2) and the route-ending (1.5,-2). The second route holds
        // the two points marked after the tap.
        ArrayList<ArrayList<Point>> routes = handedToMeasurement();
        assertEquals(2, routes.size());
        assertEquals(3, routes.get(0).size());
        assertPoint(1.5f, -2f, routes.get(0).get(2));
        assertEquals(2, routes.get(1).size());
        assertPoint(0f, -1f, routes.get(1).get(0));
        assertPoint(0f, 0f, routes.get(1).get(1));
    }

    @Test
    public void aSecondRouteWithOnlyItsFirstPointStillOpensTheMeasurementOfTheFirst() {
        ArActivity activity = open();
        mark(activity);
        aimAt(0f, -2f); mark(activity);
        aimAt(1f, -2f);
        activity.findViewById(R.id.tv_route).performClick();   // new route: the first ends here
        idle(100);
        aimAt(0f, -1f); mark(activity);                         // the second's first point
        bound(binding(activity), 3).performClick();

        // Only the first route is checked here. The second route, with a single point, does not
        // stop the screen from opening.
        ArrayList<Point> first = handedToMeasurement().get(0);
        assertEquals(2, first.size());
        assertPoint(0f, -2f, first.get(0));
        assertPoint(1f, -2f, first.get(1));
    }

    @Test
    public void aSecondPressOfMeasurementHandsOverTheSameRoutesOnce() {
        ArActivity activity = open();
        mark(activity);
        aimAt(0f, -2f); mark(activity);
        aimAt(2f, -2f); mark(activity);
        bound(binding(activity), 3).performClick();
        bound(binding(activity), 3).performClick();

        // Consumes the first press's start. The next call reads the start made by the second
        // press.
        handedToMeasurement();
        assertEquals(1, handedToMeasurement().size());
        // After two presses the shared config holds a single 3D model, so the routes were not
        // stored twice.
        assertEquals(1, SmartWheelConfig.getInstance().getWidget3DModels().size());
    }

    @Test
    public void fewerThanTwoPointsOpenNoMeasurement() {
        ArActivity activity = open();
        mark(activity);
        aimAt(0f, -2f); mark(activity);
        bound(binding(activity), 3).performClick();
        // The floor mark plus one marked point leaves a single point, so no activity is started at
        // all.
        assertNull(nextStarted());
    }

    @Test
    public void reScanningVerticallyMeasuresAcrossTheWall() {
        ArActivity activity = open();
        mark(activity);                                  // the floor first
        // tv_ver switches the screen to vertical scanning.
        activity.findViewById(R.id.tv_ver).performClick();
        SimulatedRoom.lookFrom(0f, 1.5f, 0f, 0f, 0f);   // look straight at the wall 3 m ahead
        idle(200);                                       // the floor is dropped, the scan starts again
        mark(activity);                                  // confirm the wall
        // Looking level from height 1.0 at x -0.5 puts the screen centre on the wall at (-0.5,
        // 1.0), which becomes the first route point. The next two looks move right, then up.
        SimulatedRoom.lookFrom(-0.5f, 1.0f, 0f, 0f, 0f); idle(100); mark(activity);
        SimulatedRoom.lookFrom(1.0f, 1.0f, 0f, 0f, 0f); idle(100); mark(activity);
        SimulatedRoom.lookFrom(1.0f, 2.2f, 0f, 0f, 0f); idle(100); mark(activity);
        bound(binding(activity), 3).performClick();

        ArrayList<Point> route = handedToMeasurement().get(0);   // (x, y) on the wall
        // There are three wall points with no repeat of the first, so the route is an open line.
        assertEquals(3, route.size());
        assertPoint(-0.5f, 1.0f, route.get(0));
        assertPoint(1.0f, 1.0f, route.get(1));
        assertPoint(1.0f, 2.2f, route.get(2));
    }
}
