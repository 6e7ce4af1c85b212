/*
 * Holds the BLE scan state behind ConnectDlg: initBle turns the uuid string array into
 * service-UUID scan filters and low-latency settings, and startScan and stopScan pass them to
 * BleManager with one shared callback. Each found device with a non-blank name and an unseen
 * address is wrapped as a ScanBleModel, checked against projectType, and added to both
 * bluetoothLeDeviceList and the adapter. The list serves as the duplicate check while the adapter
 * drives the screen, so both are cleared together. If initBle has not run, startScan uses default
 * settings and no filters.
 */
package com.v3.plott.ui.dialog.connect

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.letsplott.plott.R
import com.v3.base.ui.BaseViewModel
import com.v3.plott.model.ScanBleModel
import com.v3.plott.ui.adapter.ScanBleAdapter
import com.vise.baseble.BleManager
import com.vise.baseble.callback.scan.PeriodLScanCallback
import com.vise.baseble.model.BluetoothLeDevice
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import library.utils.Static
import library.utils.StrUtil
import v2.command.ReplyCommand

class ConnectVM : BaseViewModel() {
    var adapter = ScanBleAdapter()
    var bluetoothLeDeviceList = mutableListOf<ScanBleModel>()
    var projectType = 0
    val refresh: MutableLiveData<Boolean> = MutableLiveData(false)

    //扫描的过滤规则，如果需要过滤特定的设备，则构造该数据
    var filters: MutableList<ScanFilter> = ArrayList()

    //扫描的设置，为扫描的相关配置，可根据实际需求更改
    var scanSettings: ScanSettings = ScanSettings.Builder().build()

    fun initBle() {
        val uuidList = Static.CONTEXT.resources.getStringArray(R.array.uuid)
        for (i in 0..uuidList.size - 1) {
            val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuidList[i])).build()
            filters.add(filter)
        }
        val builder = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) //设置高功耗模式
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY)
        if (BleManager.instance().bluetoothAdapter.isOffloadedScanBatchingSupported) {
            // A report delay of 0 delivers each result at once instead of in batches; it is set
            // only when the adapter reports offloaded batching support.
            builder.setReportDelay(0L)
        }
        scanSettings = builder.build()
    }

    fun stopScan() {
        BleManager.instance().stopScan(periodLScanCallback)
    }

    fun startScan() {
        BleManager.instance().startLeScan(filters, scanSettings, periodLScanCallback)
    }

    /**
     * 蓝牙扫描回调
     */
    val periodLScanCallback: PeriodLScanCallback = object : PeriodLScanCallback() {
        override fun onDeviceFound(result: ScanResult) {
            if (StrUtil.isNotBlank(result.device.name)) {
                // Any address already in the list ends the callback, so each device appears once,
                // with the RSSI from its first result.
                for (item in bluetoothLeDeviceList) {
                    if (item.device.address.equals(result.device.address)) {
                        return
                    }
                }
                // A result without a scan record throws at the !! on its bytes.
                var device = BluetoothLeDevice(
                    result.device,
                    result.rssi,
                    result.scanRecord!!.bytes,
                    System.currentTimeMillis()
                )
                //按项目进行过滤
                if (projectType == 1 && device.deviceType != 1) return
                // projectType 1 keeps only deviceType 1, 2 keeps only type 2, and 5 keeps types 7
                // and 8; any other value, such as the default 0, keeps every device. A rejected
                // device is never stored, so it is checked again on every later result.
                if (projectType == 2 && device.deviceType != 2) return
                if (projectType == 5) {
                    if (device.deviceType != 7 && device.deviceType != 8) return
                }
                var item = ScanBleModel(device, false)
                Log.v("BLE_LOG","name:${item.device.name}")
                bluetoothLeDeviceList.add(item)
                adapter.add(item)
                adapter.notifyDataSetChanged()
            }
        }
    }

    //刷新Command
    var onRefreshCommand: ReplyCommand<*> = ReplyCommand<Any> {
        refresh.postValue(true)
        // Emptying both lists lets the duplicate check accept every device again.
        bluetoothLeDeviceList.clear()
        adapter.removeAtRange(0 until adapter.itemCount)
        if (BleManager.instance().isConnected) {
            // The connected device is put back first, so it stays listed even if the new scan does
            // not report it.
            var item = ScanBleModel(BleManager.instance().connectBLE.bluetoothLeDevice, false)
            bluetoothLeDeviceList.add(item)
            adapter.add(item)
        }
        adapter.notifyDataSetChanged()
        startScan()
        // refresh goes true at once and back to false one second later on the main thread,
        // whatever the scan has found by then.
        Flowable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refresh.postValue(false)
            }
    }
}
