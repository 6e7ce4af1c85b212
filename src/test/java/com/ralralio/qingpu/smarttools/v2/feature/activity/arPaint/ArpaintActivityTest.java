package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ar.core.SimulatedRoom;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSavewidgetBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivityTest;
import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;
import com.vise.baseble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import devices.StandInDevice;
import devices.StandInRadio;
import io.realm.Realm;
import library.model.DrawingBackgroundImageModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.DrawUtils;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class ArpaintActivityTest {
    private ActivityController<ArpaintActivity> controller;

    @Before
    public void setUp() {
        freshArApp();
        SharedUtil.setPreferBool("IS_SUPPORT_AR", true);
    }

    @After
    public void tearDown() {
        closeAr(controller);
    }

    /** A new Cubit project as DesignFrg.createCubitProject stores it and opens ArpaintActivity. */
    private static Bundle newCubitProject(String name) {
        return ArActivityTest.newProject(name, 1);
    }

    private ArpaintActivity open(Bundle data) {
        controller = openAr(ArpaintActivity.class, data);
        return controller.get();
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

    /** The app's three demo objects alone in the library, the project open and its wall measured. */
    private ArpaintActivity openOnMeasuredWall(Bundle project) {
        keepOnlyTheAppsDemoObjects();
        ArpaintActivity activity = open(project);
        measureWall(activity);
        return activity;
    }

    /** The texts on the scene's cards (ViewRenderables): sizes, distances, labels. */
    static List<String> cardTexts(ArpaintActivity activity) {
        List<String> out = new ArrayList<>();
        cardTexts(arView(activity).getScene().getChildren(), out);
        return out;
    }

    private static void cardTexts(List<Node> nodes, List<String> out) {
        for (Node n : nodes) {
            if (n.getRenderable() instanceof ViewRenderable) {
                texts(((ViewRenderable) n.getRenderable()).getView(), out);
            }
            cardTexts(n.getChildren(), out);
        }
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Add object on the bottom bar, then the named object in the library pop-up. */
    private static void addFromLibrary(ArpaintActivity activity, String name) {
        activity.findViewById(R.id.ll_addObject).performClick();
        idle(300);
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
    }

    /** Taps the named entry of the library pop-up. */
    private static void pick(View content, String name) {
        RecyclerView list = content.findViewById(R.id.ll_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_object)).getText().toString())) {
                row.findViewById(R.id.ll_root).performClick();
                idle(300);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the library pop-up");
    }

    private static List<WidgetModel> storedWidgets(String projectId) {
        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", projectId).findFirst();
        return realm.copyFromRealm(realm.where(WidgetModel.class).equalTo("drawing_id", drawing.getId()).findAll());
    }

    @Test
    public void aLibraryObjectIsHungInTheMiddleOfTheWallAndSavedWithIt() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        addFromLibrary(activity, "8x10");
        done(activity);

        List<WidgetModel> widgets = storedWidgets(project.getString("id"));
        assertEquals(1, widgets.size());
        assertArrayEquals(new float[] {0.2032f, 0.254f}, size(widgets.get(0)), 1e-4f);
        assertEquals(0f, widgets.get(0).getCenter_x(), 1e-3f);   // in the middle of the wall
        assertEquals(0f, widgets.get(0).getCenter_y(), 1e-3f);
    }

    /** Where the world point shows on the AR view. */
    private static Vector3 onScreen(ArpaintActivity activity, float x, float y, float z) {
        return arView(activity).getScene().getCamera().worldToScreenPoint(new Vector3(x, y, z));
    }

    /** The measured wall: x from -1 to 1.2 at z = -2.5, 2.04 m high; its middle is (0.1, 1.02). */
    private static final float WALL_Z = -2.5f;
    private static final float MIDDLE_X = 0.1f;
    private static final float MIDDLE_Y = (float) ((1.6 + 2.5 * Math.tan(Math.toRadians(10))) / 2);

    /** A quick tap (under 100 ms) on the world point (x, y, z). */
    private static void tapAt(ArpaintActivity activity, float x, float y, float z) {
        Vector3 p = onScreen(activity, x, y, z);
        long t = SystemClock.uptimeMillis();
        touch(arView(activity), MotionEvent.ACTION_DOWN, p.x, p.y, t, t);
        touch(arView(activity), MotionEvent.ACTION_UP, p.x, p.y, t, t + 50);
        idle(100);
    }

    /** A quick tap on the wall point (x, y). */
    private static void tapWall(ArpaintActivity activity, float x, float y) {
        tapAt(activity, x, y, WALL_Z);
    }

    /** Presses on the wall point (x0, y0) and drags to (x1, y1). */
    private static void dragWall(ArpaintActivity activity, float x0, float y0, float x1, float y1) {
        Vector3 a = onScreen(activity, x0, y0, WALL_Z);
        Vector3 b = onScreen(activity, x1, y1, WALL_Z);
        long t = SystemClock.uptimeMillis();
        touch(arView(activity), MotionEvent.ACTION_DOWN, a.x, a.y, t, t);
        touch(arView(activity), MotionEvent.ACTION_MOVE, b.x, b.y, t, t + 300);
        touch(arView(activity), MotionEvent.ACTION_UP, b.x, b.y, t, t + 400);
        idle(100);
    }

    private static void done(ArpaintActivity activity) {
        activity.findViewById(R.id.tv_top_done).performClick();
        idle(200);
    }

    /** Delete on the bar of the selected object, confirmed in the warning, then done. */
    private static void deleteSelected(ArpaintActivity activity) {
        activity.findViewById(R.id.ll_delete).performClick();
        WarnCustomerDialogFragment warn = shown(activity, WarnCustomerDialogFragment.class);
        warn.getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        done(activity);
    }

    @Test
    public void aTappedObjectIsSelectedAndDraggedAlongTheWall() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        assertNotNull(activity.findViewById(R.id.ll_rotate));   // the bar for one selected object
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X + 0.3f, MIDDLE_Y - 0.2f);
        done(activity);

        WidgetModel moved = storedWidgets(project.getString("id")).get(0);
        assertEquals(0.3f, moved.getCenter_x(), 1e-3f);
        assertEquals(0.2f, moved.getCenter_y(), 1e-3f);   // the drawing's y runs down the wall
    }

    @Test
    public void deleteRemovesTheSelectedObject() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        deleteSelected(activity);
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
    private static float[] edges(WidgetModel widget) {
        CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(widget.getPointsData(), WidgetPoint.class);
        Point min = DrawUtils.getRectMinPoint(points);
        Point max = DrawUtils.getRectMaxPoint(points);
        return new float[] {min.getX(), min.getY(), max.getX(), max.getY()};
    }

    /**
     * Hangs three objects and selects them (hangThreeAndSelectThem), taps a button of the multi-select bar and saves:
     * the stored objects' edges, by their widths.
     */
    private Map<String, float[]> threeArrangedBy(float x57, int button) {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        hangThreeAndSelectThem(activity, x57);
        activity.findViewById(button).performClick();
        idle(100);
        done(activity);
        Map<String, float[]> out = new HashMap<>();
        for (WidgetModel w : storedWidgets(project.getString("id"))) {
            float[] e = edges(w);
            out.put(String.format(Locale.ROOT, "%.4f", e[2] - e[0]), e);
        }
        return out;
    }

    @Test
    public void threeSelectedObjectsAreAlignedOnTheTopOfTheFirst() {
        Map<String, float[]> e = threeArrangedBy(0.4f, R.id.top);
        float top = e.get("0.1524")[1];   // 6x6, selected first, stays where it was
        assertEquals(-0.5f - 0.0762f, top, 1e-3f);
        assertEquals(top, e.get("0.1270")[1], 1e-3f);
        assertEquals(top, e.get("0.2032")[1], 1e-3f);
    }

    @Test
    public void threeSelectedObjectsAreSpacedLikeTheFirstTwo() {
        Map<String, float[]> e = threeArrangedBy(-0.2f, R.id.tv_space_h);
        float gap = e.get("0.1270")[0] - e.get("0.1524")[2];   // 6x6 then 5x7: 0.16 m
        assertEquals(0.1603f, gap, 1e-3f);
        assertEquals(e.get("0.1270")[2] + gap, e.get("0.2032")[0], 1e-3f);   // 8x10 follows 5x7 with the same gap
    }

    @Test
    public void spacingStopsAnObjectAtTheEndOfTheWall() {
        // a 0.76 m gap: 8x10 would pass the wall's right end (1.1 m)
        Map<String, float[]> e = threeArrangedBy(0.4f, R.id.tv_space_h);
        assertEquals(1.1f, e.get("0.2032")[2], 1e-3f);
        assertEquals(0.3365f, e.get("0.1270")[0], 1e-3f);   // the first two stay
    }

    @Test
    public void threeSelectedObjectsDraggedPastTheEndOfTheWallStayTogether() {
        // 0.65 m to the right: 5x7 would pass the wall's right end (1.1 m), 6x6 would not
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        hangThreeAndSelectThem(activity, 0.4f);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X + 0.65f, MIDDLE_Y);
        done(activity);
        Map<String, float[]> e = new HashMap<>();
        for (WidgetModel w : storedWidgets(project.getString("id"))) {
            float[] edges = edges(w);
            e.put(String.format(Locale.ROOT, "%.4f", edges[2] - edges[0]), edges);
        }
        assertEquals(-0.5f - 0.0762f, e.get("0.1524")[0], 1e-3f);   // 6x6, selected first, stays with the others
        assertEquals(0.4f - 0.0635f, e.get("0.1270")[0], 1e-3f);
        assertEquals(-0.1016f, e.get("0.2032")[0], 1e-3f);
        // opening marked the project collected: un-marked, the list that ManageActivityTest reads keeps its length
        Realm.getDefaultInstance().executeTransaction(r ->
                r.where(FileModel.class).equalTo("id", project.getString("id")).findFirst().setCollect(false));
    }

    @Test
    public void rotateTurnsTheSelectedObjectAQuarterTurn() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        addFromLibrary(activity, "5x7");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        activity.findViewById(R.id.ll_rotate).performClick();
        idle(100);
        done(activity);

        WidgetModel turned = storedWidgets(project.getString("id")).get(0);
        assertArrayEquals(new float[] {0.1778f, 0.127f}, size(turned), 1e-4f);   // the 5x7 photo lies 7 in wide now
    }

    @Test
    public void replaceSwapsTheSelectedObjectForAnotherFromTheLibrary() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        addFromLibrary(activity, "5x7");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X + 0.3f, MIDDLE_Y);
        activity.findViewById(R.id.ll_replace).performClick();
        idle(300);
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "8x10");
        done(activity);

        List<WidgetModel> widgets = storedWidgets(project.getString("id"));
        assertEquals(1, widgets.size());
        assertArrayEquals(new float[] {0.2032f, 0.254f}, size(widgets.get(0)), 1e-4f);
        assertEquals(0.3f, widgets.get(0).getCenter_x(), 1e-3f);   // where 5x7 hung
    }

    /** 6x6 hung at (-0.5, +0.3) from the wall's middle, the selection cleared, and the hanging guide opened. */
    private static void hangOneAndOpenTheGuide(ArpaintActivity activity) {
        addFromLibrary(activity, "6x6");
        tapWall(activity, MIDDLE_X, MIDDLE_Y);
        dragWall(activity, MIDDLE_X, MIDDLE_Y, MIDDLE_X - 0.5f, MIDDLE_Y + 0.3f);
        tapWall(activity, MIDDLE_X + 0.9f, MIDDLE_Y + 0.9f);
        activity.findViewById(R.id.ll_guide).performClick();
        idle(200);
    }

    @Test
    public void theHangingGuideShowsTheDistancesToTheWallEdgesInEachDirection() {
        ArpaintActivity activity = openOnMeasuredWall(newCubitProject("Hall " + UUID.randomUUID()));
        hangOneAndOpenTheGuide(activity);
        // the object's centre: 0.6 m from the left end, 0.72 m below the top, 1.32 m above the floor
        assertEquals(List.of("0.600", "1.320"), distances(cardTexts(activity)));   // left and down
        activity.findViewById(R.id.tv_direction).performClick();
        idle(200);
        assertEquals(List.of("0.600", "0.720"), distances(cardTexts(activity)));   // left and up
    }

    /** The numbers on the distance cards (some carry the unit letter, some do not). */
    private static List<String> distances(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) if (t.matches("[0-9.]+M?")) out.add(t.replace("M", ""));
        Collections.sort(out);
        return out;
    }

    @Test
    public void theGuideStepsGoToTheCubitConnectedFromTheGuide() throws Exception {
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT);   // not the AR device
        StandInRadio.install(cubit);
        ArpaintActivity activity = openOnMeasuredWall(newCubitProject("Hall " + UUID.randomUUID()));
        hangOneAndOpenTheGuide(activity);
        activity.findViewById(R.id.tv_select).performClick();   // every hanging point
        idle(100);
        activity.findViewById(R.id.tv_guide).performClick();    // start: no Cubit yet, so the connect dialog
        settle(400);
        Dialog connect = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.recycler_view) != null) connect = d;
        }
        assertNotNull("the connect dialog shows", connect);
        for (int i = 0; i < 3; i++) settle(400);   // the dialog starts scanning
        assertEquals(1, StandInRadio.advertise(cubit));
        idle(100);
        View root = connect.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = connect.findViewById(R.id.recycler_view);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        for (int i = 0; i < 4; i++) settle(400);
        assertTrue(BleManager.instance().isConnected());
        int before = cubit.received().size();
        connect.findViewById(R.id.iv_complete).performClick();   // closing the dialog starts the guide
        for (int i = 0; i < 4; i++) settle(400);
        // clear, laser on, the wall side, continuous measuring, the point's two distances, motion on
        assertEquals(List.of("0507", "0502", "050B", "0504", "0509", "0509", "0508"),
                cubit.received().subList(before, cubit.received().size()));
        BleManager.instance().disconnect();
        idle(500);
    }

    @Test
    public void aGalleryPictureStretchedOverTheWallIsSavedAndKeptInTheHistory() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        activity.findViewById(R.id.ll_bg).performClick();   // background
        idle(200);
        RecyclerView history = activity.findViewById(R.id.list_bg);
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 400);
        ViewDataBinding tile = DataBindingUtil.getBinding(history.getChildAt(0));
        ((View) boundBinding(tile, "bgImage")).performClick();   // the "add" tile
        idle(100);

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "brick.jpg");
        takePhoto(picture.getAbsolutePath(), 200, 100, Color.rgb(150, 60, 40));
        controller.pause();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        controller.resume();
        idle(100);
        Dialog fill = ShadowDialog.getLatestDialog();
        assertTrue(fill.isShowing());
        bound(dialogBinding(fill), 2).performClick();   // stretch
        settle(500);                                     // the picture is read on its own thread

        assertEquals(2, SharedUtil.getListObj("AR_BG", ArBgModel.class).size());
        done(activity);
        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", project.getString("id")).findFirst();
        DrawingBackgroundImageModel wall = realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawing.getId()).findFirst();
        assertEquals(1, wall.getFillType());
        assertNotNull(wall.getImage());
    }

    @Test
    public void aProjectMarkedToSaveItsObjectsOffersToPutThemInTheLibraryOnDone() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ((FileModel) project.getSerializable("fileModel")).setPuzzle_in_save_objs(true);   // as WorkSpaceListActivity marks it
        ArpaintActivity activity = openOnMeasuredWall(project);
        addFromLibrary(activity, "5x7");
        done(activity);
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        ((DlgSavewidgetBinding) dialogBinding(save)).tvSure.performClick();
        settle(700);

        Realm realm = Realm.getDefaultInstance();
        ObjectModel saved = null;
        for (ObjectModel m : realm.where(ObjectModel.class).findAll()) {
            if (m.getName().startsWith("AUTOSAVE")) saved = m;
        }
        assertNotNull(saved);
        assertArrayEquals(new float[] {0.127f, 0.1778f}, size(saved.getWidgetModel()), 1e-4f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesTheProjectAndHandsTheFileToAMailApp() {
        ArpaintActivity activity = openOnMeasuredWall(newCubitProject("Hall " + UUID.randomUUID()));
        activity.findViewById(R.id.ll_share).performClick();   // the share starts half a second later
        assertNotNull(shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aStoredWallIsPlacedAtTheAimedCornerTurnedByAimingAndKeepsItsObjects() {
        Bundle project = newCubitProject("Hall " + UUID.randomUUID());
        ArpaintActivity first = openOnMeasuredWall(project);
        addFromLibrary(first, "8x10");
        done(first);
        closeAr(controller);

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
        tapAt(activity, -0.5f + 1.1f * c, MIDDLE_Y, -2f - 1.1f * sn);
        deleteSelected(activity);
        for (WidgetModel w : storedWidgets(project.getString("id"))) assertFalse(w.getValid());
    }

    @Test
    public void aNewWallIsMeasuredFromItsFloorCornersAndTheAimedHeightAndSaved() {
        Bundle project = newCubitProject("Living room " + UUID.randomUUID());
        ArpaintActivity activity = openOnMeasuredWall(project);
        done(activity);

        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", project.getString("id")).findFirst();
        assertNotNull(drawing);
        DrawingBackgroundImageModel wall = realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawing.getId()).findFirst();
        assertEquals(2.2, wall.getLength(), 1e-3);
        assertEquals(1.6 + 2.5 * Math.tan(Math.toRadians(10)), wall.getHeight(), 1e-3);
        assertTrue(activity.isFinishing());
    }
}
