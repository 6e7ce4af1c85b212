/*
 * Callback contract for a descriptor operation, delivering the resulting BluetoothGattDescriptor.
 */
package com.vise.baseble.callback;

import android.bluetooth.BluetoothGattDescriptor;

public interface BleDesResponse extends BleResponse{

    void onResponse(BluetoothGattDescriptor descriptor);

}
