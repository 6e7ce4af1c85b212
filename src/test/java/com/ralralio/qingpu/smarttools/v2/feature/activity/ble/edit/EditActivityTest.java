/*
 * Drives the settings screen of a connected Cubit through the whole app flow under Robolectric,
 * then checks what the device received and what the app stored in its preferences. Each test first
 * calls open() with a different address. open() connects the device from the scan screen, presses
 * Edit and builds the EditActivity, and it fills the cubit and controller fields that the
 * assertions later read. Renaming goes through rename(), which drives the name dialog. The @Before
 * unit setting matters to the distance test, because that test's stored value is a conversion from
 * feet and inches.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActEditBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgAdjustpointBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgEditBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgInputBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import devices.StandInDevice;
import devices.StandInRadio;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

/**
 * The device settings, opened from a connected device's "Edit" button in the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * The device connected by open(). Tests read its name, its connection state and the list of
     * commands it has received.
     */
    private StandInDevice cubit;
    /**
     * Set by open() to the settings activity built from the intent the Edit press started. Tests
     * use it to check whether the activity is finishing.
     */
    private ActivityController<EditActivity> controller;

    /**
     * Runs before every test, so each settings screen starts in feet and inches. The 1.5875
     * expectation in the distance test depends on this unit.
     */
    @Before
    public void unitOfTheSplash() {
        // what the splash writes on the first start
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH");
    }

    @Rule
    public final TestRule freshApp = ScanScreen.freshApp();

    /** Connects a Cubit in the device list and opens its settings. */
    private ActEditBinding open(String address) {
        // The device's name "CUBIT" is the row label that tap, swipeOpen and press look up in the
        // scan list.
        cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", address, "500101");
        // The radio is installed before the scan screen is opened and before the device
        // advertises, in that order.
        StandInRadio.install(cubit);
        ScanScreen scan = ScanScreen.fromHome(1);
        StandInRadio.advertise(cubit);
        ScanScreen.settle(100);
        scan.tap("CUBIT");
        // Waits for the link itself. The settle that follows gives the list time to show the
        // connected row before it is swiped open to reveal Edit.
        Screens.waitFor(cubit::isConnected);
        ScanScreen.settle(1000);
        scan.swipeOpen("CUBIT");
        scan.press("CUBIT", R.id.tv_edit);
        // Builds the settings activity from the intent that pressing Edit started. The scan screen
        // is paused and stopped, as leaving it would do, before setup() runs create, start and
        // resume.
        controller = Robolectric.buildActivity(EditActivity.class, ScanScreen.nextStarted(EditActivity.class));
        scan.controller.pause().stop();
        scan.caller.stop();
        controller.setup();
        ScanScreen.settle(200);
        // The layout is data-bound, so its binding is taken from the first child of the content
        // view.
        return DataBindingUtil.getBinding(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens the rename dialog from the device name row, types the name and taps Done. */
    private void rename(ActEditBinding edit, String name) {
        edit.getRoot().findViewById(R.id.rl_device_name).performClick();
        ScanScreen.settle(100);
        // Fetches the dialog the name row opened. Its name field is then filled directly, without
        // typing key by key.
        DlgEditBinding dialog = ScanScreen.dialog(DlgEditBinding.class);
        ((EditText) dialog.getRoot().findViewById(R.id.et_name)).setText(name);
        dialog.getRoot().findViewById(R.id.tv_done).performClick();
        ScanScreen.settle(500);
    }

    @Test
    public void renameSendsTheNameAndDropsTheLink() {
        ActEditBinding edit = open("C0:FF:EE:00:11:01");
        rename(edit, "SITE 1");
        // The typed name reaches the device object itself, not only the screen.
        assertEquals("SITE 1", cubit.getName());
        // After a rename the link is dropped first, and only then is the settings activity
        // expected to finish.
        Screens.waitFor(() -> !cubit.isConnected());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void refusesAnEmptyOrTooLongName() {
        ActEditBinding edit = open("C0:FF:EE:00:11:02");
        // Counts the commands received before the two attempts. An unchanged count afterwards
        // means neither name was sent. "SITE 12" is 7 characters, one more than the accepted "SITE
        // 1", and the second attempt is blank.
        int sent = cubit.received().size();
        rename(edit, "SITE 12");
        rename(edit, "  ");
        assertEquals(sent, cubit.received().size());
        // After the refusals the name dialog is still open and the device keeps its old name.
        assertNotNull(ScanScreen.dialog(DlgEditBinding.class));
        assertEquals("CUBIT", cubit.getName());
    }

    @Test
    public void slantCompensationIsSwitchedOnTheCubit() {
        ActEditBinding edit = open("C0:FF:EE:00:11:03");
        edit.getRoot().findViewById(R.id.switch_slant).performClick();
        ScanScreen.settle(500);
        // The switch tap sends this command last and stores 1 under AUTO_COMPENSATION_MODE; the
        // read's default is 0.
        assertEquals("050C", last(cubit.received()));
        assertEquals(1, SharedUtil.getPreferInt(SharedKey.AUTO_COMPENSATION_MODE, 0));
    }

    @Test
    public void startPointDistanceFromTheFractionKeypadIsConfirmed() {
        ActEditBinding edit = open("C0:FF:EE:00:11:04");
        edit.etDistance1.setText("5");
        edit.etDistance2.setText("2");
        // Tapping the third field opens the fraction keypad instead of taking typed text. Key 4
        // there fills in "1/2".
        edit.etDistance3.performClick();
        ScanScreen.settle(100);
        ScanScreen.dialog(DlgInputBinding.class).ivKey4.performClick();
        ScanScreen.settle(100);
        assertEquals("1/2", edit.etDistance3.getText().toString());
        // Confirming sends the distance. With the unit set to feet and inch, 5 ft 2 1/2 in is 62.5
        // in, and 62.5 × 0.0254 = 1.5875, which is stored as a string.
        edit.getRoot().findViewById(R.id.tv_adjustment_point).performClick();
        ScanScreen.settle(300);
        assertEquals("050E", last(cubit.received()));
        // 5 ft 2 1/2 in
        assertEquals(1.5875, Double.parseDouble(SharedUtil.getPreferStr(SharedKey.ADJUSTMENT_DISTANCE)), 0.0001);
        DlgAdjustpointBinding result = ScanScreen.dialog(DlgAdjustpointBinding.class);
        assertEquals(Static.CONTEXT.getString(R.string.app_dialog_ble_distance_change_suc), ScanScreen.texts(result.getRoot()).trim());
        // The result dialog closes by itself within 1500 ms of settling.
        ScanScreen.settle(1500);
        assertNull(ScanScreen.dialog(DlgAdjustpointBinding.class));
    }

    @Test
    public void aDistanceTheCubitRefusesIsReported() {
        ActEditBinding edit = open("C0:FF:EE:00:11:05");
        // 0 ft 0 in is the distance the device turns down. The result dialog then shows the
        // failure text instead of the success text.
        edit.etDistance1.setText("0");
        edit.etDistance2.setText("0");
        edit.getRoot().findViewById(R.id.tv_adjustment_point).performClick();
        ScanScreen.settle(300);
        DlgAdjustpointBinding result = ScanScreen.dialog(DlgAdjustpointBinding.class);
        assertEquals(Static.CONTEXT.getString(R.string.app_dialog_ble_distance_change_fail), ScanScreen.texts(result.getRoot()).trim());
    }

    @Test
    public void turningStartPointAdjustmentOffIsSentAndRemembered() {
        ActEditBinding edit = open("C0:FF:EE:00:11:06");
        Switch adjust = edit.getRoot().findViewById(R.id.switch_adjust);
        // The adjustment switch starts checked.
        assertTrue(adjust.isChecked());
        adjust.performClick();
        ScanScreen.settle(500);
        // the distance, then the switch
        List<String> received = cubit.received();
        // Switching off sends two commands, the distance first and the switch command after it.
        assertEquals(Arrays.asList("050E", "050D"), received.subList(received.size() - 2, received.size()));
        // Passing true as the default means a false result proves that false was written.
        assertFalse(SharedUtil.getPreferBool(SharedKey.AUTO_ADJUSTMENT, true));
    }

    /**
     * Returns the newest command. It throws if nothing has been received.
     */
    private static String last(List<String> received) {
        return received.get(received.size() - 1);
    }
}
