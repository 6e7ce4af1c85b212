/*
 * Robolectric tests that build the home activity for a given project type and check its tabs, its
 * settings drawer, the screens its clicks start, its preference-backed switches, its search and
 * its back button. Each test builds a fresh activity through home(), then drives it by clicks or
 * switch changes and checks intents, views or stored preferences. Tests that seed preferences or
 * device features do so before home(), because the activity reads them while it is built.
 */
package com.v3.plott.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding;
import com.ralralio.qingpu.smarttools.ui.activity.ChangeUnitActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SearchActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg;
import com.v3.plott.ui.fragment.design.DesignFrg;
import com.v3.plott.ui.fragment.library.LibraryFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import library.utils.SharedKey;
import library.utils.SharedUtil;
import v2.base.BAViewModel;

/**
 * The Robolectric runner gives each test a simulated Android framework, so lifecycle, main looper,
 * package manager and toasts can be driven on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

    /** HomeAct as DeviceFrag's cards start it. */
    private static ActivityController<HomeAct> home(int projectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeAct.class);
        Bundle bundle = new Bundle();
        // The project type goes in as an int extra under "projectType"; the tests use 1 for two
        // tabs and 2 or 3 for one tab.
        bundle.putInt("projectType", projectType);
        intent.putExtras(bundle);
        // setup() runs create, start, resume and makes the window visible, so views are laid out
        // before any assertion.
        ActivityController<HomeAct> controller = Robolectric.buildActivity(HomeAct.class, intent).setup();
        // Runs work posted during startup, so the tests see the finished startup state.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent nextStarted() {
        // Takes the oldest started intent not yet taken, or null if none is left, so successive
        // clicks can be checked one by one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The frames a phone draws in a second: the drawer slides while its window draws. */
    private static void drawFrames(Activity act) {
        View root = act.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, which setup() has already set.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms move the clock about 960 ms in all, drawing after each step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static String tabText(HomeAct act, int index) {
        // Tabs carry custom TextViews, so the label is read from the custom view; an out-of-range
        // index gives a null tab and a NullPointerException.
        return ((TextView) act.getBinding().tabLayout.getTabAt(index).getCustomView()).getText().toString();
    }

    @Test
    public void cubitProjectsHaveADesignAndALibraryTab() {
        HomeAct act = home(1).get();
        // By 300 ms the hint popup is already up; three seconds more and it has been dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("a hint points at the library tab", act.infoWindow.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(act.infoWindow.isShowing());
        assertEquals(2, act.getBinding().tabLayout.getTabCount());
        assertEquals(act.getString(R.string.app_bottom_menu_tab1), tabText(act, 0));
        assertEquals(act.getString(R.string.app_bottom_menu_tab2), tabText(act, 1));
        assertTrue(act.getViewModel().getFragments().get(1) instanceof LibraryFrg);

        // Selecting a tab must move the view pager; the idle lets the posted page change run
        // first.
        act.getBinding().tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, act.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void otherProjectTypesHaveTheDesignTabAlone() {
        // Project type 2 gives one tab, whose only fragment is the design fragment.
        HomeAct act = home(2).get();
        assertEquals(1, act.getBinding().tabLayout.getTabCount());
        assertEquals(act.getString(R.string.app_bottom_menu_tab1), tabText(act, 0));
        assertTrue(act.getViewModel().getFragments().get(0) instanceof DesignFrg);
    }

    @Test
    public void drawerEntriesOpenManualsTutorialAndUnits() {
        HomeAct act = home(2).get();
        act.getBinding().ivSetting.performClick();
        // The drawer only reports open once its animation has run, which needs the drawn frames.
        drawFrames(act);
        assertTrue(act.getBinding().drawerLayout.isDrawerOpen(Gravity.RIGHT));
        DrawerLayoutBinding drawer = act.getBinding().setting;
        assertTrue(drawer.tvVersion.getText().toString().startsWith(act.getString(R.string.version)));

        drawer.llCartaManual.performClick();
        Intent carta = nextStarted();
        assertEquals(CubitpdfActivity.class.getName(), carta.getComponent().getClassName());
        // Both manuals open the same PDF screen; the "data" bundle's dataType picks which one, 1
        // here and 0 for the next entry.
        assertEquals(1, carta.getBundleExtra("data").getInt("dataType"));

        drawer.llCubitManual.performClick();
        Intent cubit = nextStarted();
        assertEquals(CubitpdfActivity.class.getName(), cubit.getComponent().getClassName());
        assertEquals(0, cubit.getBundleExtra("data").getInt("dataType"));

        drawer.llTutorial.performClick();
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());

        drawer.llUnit.performClick();
        assertEquals(ChangeUnitActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Drawing again lets the close started by the entry clicks finish.
        drawFrames(act);
        assertFalse("the drawer closes behind the opened screen",
                act.getBinding().drawerLayout.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void deviceSettingsOpenTheScanWhereBluetoothLeIsThere() {
        // The click consults the package manager for Bluetooth LE, so the feature must be set
        // before the click.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        HomeAct act = home(1).get();
        act.getBinding().setting.llSettingDevice.performClick();
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBundleExtra("data").getBoolean("isShowOta"));
        // The project type given to home() is passed on to the scan screen inside the "data"
        // bundle.
        assertEquals(1, scan.getBundleExtra("data").getInt("projectType"));
    }

    @Test
    public void deviceSettingsWithoutBluetoothLeOnlyTellSo() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        HomeAct act = home(1).get();
        act.getBinding().setting.llSettingDevice.performClick();
        // Without Bluetooth LE no screen starts; a toast is shown instead.
        assertNull(nextStarted());
        assertEquals(act.getString(R.string.ble_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFourSwitchesAreSavedToPreferences() {
        HomeAct act = home(2).get();
        DrawerLayoutBinding drawer = act.getBinding().setting;
        assertTrue("screen on by default", drawer.switchScreen.isChecked());
        // With nothing stored, the screen-on switch starts checked and "1" is found under its key.
        assertEquals("1", SharedUtil.getPreferStr(SharedKey.SCREEN_ON));

        // The preferences are checked without idling afterwards, so the change listeners must
        // write as soon as each switch changes.
        drawer.switchScreen.setChecked(false);
        drawer.bearSwitchScreen.setChecked(true);
        drawer.aniSwitchScreen.setChecked(true);

        assertEquals("0", SharedUtil.getPreferStr(SharedKey.SCREEN_ON));
        // Turning screen-on off also clears the keep-screen-on flag from the window attributes.
        assertEquals(0, act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(SharedUtil.getPreferBool("TRUE_BEARING", false));
        assertFalse("the AR animation switch is stored inverted",
                SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true));
    }

    @Test
    public void switchesShowTheStoredValuesAndGpsStaysOffWithoutItsCode() {
        // Seeded before home(), so the drawer switches are set from these values when the activity
        // is built.
        SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "0");
        SharedUtil.setPreferBool("TRUE_BEARING", true);
        SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, false);
        HomeAct act = home(2).get();
        DrawerLayoutBinding drawer = act.getBinding().setting;
        assertFalse(drawer.switchScreen.isChecked());
        assertTrue(drawer.bearSwitchScreen.isChecked());
        // A stored false for the AR animation shows as a checked switch, the inverse of the stored
        // flag.
        assertTrue(drawer.aniSwitchScreen.isChecked());
        assertFalse(drawer.aniGps.isChecked());

        // Turning GPS on opens the code dialog, found under BAViewModel.Tag once the fragment
        // transaction has run, and GPS_STATUS stays false.
        drawer.aniGps.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the switch asks for the code", act.getSupportFragmentManager()
                .findFragmentByTag(BAViewModel.Tag) instanceof VerifycodeDlg);
        assertFalse("GPS needs its code", SharedUtil.getPreferBool("GPS_STATUS", false));
    }

    @Test
    public void searchOpensTheSearchOfTheProjectType() {
        HomeAct act = home(3).get();
        act.getBinding().ivSearch.performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search gets the project type as a plain int extra, not inside a "data" bundle; 0 is the
        // fallback if it were absent.
        assertEquals(3, search.getIntExtra("projectType", 0));
    }

    @Test
    public void backFinishes() {
        HomeAct act = home(2).get();
        // The back row finishes the activity.
        act.getBinding().llBack.performClick();
        assertTrue(act.isFinishing());
    }
}
