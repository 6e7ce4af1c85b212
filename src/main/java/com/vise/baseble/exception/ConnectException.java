/*
 * Checked exception whose message reports the GATT status it was built with, e.g. status 5 ends it
 * in "gattStatus: 5".
 */
package com.vise.baseble.exception;

import android.bluetooth.BluetoothGatt;

/**
 * @Description: 连接异常，服务发现失败时发出
 */
public class ConnectException extends Exception {

    public ConnectException(BluetoothGatt bluetoothGatt, int gattStatus) {
        super("Connect Exception Occurred! gattStatus: " + gattStatus);
    }
}
