package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.databinding.DlgBleinfoBinding;
import com.ralralio.qingpu.smarttools.databinding.DlgDisconnectbleBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaActivity;
import com.v3.plott.ui.activity.Rotatry900.Rotatry900;
import com.v3.plott.ui.dialog.emptyRotary.EmptyRotary;
import com.vise.baseble.model.BluetoothLeDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import devices.StandInDevice;
import devices.StandInRadio;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

/**
 * The device list as the drawer's "device" row (HomeAct) and the device picker's Rotary 900 card
 * (DeviceFrag) open it, on a phone of today's size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScanActivityTest {

    @Rule
    public final TestRule freshApp = ScanScreen.freshApp();

    /**
     * Installing makes the device reachable by the radio, but it only appears in the list once it
     * is advertised, after the list is open.
     */
    private static StandInDevice device(StandInDevice.Kind kind, String name, String address, String pti, int rssi) {
        StandInDevice device = new StandInDevice(kind, name, address, pti);
        device.setRssi(rssi);
        StandInRadio.install(device);
        return device;
    }

    /** The list from the drawer of a project list of this type, with this device tapped. */
    private static ScanScreen connected(StandInDevice device, int projectType) {
        // The list must be open before the device advertises, or the device is missed; 100 ms lets
        // the row appear before the tap.
        ScanScreen scan = ScanScreen.fromHome(projectType);
        StandInRadio.advertise(device);
        ScanScreen.settle(100);
        scan.tap(device.getName());
        Screens.waitFor(device::isConnected);
        // After the link comes up, a further second lets the setup exchange with the device finish
        // before tests read preferences or commands.
        ScanScreen.settle(1000);
        return scan;
    }

    /** The list from the Rotary 900 card, with this device tapped. */
    private static ScanScreen connectedFromRotaryCard(StandInDevice device) {
        ScanScreen scan = ScanScreen.fromRotaryCard();
        StandInRadio.advertise(device);
        ScanScreen.settle(100);
        scan.tap(device.getName());
        Screens.waitFor(device::isConnected);
        // The rotary path waits longer, and its tests then expect a next screen or the detector's
        // list of rotaries.
        ScanScreen.settle(1500);
        return scan;
    }

    @Test
    public void listsTheProjectsDevicesStrongestFirst() {
        // The CUBIT is the strongest signal at -30 but is left out of the list for project type 2.
        // The two wheels are ordered -40 before -80, even though the weaker one advertised first.
        StandInDevice far = device(StandInDevice.Kind.WHEEL, "MILETUS1", "C0:FF:EE:00:01:01", "500201", -80);
        StandInDevice near = device(StandInDevice.Kind.WHEEL, "MILETUS2", "C0:FF:EE:00:01:02", "500201", -40);
        StandInDevice cubit = device(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:01:03", "500101", -30);
        ScanScreen scan = ScanScreen.fromHome(2);
        StandInRadio.advertise(far);
        StandInRadio.advertise(cubit);
        StandInRadio.advertise(near);
        ScanScreen.settle(100);
        assertEquals("MILETUS2,MILETUS1", scan.names());
    }

    @Test
    public void aTapConnectsTheDevice() {
        StandInDevice wheel = device(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:02:01", "500201", -50);
        // The battery level set here is read back from the stored preference at the end of the
        // test.
        wheel.setBattery(57);
        ScanScreen scan = connected(wheel, 2);
        assertTrue(ScanScreen.checked(scan.row("MILETUS")));
        assertEquals(2, SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0));
        // the app asks the connected wheel for its protocol version and status, and keeps the version it answers
        assertEquals("0001", wheel.received().get(0));
        assertEquals("0201", wheel.received().get(1));
        assertEquals("3.0.8", SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION));
        // and reads its battery level
        assertEquals(57, SharedUtil.getPreferInt(SharedKey.DEVICE_BATTY, 0));
    }

    @Test
    public void infoShowsTheDevicesInformation() {
        StandInDevice cubit = device(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:03:01", "500101", -50);
        ScanScreen scan = connected(cubit, 1);
        // The info, edit and update buttons only become visible after the row is swiped open;
        // press asserts that.
        scan.swipeOpen("CUBIT");
        scan.press("CUBIT", R.id.tv_info);
        DlgBleinfoBinding info = ScanScreen.dialog(DlgBleinfoBinding.class);
        String shown = ScanScreen.texts(info.getRoot());
        assertTrue(shown, shown.contains(Static.CONTEXT.getString(R.string.bluetooth_id)));
        // texts ends every shown text with a newline, so each label is matched together with its
        // value on the next line.
        assertTrue(shown, shown.contains("Model number\nCUBIT\n"));
        assertTrue(shown, shown.contains("Serial number\nSN000301\n"));
    }

    @Test
    public void disconnectsAfterTheUserConfirms() {
        StandInDevice wheel = device(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:04:01", "500201", -50);
        ScanScreen scan = connected(wheel, 2);
        // Tapping an already connected row asks before it disconnects, and tv_sure confirms.
        scan.tap("MILETUS");
        ScanScreen.dialog(DlgDisconnectbleBinding.class).getRoot().findViewById(R.id.tv_sure).performClick();
        ScanScreen.settle(500);
        assertFalse(wheel.isConnected());
        // the list starts again
        assertEquals("", scan.names());
        StandInRadio.advertise(wheel);
        ScanScreen.settle(100);
        // Once it is advertised again, the same device shows as a plain unchecked row.
        assertFalse(ScanScreen.checked(scan.row("MILETUS")));
    }

    @Test
    public void cancelKeepsTheConnection() {
        StandInDevice wheel = device(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:04:02", "500201", -50);
        ScanScreen scan = connected(wheel, 2);
        scan.tap("MILETUS");
        ScanScreen.dialog(DlgDisconnectbleBinding.class).getRoot().findViewById(R.id.tv_cancel).performClick();
        ScanScreen.settle(500);
        assertTrue(wheel.isConnected());
        assertTrue(ScanScreen.checked(scan.row("MILETUS")));
        // Cancel closes the dialog and leaves the link and the check mark as they were.
        assertNull(ScanScreen.dialog(DlgDisconnectbleBinding.class));
    }

    @Test
    public void editOpensTheSettingsOfTheDevice() {
        StandInDevice cubit = device(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:05:01", "500101", -50);
        ScanScreen scan = connected(cubit, 1);
        scan.swipeOpen("CUBIT");
        scan.press("CUBIT", R.id.tv_edit);
        // nextStarted skips other started screens and fails the test if EditActivity never
        // started.
        Intent edit = ScanScreen.nextStarted(EditActivity.class);
        // The device travels inside the bundle extra "data", under the key "data".
        BluetoothLeDevice device = edit.getBundleExtra("data").getParcelable("data");
        assertEquals(cubit.getAddress(), device.getAddress());
    }

    @Test
    public void updateRestartsTheCubitIntoItsBootLoaderAndOpensTheFirmwareUpdate() {
        StandInDevice cubit = device(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:06:01", "500101", -50);
        ScanScreen scan = connected(cubit, 1);
        scan.swipeOpen("CUBIT");
        scan.press("CUBIT", R.id.tv_ota);
        // Pressing update drops the link while the cubit restarts into its boot loader.
        Screens.waitFor(() -> !cubit.isConnected());
        assertTrue(cubit.inBootLoader());
        ScanScreen.settle(300);
        // the boot loader advertises the update service, which the list looks for from the drawer
        StandInRadio.advertise(cubit);
        ScanScreen.settle(100);
        scan.tap("CUBIT");
        Screens.waitFor(cubit::isConnected);
        ScanScreen.settle(500);
        // Reconnecting to the boot loader from the drawer stores device type 5 and opens the
        // firmware update.
        assertEquals(5, SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0));
        ScanScreen.nextStarted(OtaActivity.class);
    }

    @Test
    public void rotaryCardOpensTheRotary900Remote() {
        StandInDevice rotary = device(StandInDevice.Kind.ROTARY_900, "R900", "C0:FF:EE:00:07:01", "500509", -50);
        connectedFromRotaryCard(rotary);
        // Connecting from the rotary card stores device type 7 and opens the Rotary 900 remote.
        assertEquals(7, SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0));
        ScanScreen.nextStarted(Rotatry900.class);
    }

    @Test
    public void rotaryCardListsOnlyRotaryDevices() {
        StandInDevice rotary = device(StandInDevice.Kind.ROTARY_900, "R900", "C0:FF:EE:00:07:02", "500509", -50);
        StandInDevice hub = device(StandInDevice.Kind.ROTARY_DETECTOR, "R900 HUB", "C0:FF:EE:00:07:03", "500801", -60);
        StandInDevice wheel = device(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:07:04", "500201", -30);
        ScanScreen scan = ScanScreen.fromRotaryCard();
        StandInRadio.advertise(wheel);
        StandInRadio.advertise(hub);
        StandInRadio.advertise(rotary);
        ScanScreen.settle(100);
        // The wheel has the strongest signal but is left out. The rotary at -50 comes before the
        // hub at -60.
        assertEquals("R900,R900 HUB", scan.names());
    }

    @Test
    public void detectorListsTheRotariesItSeesAndConnectsTheTappedOne() {
        StandInDevice hub = device(StandInDevice.Kind.ROTARY_DETECTOR, "R900 HUB", "C0:FF:EE:00:08:01", "500801", -50);
        // The hub reports two rotaries, which fill the nested list inside the hub's row.
        hub.setRotariesInSight(2);
        ScanScreen scan = connectedFromRotaryCard(hub);
        RecyclerView rotaries = ScanScreen.binding(scan.row("R900 HUB")).recyclerView;
        assertEquals("R900 011(RS0801)\nR900 012(RS0801)\n", ScanScreen.texts(rotaries));
        // Taps the second rotary, R900 012.
        rotaries.getChildAt(1).findViewById(R.id.cl_root).performClick();
        ScanScreen.settle(1500);
        // Only the most recent command the hub received is checked.
        assertEquals("3000", hub.received().get(hub.received().size() - 1));
        ScanScreen.nextStarted(Rotatry900.class);
    }

    @Test
    public void detectorThatSeesNoRotarySaysSoAndOkDisconnectsIt() {
        StandInDevice hub = device(StandInDevice.Kind.ROTARY_DETECTOR, "R900 HUB", "C0:FF:EE:00:08:02", "500801", -50);
        hub.setRotariesInSight(0);
        ScanScreen scan = connectedFromRotaryCard(hub);
        // With no rotary in sight, the fragment tagged emptyRotary is shown instead of a list.
        EmptyRotary empty = (EmptyRotary) scan.activity().getSupportFragmentManager().findFragmentByTag("emptyRotary");
        assertTrue(empty.isVisible());
        assertEquals(Static.CONTEXT.getString(R.string.scan_no_rotary) + "\n" + Static.CONTEXT.getString(R.string.ok) + "\n",
                ScanScreen.texts(empty.requireView()));
        empty.requireView().findViewById(R.id.btn_ok).performClick();
        ScanScreen.settle(500);
        assertFalse(empty.isAdded());
        // OK both removes the fragment and ends the link to the hub.
        assertFalse(hub.isConnected());
    }
}
