package com.ralralio.qingpu.smarttools.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.adrecord.AdRecord;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.model.ConnectBLE;
import library.utils.DeviceUtil;
import library.utils.Static;
import library.utils.StrUtil;

/**
 * Small conversions that the layouts' bindings and the list rows call.
 */
public class DatabindingMethod {

    /**
     * Advertising record type of the device's complete local name.
     */
    private static final int COMPLETE_LOCAL_NAME = 0x09;

    /**
     * A stored colour (hex with a leading alpha byte, "FF336699") as "#336699"; blank gives the
     * first path colour.
     */
    public static String getColor(String color) {
        return DeviceUtil.getColor(color);
    }

    /**
     * The opposite of the given visibility, for the view that takes the other place: VISIBLE
     * becomes GONE, anything else VISIBLE (the layouts show one of two views from one field).
     */
    public static int showItemView(int visibility) {
        return visibility == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    /**
     * The close icon while the row's list is shown, the menu icon while it is hidden.
     */
    public static Drawable getChildItemDrawable(ObservableInt showList) {
        boolean open = showList != null && showList.get() == View.VISIBLE;
        return Static.CONTEXT.getDrawable(open ? R.drawable.close_icon : R.drawable.iv_menu);
    }

    /**
     * A date in epoch milliseconds as the lists show it, e.g. "Mar 05,2024 | 02:30 PM".
     */
    public static String longToStr(long time) {
        return new SimpleDateFormat(DateUtil.formatType_MMM_dd_yyyy_hh_mm_a, Locale.US).format(new Date(time));
    }

    public static String intToStr(int value) {
        return String.valueOf(value);
    }

    /**
     * The name the device advertises (its complete local name, which the user can change on the
     * device), or the system's name for it when it advertises none.
     */
    public static String getAliasName(BluetoothLeDevice device) {
        if (device == null) {
            return "";
        }
        if (device.getAdRecordStore() != null) {
            for (Object o : device.getAdRecordStore().getRecordsAsCollection()) {
                AdRecord record = (AdRecord) o;
                if (record.getType() == COMPLETE_LOCAL_NAME && record.getData() != null) {
                    String name = new String(record.getData(), StandardCharsets.UTF_8).trim();
                    if (!StrUtil.isBlank(name)) {
                        return name;
                    }
                }
            }
        }
        return device.getName() == null ? "" : device.getName();
    }

    /**
     * The device's signal strength as the scan list shows it, e.g. "-60dBm".
     */
    public static String getFirstRssi(BluetoothLeDevice device) {
        return device == null ? "" : device.getRssi() + "dBm";
    }

    /**
     * The connected device's address as hex digits, without separators.
     */
    public static String getBleAddress(ConnectBLE connectBLE) {
        if (connectBLE == null || connectBLE.getBluetoothLeDevice() == null || connectBLE.getBluetoothLeDevice().getAddress() == null) {
            return "";
        }
        return connectBLE.getBluetoothLeDevice().getAddress().replace(":", "");
    }

    /**
     * Estimator rows: type 0 is an operator (calType 0-3: add, subtract, multiply, divide), 1 a
     * value, 2 the add button and 3 a computed value.
     */
    public static boolean isEstimatorCalType(ActionData data) {
        return data != null && data.getType() == 0;
    }

    public static boolean isEstimatorValue(ActionData data) {
        return data != null && data.getType() == 1;
    }

    public static boolean isEstimatorCalValue(ActionData data) {
        return data != null && data.getType() == 3;
    }

    /**
     * The operator's symbol for an operator row, null for other rows.
     */
    public static Drawable estimatorCalImage(ActionData data) {
        if (!isEstimatorCalType(data)) {
            return null;
        }
        switch (data.getCalType()) {
            case 0:
                return Static.CONTEXT.getDrawable(R.drawable.selector_math_add);
            case 1:
                return Static.CONTEXT.getDrawable(R.drawable.selector_math_sub);
            case 2:
                return Static.CONTEXT.getDrawable(R.drawable.selector_math_mul);
            case 3:
                return Static.CONTEXT.getDrawable(R.drawable.selector_math_div);
            default:
                return null;
        }
    }
}
