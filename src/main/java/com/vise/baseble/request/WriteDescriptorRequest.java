/*
 * Request to write bytes to a GATT descriptor, holding the descriptor, the data and a
 * BleDesResponse callback. All three can be replaced through setters after construction.
 * provideCharacteristicEvent always reports DESCRIPTOR.
 */
package com.vise.baseble.request;

import android.bluetooth.BluetoothGattDescriptor;

import com.vise.baseble.callback.BleDesResponse;
import com.vise.baseble.common.BleEvent;

public class WriteDescriptorRequest implements BleRequest {

    private BluetoothGattDescriptor descriptor;
    private byte[] data;
    private BleDesResponse writeDesResponse;

    public BleDesResponse getWriteDesResponse() {
        return writeDesResponse;
    }

    public void setWriteDesResponse(BleDesResponse writeDesResponse) {
        this.writeDesResponse = writeDesResponse;
    }

    public BluetoothGattDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(BluetoothGattDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * The parameter order is descriptor, data, then callback, unlike WriteCharacteristicRequest,
     * where the callback comes before the data. Null arguments are stored without checks.
     */
    public WriteDescriptorRequest(BluetoothGattDescriptor descriptor, byte[] data, BleDesResponse writeDesResponse) {
        this.descriptor = descriptor;
        this.data = data;
        this.writeDesResponse = writeDesResponse;
    }

    @Override
    public BleEvent provideCharacteristicEvent() {
        return BleEvent.DESCRIPTOR;
    }
}
