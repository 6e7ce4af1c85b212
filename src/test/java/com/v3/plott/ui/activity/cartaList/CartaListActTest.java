/*
 * Robolectric tests of CartaListAct on a list project. Each test makes a type-4 project current in
 * SmartWheelConfig and starts the activity with the project's id. It connects the wheel installed
 * in setUp by tapping add path and picking the wheel in ConnectDlg, which replays the tap. Rolled
 * distances become path segments; tests read groups and rows from the ExpandableListView's adapter
 * or its shown rows, and paths, notes and calculations from the default Realm. All waiting goes
 * through tap, idle and settle, which run the paused main looper and, for Rx timers on other
 * threads, real time as well.
 */
package com.v3.plott.ui.activity.cartaList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.v3.plott.ui.dialog.addNote.AddNoteDlg;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.v3.plott.ui.dialog.connect.ConnectDlg;
import com.v3.plott.ui.dialog.hint.HiltDlg;
import com.vise.baseble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import devices.StandInDevice;
import devices.StandInRadio;
import io.realm.Realm;
import library.model.CartaListModel;
import library.model.DrawingModel;
import library.model.WheelActivityModel;
import library.model.FileModel;
import library.model.NoteModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * CartaListAct, the Carta wheel in list mode, opened the way DesignFrg opens a list project
 * (type 4, extra "id"), measuring with the stand-in wheel (160 counts a metre).
 */
@RunWith(RobolectricTestRunner.class)
public class CartaListActTest {

    /**
     * Time of the last tap on each view, with views compared by identity; tap uses it to keep taps
     * on one view at least 600 ms apart.
     */
    private final Map<View, Long> lastTap = new IdentityHashMap<>();
    private StandInDevice wheel;

    @Before
    public void setUp() {
        // A fresh app with the METER unit, so lengths read like 2.500m, and the list-mode tutorial
        // marked as seen so its overlay stays away; the tutorial test turns it back on.
        support.FreshApp.start();
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        SharedUtil.setPreferBool("CARTA_LIST_MODE_SHOWCASE", false);
        wheel = new StandInDevice(StandInDevice.Kind.WHEEL);
        // A new wheel for each test, installed on the radio so the scan in ConnectDlg can find it.
        StandInRadio.install(wheel);
    }

    @After
    public void tearDown() {
        // the singletons (BleManager, SmartWheelConfig) outlive the test: leave no link behind
        if (wheel.isConnected()) {
            wheel.powerOff();
            // Lets the disconnect reach the main looper before the next test runs.
            idle(100);
        }
    }

    // ---- the jobs ----

    @Test
    public void addPathWithoutWheelAsksPermissionsAndConnectsTheWheelInConnectDlg() {
        CartaListAct act = open(createListProject());
        // With BLUETOOTH_ADVERTISE denied, the add-path tap requests permissions instead of going
        // ahead.
        shadowOf(app()).denyPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);

