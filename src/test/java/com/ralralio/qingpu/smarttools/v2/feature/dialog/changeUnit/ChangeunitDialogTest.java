/*
 * Drives the unit dialog of the object size entry. A Cubit is installed on the radio and connected
 * through the screen's Cubit button, and then the dialog is opened from the Cubit panel. One test
 * picks a unit and confirms it. It then checks the stored unit, the remembered previous unit, the
 * last command the Cubit received and the unit it records, and the keypad's decimal point. The
 * other test picks a unit but leaves by tapping outside, and checks that nothing changed. Both
 * tests start with MEASURE_UNIT set to FEETANDINCH.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgChangeunitBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ModifyObjectScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devices.StandInDevice;
import devices.StandInRadio;
import library.utils.SharedUtil;

/**
 * The unit dialog as the object size entry opens it from its Cubit panel, with the Cubit
 * connected.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeunitDialogTest {

    @Rule
    public final TestRule freshApp = ScanScreen.freshApp();

    /**
     * Finds the shown "Change unit" text inside the Cubit panel (ll_cubit) and taps it, or its
     * parent when the text has no click listener. It then settles for 200 ms and returns the open
     * unit dialog's binding. The search skips views that are not shown, so this throws "no Change
     * unit" unless a Cubit is already connected and its panel is visible.
     */
    private static DlgChangeunitBinding openUnits(ModifyObjectScreen screen) {
        ModifyObjectScreen.clickText(screen.activity().findViewById(R.id.ll_cubit), "Change unit");
        ScanScreen.settle(200);
        return ScanScreen.dialog(DlgChangeunitBinding.class);
    }

    @Test
    public void theChosenUnitGoesToTheCubitAndTheKeypadFollows() {
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH");
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:41:01", "500101");
        StandInRadio.install(cubit);
        // connect goes through the device dialog and its done button, which is what brings up the
        // Cubit panel that openUnits taps into.
        ModifyObjectScreen screen = ModifyObjectScreen.open().connect(cubit);
        View dot = screen.activity().findViewById(R.id.dot);
        // With feet-and-inch as the unit, the keypad's decimal point starts disabled; the last
        // assertion checks that it turns on.
        assertFalse(dot.isEnabled());
        DlgChangeunitBinding units = openUnits(screen);
        assertTrue(units.switchFeetInch.isChecked());
        // Choosing feet unchecks feet-inch at once, so the switches act as one choice.
        units.switchFeet.performClick();
        assertFalse(units.switchFeetInch.isChecked());
        // The done label comes from resources, so the tap matches whatever text the dialog shows
        // for it.
        ModifyObjectScreen.clickText(units.getRoot(), screen.activity().getString(R.string.label_complete));
        ScanScreen.settle(500);
        assertEquals("FEET", SharedUtil.getPreferStr("MEASURE_UNIT"));
        assertEquals("FEETANDINCH", SharedUtil.getPreferStr("LAST_MEASURE_UNIT"));
        // Only the newest command is compared, because the list also holds whatever connecting
        // sent before.
        assertEquals("0506", cubit.received().get(cubit.received().size() - 1));
        assertEquals(1, cubit.unit());
        assertNull(ScanScreen.dialog(DlgChangeunitBinding.class));
        // feet are typed with a decimal point, feet-inch were not
        assertTrue(dot.isEnabled());
    }

    @Test
    public void closingWithoutDoneKeepsTheUnit() {
        SharedUtil.setPreferStr("MEASURE_UNIT", "FEETANDINCH");
        StandInDevice cubit = new StandInDevice(StandInDevice.Kind.CUBIT, "CUBIT", "C0:FF:EE:00:41:02", "500101");
        StandInRadio.install(cubit);
        ModifyObjectScreen screen = ModifyObjectScreen.open().connect(cubit);
        // The number of commands received after connecting, so the last check proves the dialog
        // sent none.
        int sent = cubit.received().size();
        DlgChangeunitBinding units = openUnits(screen);
        units.switchMeter.performClick();
        // a tap beside the dialog
        ((View) units.getRoot().getParent()).performClick();
        ScanScreen.settle(300);
        // Tapping outside closes the dialog, but the meter choice is neither stored nor sent.
        assertNull(ScanScreen.dialog(DlgChangeunitBinding.class));
        assertEquals("FEETANDINCH", SharedUtil.getPreferStr("MEASURE_UNIT"));
        assertEquals(sent, cubit.received().size());
    }
}
