/*
 * Request to read one characteristic, pairing the target characteristic with the BleReadResponse
 * callback. provideCharacteristicEvent always reports READ.
 */
package com.vise.baseble.request;

import android.bluetooth.BluetoothGattCharacteristic;

import com.vise.baseble.callback.BleReadResponse;
import com.vise.baseble.common.BleEvent;

public class ReadCharacteristicRequest implements BleRequest{

    private BluetoothGattCharacteristic characteristic;

    private BleReadResponse bleReadResponse;

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    /**
     * There is no setter for the callback, so it stays the one passed to the constructor.
     */
    public BleReadResponse getBleReadResponse() {
        return bleReadResponse;
    }

    /**
     * Neither argument is checked, so a null characteristic or callback is stored as given.
     */
    public ReadCharacteristicRequest(BluetoothGattCharacteristic characteristic, BleReadResponse bleReadResponse) {
        this.characteristic = characteristic;
        this.bleReadResponse = bleReadResponse;
    }

    @Override
    public BleEvent provideCharacteristicEvent() {
        return BleEvent.READ;
    }
}
