/*
 * Drives the firmware update screen from start to finish. Each test installs a StandInDevice and
 * connects it from the scan screen, then presses the device's Ota control. It waits for the device
 * to drop off, re-advertises it and reconnects it. Only then does it build OtaActivity from the
 * intent the scan screen started. The cubit test checks the block counters and progress, then
 * compares the device's image with the bundled binary. The wheel test starts DfuService itself and
 * compares the image with one entry of the bundled zip.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.catra_dfu.DfuService;
import com.ralralio.qingpu.smarttools.catra_dfu.NotificationActivity;
import com.ralralio.qingpu.smarttools.databinding.ActOtaBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import devices.StandInDevice;
import devices.StandInRadio;

/**
 * The firmware update, opened by the device list when the device it connects is in its boot
 * loader (after the "Ota" button of the connected device restarted it there).
 */
@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {

    /**
     * Set by open; each call replaces it, so a test's assertions always refer to the screen opened
     * last.
     */
    private ActivityController<OtaActivity> controller;

    @Rule
    public final TestRule freshApp = ScanScreen.freshApp();

    /**
     * The order matters: connect, open the row, press tv_ota, wait for the disconnect, advertise
     * again and reconnect. Only after the second connection does ScanScreen.nextStarted give the
     * OtaActivity intent. The scan screen is stopped before setup, and the binding is read from
     * the first child of the content view.
     */
    private ActOtaBinding open(StandInDevice device, int projectType) {
        StandInRadio.install(device);
        ScanScreen scan = ScanScreen.fromHome(projectType);
        StandInRadio.advertise(device);
        ScanScreen.settle(100);
        scan.tap(device.getName());
        Screens.waitFor(device::isConnected);
        ScanScreen.settle(1000);
        scan.swipeOpen(device.getName());
        scan.press(device.getName(), R.id.tv_ota);
        // Without this wait, the second advertise and tap would happen while the first connection
        // is still up.
        Screens.waitFor(() -> !device.isConnected());
        ScanScreen.settle(300);
        StandInRadio.advertise(device);
        ScanScreen.settle(100);
        scan.tap(device.getName());
        Screens.waitFor(device::isConnected);
        ScanScreen.settle(500);
        controller = Robolectric.buildActivity(OtaActivity.class, ScanScreen.nextStarted(OtaActivity.class));
        // The scan screen and its caller are stopped before OtaActivity is set up, so the new
        // screen is the one running when it starts.
        scan.controller.pause().stop();
        scan.caller.stop();
        controller.setup();
        ScanScreen.settle(200);
        return DataBindingUtil.getBinding(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(ActOtaBinding ota, int id) {
        return ((TextView) ota.getRoot().findViewById(id)).getText().toString();
    }

    @Test
    public void cubitTakesTheImageBlockByBlockAndRestarts() throws Exception {
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:21:01", "500101");
        ActOtaBinding ota = open(cubit, 1);
        // The total is read before Update is pressed; after the transfer the current block count
        // must reach the same 16.
        assertEquals("16", text(ota, R.id.tv_total_package));
        ota.getRoot().findViewById(R.id.tv_update).performClick();
        // The end of the transfer is detected by the device disconnecting, not by a progress
        // value.
        Screens.waitFor(() -> !cubit.isConnected());
        ScanScreen.settle(100);
        assertEquals("16", text(ota, R.id.tv_current_package));
        assertEquals("100%", text(ota, R.id.tv_progress));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/cubit_dfu.bin")), cubit.updatedImage());
        assertFalse(cubit.inBootLoader());
    }

    @Test
    @Config(shadows = AndroidWorkingDirectory.class, instrumentedPackages = "no.nordicsemi.android.dfu")
    public void wheelTakesTheApplicationThroughNordicsDfu() throws Exception {
        StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL, "MILETUS", "C0:FF:EE:00:22:01", "500201");
        ActOtaBinding ota = open(wheel, 2);
        ota.getRoot().findViewById(R.id.tv_update).performClick();
        ScanScreen.settle(300);
        // the system runs the service that the update started
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), started.getComponent().getClassName());
        DfuService service = Robolectric.buildService(DfuService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        Screens.waitFor(() -> !wheel.inBootLoader());
        ScanScreen.settle(300);
        assertEquals("100%", text(ota, R.id.tv_progress));
        assertArrayEquals(zipEntry("application.bin"), wheel.updatedImage());
        // The service's last foreground notification must open NotificationActivity when tapped.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Reads the entries in order and returns the bytes of the first one whose name matches
     * exactly; readAllBytes stops at the end of that entry. An absent name fails the test with the
     * name as the message.
     */
    private static byte[] zipEntry(String name) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Paths.get("src/main/assets/application-dfu-packet.zip")))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().equals(name)) {
                    return zip.readAllBytes();
                }
            }
        }
        throw new AssertionError(name);
    }
}
