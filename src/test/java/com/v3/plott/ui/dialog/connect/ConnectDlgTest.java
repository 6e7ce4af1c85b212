/*
 * Drives the device dialog of CartaListAct under Robolectric, with devices made and advertised
 * through StandInRadio. Each test first installs its devices and then calls openFromAddPath, which
 * stores a type-4 project, builds the list screen on it, taps the add-path card and returns the
 * dialog it finds. The static screen field holds the controller that openFromAddPath builds. shown
 * and row both read it, so openFromAddPath has to run before either in every test. Devices are
 * advertised only after the dialog is open, and the test then checks which rows the dialog's
 * RecyclerView holds and what tapping them does.
 */
package com.v3.plott.ui.dialog.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;
import com.v3.plott.ui.activity.cartaList.CartaListAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import devices.StandInDevice;
import devices.StandInRadio;
import library.model.FileModel;
import library.servise.SmartWheelConfig;
import library.utils.SharedUtil;

/**
 * The v3 device dialog as the wheel's list screen (CartaListAct) opens it from "add path" while
 * no wheel is connected.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectDlgTest {

    /**
     * ScanScreen's freshApp rule wraps every test in this class; what it resets is set out in
     * ScanScreen.
     */
    @Rule
    public final TestRule freshApp = ScanScreen.freshApp();

    /**
     * Static and overwritten by each openFromAddPath call, so it always points at the list screen
     * of the running test and, after recreate, at the rebuilt activity.
     */
    private static ActivityController<CartaListAct> screen;

    /** A list project as DesignFrg makes and opens it (type 4, extra "id"); "add path" tapped. */
    private static ConnectDlg openFromAddPath() {
        // Both preferences are written before the activity is built, so they are already in place
        // when CartaListAct starts during setup().
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        SharedUtil.setPreferBool("CARTA_LIST_MODE_SHOWCASE", false);
        // The random eight-character suffix gives every test a project name of its own. Type 4 is
        // the list-mode type, the one DesignFrgTest expects for a list project.
        FileModel project = Screens.storedProject("Lot " + UUID.randomUUID().toString().substring(0, 8), 4);
        // SmartWheelConfig's current file is pointed at the same project that the intent's "id"
        // extra names.
        SmartWheelConfig.getInstance().setFileModel(project);
        // setup() takes the activity through create, start and resume before the view lookups that
        // follow.
        screen = Robolectric.buildActivity(CartaListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CartaListAct.class).putExtra("id", project.getId())).setup();
        CartaListAct list = screen.get();
        // Lets the list screen finish loading before the add-path card is tapped.
        ScanScreen.settle(500);
        list.findViewById(R.id.cv_add_path).performClick();
        // the dialog scans half a second after it shows
        ScanScreen.settle(800);
        return shown();
    }

    /**
     * Returns the first ConnectDlg among the added fragments, or fails the test. Because it
     * searches every time, it also finds the new dialog instance after the activity is recreated.
     */
    private static ConnectDlg shown() {
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConnectDlg) {
                return (ConnectDlg) fragment;
            }
        }
        throw new AssertionError("no ConnectDlg");
    }

    /**
     * Waits 50 ms first so the adapter's latest change has been laid out. getChildAt returns null
     * if the position has no laid-out child.
     */
    private static View row(ConnectDlg dialog, int position) {
        ScanScreen.settle(50);
        return dialog.getBinding().recyclerView.getChildAt(position);
    }

    /**
     * A wheel and a cubit are both installed, but only one row is expected, so the dialog filters
     * by device kind. Complete starts disabled and becomes enabled at full alpha once the wheel
     * connects.
     */
    @Test
    public void listsWheelsOnlyAndCompleteComesOnOnceOneIsConnected() {
        StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:51:01", "500201");
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:51:02", "500101");
        StandInRadio.install(wheel);
        StandInRadio.install(cubit);
        ConnectDlg dialog = openFromAddPath();
        assertFalse(dialog.getBinding().ivComplete.isEnabled());
        // The cubit is advertised first, so the filter is checked against a device that arrives
        // before the wheel.
        StandInRadio.advertise(cubit);
        StandInRadio.advertise(wheel);
        ScanScreen.settle(100);
        assertEquals(1, dialog.getBinding().recyclerView.getAdapter().getItemCount());
        row(dialog, 0).performClick();
        // Blocks until the device reports itself connected. The 1000 ms settle after it gives the
        // dialog time to show the new state in its row.
        Screens.waitFor(wheel::isConnected);
        ScanScreen.settle(1000);
        assertTrue(((CheckBox) row(dialog, 0).findViewById(R.id.cb)).isChecked());
        assertTrue(dialog.getBinding().ivComplete.isEnabled());
        assertEquals(1f, dialog.getBinding().ivComplete.getAlpha(), 0f);
    }

    @Test
    public void aTurnOfThePhoneBringsTheDialogBackListingWheelsOnly() {
        StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:51:04", "500201");
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:51:05", "500101");
        StandInRadio.install(wheel);
        StandInRadio.install(cubit);
        openFromAddPath();
        // recreate() rebuilds the activity the way a rotation does, so the dialog instance from
        // before is replaced and shown() must look it up again.
        screen.recreate();
        ScanScreen.settle(500);
        StandInRadio.advertise(cubit);
        StandInRadio.advertise(wheel);
        ScanScreen.settle(100);
        // Still one row after the rebuild, so the restored dialog keeps filtering for wheels.
        assertEquals(1, shown().getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTapOnTheConnectedWheelDisconnectsIt() {
        StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:51:03", "500201");
        StandInRadio.install(wheel);
        ConnectDlg dialog = openFromAddPath();
        StandInRadio.advertise(wheel);
        ScanScreen.settle(100);
        row(dialog, 0).performClick();
        Screens.waitFor(wheel::isConnected);
        ScanScreen.settle(1000);
        // A second tap on the same, now connected, row drives the disconnect, and the test waits
        // until the device reports it.
        row(dialog, 0).performClick();
        Screens.waitFor(() -> !wheel.isConnected());
        ScanScreen.settle(300);
        assertFalse(((CheckBox) row(dialog, 0).findViewById(R.id.cb)).isChecked());
    }
}
