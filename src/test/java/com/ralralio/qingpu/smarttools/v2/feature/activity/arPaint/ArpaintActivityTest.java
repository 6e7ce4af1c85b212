package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.google.ar.core.SimulatedRoom;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import io.realm.Realm;
import library.model.DrawingBackgroundImageModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.servise.SmartWheelConfig;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class ArpaintActivityTest {
    /** A camera 1.5 m high looking 30 deg down sees the floor at the screen centre this far ahead. */
    private static final float AHEAD = (float) (1.5 / Math.tan(Math.toRadians(30)));

    private ActivityController<ArpaintActivity> controller;

    @Before
    public void setUp() {
        support.FreshApp.start();
        SimulatedRoom.reset();
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        SharedUtil.setPreferBool("IS_SUPPORT_AR", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        SimulatedRoom.reset();
    }

    /** A new Cubit project as DesignFrg.createCubitProject stores it and opens ArpaintActivity. */
    private static Bundle newCubitProject(String name) {
        return ArActivityTest.newProject(name, 1);
    }

    private ArpaintActivity open(Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArpaintActivity.class);
        intent.putExtra("data", data);
        controller = Robolectric.buildActivity(ArpaintActivity.class, intent).setup();
        idle(500);   // frames: the floor is found under the reticle
        return controller.get();
    }

    /** The mark button (one tap per 500 ms); the tap is used on the next frame. */
    private static void mark(ArpaintActivity activity) {
        settle(520);
        activity.findViewById(R.id.tv_mark).performClick();
        idle(100);
    }

    /** Aims the screen centre at the floor point (x, 0, z). */
    private static void aimAt(float x, float z) {
        SimulatedRoom.lookFrom(x, 1.5f, z + AHEAD, 0f, -30f);
        idle(100);
    }

    /** Confirms the floor, marks the wall's bottom corners, then aims up to its top edge. */
    private static void measureWall(ArpaintActivity activity) {
        mark(activity);                                   // the floor
        aimAt(-1f, -2.5f); mark(activity);                // bottom left
        aimAt(1.2f, -2.5f); mark(activity);               // bottom right: 2.2 m wide
        SimulatedRoom.lookFrom(0.1f, 1.6f, 0f, 0f, 10f);  // the top edge, 2.5 m away and 10 deg up
        idle(100);
        mark(activity);
    }

    private static String storedProjectId(ArpaintActivity activity) {
        return SmartWheelConfig.getInstance().getFileModel().getId();
    }

    /** The texts on the scene's cards (ViewRenderables): sizes, distances, labels. */
    static java.util.List<String> cardTexts(ArpaintActivity activity) {
        com.google.ar.sceneform.ux.ArFragment f = (com.google.ar.sceneform.ux.ArFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        java.util.List<String> out = new java.util.ArrayList<>();
        cardTexts(f.getArSceneView().getScene().getChildren(), out);
        return out;
    }

    private static void cardTexts(java.util.List<com.google.ar.sceneform.Node> nodes, java.util.List<String> out) {
        for (com.google.ar.sceneform.Node n : nodes) {
            if (n.getRenderable() instanceof com.google.ar.sceneform.rendering.ViewRenderable) {
                texts(((com.google.ar.sceneform.rendering.ViewRenderable) n.getRenderable()).getView(), out);
            }
            cardTexts(n.getChildren(), out);
        }
    }

    private static void texts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Add object on the bottom bar, then the named object in the library pop-up. */
    private static void addFromLibrary(ArpaintActivity activity, String name) {
        activity.findViewById(R.id.ll_addObject).performClick();
        idle(300);
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
    }

    /** Taps the named entry of the library pop-up. */
    private static void pick(android.view.View content, String name) {
        androidx.recyclerview.widget.RecyclerView list = content.findViewById(R.id.ll_list);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.tv_object)).getText().toString())) {
                row.findViewById(R.id.ll_root).performClick();
                idle(300);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the library pop-up");
    }

    private static java.util.List<library.model.WidgetModel> storedWidgets(String projectId) {
        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", projectId).findFirst();
        return realm.copyFromRealm(realm.where(library.model.WidgetModel.class).equalTo("drawing_id", drawing.getId()).findAll());
    }

    private static float[] size(library.model.WidgetModel widget) {
        java.util.concurrent.CopyOnWriteArrayList<library.model.WidgetPoint> points =
                library.utils.DrawUtils.deserialization(widget.getPointsData(), library.model.WidgetPoint.class);
        library.model.Point min = library.utils.DrawUtils.getRectMinPoint(points);
        library.model.Point max = library.utils.DrawUtils.getRectMaxPoint(points);
        return new float[] {max.getX() - min.getX(), max.getY() - min.getY()};
    }

    @Test
    public void aLibraryObjectIsHungInTheMiddleOfTheWallAndSavedWithIt() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        addFromLibrary(activity, "8x10");
        activity.findViewById(R.id.tv_top_done).performClick();
        idle(200);

        java.util.List<library.model.WidgetModel> widgets = storedWidgets(project.getString("id"));
        assertEquals(1, widgets.size());
        assertArrayEquals(new float[] {0.2032f, 0.254f}, size(widgets.get(0)), 1e-4f);
        assertEquals(0f, widgets.get(0).getCenter_x(), 1e-3f);   // in the middle of the wall
        assertEquals(0f, widgets.get(0).getCenter_y(), 1e-3f);
    }

    private static com.google.ar.sceneform.ArSceneView arView(ArpaintActivity activity) {
        return ((com.google.ar.sceneform.ux.ArFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.ux_fragment)).getArSceneView();
    }

    /** Where the world point shows on the AR view. */
    private static com.google.ar.sceneform.math.Vector3 onScreen(ArpaintActivity activity, float x, float y, float z) {
        return arView(activity).getScene().getCamera().worldToScreenPoint(new com.google.ar.sceneform.math.Vector3(x, y, z));
    }

    /** The measured wall: x from -1 to 1.2 at z = -2.5, 2.04 m high; its middle is (0.1, 1.02). */
    private static final float WALL_Z = -2.5f;
    private static final float MIDDLE_X = 0.1f;
    private static final float MIDDLE_Y = (float) ((1.6 + 2.5 * Math.tan(Math.toRadians(10))) / 2);

    /** A quick tap (under 100 ms) on the wall point (x, y). */
    private static void tapWall(ArpaintActivity activity, float x, float y) {
        com.google.ar.sceneform.math.Vector3 p = onScreen(activity, x, y, WALL_Z);
        long t = android.os.SystemClock.uptimeMillis();
        touch(arView(activity), android.view.MotionEvent.ACTION_DOWN, p.x, p.y, t, t);
        touch(arView(activity), android.view.MotionEvent.ACTION_UP, p.x, p.y, t, t + 50);
        idle(100);
    }

    /** Presses on the wall point (x0, y0) and drags to (x1, y1). */
    private static void dragWall(ArpaintActivity activity, float x0, float y0, float x1, float y1) {
        com.google.ar.sceneform.math.Vector3 a = onScreen(activity, x0, y0, WALL_Z);
        com.google.ar.sceneform.math.Vector3 b = onScreen(activity, x1, y1, WALL_Z);
        long t = android.os.SystemClock.uptimeMillis();
        touch(arView(activity), android.view.MotionEvent.ACTION_DOWN, a.x, a.y, t, t);
        touch(arView(activity), android.view.MotionEvent.ACTION_MOVE, b.x, b.y, t, t + 300);
        touch(arView(activity), android.view.MotionEvent.ACTION_UP, b.x, b.y, t, t + 400);
        idle(100);
    }

    private static void done(ArpaintActivity activity) {
        activity.findViewById(R.id.tv_top_done).performClick();
        idle(200);
    }

    @Test
    public void aTappedObjectIsSelectedAndDraggedAlongTheWall() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        assertNotNull(activity.findViewById(R.id.ll_rotate));   // the bar for one selected object
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X + 0.3f, MIDDLE_Y - 0.2f);
        done(activity);

        library.model.WidgetModel moved = storedWidgets(project.getString("id")).get(0);
        assertEquals(0.3f, moved.getCenter_x(), 1e-3f);
        assertEquals(0.2f, moved.getCenter_y(), 1e-3f);   // the drawing's y runs down the wall
    }

    @Test
    public void deleteRemovesTheSelectedObject() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        activity.findViewById(R.id.ll_delete).performClick();
        com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment warn =
                shown(activity, com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment.class);
        warn.getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        done(activity);
        assertTrue(storedWidgets(project.getString("id")).isEmpty());
    }

    /**
     * Hangs 6x6 at (-0.5, +0.5) from the wall's middle, 5x7 at (x57, -0.3) and 8x10 in the middle, then
     * selects the three in that order (the multi-select bar).
     */
    private static void hangThreeAndSelectThem(ArpaintActivity activity, float x57) {
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X - 0.5f, MIDDLE_Y + 0.5f);
        tapWall(activity, MIDDLE_X + 0.9f, MIDDLE_Y + 0.9f);   // nothing there: clears the selection
        addFromLibrary(activity, "5x7");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X + x57, MIDDLE_Y - 0.3f);
        tapWall(activity, MIDDLE_X + 0.9f, MIDDLE_Y + 0.9f);
        addFromLibrary(activity, "8x10");
        tapWall(activity, MIDDLE_X - 0.5f, MIDDLE_Y + 0.5f);
        tapWall(activity, MIDDLE_X + x57, MIDDLE_Y - 0.3f);
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
    }

    /** A stored widget's edges in the drawing (y runs down the wall): left, top, right, bottom. */
    private static float[] edges(library.model.WidgetModel widget) {
        java.util.concurrent.CopyOnWriteArrayList<library.model.WidgetPoint> points =
                library.utils.DrawUtils.deserialization(widget.getPointsData(), library.model.WidgetPoint.class);
        library.model.Point min = library.utils.DrawUtils.getRectMinPoint(points);
        library.model.Point max = library.utils.DrawUtils.getRectMaxPoint(points);
        return new float[] {min.getX(), min.getY(), max.getX(), max.getY()};
    }

    private static java.util.Map<String, float[]> storedEdgesByWidth(String projectId) {
        java.util.Map<String, float[]> out = new java.util.HashMap<>();
        for (library.model.WidgetModel w : storedWidgets(projectId)) {
            float[] e = edges(w);
            out.put(String.format(java.util.Locale.ROOT, "%.4f", e[2] - e[0]), e);
        }
        return out;
    }

    @Test
    public void threeSelectedObjectsAreAlignedOnTheTopOfTheFirst() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        hangThreeAndSelectThem(activity, 0.4f);
        activity.findViewById(R.id.top).performClick();
        idle(100);
        done(activity);

        java.util.Map<String, float[]> e = storedEdgesByWidth(project.getString("id"));
        float top = e.get("0.1524")[1];   // 6x6, selected first, stays where it was
        assertEquals(-0.5f - 0.0762f, top, 1e-3f);
        assertEquals(top, e.get("0.1270")[1], 1e-3f);
        assertEquals(top, e.get("0.2032")[1], 1e-3f);
    }

    @Test
    public void threeSelectedObjectsAreSpacedLikeTheFirstTwo() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        hangThreeAndSelectThem(activity, -0.2f);
        activity.findViewById(R.id.tv_space_h).performClick();
        idle(100);
        done(activity);

        java.util.Map<String, float[]> e = storedEdgesByWidth(project.getString("id"));
        float gap = e.get("0.1270")[0] - e.get("0.1524")[2];   // 6x6 then 5x7: 0.16 m
        assertEquals(0.1603f, gap, 1e-3f);
        assertEquals(e.get("0.1270")[2] + gap, e.get("0.2032")[0], 1e-3f);   // 8x10 follows 5x7 with the same gap
    }

    @Test
    public void spacingStopsAnObjectAtTheEndOfTheWall() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        hangThreeAndSelectThem(activity, 0.4f);   // a 0.76 m gap: 8x10 would pass the wall's right end (1.1 m)
        activity.findViewById(R.id.tv_space_h).performClick();
        idle(100);
        done(activity);

        java.util.Map<String, float[]> e = storedEdgesByWidth(project.getString("id"));
        assertEquals(1.1f, e.get("0.2032")[2], 1e-3f);
        assertEquals(0.3365f, e.get("0.1270")[0], 1e-3f);   // the first two stay
    }

    @Test
    public void rotateTurnsTheSelectedObjectAQuarterTurn() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        addFromLibrary(activity, "5x7");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        activity.findViewById(R.id.ll_rotate).performClick();
        idle(100);
        done(activity);

        library.model.WidgetModel turned = storedWidgets(project.getString("id")).get(0);
        assertArrayEquals(new float[] {0.1778f, 0.127f}, size(turned), 1e-4f);   // the 5x7 photo lies 7 in wide now
    }

    @Test
    public void replaceSwapsTheSelectedObjectForAnotherFromTheLibrary() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        addFromLibrary(activity, "5x7");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X + 0.3f, MIDDLE_Y);
        activity.findViewById(R.id.ll_replace).performClick();
        idle(300);
        android.view.View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(content, "8x10");
        done(activity);

        java.util.List<library.model.WidgetModel> widgets = storedWidgets(project.getString("id"));
        assertEquals(1, widgets.size());
        assertArrayEquals(new float[] {0.2032f, 0.254f}, size(widgets.get(0)), 1e-4f);
        assertEquals(0.3f, widgets.get(0).getCenter_x(), 1e-3f);   // where 5x7 hung
    }

    @Test
    public void theHangingGuideShowsTheDistancesToTheWallEdgesInEachDirection() {
        keepOnlyTheAppsDemoObjects();
        ArpaintActivity activity = open(newCubitProject("Hall " + UUID.randomUUID()));
        measureWall(activity);
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X - 0.5f, MIDDLE_Y + 0.3f);
        tapWall(activity, MIDDLE_X + 0.9f, MIDDLE_Y + 0.9f);
        activity.findViewById(R.id.ll_guide).performClick();
        idle(200);
        // the object's centre: 0.6 m from the left end, 0.72 m below the top, 1.32 m above the floor
        assertEquals(java.util.List.of("0.600", "1.320"), distances(cardTexts(activity)));   // left and down
        activity.findViewById(R.id.tv_direction).performClick();
        idle(200);
        assertEquals(java.util.List.of("0.600", "0.720"), distances(cardTexts(activity)));   // left and up
    }

    /** The numbers on the distance cards (some carry the unit letter, some do not). */
    private static java.util.List<String> distances(java.util.List<String> texts) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String t : texts) if (t.matches("[0-9.]+M?")) out.add(t.replace("M", ""));
        java.util.Collections.sort(out);
        return out;
    }

    @Test
    public void theGuideStepsGoToTheCubitConnectedFromTheGuide() throws Exception {
        devices.StandInDevice cubit = new devices.StandInDevice(devices.StandInDevice.Kind.CUBIT);
        devices.StandInRadio.install(cubit);
        keepOnlyTheAppsDemoObjects();
        ArpaintActivity activity = open(newCubitProject("Hall " + UUID.randomUUID()));
        measureWall(activity);
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X - 0.5f, MIDDLE_Y + 0.3f);
        tapWall(activity, MIDDLE_X + 0.9f, MIDDLE_Y + 0.9f);
        activity.findViewById(R.id.ll_guide).performClick();
        idle(200);
        activity.findViewById(R.id.tv_select).performClick();   // every hanging point
        idle(100);
        activity.findViewById(R.id.tv_guide).performClick();    // start: no Cubit yet, so the connect dialog
        settle(400);
        android.app.Dialog connect = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.recycler_view) != null) connect = d;
        }
        assertNotNull("the connect dialog shows", connect);
        for (int i = 0; i < 3; i++) settle(400);   // the dialog starts scanning
        assertEquals(1, devices.StandInRadio.advertise(cubit));
        idle(100);
        android.view.View root = connect.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView list = connect.findViewById(R.id.recycler_view);
        ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        for (int i = 0; i < 4; i++) settle(400);
        assertTrue(com.vise.baseble.BleManager.instance().isConnected());
        int before = cubit.received().size();
        connect.findViewById(R.id.iv_complete).performClick();   // closing the dialog starts the guide
        for (int i = 0; i < 4; i++) settle(400);
        // clear, laser on, the wall side, continuous measuring, the point's two distances, motion on
        assertEquals(java.util.List.of("0507", "0502", "050B", "0504", "0509", "0509", "0508"),
                cubit.received().subList(before, cubit.received().size()));
        com.vise.baseble.BleManager.instance().disconnect();
        idle(500);
    }

    @Test
    public void aGalleryPictureStretchedOverTheWallIsSavedAndKeptInTheHistory() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        activity.findViewById(R.id.ll_bg).performClick();   // background
        idle(200);
        androidx.recyclerview.widget.RecyclerView history = activity.findViewById(R.id.list_bg);
        history.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 400);
        androidx.databinding.ViewDataBinding tile = androidx.databinding.DataBindingUtil.getBinding(history.getChildAt(0));
        ((android.view.View) boundBinding(tile, "bgImage")).performClick();   // the "add" tile
        idle(100);

        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "brick.jpg");
        takePhoto(picture.getAbsolutePath(), 200, 100, android.graphics.Color.rgb(150, 60, 40));
        controller.pause();
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
        controller.resume();
        idle(100);
        android.app.Dialog fill = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(fill.isShowing());
        bound(dialogBinding(fill), 2).performClick();   // stretch
        settle(500);                                     // the picture is read on its own thread

        assertEquals(2, SharedUtil.getListObj("AR_BG", com.ralralio.qingpu.smarttools.v2.model.ArBgModel.class).size());
        done(activity);
        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", project.getString("id")).findFirst();
        DrawingBackgroundImageModel wall = realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawing.getId()).findFirst();
        assertEquals(1, wall.getFillType());
        assertNotNull(wall.getImage());
    }

    /** The binding of a v2 dialog's content. */
    private static androidx.databinding.ViewDataBinding dialogBinding(android.app.Dialog dialog) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(dialog.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            androidx.databinding.ViewDataBinding b = androidx.databinding.DataBindingUtil.getBinding(v);
            if (b != null) return b;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no bound view in the dialog");
    }

    @Test
    public void aProjectMarkedToSaveItsObjectsOffersToPutThemInTheLibraryOnDone() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ((FileModel) project.getSerializable("fileModel")).setPuzzle_in_save_objs(true);   // as WorkSpaceListActivity marks it
        ArpaintActivity activity = open(project);
        measureWall(activity);
        addFromLibrary(activity, "5x7");
        done(activity);
        android.app.Dialog save = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        ((com.ralralio.qingpu.smarttools.databinding.DlgSavewidgetBinding) dialogBinding(save)).tvSure.performClick();
        settle(700);

        Realm realm = Realm.getDefaultInstance();
        library.model.ObjectModel saved = null;
        for (library.model.ObjectModel m : realm.where(library.model.ObjectModel.class).findAll()) {
            if (m.getName().startsWith("AUTOSAVE")) saved = m;
        }
        assertNotNull(saved);
        assertArrayEquals(new float[] {0.127f, 0.1778f}, size(saved.getWidgetModel()), 1e-4f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesTheProjectAndHandsTheFileToAMailApp() {
        ArpaintActivity activity = open(newCubitProject("Hall " + UUID.randomUUID()));
        measureWall(activity);
        activity.findViewById(R.id.ll_share).performClick();
        for (int i = 0; i < 6; i++) settle(300);   // the share starts half a second later and writes the file off the main thread
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(chooser);
        Intent mail = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aStoredWallIsPlacedAtTheAimedCornerTurnedByAimingAndKeepsItsObjects() {
        keepOnlyTheAppsDemoObjects();
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity first = open(project);
        measureWall(first);
        addFromLibrary(first, "8x10");
        done(first);
        controller.pause().stop().destroy();
        SimulatedRoom.reset();

        Bundle reopen = new Bundle();   // as DesignFrg opens a stored Cubit project
        reopen.putInt("projectType", 1);
        reopen.putSerializable("id", project.getString("id"));
        ArpaintActivity activity = open(reopen);
        mark(activity);                                   // the floor
        aimAt(-0.5f, -2f); mark(activity);                // the wall's bottom-left corner goes here
        // aim along the floor 30 deg to the right of straight ahead: the 2.2 m wall turns to follow
        float c = (float) Math.cos(Math.toRadians(30)), sn = (float) Math.sin(Math.toRadians(30));
        aimAt(-0.5f + 2.5f * c, -2f - 2.5f * sn);
        idle(100);
        mark(activity);                                   // fixes it

        // the stored 8x10 hangs in the middle of the placed wall: tap it there and delete it
        com.google.ar.sceneform.math.Vector3 middle = new com.google.ar.sceneform.math.Vector3(-0.5f + 1.1f * c, MIDDLE_Y, -2f - 1.1f * sn);
        com.google.ar.sceneform.math.Vector3 p = arView(activity).getScene().getCamera().worldToScreenPoint(middle);
        long t = android.os.SystemClock.uptimeMillis();
        touch(arView(activity), android.view.MotionEvent.ACTION_DOWN, p.x, p.y, t, t);
        touch(arView(activity), android.view.MotionEvent.ACTION_UP, p.x, p.y, t, t + 50);
        idle(100);
        activity.findViewById(R.id.ll_delete).performClick();
        com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment warn =
                shown(activity, com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment.class);
        warn.getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        done(activity);
        for (library.model.WidgetModel w : storedWidgets(project.getString("id"))) assertFalse(w.getValid());
    }

    @Test
    public void aNewWallIsMeasuredFromItsFloorCornersAndTheAimedHeightAndSaved() {
        Bundle project = newCubitProject("Living room " + UUID.randomUUID());
        ArpaintActivity activity = open(project);
        measureWall(activity);
        activity.findViewById(R.id.tv_top_done).performClick();
        idle(200);

        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", project.getString("id")).findFirst();
        assertNotNull(drawing);
        DrawingBackgroundImageModel wall = realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawing.getId()).findFirst();
        assertEquals(2.2, wall.getLength(), 1e-3);
        assertEquals(1.6 + 2.5 * Math.tan(Math.toRadians(10)), wall.getHeight(), 1e-3);
        assertTrue(activity.isFinishing());
    }
}
