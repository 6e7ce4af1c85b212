/*
 * Pairs a BluetoothLeDevice with a mutable isOperate flag.
 */
package com.v3.plott.model

import com.vise.baseble.model.BluetoothLeDevice

data class ScanBleModel(var device: BluetoothLeDevice, var isOperate: Boolean)
