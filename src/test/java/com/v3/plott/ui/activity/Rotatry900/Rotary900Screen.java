package com.v3.plott.ui.activity.Rotatry900;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.databinding.ItemScanBleBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import devices.StandInDevice;
import devices.StandInRadio;
import library.utils.SharedUtil;
import support.RowsProvider;

/**
 * The way a user reaches the Rotary 900 remote: the device picker's Rotary entry opens ScanActivity
 * with projectType 5, the stand-in Rotary 900 is listed, a tap connects it, and the battery
 * notification that follows makes the scan screen open Rotatry900. The phone has three
 * notification sounds in its media store.
 */
public final class Rotary900Screen {

    public static final String[] SOUNDS = {"Ding", "Chime", "Bell"};

    public final StandInDevice device;
    public final ActivityController<ScanActivity> scan;
    public final ActivityController<Rotatry900> controller;
    public final Rotatry900 activity;

    private Rotary900Screen(StandInDevice device, ActivityController<ScanActivity> scan,
            ActivityController<Rotatry900> controller) {
        this.device = device;
        this.scan = scan;
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Connects a stand-in Rotary 900 from ScanActivity and opens the screen the app opens. */
    public static Rotary900Screen open() throws Exception {
        return open(new StandInDevice(StandInDevice.Kind.ROTARY_900));
    }

    public static Rotary900Screen open(StandInDevice device) throws Exception {
        support.FreshApp.start();
        // the in-screen tours are not what these tests are about
        SharedUtil.setPreferBool("MASK_ROTARY_OPERATE", false);
        installNotificationSounds();
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StandInRadio.install(device);

        Bundle extras = new Bundle();
        extras.putInt("projectType", 5);
        Intent toScan = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("data", extras);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, toScan).setup();
        settle(200);
        StandInRadio.advertise(device);
        settle(100);
        RecyclerView list = scan.get().findViewById(com.ralralio.qingpu.smarttools.R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ItemScanBleBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.getViewModel().clickCb.execute();
        waitFor(device::isConnected);
        settle(600);
        device.setBattery(80);
        settle(100);
        // the scan opens the remote on an Rx timer, 300 ms of real time after a battery reading: in a
        // long, busy run (other threads, garbage collection) it can land later than a fixed wait allows
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null || !Rotatry900.class.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("ScanActivity did not open Rotatry900 but " + next[0] + " (app connected: "
                    + com.vise.baseble.BleManager.instance().isConnected() + ", device type "
                    + SharedUtil.getPreferInt("DEVICE_TYPE", 0) + ")");
        }
        ActivityController<Rotatry900> controller = Robolectric.buildActivity(Rotatry900.class, next[0]).setup();
        scan.pause().stop();
        settle(500);
        return new Rotary900Screen(device, scan, controller);
    }

    /** Lets real-time work (Rx timers, the BLE callbacks' sleeps) run, then the main looper. */
    public static void settle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets time pass in steps of 50 ms until the condition holds (10 s at most). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle(50);
        }
    }

    /** Lets the main looper's clock run (lifecycleScope delays), without waiting in real time. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The fragment the navigation graph shows now. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.ralralio.qingpu.smarttools.R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the remote's right drawer from its toolbar menu and taps one of its entries. */
    public <T extends Fragment> T openFromDrawer(int entry) {
        com.v3.plott.ui.fragment.rotary900.Rotary900Frag remote = shown();
        layout();
        View menu = remote.getBinding().toolbar.findViewById(com.letsplott.plott.R.id.action_menu);
        menu.performClick();
        // the drawer slides in as the screen is drawn
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                screen.widthPixels, screen.heightPixels, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20 && !remote.getBinding().drawerLayout.isDrawerOpen(android.view.Gravity.RIGHT); frame++) {
            idle(20);
            activity.getWindow().getDecorView().draw(canvas);
        }
        if (!remote.getBinding().drawerLayout.isDrawerOpen(android.view.Gravity.RIGHT)) {
            throw new AssertionError("the drawer did not open");
        }
        remote.getBinding().rootSetting.findViewById(entry).performClick();
        idle(400);
        layout();
        return shown();
    }

    /** Taps the back arrow of a toolbar. */
    public void back(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton
                    && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                child.performClick();
                idle(400);
                layout();
                return;
            }
        }
        throw new AssertionError("no back arrow on the toolbar");
    }

    /** Lays the window out at the screen's size, so views have their sizes. */
    public void layout() {
        View root = activity.getWindow().getDecorView();
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** Leaves nothing behind for the next test: the screens end and the device switches off. */
    public void close() throws InterruptedException {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        device.powerOff();
        settle(100);
        scan.destroy();
    }

    /** The phone's media store: its notification sounds. */
    private static void installNotificationSounds() {
        Object[][] rows = new Object[SOUNDS.length][];
        for (int i = 0; i < SOUNDS.length; i++) {
            rows[i] = new Object[]{i + 1, soundUri(i), SOUNDS[i]};
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                    org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(soundUri(i))),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(400, 0));
        }
        RowsProvider.serve(MediaStore.AUTHORITY,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE}, rows);
    }

    public static String soundUri(int index) {
        return "content://media/internal/audio/media/" + (index + 1);
    }
}
