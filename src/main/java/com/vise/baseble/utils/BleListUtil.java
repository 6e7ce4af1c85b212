package com.vise.baseble.utils;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.adrecord.AdRecord;

/**
 * Checks on what a device advertises. Devices that lack either are older firmware.
 */
public class BleListUtil {

    /**
     * True when the manufacturer data is long enough to carry a PTI.
     */
    public static boolean isSupportPTI(BluetoothLeDevice device) {
        return device.getPTI().length() > 0;
    }

    /**
     * True when a non-empty complete local name (AD type 0x09) is advertised.
     */
    public static boolean isSupportCompleteLocalName(BluetoothLeDevice device) {
        for (AdRecord record : device.getAdRecordStore().getRecordsAsCollection()) {
            if (record.getType() == 0x09 && record.getData().length > 0) {
                return true;
            }
        }
        return false;
    }
}
