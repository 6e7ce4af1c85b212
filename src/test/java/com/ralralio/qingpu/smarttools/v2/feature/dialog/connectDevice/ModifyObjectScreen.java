package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgConnectdeviceBinding;
import com.ralralio.qingpu.smarttools.databinding.ItemDlgScanBleBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import devices.StandInDevice;
import devices.StandInRadio;

/**
 * The object size entry (ModifyobjectActivity) as the object editor opens it, whose "Cubit" button
 * connects a Cubit through the device dialog and whose unit buttons open the unit dialog.
 */
public final class ModifyObjectScreen {

    public final ActivityController<ModifyobjectActivity> controller;

    private ModifyObjectScreen() {
        controller = launch();
        ScanScreen.settle(200);
    }

    /** The screen as EditObjectActivity opens it for an object 0.6 m x 0.4 m. */
    public static ModifyObjectScreen open() {
        return new ModifyObjectScreen();
    }

    /** ModifyobjectActivity started as EditObjectActivity.setMeasurement starts it for an object 0.6 m x 0.4 m. */
    public static ActivityController<ModifyobjectActivity> launch() {
        Bundle data = new Bundle();
        data.putString("commandTag", "command_set_object_lenght");
        data.putDouble("width", 0.6);
        data.putDouble("height", 0.4);
        return Robolectric.buildActivity(ModifyobjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyobjectActivity.class).putExtra("data", data)).setup();
    }

    public ModifyobjectActivity activity() {
        return controller.get();
    }

    /** Taps the "Cubit" button; the device dialog opens once the devices around are shown. */
    public DlgConnectdeviceBinding tapCubit() {
        clickText(activity().findViewById(android.R.id.content), activity().getString(R.string.label_cubit));
        ScanScreen.settle(500);
        return ScanScreen.dialog(DlgConnectdeviceBinding.class);
    }

    /** The device dialog's row of this device. */
    public static View row(DlgConnectdeviceBinding dialog, String name) {
        RecyclerView list = dialog.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemDlgScanBleBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (name.equals(row.getViewModel().data.get().getName())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + ScanScreen.texts(list));
    }

    /** Whether the row shows its device as connected (its check mark). */
    public static boolean checked(View row) {
        CompoundButton check = find(row, CompoundButton.class);
        return check.isShown() && check.isChecked();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of this device in the device dialog. */
    public static void tap(DlgConnectdeviceBinding dialog, String name) {
        ((ViewGroup) row(dialog, name)).getChildAt(0).performClick();
        ScanScreen.settle(300);
    }

    /** The device dialog shows this device, and a tap on its row connects it. */
    public static void tapToConnect(DlgConnectdeviceBinding dialog, StandInDevice device) {
        StandInRadio.advertise(device);
        ScanScreen.settle(100);
        tap(dialog, device.getName());
        Screens.waitFor(device::isConnected);
        ScanScreen.settle(1000);
    }

    /** Connects this Cubit through the "Cubit" button and the dialog's done button. */
    public ModifyObjectScreen connect(StandInDevice cubit) {
        DlgConnectdeviceBinding dialog = tapCubit();
        tapToConnect(dialog, cubit);
        dialog.ivComplete.performClick();
        ScanScreen.settle(300);
        return this;
    }

    /** Taps the text view that shows this label (or its parent when the label is not clickable). */
    public static void clickText(View root, String label) {
        View found = find(root, label);
        if (found == null) {
            throw new AssertionError("no " + label);
        }
        (found.hasOnClickListeners() ? found : (View) found.getParent()).performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
