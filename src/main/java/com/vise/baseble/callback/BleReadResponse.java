/*
 * Callback contract for a characteristic read, delivering the BluetoothGattCharacteristic.
 */
package com.vise.baseble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public interface BleReadResponse extends BleResponse{

    void onResponse(BluetoothGattCharacteristic characteristic);

}
