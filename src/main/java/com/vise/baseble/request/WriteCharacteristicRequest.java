/*
 * Request to write a byte array to a characteristic, carrying the callback, an integer
 * connect_para and a noResponse flag alongside the data. Two constructors take the characteristic
 * explicitly. The other two read it from BleManager.instance().getCharacteristic() once, at
 * construction. provideCharacteristicEvent always reports WRITE.
 */
package com.vise.baseble.request;

import android.bluetooth.BluetoothGattCharacteristic;

import com.vise.baseble.BleManager;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.common.BleEvent;

public class WriteCharacteristicRequest implements BleRequest {

    private BluetoothGattCharacteristic characteristic;

    private BleWriteResponse bleWriteResponse;

    /**
     * Holds the caller's array reference itself, so later changes to that array show up in
     * getData.
     */
    private byte[] data;

    /**
     * Defaults to 0 when a constructor without connect_para is used. It is only stored here and
     * exposed through getCONNECT_PARA.
     */
    private int connect_para = 0;

    /**
     * No constructor sets this, so it stays false unless setNoResponse is called after
     * construction.
     */
    private boolean noResponse = false;

    public boolean isNoResponse() {
        return noResponse;
    }

    public void setNoResponse(boolean noResponse) {
        this.noResponse = noResponse;
    }

    public WriteCharacteristicRequest(BluetoothGattCharacteristic characteristic, BleWriteResponse bleWriteResponse, byte[] data) {
        this.characteristic = characteristic;
        this.bleWriteResponse = bleWriteResponse;
        this.data = data;
    }

    public WriteCharacteristicRequest(BluetoothGattCharacteristic characteristic, BleWriteResponse bleWriteResponse, byte[] data,int connect_para) {
        this.characteristic = characteristic;
        this.bleWriteResponse = bleWriteResponse;
        this.data = data;
        this.connect_para = connect_para;
    }

    /**
     * Takes whatever characteristic the manager holds at this moment; a later change in the
     * manager does not reach this request, but setCharacteristic can replace it.
     */
    public WriteCharacteristicRequest(BleWriteResponse bleWriteResponse, byte[] data) {
        this.characteristic = BleManager.instance().getCharacteristic();
        this.bleWriteResponse = bleWriteResponse;
        this.data = data;
    }

    /**
     * Same as the two-argument manager-based constructor, but also records connect_para in place
     * of the default 0.
     */
    public WriteCharacteristicRequest(BleWriteResponse bleWriteResponse, byte[] data,int connect_para) {
        this.characteristic = BleManager.instance().getCharacteristic();
        this.bleWriteResponse = bleWriteResponse;
        this.data = data;
        this.connect_para = connect_para;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public BleWriteResponse getBleWriteResponse() {
        return bleWriteResponse;
    }

    public void setBleWriteResponse(BleWriteResponse bleWriteResponse) {
        this.bleWriteResponse = bleWriteResponse;
    }


    public int getCONNECT_PARA() {
        return connect_para;
    }

    public void setCONNECT_PARA(int connect_para) {
        this.connect_para = connect_para;
    }


    @Override
    public BleEvent provideCharacteristicEvent() {
        return BleEvent.WRITE;
    }
}
