/*
 * Exercises MeasurementActivity, which turns routes of points into perimeter, area and segment
 * lengths. Most tests open it directly with a hand-built routes bundle. One test drives ArActivity
 * first, builds this screen from the intent that ArActivity started, saves through the complete
 * and sure buttons, and then checks Realm. Results are read from the visible texts of the laid-out
 * list, or from started intents and shown fragments. Every test starts a fresh app in meters, so
 * the expected strings are fixed.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ar.core.SimulatedRoom;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.activity.HelpListActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SettingActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.FileModel;
import library.model.Point;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class MeasurementActivityTest {
    /**
     * tearDown closes this controller. The test that also opens ArActivity closes that screen
     * itself with closeAr.
     */
    private ActivityController<MeasurementActivity> controller;

    @Before
    public void meters() {
        support.FreshApp.start();
        // Meters fix the unit suffixes the list test expects: "M" for lengths and "m²" for area.
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Pairs the floats up as (x, y) points, so it expects an even count of floats.
     */
    private static ArrayList<Point> route(float... xy) {
        ArrayList<Point> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) points.add(new Point(xy[i], xy[i + 1]));
        return points;
    }

    /** As ArActivity.createPolyGon opens it: a closed triangle (2 m, 1.5 m, 2.5 m) and an open line of 3 m then 4 m. */
    private MeasurementActivity open(Bundle project) {
        ArrayList<ArrayList<Point>> data = new ArrayList<>();
        // The first point is repeated at the end, so this route is closed. Its sides of 2, 1.5 and
        // 2.5 give a perimeter of 6.000 and an area of 0.5 × 2 × 1.5 = 1.500.
        data.add(route(0f, -2f, 2f, -2f, 2f, -0.5f, 0f, -2f));
        // This is an open line: 3 then 4 gives a perimeter of 7.000 and no area.
        data.add(route(0f, 0f, 3f, 0f, 3f, 4f));
        Bundle b = new Bundle();
        b.putSerializable("data", data);
        b.putBoolean("isAdsorb", false);
        // The project's FileModel is passed through, so the screen works on the stored record.
        b.putSerializable("fileModel", project.getSerializable("fileModel"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurementActivity.class);
        intent.putExtra("data", b);
        controller = Robolectric.buildActivity(MeasurementActivity.class, intent).setup();
        idle(100);
        return controller.get();
    }

    private static void texts(View v, List<String> out) {
        // Walks the views depth-first, so texts come out in layout order within each row. Views
        // that are not visible are skipped.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void layOut(View list) {
        // An exact width of 1080 with an unspecified height lets the list measure tall enough to
        // lay out every row, not only a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Opens every measurement's row (its icon) and reads what the list shows. */
    private static List<String> openRows(MeasurementActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ((ViewGroup) list.getChildAt(i)).getChildAt(1).performClick();
        }
        idle(100);
        // Lays the list out again after the clicks' posted changes have run, so the opened rows
        // are present as children when read.
        layOut(list);
        layOut(list);
        List<String> out = new ArrayList<>();
        texts(list, out);
        return out;
    }

    @Test
    public void eachMeasurementShowsItsPerimeterTheAreaWhenClosedAndItsSegments() {
        MeasurementActivity activity = open(ArActivityTest.newArMeasureProject("Patio " + UUID.randomUUID()));
        ViewDataBinding b = binding(activity);
        bound(b, 5).performClick();   // cal measurements
        // Gives the calculation time to post its rows.
        idle(400);
        // The ordinals carry a trailing space, exactly as the list prints them.
        assertEquals(List.of(
                "Measurement 1", "Perimeter", "6.000M", "Area", "1.500m\u00b2", "1st ", "2.000M", "2nd ", "1.500M", "3rd ", "2.500M",
                "Measurement 2", "Perimeter", "7.000M", "1st ", "3.000M", "2nd ", "4.000M"), openRows(activity));
    }

    @Test
    public void completeAndSureSaveTheMeasuredTriangleAndAThumbnailAndCloseTheArScreens() {
        // This test opens ArActivity too, so it resets the simulated room and sets the AR-support
        // flag, as ArActivityTest's setUp does.
        SimulatedRoom.reset();
        SharedUtil.setPreferBool("IS_SUPPORT_AR", true);
        Bundle project = ArActivityTest.newArMeasureProject("Patio " + UUID.randomUUID());
        ActivityController<ArActivity> ar = openAr(ArActivity.class, project);
        mark(ar.get());                                                  // the floor
        aimAt(0f, -2f); mark(ar.get());
        aimAt(2f, -2f); mark(ar.get());
        aimAt(2f, -0.5f); mark(ar.get());
        // Aims exactly at the first corner, so the point snaps and closes the triangle.
        aimAt(0f, -2f); mark(ar.get());                                  // closes on the first point
        bound(binding(ar.get()), 3).performClick();                      // measurement
        // Builds the result screen from the intent that ArActivity started, with its routes bundle
        // unchanged.
        controller = Robolectric.buildActivity(MeasurementActivity.class, nextStarted()).setup();
        idle(100);
        MeasurementActivity activity = controller.get();
        // Draws one frame before complete is pressed, for views that work out their geometry in
        // onDraw.
        render(activity);
        bound(binding(activity), 7).performClick();   // complete
        idle(100);
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        // Bound view 1 of the save dialog's binding is the sure button.
        bound(dialogBinding(save), 1).performClick();   // sure
        idle(100);

        Realm realm = Realm.getDefaultInstance();
        // Saving gave the stored project a thumbnail.
        assertNotNull(realm.where(FileModel.class).equalTo("id", project.getString("id")).findFirst().getThumb_image());
        // The identity of the shared config's first 3D model names the Realm record to read back.
        String identity = library.servise.SmartWheelConfig.getInstance().getWidget3DModels().get(0).getIdentity();
        library.model.Widget3DModel triangle = realm.copyFromRealm(
                realm.where(library.model.Widget3DModel.class).equalTo("identity", identity).findFirst());
        // Unpacks the stored points so that getPointData can be read.
        triangle.deserialization();
        assertTrue(triangle.isClosed());
        // Three points are stored: the closing copy of the first corner is left out, and the
        // closed flag stands for it.
        assertEquals(3, triangle.getPointData().size());
        library.model.Widget3DPoint third = triangle.getPointData().get(2);
        assertEquals(2f, third.getX(), 1e-3f);      // (2, 0, -0.5): the third corner on the floor
        assertEquals(0f, third.getY(), 1e-3f);
        assertEquals(-0.5f, third.getZ(), 1e-3f);
        // Both the AR screen and the result screen finish after saving.
        assertTrue(ar.get().isFinishing());
        assertTrue(activity.isFinishing());
        // tearDown closes only controller, so the AR screen is closed and the room reset here.
        closeAr(ar);
    }

    @Test
    public void theMenuOpensTheDrawerWithSettingsHelpAndAbout() {
        MeasurementActivity activity = open(ArActivityTest.newArMeasureProject("Patio " + UUID.randomUUID()));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_menu));
        // Thirty 16 ms steps give about 480 ms, and each step is drawn so the drawer moves on.
        for (int i = 0; i < 30; i++) {   // the drawer slides in frame by frame
            idle(16);
            render(activity);
        }
        assertTrue(drawer.isDrawerVisible(Gravity.RIGHT));

        // Each tap starts a screen. nextStarted takes that screen off the queue, so the next
        // assertion sees only the following start.
        activity.findViewById(R.id.tv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_help).performClick();
        assertEquals(HelpListActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_about).performClick();
        // shown idles 100 ms and fails unless an added AboutDialogFragment is found.
        shown(activity, com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AboutDialogFragment.class);
    }
}
