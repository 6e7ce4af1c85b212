package com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;

import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ModifyObjectScreen;
import com.ralralio.qingpu.smarttools.v2.view.ModifyObjectView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import devices.StandInDevice;
import devices.StandInRadio;
import library.model.DrawingBackgroundImageModel;
import library.servise.SmartWheelConfig;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class ModifyobjectActivityTest {
    private ActivityController<ModifyobjectActivity> controller;
    private ViewDataBinding b;

    @Before
    public void freshApp() {
        support.FreshApp.start();
    }

    @After
    public void tearDown() {
        // The controller is null when a test fails before opening the screen.
        if (controller != null) controller.pause().stop().destroy();
        // SmartWheelConfig is a shared singleton, so a background set by one test would otherwise
        // limit the next.
        SmartWheelConfig.getInstance().setDrawingBackgroundImageModel(null);
    }

    /** As EditObjectActivity.setMeasurement opens it for an object 0.6 m x 0.4 m. */
    private ModifyObjectView open(String unit) {
        // Written before launch because the screen reads the unit when it opens.
        SharedUtil.setPreferStr("MEASURE_UNIT", unit);
        controller = ModifyObjectScreen.launch();
        idle(100);
        b = binding(controller.get());
        render(controller.get());
        return controller.get().findViewById(R.id.modify_object);
    }

    /** Key n of the keypad: digits 0..9, "del", "input", "keypad" (opens it), "feet", "inch", "fraction". */
    private void key(String k) {
        // Digit n maps to binding index 14 + n, so "1" is 15 and "9" is 23, while "0" sits apart
        // at 24. Any label not listed reaches Integer.parseInt and throws NumberFormatException.
        // "." settles 350 ms after its click.
        switch (k) {
            case ".": controller.get().findViewById(R.id.dot).performClick(); settle(350); return;
            case "keypad": bound(b, 5).performClick(); return;
            case "feet": bound(b, 9).performClick(); return;
            case "inch": bound(b, 11).performClick(); return;
            case "fraction": bound(b, 12).performClick(); return;
            case "input": bound(b, 26).performClick(); return;
            case "del": bound(b, 25).performClick(); return;
            case "0": bound(b, 24).performClick(); return;
            default: bound(b, 14 + Integer.parseInt(k)).performClick();
        }
    }

    private void fraction(int n) {   // the n-th sixteenth key: 1/16 .. 15/16
        bound((ViewDataBinding) boundBinding(b, "scoreKeyboard"), n).performClick();
    }

    private void done() {
        bound((ViewDataBinding) boundBinding(b, "mboundView01"), 3).performClick();
        idle(100);
    }

    @Test
    public void aDecimalUnitIsTypedAndConvertedToMetresKeepingTheProportions() {
        ModifyObjectView view = open("YARD");
        key("keypad"); key("1"); key("."); key("5"); key("input");
        // 1.5 yd is 1.3716 m, and with the lock closed the height follows at 0.4 / 0.6 of that,
        // about 0.914 m.
        assertEquals(1.5 * 0.9144, view.width, 1e-3);
        assertEquals(1.5 * 0.9144 * 0.4 / 0.6, view.height, 1e-3);
    }

    @Test
    public void feetInchesAndASixteenthAreTypedIntoTheirOwnFields() {
        ModifyObjectView view = open("FEETANDINCH");
        key("keypad"); key("2");
        key("inch"); key("6");
        key("fraction"); fraction(8);   // 1/2
        key("input");
        // 2 ft is 24 in, plus 6 in and 8/16 in, giving 30.5 in, or about 0.775 m.
        assertEquals(30.5 * 0.0254, view.width, 1e-3);   // 2 ft 6 1/2 in
    }

    @Test
    public void inchesTypedPastElevenStayInchesWithoutFeet() {
        ModifyObjectView view = open("INCHANDFRACTION");
        key("keypad");
        key("inch"); key("1"); key("4");
        key("fraction"); fraction(12);  // 3/4
        key("input");
        // 14 3/4 in is not folded into 1 ft 2 3/4 in; it gives 14.75 x 0.0254, about 0.375 m.
        assertEquals(14.75 * 0.0254, view.width, 1e-3);
    }

    @Test
    public void withTheLockOpenOnlyTheSelectedHeightChanges() {
        ModifyObjectView view = open("METER");
        // The first tap opens the lock and the second selects the height rectangle, so the typed 1
        // goes to the height alone.
        tap(view, view.lockBitmapRect.exactCenterX(), view.lockBitmapRect.exactCenterY());
        tap(view, view.rectH.centerX(), view.rectH.centerY());
        assertFalse(view.isLock());
        assertTrue(view.isHeightSelect());
        key("keypad"); key("1"); key("input");
        assertEquals(0.6, view.width, 1e-6);
        assertEquals(1.0, view.height, 1e-6);
    }

    @Test
    public void anObjectLargerThanTheDrawingsBackgroundIsRefused() {
        DrawingBackgroundImageModel background = new DrawingBackgroundImageModel();
        background.setImage(new byte[] {1});
        background.setLength(2.0);
        background.setHeight(1.5);
        SmartWheelConfig.getInstance().setDrawingBackgroundImageModel(background);
        ModifyObjectView view = open("METER");
        // A width of 3 m makes the locked height 3 x 0.4 / 0.6 = 2 m, which is over both the 2.0 m
        // width and the 1.5 m height limits.
        key("keypad"); key("3"); key("input");
        done();
        assertEquals("The object size should smaller than [2.000,1.500].", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());

        // The keypad is reopened and the 3 deleted before typing 1, giving 1 m x 0.667 m, which
        // fits inside 2.0 x 1.5.
        key("keypad"); key("del"); key("1"); key("input");   // 1 m x 0.667 m fits
        done();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theConnectedCubitsWheelReadingBecomesTheWidth() {
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:19:01", "500101");
        StandInRadio.install(cubit);
        ModifyObjectScreen screen = ModifyObjectScreen.open().connect(cubit);
        controller = screen.controller;
        b = binding(controller.get());
        ModifyObjectView view = controller.get().findViewById(R.id.modify_object);
        cubit.roll(0.75);   // the wheel is the panel's chosen reading
        ScanScreen.settle(300);
        assertEquals("0.750", ((android.widget.TextView) bound(b, 30)).getText().toString());
        bound(b, 32).performClick();   // take the Cubit's reading
        assertEquals(0.75, view.width, 1e-3);
        // The width becomes 0.75 m, and the lock keeps the original 0.6 : 0.4 ratio, so the height
        // becomes 0.5 m.
        assertEquals(0.5, view.height, 1e-3);   // the lock keeps 3:2
    }
}