        tap(act.binding.cvAddPath);
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.BLUETOOTH_ADVERTISE));
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // The result array is all zeros, the value of PackageManager.PERMISSION_GRANTED, and the
        // shadow was told to grant the same permissions just before, so later permission checks
        // pass too.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        idle(100);
        // find returns null when no such fragment is attached, so this checks that ConnectDlg
        // opened.
        ConnectDlg dlg = find(act, ConnectDlg.class);
        assertNotNull(dlg);

        pickWheel(dlg);
        assertTrue(wheel.isConnected());
        // the add-path tap is replayed once connected
        assertEquals(Arrays.asList("Path 1", "Estimator"), groupNames(act));
    }

    @Test
    public void twoPathsWithMarksShowSegmentsAndPerimetersAndSurviveReopening() {
        FileModel file = createListProject();
        ActivityController<CartaListAct> controller = openController(file);
        CartaListAct act = controller.get();
        connect(act);

        // Path 1 gets 2.5 m, a mark and 1.5 m, then Stop, so its perimeter is 2.5 + 1.5 = 4.000m.
        measure(act, 2.5, 1.5);
        // With Path 1 holding segments, add path now opens Path 2, which gets 3.0 + 0.25 = 3.250m.
        tap(act.binding.cvAddPath);
        measure(act, 3.0, 0.25);
        assertEquals(Arrays.asList("Perimeter=4.000m", "1st Measurement=2.500m", "2nd Measurement=1.500m"), rows(act, 0));
        assertEquals(Arrays.asList("Perimeter=3.250m", "1st Measurement=3.000m", "2nd Measurement=0.250m"), rows(act, 1));

        tap(navigationButton(act));
        assertTrue(act.isFinishing());
        // The first activity is destroyed before reopening, so the reopened one builds its rows
        // from what was stored.
        controller.pause().stop().destroy();

        CartaListAct reopened = open(file);
        assertEquals(Arrays.asList("Path 1", "Path 2", "Estimator"), groupNames(reopened));
        assertEquals(Arrays.asList("Perimeter=4.000m", "1st Measurement=2.500m", "2nd Measurement=1.500m"), rows(reopened, 0));
        assertEquals(Arrays.asList("Perimeter=3.250m", "1st Measurement=3.000m", "2nd Measurement=0.250m"), rows(reopened, 1));
    }

    @Test
    public void startAndStopClearTheWheelSilenceItsBuzzerAndSaveThePath() {
        FileModel file = createListProject();
        CartaListAct act = open(file);
        connect(act);
        // Emptied so that the commands checked below come only from Start and Stop.
        wheel.received().clear();

        tap(act.binding.cvStart);
        assertEquals("STOP", act.binding.tvStart.getText().toString());
        // Start sends these two commands in this order; Stop sends the same pair again, as the
        // later check shows.
        assertEquals(Arrays.asList("0203", "6006"), wheel.received());
        wheel.roll(1.75);
        idle(50);
        assertEquals("1.750m", act.binding.tvCurrentMeasurement.getText().toString());

        stop(act);
        assertEquals("START", act.binding.tvStart.getText().toString());
        assertEquals(Arrays.asList("0203", "6006", "0203", "6006"), wheel.received());
        // The path is stored with its segments as JSON array text, here one segment.
        assertEquals("[1.75]", storedPaths(file).get(0).getDistance());
    }

    @Test
    public void aDisconnectWhileMeasuringEndsThePathAndSavesIt() {
        FileModel file = createListProject();
        CartaListAct act = open(file);
        connect(act);
        tap(act.binding.cvStart);
        wheel.roll(2.0);
        idle(50);

        wheel.powerOff();
        // 100 ms of looper time let the disconnect end the measurement, and the rolled 2.0 is
        // stored as the only segment.
        idle(100);
        assertEquals("START", act.binding.tvStart.getText().toString());
        assertEquals("[2.0]", storedPaths(file).get(0).getDistance());
    }

    @Test
    public void renamingAPathStoresTheNewName() {
        FileModel file = createListProject();
        // Written to Realm before opening, so the activity lists it as group 0.
        savedPath(file, "Path 1", "[2.5]");
        CartaListAct act = open(file);

        EditText name = groupView(act, 0).findViewById(R.id.tv_path_name);
        tap(name);
        name.setText("Front lawn");
        // The new name is stored once the editor action DONE reaches the field.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Front lawn", storedPaths(file).get(0).getName());
    }

    @Test
    public void recolouringAPathStoresTheChosenColour() {
        FileModel file = createListProject();
        savedPath(file, "Path 1", "[2.5]");
        CartaListAct act = open(file);

        View group = groupView(act, 0);
        tap(group.findViewById(R.id.iv_color));
        // The colour strip opens during 200 ms of looper time, after which its height is above
        // zero.
        idle(200);
        assertTrue(group.findViewById(R.id.ll_color).getLayoutParams().height > 0);
        tap(group.findViewById(R.id.color3));
        // The stored colour is the text of the chosen swatch's string resource.
        assertEquals(act.getString(R.string.path_color_3), storedPaths(file).get(0).getColorHex());
    }

    @Test
    public void deletingAPathAsksInHiltDlgAndRemovesIt() {
        FileModel file = createListProject();
        savedPath(file, "Path 1", "[2.5]");
        savedPath(file, "Path 2", "[1.0]");
        CartaListAct act = open(file);

        // Taken from the list's shown rows, whose close icon opens HiltDlg.
        tap(groupView(act, 0).findViewById(R.id.iv_close));
        HiltDlg dlg = find(act, HiltDlg.class);
        assertEquals("Delete this path?", dlg.getBinding().tvContent.getText().toString());
        tap(dlg.getBinding().yes);
        assertEquals(Arrays.asList("Path 2", "Estimator"), groupNames(act));
        List<CartaListModel> stored = storedPaths(file);
        assertEquals(1, stored.size());
        assertEquals("Path 2", stored.get(0).getName());
    }

    @Test
    public void deletingACalculationAsksAndRemovesItFromTheProject() {
        FileModel file = createListProject();
        // Two calculations are stored on the project; with no paths, the Estimator group is group
        // 0.
        file.setCalculation_json("[{\"Area\":\"12.5\"},{\"Volume\":\"3\"}]");
        DaoUtils.addOrUpdateRealmObject(file, Realm.getDefaultInstance());
        CartaListAct act = open(file);
        // 12.5 is shown with three decimals, while 3 is shown as stored.
        assertEquals(Arrays.asList("Area=12.500", "Volume=3"), rows(act, 0));

        // The group is expanded first so its child rows are laid out and childView can reach the
        // first one.
        tap(groupView(act, 0).findViewById(R.id.iv_expand));
        tap(childView(act, 0, 0).findViewById(R.id.iv_close));
        idle(100);
        HiltDlg dlg = find(act, HiltDlg.class);
        assertEquals(act.getString(R.string.delete_cal_path), dlg.getBinding().tvContent.getText().toString());
        tap(dlg.getBinding().yes);
        assertEquals(Arrays.asList("Volume=3"), rows(act, 0));
        // The project is read back from Realm to check that the removed entry is gone from its
        // JSON.
        FileModel stored = Realm.getDefaultInstance().where(FileModel.class).equalTo("id", file.getId()).findFirst();
        assertFalse(stored.getCalculation_json().contains("Area"));
    }

    @Test
    public void theNoteButtonListsTheNotesAddsOneAndOpensItInTheEditor() {
        FileModel file = createListProject();
        CartaListAct act = open(file);
        connect(act);

        tap(act.binding.clNote);
        AddNoteDlg notes = find(act, AddNoteDlg.class);
        // A new note named Note 1 is stored under the project's wheel activity.
        tap(notes.getBinding().addNote);
        NoteModel stored = Realm.getDefaultInstance().where(NoteModel.class)
                .equalTo("activity_id", activityIdOf(file)).findFirst();
        assertEquals("Note 1", stored.getName());

        // Laid out so its list creates the row tapped next.
        layout(notes.requireView());
        tap(notes.getBinding().list.getChildAt(0).findViewById(R.id.cl_item));
        idle(300);
        NoteFragment editor = find(act, NoteFragment.class);
        assertNotNull(editor);
        assertTrue(texts(editor.requireView()).contains("Note 1"));
    }

    @Test
    public void theDrawerOpensTheWheelManualAndTheDeviceSettings() {
        CartaListAct act = open(createListProject());
        // Opened directly rather than through a button, then given 300 ms of looper time.
        act.binding.drawerLayout.openDrawer(GravityCompat.START);
        idle(300);

        tap(act.binding.setting.llCartaManual);
        Intent manual = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        // The manual entry starts an ACTION_VIEW intent for the manual's web page.
        assertEquals("https://www.wheel-app.example/app/index.html#flatModel", manual.getDataString());

        tap(act.binding.setting.llSettingDevice);
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBundleExtra("data").getBoolean("isShowOta"));
        // Device settings open ScanActivity with a data bundle that turns on the OTA option and
        // passes project type 4, the project's own type.
        assertEquals(4, settings.getBundleExtra("data").getInt("projectType"));
    }

    @Test
    public void theTutorialOverlayLeadsThroughItsStepsAndExits() {
        SharedUtil.setPreferBool("CARTA_LIST_MODE_SHOWCASE", true);
        SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, true);
        CartaListAct act = open(createListProject());
        // With both tutorial preferences on, the overlay shows after 2500 ms of looper time, and
        // add path is disabled while it does.
        idle(2500);
        View decor = act.getWindow().getDecorView();
        assertEquals(View.VISIBLE, decor.findViewById(R.id.cl_root0).getVisibility());
        assertFalse(act.binding.cvAddPath.isEnabled());

        tap(decor.findViewById(R.id.show_case0_right_arrow));
        assertEquals(act.getString(R.string.tap_record),
                ((TextView) decor.findViewById(R.id.cl_root1_tv_content)).getText().toString());
        idle(2500);
        tap(decor.findViewById(R.id.show_case1_right_arrow));
        // At the second step Start is enabled and add path still is not.
        assertTrue(act.binding.cvStart.isEnabled());
        assertFalse(act.binding.cvAddPath.isEnabled());
        // step 3: start, which first connects the wheel (step 4), then a mark (step 5)
        tap(act.binding.cvStart);
        idle(400);
        // With no wheel connected, Start first opens ConnectDlg; once the wheel is picked, the
        // overlay moves to its next step.
        pickWheel(find(act, ConnectDlg.class));
        assertEquals(View.VISIBLE, decor.findViewById(R.id.cl_root2).getVisibility());
        tap(act.binding.cvMark);
        assertEquals(View.VISIBLE, decor.findViewById(R.id.cl_root3).getVisibility());

        tap(decor.findViewById(R.id.tv_showcase_exit));
        idle(1000);
        // Exiting stores the tutorial as done, enables add path again and removes the overlay
        // views from the window.
        assertFalse(SharedUtil.getPreferBool("CARTA_LIST_MODE_SHOWCASE", true));
        assertTrue(act.binding.cvAddPath.isEnabled());
        assertNull(decor.findViewById(R.id.cl_root0));
    }

    // ---- the rules ----

    @Test
    public void aNewPathIsRefusedWhileTheLastOneIsEmpty() {
        CartaListAct act = open(createListProject());
        connect(act);

        // The Path 1 made by connect's replayed tap has no segment yet, so this second add path is
        // refused.
        tap(act.binding.cvAddPath);
        assertEquals(Arrays.asList("Path 1", "Estimator"), groupNames(act));
    }

    @Test
    public void aMarkWithoutANewReadingAddsNoSegment() {
        CartaListAct act = open(createListProject());
        connect(act);
        tap(act.binding.cvStart);
        wheel.roll(1.0);
        idle(50);
        tap(act.binding.cvMark);
        // The second mark follows no new reading and adds nothing, leaving one segment of 1.000m.
        tap(act.binding.cvMark);
        assertEquals(Arrays.asList("Perimeter=1.000m", "1st Measurement=1.000m"), rows(act, 0));
    }

    @Test
    public void stoppingAPathWithNoSegmentDropsIt() {
        FileModel file = createListProject();
        CartaListAct act = open(file);
        connect(act);
        tap(act.binding.cvStart);

        stop(act);
        // Stop without any segment removes the path, leaving only the Estimator group and nothing
        // stored.
        assertEquals(Arrays.asList("Estimator"), groupNames(act));
        assertTrue(storedPaths(file).isEmpty());
    }

    @Test
    public void readingsOutsideAMeasurementAreIgnored() {
        CartaListAct act = open(createListProject());
        connect(act);
        CharSequence before = act.binding.tvCurrentMeasurement.getText();

        // Without Start, the rolled 5 m is not shown.
        wheel.roll(5.0);
        idle(50);
        assertEquals(before.toString(), act.binding.tvCurrentMeasurement.getText().toString());
    }

    @Test
    public void leavingWhileMeasuringIsRefusedWithAWarning() {
        CartaListAct act = open(createListProject());
        connect(act);
        tap(act.binding.cvStart);

        act.onBackPressed();
        idle(100);
        assertFalse(act.isFinishing());
        AlertDialog alert = find(act, AlertDialog.class);
        assertEquals(act.getString(R.string.wheel_now_remind), alert.getBinding().tvAlert.getText().toString());
    }

    @Test
    public void withBluetoothOffAddPathAsksToTurnItOn() {
        CartaListAct act = open(createListProject());
        // With the adapter off, add path shows an alert about Bluetooth instead of ConnectDlg.
        shadowOf(BleManager.instance().getBluetoothAdapter()).setEnabled(false);

        tap(act.binding.cvAddPath);
        idle(100);
        assertNull(find(act, ConnectDlg.class));
        assertTrue(find(act, AlertDialog.class).getBinding().tvAlert.getText().toString().contains("Bluetooth"));
        // Switched back on because BleManager's adapter outlives this test.
        shadowOf(BleManager.instance().getBluetoothAdapter()).setEnabled(true);
    }

    @Test
    public void pathRowsCannotBeDeletedWhileMeasuring() {
        CartaListAct act = open(createListProject());
        connect(act);
        tap(act.binding.cvStart);

        assertFalse(groupView(act, 0).findViewById(R.id.iv_close).isEnabled());
    }

    // ---- helpers ----

    /** Rolls each distance and marks after it (the last one is taken by Stop), then stops. */
    private void measure(CartaListAct act, double... segments) {
        tap(act.binding.cvStart);
        // For example, measure(act, 2.5, 1.5) rolls 2.5, marks, rolls 1.5 and stops; there is no
        // mark after the last roll because Stop records that segment.
        for (int i = 0; i < segments.length; i++) {
            wheel.roll(segments[i]);
            idle(50);
            if (i < segments.length - 1) {
                tap(act.binding.cvMark);
            }
        }
        stop(act);
    }

    /** Start again while measuring asks "stop?": confirm. */
    private void stop(CartaListAct act) {
        tap(act.binding.cvStart);
        // Start while measuring opens WarnCustomerDialogFragment, which is confirmed with its
        // positive button.
        WarnCustomerDialogFragment confirm = find(act, WarnCustomerDialogFragment.class);
        tap(confirm.getView().findViewById(R.id.tv_positive));
    }

    /** Add path with no wheel connected: ConnectDlg opens, the wheel is picked, the tap is replayed. */
    private void connect(CartaListAct act) {
        tap(act.binding.cvAddPath);
        idle(100);
        pickWheel(find(act, ConnectDlg.class));
    }

    private void pickWheel(ConnectDlg dlg) {
        // Looper and real time pass before the wheel advertises; the assertion expects advertise
        // to report 1.
        idle(600);
        settle();
        assertEquals(1, StandInRadio.advertise(wheel));
        idle(100);
        RecyclerView list = dlg.getBinding().recyclerView;
        // Laid out so the RecyclerView creates row 0 for the tap.
        layout(dlg.requireView());
        tap(list.getChildAt(0).findViewById(R.id.ll_root));
        // Four rounds give 2000 ms of looper time and about 840 ms of real sleep (4 × 3 × 70)
        // before the caller goes on.
        for (int i = 0; i < 4; i++) {
            idle(500);
            settle();
        }
    }

    private List<String> groupNames(CartaListAct act) {
        ExpandableListAdapter adapter = act.binding.listview.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // The adapter builds each group view anew with no view to reuse, so every group is
            // read, whether shown or not.
            View group = adapter.getGroupView(g, false, null, act.binding.listview);
            names.add(((TextView) group.findViewById(R.id.tv_path_name)).getText().toString());
        }
        return names;
    }

    /** The rows the adapter draws under a group: "title=value". */
    private List<String> rows(CartaListAct act, int groupPosition) {
        ExpandableListAdapter adapter = act.binding.listview.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        for (int c = 0; c < adapter.getChildrenCount(groupPosition); c++) {
            View row = adapter.getChildView(groupPosition, c, false, null, act.binding.listview);
            // For example, a perimeter row reads Perimeter=4.000m.
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + "="
                    + ((TextView) row.findViewById(R.id.tv_value)).getText());
        }
        return rows;
    }

    /** The group row as the list shows it. */
    private View groupView(CartaListAct act, int groupPosition) {
        return shownRow(act, android.widget.ExpandableListView.getPackedPositionForGroup(groupPosition));
    }

    private View childView(CartaListAct act, int groupPosition, int childPosition) {
        return shownRow(act, android.widget.ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
    }

    /**
     * Unlike the adapter's fresh views, these are the rows the list really shows, carrying the
     * listeners a tap needs.
     */
    private View shownRow(CartaListAct act, long packed) {
        View screen = act.getWindow().getDecorView();
        // The window is laid out at 1080 × 1920 so the list has children to return.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        int flat = act.binding.listview.getFlatListPosition(packed);
        // The flat position minus the first visible one is the child index; a row off screen gives
        // null and fails the assertion.
        View row = act.binding.listview.getChildAt(flat - act.binding.listview.getFirstVisiblePosition());
        assertNotNull("row not shown", row);
        return row;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth first: a view's own text, including an EditText's, comes before the texts of its
        // children.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View navigationButton(CartaListAct act) {
        for (int i = 0; i < act.binding.toolbar.getChildCount(); i++) {
            // The first ImageButton in the toolbar is taken as the navigation button.
            if (act.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return act.binding.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("the toolbar shows no navigation button");
    }

    private static <T extends Fragment> T find(CartaListAct act, Class<T> type) {
        // Only the activity's own fragment manager is searched, not child fragments; the first
        // match is returned, or null if there is none.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A tap; the app's buttons drop a second tap within 500 ms of the last one, as a user's pause would avoid. */
    private void tap(View view) {
        Long last = lastTap.get(view);
        // If this view was tapped 200 ms ago, wait is 600 − 200 = 400 ms; using 600 rather than
        // 500 leaves a margin.
        long wait = last == null ? 0 : 600 - (System.currentTimeMillis() - last);
        if (wait > 0) {
            sleep(wait);
        }
        // The assertion fails only for a view with no click listener.
        assertTrue("not clickable: " + view, view.performClick() || view.hasOnClickListeners());
        lastTap.put(view, System.currentTimeMillis());
        idle(300);
        settle();
    }

    private static void layout(View v) {
        // Exactly 1080 wide and at most 1920 high, then laid out at the measured size.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** A list project as DesignFrg.createFile makes it (type 4), made current as DesignFrg does. */
    private static FileModel createListProject() {
        FileModel fileModel = Screens.storedProject(
                "Lot " + UUID.randomUUID().toString().substring(0, 8), 4);
        SmartWheelConfig.getInstance().setFileModel(fileModel);
        return fileModel;
    }

    /** A path as CartaListAct stores it on Stop: in the project's wheel activity, segments as a JSON array. */
    private static void savedPath(FileModel file, String name, String distance) {
        CartaListModel path = new CartaListModel();
        path.setId(UUID.randomUUID().toString());
        path.setName(name);
        path.setColorHex(RuntimeEnvironment.getApplication().getString(R.string.path_color_1));
        path.setActivityId(activityIdOf(file));
        path.setDistance(distance);
        DaoUtils.addOrUpdateRealmObject(path, Realm.getDefaultInstance());
    }

    private static List<CartaListModel> storedPaths(FileModel file) {
        return Realm.getDefaultInstance().where(CartaListModel.class).equalTo("activityId", activityIdOf(file)).findAll();
    }

    /** The wheel activity that SmartWheelConfig links to the project's drawing. */
    private static String activityIdOf(FileModel file) {
        Realm realm = Realm.getDefaultInstance();
        // The chain runs from the project to its drawing by file_id, then to the wheel activity
        // whose link_id is that drawing's id.
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", file.getId()).findFirst();
        return realm.where(WheelActivityModel.class).equalTo("link_id", drawing.getId()).findFirst().getId();
    }

    private static CartaListAct open(FileModel file) {
        return openController(file).get();
    }

    /** As DesignFrg opens a type-4 project: CartaListAct with the extra "id". */
    private static ActivityController<CartaListAct> openController(FileModel file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartaListAct.class);
        intent.putExtra("id", file.getId());
        // Full lifecycle setup, then 500 ms of looper time for posted work.
        ActivityController<CartaListAct> controller = Robolectric.buildActivity(CartaListAct.class, intent).setup();
        idle(500);
        return controller;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets RxJava's timers (on their own threads) fire and deliver to the main looper. */
    private static void settle() {
        // Three rounds of 70 ms real sleep and 10 ms looper time, 210 ms and 30 ms in all.
        for (int i = 0; i < 3; i++) {
            sleep(70);
            idle(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrown as AssertionError so that callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock on by ms and runs what falls due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
