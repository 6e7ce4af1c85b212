/*
 * Exercises the device dialog that the object size entry opens from its Cubit button. Before each
 * test, a Cubit and a wheel named MILETUS are installed on the radio and MEASURE_UNIT is set to
 * FEETANDINCH. Each test opens the dialog, lets a device advertise, taps its row and checks the
 * row's check mark, the done button or the screen behind. The cases are connecting the Cubit and
 * confirming, refusing the wheel with the connect_restrict toast, and disconnecting by tapping the
 * connected row again.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgConnectdeviceBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import devices.StandInDevice;
import devices.StandInRadio;
import library.utils.SharedUtil;
import library.utils.Static;

/**
 * The device dialog as the object size entry opens it for its Cubit button: a screen that may
 * connect a Cubit only.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectdeviceDialogTest {

    /**
     * Created anew in devicesAround before every test, so each test starts with unconnected
     * devices.
     */
    private StandInDevice cubit;
    private StandInDevice wheel;

    @Before
    public void devicesAround() {
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH");
        cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:31:01", "500101");
        wheel = new StandInDevice(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:31:02", "500201");
        StandInRadio.install(cubit);
        StandInRadio.install(wheel);
    }

    @Rule
    public final TestRule freshApp = ScanScreen.freshApp();

    @Test
    public void connectsTheCubitAndDoneShowsItsReadings() {
        ModifyObjectScreen screen = ModifyObjectScreen.open();
        DlgConnectdeviceBinding dialog = screen.tapCubit();
        // Done stays disabled until a device in the list is connected.
        assertFalse(dialog.ivComplete.isEnabled());
        ModifyObjectScreen.tapToConnect(dialog, cubit);
        // checked needs the row's toggle to be both shown and checked.
        assertTrue(ModifyObjectScreen.checked(ModifyObjectScreen.row(dialog, "CUBIT")));
        assertTrue(dialog.ivComplete.isEnabled());
        dialog.ivComplete.performClick();
        ScanScreen.settle(300);
        assertNull(ScanScreen.dialog(DlgConnectdeviceBinding.class));
        // After done, the screen shows its Cubit panel.
        assertEquals(View.VISIBLE, screen.activity().findViewById(R.id.ll_cubit).getVisibility());
    }

    @Test
    public void refusesAnotherKindOfDevice() {
        ModifyObjectScreen screen = ModifyObjectScreen.open();
        DlgConnectdeviceBinding dialog = screen.tapCubit();
        // The wheel appears only once it advertises, and the short settle lets its row bind before
        // row() searches the list.
        StandInRadio.advertise(wheel);
        ScanScreen.settle(100);
        ModifyObjectScreen.tap(dialog, "MILETUS");
        ScanScreen.settle(500);
        // The wheel is refused without being connected: a toast explains why and its row stays
        // unchecked.
        assertFalse(wheel.isConnected());
        assertEquals(Static.CONTEXT.getString(R.string.connect_restrict), ShadowToast.getTextOfLatestToast());
        assertFalse(ModifyObjectScreen.checked(ModifyObjectScreen.row(dialog, "MILETUS")));
    }

    @Test
    public void aTapOnTheConnectedDeviceDisconnectsIt() {
        ModifyObjectScreen screen = ModifyObjectScreen.open();
        DlgConnectdeviceBinding dialog = screen.tapCubit();
        ModifyObjectScreen.tapToConnect(dialog, cubit);
        ModifyObjectScreen.tap(dialog, "CUBIT");
        // The disconnect may finish after the tap returns, so the test waits on the device itself
        // before settling the UI and reading the row.
        Screens.waitFor(() -> !cubit.isConnected());
        ScanScreen.settle(300);
        assertFalse(ModifyObjectScreen.checked(ModifyObjectScreen.row(dialog, "CUBIT")));
    }
}
