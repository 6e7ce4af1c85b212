package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemScanBleBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.v3.plott.ui.activity.home.HomeAct;
import com.v3.plott.ui.activity.main.MainAct;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import library.utils.SharedUtil;
import server.TestServer;

/**
 * Drives the device list (ScanActivity) the way a user reaches and uses it: opened from the v3
 * screen that shows it (HomeAct's drawer, DeviceFrag's rotary card), which stays paused behind it,
 * its rows tapped and swiped. Used by the tests of the screens that the list opens.
 */
public final class ScanScreen {

    public final ActivityController<? extends Activity> caller;
    public final ActivityController<ScanActivity> controller;

    private ScanScreen(ActivityController<? extends Activity> caller, Intent intent) {
        this.caller = caller;
        // The list lies over its caller (a translucent screen): the caller pauses, it does not stop.
        caller.pause();
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        settle(200);
    }

    /** The list as the drawer of a project list (HomeAct, "device") opens it. */
    public static ScanScreen fromHome(int projectType) {
        ActivityController<HomeAct> home = Screens.home(projectType);
        settle(100);
        home.get().findViewById(R.id.ll_setting_device).performClick();
        return new ScanScreen(home, nextStarted(ScanActivity.class));
    }

    /** The list as the device picker's Rotary 900 card opens it. */
    public static ScanScreen fromRotaryCard() {
        // the device picker loads its banners from the server
        TestServer.start();
        SharedUtil.setPreferBool("PSQ_SHOW", false);
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        // the splash (WelcomeFrag) waits 3 s of real time before it shows the device picker
        waitFor(() -> main.get().findViewById(R.id.rotatry) != null);
        main.get().findViewById(R.id.rotatry).performClick();
        ScanScreen scan = new ScanScreen(main, nextStarted(ScanActivity.class));
        // the first time, a three-step tour lies over the list: "next" through it
        for (int step = 0; step < 3; step++) {
            scan.activity().getWindow().getDecorView().findViewById(R.id.tv_next).performClick();
            settle(100);
        }
        return scan;
    }

    public ScanActivity activity() {
        return controller.get();
    }

    /** The list of devices, laid out as it shows now. */
    public RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity().findViewById(R.id.recycler_view);
    }

    /** The names shown in the rows, top first. */
    public String names() {
        StringBuilder names = new StringBuilder();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(name(list.getChildAt(i)));
        }
        return names.toString();
    }

    /** The row that shows this device name. */
    public View row(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(name(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + names());
    }

    public static ItemScanBleBinding binding(View row) {
        return DataBindingUtil.getBinding(row);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Whether the row shows its device as connected (its check mark). */
    public static boolean checked(View row) {
        CompoundButton check = row.findViewById(R.id.cb_connected);
        return check.isShown() && check.isChecked();
    }

    /** Taps the row's content (icon, name, signal, check): it connects or disconnects. */
    public void tap(String name) {
        row(name).findViewById(R.id.ll_row).performClick();
        settle(300);
    }

    /** Swipes the row to the left, uncovering its buttons (info, edit, firmware update). */
    public void swipeOpen(String name) {
        View slide = binding(row(name)).slide;
        long t = SystemClock.uptimeMillis();
        float y = slide.getHeight() / 2f;
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slide.getWidth() - 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, MotionEvent.ACTION_MOVE, slide.getWidth() - 20 - i * (slide.getWidth() - 40) / 10f, y, 0));
        }
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 20, y, 0));
        settle(400);
    }

    /** Taps a button of the swiped row: R.id.tv_info, tv_edit or tv_ota. */
    public void press(String name, int button) {
        View shown = row(name).findViewById(button);
        assertTrue("the row's buttons are covered", shown.getGlobalVisibleRect(new Rect()));
        shown.performClick();
        settle(300);
    }

    /** The v2 dialog (a window of its own) that shows now with this layout's binding, or null. */
    public static <T extends ViewDataBinding> T dialog(Class<T> binding) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup root = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && root != null && root.getChildCount() > 0
                    && ((ViewGroup) root.getChildAt(0)).getChildCount() > 0) {
                ViewDataBinding found = DataBindingUtil.getBinding(((ViewGroup) root.getChildAt(0)).getChildAt(0));
                if (binding.isInstance(found)) {
                    return binding.cast(found);
                }
            }
        }
        return null;
    }

    /** Every text shown in this view and below it, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The intent of the next screen the app started, which must be of this class. */
    public static Intent nextStarted(Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", intent);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /**
     * Lets this much time pass: the main looper's clock, and real time for the work that RxJava's
     * timers and the Bluetooth stack do off the main thread.
     */
    public static void settle(long ms) {
        for (long done = 0; done < ms; done += 50) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A test rule: each test starts like a fresh app process (see support.FreshApp), and leaves nothing of its screens
     * in the app's singletons for the tests that follow.
     */
    public static TestRule freshApp() {
        return new ExternalResource() {
            @Override
            protected void before() {
                support.FreshApp.start();
            }

            @Override
            protected void after() {
                support.FreshApp.start();
            }
        };
    }
}
