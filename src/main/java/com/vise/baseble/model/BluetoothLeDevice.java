package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.baseble.R;
import com.vise.baseble.model.adrecord.AdRecord;
import com.vise.baseble.model.adrecord.AdRecordStore;
import com.vise.baseble.utils.MathUtils;

import library.utils.Static;

/**
 * A device seen in a scan: the system device, the signal strength of that sighting and the raw
 * scan record with its advertising records. Two objects with the same address are equal, so a list
 * never holds one device twice.
 */
public class BluetoothLeDevice implements Parcelable {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;
    private final AdRecordStore adRecordStore;
    private boolean connected;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
        this.adRecordStore = new AdRecordStore(scanRecord);
    }

    protected BluetoothLeDevice(Parcel in) {
        this(in.readParcelable(BluetoothDevice.class.getClassLoader()), in.readInt(), in.createByteArray(), in.readLong());
        connected = in.readByte() != 0;
    }

    public static final Creator<BluetoothLeDevice> CREATOR = new Creator<BluetoothLeDevice>() {
        @Override
        public BluetoothLeDevice createFromParcel(Parcel in) {
            return new BluetoothLeDevice(in);
        }

        @Override
        public BluetoothLeDevice[] newArray(int size) {
            return new BluetoothLeDevice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (connected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return device.getName();
    }

    public int getRssi() {
        return rssi;
    }

    public AdRecordStore getAdRecordStore() {
        return adRecordStore;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * The product id the same way BleManager.parse cuts it: manufacturer data bytes 2, 9 and 10 as
     * lowercase hex, e.g. "500208". Empty when no manufacturer record has at least 11 bytes.
     */
    public String getPTI() {
        String pti = "";
        for (AdRecord record : adRecordStore.getRecordsAsCollection()) {
            if (record.getType() == 0xFF && record.getData().length >= 11) {
                String hex = MathUtils.bytesToHexString(record.getData());
                pti = hex.substring(4, 6) + hex.substring(18, 22);
            }
        }
        return pti;
    }

    /**
     * Same rule as BleManager.parse: a PTI is looked up in the PTI lists (Rotary 900 7, CUBIT 1,
     * WHEEL 2, LDM 3, AZIMUTH 4, Rotary 900 detector 8, first match wins, else 0); without a PTI
     * the upper-cased name decides (CUBIT 1, MILETUS/NWM 2, TLM/DW03/NLR30/NLR50 3, AZIMUTH 4).
     */
    public int getDeviceType() {
        String pti = getPTI();
        if (pti.length() > 0) {
            Resources resources = Static.CONTEXT.getResources();
            int[] lists = {R.array.Rotary_900_PTI, R.array.CUBIT_PTI, R.array.WHEEL_PTI, R.array.LDM_PTI, R.array.AZIMUTH_PTI, R.array.Rotary_900_DETECT_PTI};
            int[] types = {7, 1, 2, 3, 4, 8};
            for (int i = 0; i < lists.length; i++) {
                for (String item : resources.getStringArray(lists[i])) {
                    if (pti.equalsIgnoreCase(item)) {
                        return types[i];
                    }
                }
            }
            return 0;
        }
        String name = getName() == null ? "" : getName().toUpperCase();
        if (name.contains("CUBIT")) {
            return 1;
        } else if (name.contains("MILETUS") || name.contains("NWM")) {
            return 2;
        } else if (name.contains("TLM") || name.contains("DW03") || name.contains("NLR30") || name.contains("NLR50")) {
            return 3;
        } else if (name.contains("AZIMUTH")) {
            return 4;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BluetoothLeDevice)) {
            return false;
        }
        return getAddress().equals(((BluetoothLeDevice) o).getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }
}
