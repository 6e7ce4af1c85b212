/*
 * Forms the base for screens that talk to a connected Bluetooth LE device, and sets up view
 * binding, a view model and status-bar styling for each subclass. When an EventBus connect event
 * arrives while the screen is in front, the class sends setup work to BleManager in three stages:
 * enable notifications or indications on whichever known characteristics the device exposes, queue
 * reads of device-information, data and battery values, then queue status and unit commands chosen
 * by the stored device type. Read results go to one callback that fills a shared DeviceInfo and
 * saves device details to SharedUtil preferences. Disconnect and error events show full-screen
 * overlay windows, which are tracked so they can be removed when the activity is destroyed.
 */
package com.v3.base.ui

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.letsplott.plott.R
import com.vise.baseble.BleManager
import com.vise.baseble.callback.BleDesResponse
import com.vise.baseble.callback.BleReadResponse
import com.vise.baseble.callback.BleWriteResponse
import com.vise.baseble.exception.ConnectException
import com.vise.baseble.model.DeviceInfo
import com.vise.baseble.request.ReadCharacteristicRequest
import com.vise.baseble.request.WriteCharacteristicRequest
import com.vise.baseble.request.WriteDescriptorRequest
import com.vise.baseble.utils.MathUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.Locale
import java.util.UUID

import library.messenger.Messenger
import library.servise.SmartWheelConfig
import library.utils.BleCommand
import library.utils.BleConstans
import library.utils.Constans
import library.utils.DeviceUtil
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static
import library.utils.StrUtil
import library.utils.UuidUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import v3.ble.BleErrorData
import v3.ble.ConnectData
import v3.ble.DisconnectData

/**
 * VB and VM must be concrete classes in the direct subclass's declaration, because onCreate reads
 * them by reflection from the generic superclass. For example, LoginActivity :
 * BaseActivity<ActivityLoginBinding, LoginViewModel>. A subclass that leaves them generic makes
 * the casts in onCreate fail.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    /**
     * Set in onCreate before initData, initView and setListener run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Scoped to this activity through ViewModelProvider(this), so it survives configuration
     * changes while the binding is inflated again.
     */
    lateinit var viewModel: VM
    /**
     * Gathers device-information fields one read at a time. Because the whole object is saved
     * after every field, the stored copy always holds the fields read so far. For example, after
     * only the model-number read it has modelNum and no serial number.
     */
    private val deviceInfo = DeviceInfo()

    /**
     * True from onResume until onStop. A paused but still visible screen therefore still handles
     * BLE events. Events that arrive while this is false are dropped, not queued for later.
     */
    private var isFront = false

    /**
     * Holds every overlay added by showBleConnectError that has not yet been dismissed, so
     * onDestroy can remove the leftovers.
     */
    private val errorViews = ArrayList<View>()

    /**
     * Receives each characteristic read that initReadChararteristic queues. It routes the value by
     * UUID into deviceInfo or the battery preference, and it only logs other UUIDs, such as the
     * READ1/READ2 characteristic.
     */
    private val bleReadResponse =
        BleReadResponse { bluetoothGattCharacteristic ->
            val uuid = bluetoothGattCharacteristic.uuid

            // The spec-version preference is written only once: by the first read whose UUID text
            // contains "fff1" while the stored value is blank. Later reads never overwrite it.
            if (StrUtil.isBlank(SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO"))) {
                if (bluetoothGattCharacteristic.uuid.toString().contains("fff1")) {
                    SharedUtil.setPreferStr(
                        "BLE_SPEC_VERSION_RO",
                        MathUtils.asciiToString(bluetoothGattCharacteristic.value)
                    )
                }
            }
            val bytes = bluetoothGattCharacteristic.value
            // The trim predicate removes every leading and trailing char at or below a space,
            // which includes control chars such as NUL padding. For example, "V1.2" followed by
            // two NUL chars becomes "V1.2".
            val data = MathUtils.asciiToString(bytes).trim { it <= ' ' }
            Log.v("bleResRead", "Uuid" + bluetoothGattCharacteristic.uuid + "data:" + data)
            // Device Information characteristics 0x2A23..0x2A29
            when (uuid) {
                UuidUtil.toUuid(0x2A23) -> {
                    deviceInfo.sysTemID = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                UuidUtil.toUuid(0x2A24) -> {
                    deviceInfo.modelNum = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                // The serial number goes through checkDeviceType before it is stored, so a blank
                // device type can be set from it. This happens before initWriteData reads the type
                // only if this read completes first.
                UuidUtil.toUuid(0x2A25) -> {
                    checkDeviceType(data)
                    deviceInfo.serialNum = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                UuidUtil.toUuid(0x2A26) -> {
                    deviceInfo.firRev = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                UuidUtil.toUuid(0x2A27) -> {
                    deviceInfo.hardwareRev = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                UuidUtil.toUuid(0x2A28) -> {
                    deviceInfo.softRec = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                UuidUtil.toUuid(0x2A29) -> {
                    deviceInfo.manufactureName = data
                    SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo)
                }
                Constans.UUID_BATTY_NOTIFY -> {
                    // The string from bytesToHexString is parsed as base 16. If that string is
                    // "64", the level is 100. A null string fails the !! check, and text that is
                    // not hex throws NumberFormatException inside the callback.
                    val battery = MathUtils.bytesToHexString(bytes)!!.toInt(16)
                    // A reading of 0 is stored as 1, so a stored level is never 0. Any other value
                    // is stored as read.
                    SharedUtil.setPreferInt(SharedKey.DEVICE_BATTY,if(battery == 0){1}else{battery})
                }
                else -> {
                }
            }
        }

    private val otaBleWriteDesResponse =
        BleDesResponse { }

    private val bleWriteResponse =
        BleWriteResponse { }


    /**
     * super.onCreate must run first. EventBus registration comes before any BLE event can be
     * delivered, and the binding and view model are assigned before the three subclass hooks run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // installs the decor view before the window flags are changed
        window.decorView
        // statusBarColor only takes effect while the window draws its own system-bar backgrounds,
        // so this flag is set before the color is made transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Passing the same flag as both value and mask turns on only the light-status-bar
        // appearance, which gives dark icons over the transparent bar. The ?. calls skip this when
        // the window or controller is null.
        window?.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )

        // This cast holds only when this class is the direct generic superclass with type
        // arguments. Index 0 is VB and index 1 is VM, matching the declaration order.
        val type: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        // Generated ViewBinding classes have a static inflate(LayoutInflater), so invoke takes
        // null as the receiver. A VB class without that method throws NoSuchMethodException here.
        binding =
            (type.actualTypeArguments[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        viewModel = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        // The inflated root becomes the content view before the hooks run, so initView can work on
        // views that are already attached to the activity.
        setContentView(binding.root)

        // Subclass hooks run in this fixed order: data first, then views, then listeners.
        initData()
        initView()
        setListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceholderEvent(event: String) {

    }
    /**
     * Runs on the main thread for each ConnectData event, and only while the screen is in front.
     * If either OTA service is present, only OTA notifications are set up: no reads and no
     * commands are queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectBle(event: ConnectData) {
        if (isFront) {
            // bluetoothGatt is read without a null check, so this expects BleManager to already
            // hold a GATT connection when the event arrives.
            if (BleManager.instance().bluetoothGatt.getService(Constans.UUID_CARTA_OTA_SERVICE) != null) {
                setOtaNotifation()
            } else if (BleManager.instance().bluetoothGatt.getService(Constans.UUID_CUBIT_OTA_WRITE_SERVICE) != null) {
                setOtaNotifation()
            } else {
                // The three stages are handed to BleManager in this order, so notification
                // descriptor writes are queued before reads, and reads before commands.
                setNotifation()
                initReadChararteristic()
                initWriteData()
            }
        }
    }

    /**
     * Shows an overlay naming the device from the event, and only while the screen is in front. A
     * disconnect that happens while another screen is in front produces no overlay here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disConnectBle(event: DisconnectData) {
        if (isFront) {
            // The string resource is used as a format pattern, with event.name filling its
            // placeholder.
            val message =
                String.format(Static.CONTEXT.getString(R.string.ble_manual_disconnect), event.name)
            showBleConnectError(message)
        }
    }

    /**
     * Reuses the disconnect message resource without formatting, so any placeholder in it is shown
     * as written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exception(event: BleErrorData) {
        if (isFront) {
            val message = getString(R.string.ble_manual_disconnect)
            showBleConnectError(message)
        }
    }

    /**
     * Called once from onCreate, after binding and viewModel are assigned and before initView.
     */
    abstract fun initData()

    /**
     * Kotlin does not make onCreate catch these exceptions, so one thrown by a subclass passes up
     * out of onCreate.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    abstract fun initView()

    /**
     * Called last in onCreate, after initView has prepared the views.
     */
    abstract fun setListener()

    /**
     * Overlays are attached with this activity's window token, so they are removed synchronously
     * before super.onDestroy tears the window down. Clearing the list stops a later OK click from
     * finding stale entries.
     */
    override fun onDestroy() {
        val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        for (view in errorViews) manager.removeViewImmediate(view)
        errorViews.clear()
        super.onDestroy()
        // Unregistering after super.onDestroy means events can still be delivered during teardown.
        // The isFront check is already false by then, because onStop has run.
        EventBus.getDefault().unregister(this)
        Messenger.getDefault().unregister(this)
    }

    /**
     * Marks the screen as able to handle BLE events. It is set after super so the activity is
     * fully resumed first.
     */
    override fun onResume() {
        super.onResume()
        isFront = true
    }

    /**
     * Cleared in onStop rather than onPause, so a screen partly covered by a dialog keeps reacting
     * to BLE events.
     */
    override fun onStop() {
        super.onStop()
        isFront = false
    }

    /**
     * Enables notifications or indications on the device's known characteristics. It has two
     * layouts: the main service with one characteristic picked from three candidates, or a
     * NEW1/NEW2 service with one write characteristic and up to seven notify characteristics.
     * After either layout, the battery characteristic is set up if the battery service exists.
     */
    private fun setNotifation() {
        val mBluetoothGatt = BleManager.instance().bluetoothGatt
        var mBluetoothGattService = mBluetoothGatt.getService(Constans.UUID_SERVICE)
        // Looked up before any branch, but used only in the battery block at the end.
        val mBluetoothGattServiceBaty = mBluetoothGatt.getService(Constans.UUID_BATTY_SERVICE)
        val mBluetoothGattServiceConnect: BluetoothGattService
        var writeCharacteristic: BluetoothGattCharacteristic?
        var properties: Int
        var mNotifyCharacteristic: BluetoothGattCharacteristic?
        var bluetoothGattDescriptor: BluetoothGattDescriptor? = null
        if (mBluetoothGattService != null) {
            // The first of Cubit, SmartWheel and Laser that exists is chosen. If the device has
            // more than one, only the first in that order gets notifications enabled.
            mNotifyCharacteristic =
                mBluetoothGattService.getCharacteristic(Constans.UUID_CHARACTERISTIC_Cubit)
            if (mNotifyCharacteristic == null) {
                mNotifyCharacteristic =
                    mBluetoothGattService.getCharacteristic(Constans.UUID_CHARACTERISTIC_SmartWheel)
            }
            if (mNotifyCharacteristic == null) {
                mNotifyCharacteristic =
                    mBluetoothGattService.getCharacteristic(Constans.UUID_CHARACTERISTIC_Laser)
            }
            // Returning here also skips the battery-notification setup at the end of the method.
            if (mNotifyCharacteristic == null) {
                return
            }
            // The chosen characteristic is handed to SmartWheelConfig before its notification
            // setup is queued.
            SmartWheelConfig.getInstance().usePeripheral(mNotifyCharacteristic)
            // setCharacteristicNotification only changes local routing. The remote side starts
            // sending only after the client-config descriptor write queued below completes.
            mBluetoothGatt.setCharacteristicNotification(mNotifyCharacteristic, true)
            properties = mNotifyCharacteristic.properties
            bluetoothGattDescriptor =
                mNotifyCharacteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
            // PROPERTY_NOTIFY is 0x10 and PROPERTY_INDICATE is 0x20. A characteristic with
            // properties 0x30 passes both checks, so two descriptor writes are queued and the
            // indication value is written last.
            if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                if (bluetoothGattDescriptor != null) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteDescriptorRequest(
                            bluetoothGattDescriptor,
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                        )
                    )
                }
            }
            // A missing client-config descriptor skips both writes, even though local notification
            // routing was already turned on above.
            if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                if (bluetoothGattDescriptor != null) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteDescriptorRequest(
                            bluetoothGattDescriptor,
                            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                        )
                    )
                }
            }
        } else {
            // NEW1 wins over NEW2 here, but in initReadChararteristic NEW2 wins when both exist.
            // If neither service exists, the method returns without any setup.
            if (mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW1) != null) {
                mBluetoothGattService = mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW1)
            }
            if (mBluetoothGattService == null) {
                if (mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW2) != null) {
                    mBluetoothGattService = mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW2)
                }
            }
            mBluetoothGattServiceConnect = mBluetoothGattService ?: return
            // WRITE1 is chosen over WRITE2 when both exist. The chosen one is set up for
            // notifications, not only used for writing.
            writeCharacteristic =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_WRITE1) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_WRITE1)
                } else {
                    null
                }
            if (writeCharacteristic == null) {
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_WRITE2) != null) {
                    writeCharacteristic = mBluetoothGattServiceConnect.getCharacteristic(
                        Constans.UUID_WRITE2
                    )
                }
            }
            val notify1Characteristic =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY1) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY1)
                } else {
                    null
                }
            val notify2Characteristic =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY2) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY2)
                } else {
                    null
                }
            // For notify 3, 4 and 5 the NEW UUID is preferred and the older one is only a
            // fallback. For notify 6 the order is reversed: NOTIFY6 first, then NOTIFY_NEW6.
            var notify3Characteristic: BluetoothGattCharacteristic? = null
            if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW3) != null) {
                notify3Characteristic =
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW3)
            }
            if (notify3Characteristic == null) {
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY3) != null) {
                    notify3Characteristic =
                        mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY3)
                }
            }
            // Each slot ends up holding at most one characteristic, so a device exposing both
            // UUIDs of a pair gets notifications on only one of them.
            var notify4Characteristic =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW4) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW4)
                } else {
                    null
                }
            if (notify4Characteristic == null) {
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY4) != null) {
                    notify4Characteristic =
                        mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY4)
                }
            }
            var notify5Characteristic =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW5) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW5)
                } else {
                    null
                }
            if (notify5Characteristic == null) {
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY5) != null) {
                    notify5Characteristic =
                        mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY5)
                }
            }
            var notify6Characteristic: BluetoothGattCharacteristic? =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY6) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY6)
                } else {
                    null
                }
            if (notify6Characteristic == null) {
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY_NEW6) != null) {
                    notify6Characteristic =
                        mBluetoothGattServiceConnect.getCharacteristic(
                            Constans.UUID_NOTIFY_NEW6
                        )
                }
            }
            val notify7Characteristic =
                if (mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY7) != null) {
                    mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_NOTIFY7)
                } else {
                    null
                }
            // The write characteristic is passed on before its own notification setup, as in the
            // main-service branch.
            SmartWheelConfig.getInstance().usePeripheral(writeCharacteristic)
            if (writeCharacteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(writeCharacteristic, true)
                // properties and bluetoothGattDescriptor are reused for each characteristic below
                // and reassigned at the start of each block, so no value carries over from the
                // previous one.
                properties = writeCharacteristic.properties
                bluetoothGattDescriptor =
                    writeCharacteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            // Notify characteristics are set up in slot order, 1 to 7. Each block is skipped when
            // its slot is null, so missing ones leave the rest unaffected.
            if (notify1Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify1Characteristic, true)
                properties = notify1Characteristic.properties
                bluetoothGattDescriptor =
                    notify1Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            if (notify2Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify2Characteristic, true)
                properties = notify2Characteristic.properties
                bluetoothGattDescriptor =
                    notify2Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            if (notify3Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify3Characteristic, true)
                properties = notify3Characteristic.properties
                bluetoothGattDescriptor =
                    notify3Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            if (notify4Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify4Characteristic, true)
                properties = notify4Characteristic.properties
                bluetoothGattDescriptor =
                    notify4Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            if (notify5Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify5Characteristic, true)
                properties = notify5Characteristic.properties
                bluetoothGattDescriptor =
                    notify5Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            if (notify6Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify6Characteristic, true)
                properties = notify6Characteristic.properties
                bluetoothGattDescriptor =
                    notify6Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
            if (notify7Characteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(notify7Characteristic, true)
                properties = notify7Characteristic.properties
                bluetoothGattDescriptor =
                    notify7Characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
        }
        // Runs after either service branch unless one of them returned early. The battery level
        // then arrives through notifications as well as the single read queued by
        // initReadChararteristic.
        if (mBluetoothGattServiceBaty != null) {
            val batteryyNotifyBluetoothGattCharacteristic =
                mBluetoothGattServiceBaty.getCharacteristic(Constans.UUID_BATTY_NOTIFY)
            if (batteryyNotifyBluetoothGattCharacteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(
                    batteryyNotifyBluetoothGattCharacteristic,
                    true
                )
                properties = batteryyNotifyBluetoothGattCharacteristic.properties
                bluetoothGattDescriptor =
                    batteryyNotifyBluetoothGattCharacteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, null
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, null
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Queues reads in this order: every characteristic of the device-information service, then the
     * READ1/READ2 characteristic of a NEW1/NEW2 service, then the battery level. All results go to
     * bleReadResponse.
     */
    private fun initReadChararteristic() {
        val mBluetoothGatt = BleManager.instance().bluetoothGatt
        if (mBluetoothGatt.getService(Constans.UUID_SERVICE_DEVICE_INFO) != null) {
            val bluetoothGattCharacteristics =
                mBluetoothGatt.getService(Constans.UUID_SERVICE_DEVICE_INFO).characteristics
            // Every characteristic of the service is queued, including ones bleReadResponse does
            // not map. Those are only logged when their result arrives.
            for (bluetoothGattCharacteristic in bluetoothGattCharacteristics) {
                Log.v("read2", "add read UUID:" + bluetoothGattCharacteristic.uuid)
                BleManager.instance().addCharacteristicEvent(
                    ReadCharacteristicRequest(
                        bluetoothGattCharacteristic,
                        bleReadResponse
                    )
                )
            }
        }
        // Unlike setNotifation, NEW2 overrides NEW1 here when both services exist.
        var mBluetoothGattService: BluetoothGattService? = null
        var readCharacteristic :BluetoothGattCharacteristic? = null
        if (mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW1) != null) {
            mBluetoothGattService = mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW1)
        }
        if (mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW2) != null) {
            mBluetoothGattService = mBluetoothGatt.getService(Constans.UUID_SERVICE_NEW2)
        }
        if(mBluetoothGattService?.getCharacteristic(Constans.UUID_READ1) != null) {
            readCharacteristic = mBluetoothGattService?.getCharacteristic(Constans.UUID_READ1)
        }
        // READ2 takes precedence over READ1 when both exist
        if(mBluetoothGattService?.getCharacteristic(Constans.UUID_READ2) != null){
            readCharacteristic = mBluetoothGattService?.getCharacteristic(Constans.UUID_READ2)
        }
        // At most one data read is queued. With neither service, or neither characteristic, this
        // stage queues nothing.
        if(readCharacteristic != null){
            BleManager.instance().addCharacteristicEvent(ReadCharacteristicRequest(readCharacteristic,bleReadResponse))
        }
        // Only the service is checked. getCharacteristic can return null when the service lacks
        // UUID_BATTY_NOTIFY, and that result is still passed to ReadCharacteristicRequest.
        if (mBluetoothGatt.getService(Constans.UUID_BATTY_SERVICE) != null) {
            val bluetoothGattCharacteristic =
                mBluetoothGatt.getService(Constans.UUID_BATTY_SERVICE)
                    .getCharacteristic(Constans.UUID_BATTY_NOTIFY)
            BleManager.instance().addCharacteristicEvent(
                ReadCharacteristicRequest(
                    bluetoothGattCharacteristic,
                    bleReadResponse
                )
            )
        }
    }

    /**
     * Sets up notifications for an OTA update and records the device type for the OTA service
     * found. Its completion callback is otaBleWriteDesResponse, while the normal setup passes
     * null.
     */
    private fun setOtaNotifation() {
        val mBluetoothGatt = BleManager.instance().bluetoothGatt
        val mBluetoothGattServiceConnect =
            mBluetoothGatt.getService(Constans.UUID_CARTA_OTA_SERVICE)
        val mBluetoothGattServiceCubitConnect =
            mBluetoothGatt.getService(Constans.UUID_CUBIT_OTA_WRITE_SERVICE)
        // Only one of the two OTA services may be present. When a device exposes both, neither
        // branch runs and nothing is set up, even though connectBle took the OTA path.
        if (mBluetoothGattServiceConnect != null && mBluetoothGattServiceCubitConnect == null) {
            // The type is written before the characteristic is checked, so it stays 6 even when
            // the control point is missing and the method returns.
            SharedUtil.setPreferInt(SharedKey.DEVICE_TYPE, 6)
            val mNotifyCharacteristic =
                mBluetoothGattServiceConnect.getCharacteristic(Constans.UUID_CARTA_OTA_DFU_CONTROL_POINT)
            if (mNotifyCharacteristic == null) {
                return
            }
            SmartWheelConfig.getInstance().usePeripheral(mNotifyCharacteristic)
            mBluetoothGatt.setCharacteristicNotification(mNotifyCharacteristic, true)
            val properties = mNotifyCharacteristic.properties
            val bluetoothGattDescriptor =
                mNotifyCharacteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
            if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                if (bluetoothGattDescriptor != null) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteDescriptorRequest(
                            bluetoothGattDescriptor,
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, otaBleWriteDesResponse
                        )
                    )
                }
            }
            if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                if (bluetoothGattDescriptor != null) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteDescriptorRequest(
                            bluetoothGattDescriptor,
                            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, otaBleWriteDesResponse
                        )
                    )
                }
            }
        }
        // Mirrors the branch above with type 5 and the image-block characteristic. Here a missing
        // characteristic just skips the setup, because there is no code after this branch.
        if (mBluetoothGattServiceCubitConnect != null && mBluetoothGattServiceConnect == null) {
            SharedUtil.setPreferInt(SharedKey.DEVICE_TYPE, 5)
            val mNotifyCharacteristic =
                mBluetoothGattServiceCubitConnect.getCharacteristic(Constans.UUID_CUBIT_OAD_IMAGE_BLOCK)
            if (mNotifyCharacteristic != null) {
                SmartWheelConfig.getInstance().usePeripheral(mNotifyCharacteristic)
                mBluetoothGatt.setCharacteristicNotification(mNotifyCharacteristic, true)
                val properties = mNotifyCharacteristic.properties
                val bluetoothGattDescriptor =
                    mNotifyCharacteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG))
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                                otaBleWriteDesResponse
                            )
                        )
                    }
                }
                if (properties and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                    if (bluetoothGattDescriptor != null) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteDescriptorRequest(
                                bluetoothGattDescriptor,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE,
                                otaBleWriteDesResponse
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses startup commands from the device type stored in preferences, defaulting to 0. A type
     * with no case here, including 0, 5 and 6, queues nothing here but still reaches
     * changeDeviceUnit.
     */
    private fun initWriteData() {
        // The type can come from setOtaNotifation, checkDeviceType or code outside this class.
        // checkDeviceType runs only when the serial-number read completes, and that may be after
        // this line.
        val type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)
        val ptiString = SharedUtil.getPreferStr("PTI")
        // In each WriteCharacteristicRequest the first argument is the response callback (null or
        // bleWriteResponse) and the second is the command built by BleCommand.
        when (type) {

            // LDM
            3 -> {
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        null, BleCommand.GET_PROTOCOL_VERSION()
                    )
                )
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        bleWriteResponse,
                        BleCommand.LDM_COMMANDS_GET_LDM_STATUS()
                    )
                )
            }

            //sws
            2 -> {
                // Queued in this order: protocol version, status if PTI is set, PTI setup when
                // DeviceUtil.inArrary reports the stored PTI absent from the WHEEL_PTI array, then
                // one clear command chosen by whether PTI is blank.
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        bleWriteResponse,
                        BleCommand.GET_PROTOCOL_VERSION()
                    )
                )
                // A blank or missing PTI skips the status request and, below, switches the clear
                // command to SWS_CLEAR_CURRENT_RESULT.
                if (StrUtil.isNotBlank(ptiString)) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            bleWriteResponse,
                            BleCommand.WHEEL_Get_SWS_Status()
                        )
                    )
                }
                // Compares the stored PTI against a string-array resource. A PTI missing from that
                // array causes WHEEL_SET_PTI to be queued.
                if (!DeviceUtil.inArrary(
                        ptiString, Static.CONTEXT.resources.getStringArray(R.array.WHEEL_PTI)
                    )
                ) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            null, BleCommand.WHEEL_SET_PTI()
                        )
                    )
                }
                // Exactly one clear command is sent for this type: CLEAR_MEASUREMENT_DATA when PTI
                // is set, SWS_CLEAR_CURRENT_RESULT otherwise.
                if (StrUtil.isNotBlank(ptiString)) {
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            bleWriteResponse, BleCommand.CLEAR_MEASUREMENT_DATA()
                        )
                    )
                } else {
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            bleWriteResponse, BleCommand.SWS_CLEAR_CURRENT_RESULT()
                        )
                    )
                }
            }

            //cbt
            1 -> {
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        null, BleCommand.GET_PROTOCOL_VERSION()
                    )
                )
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        bleWriteResponse, BleCommand.CBT_COMMANDS_GET_CBT_STATUS()
                    )
                )
            }

            // This type sends only the status command, with no protocol-version request before it.
            4 -> {
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        bleWriteResponse, BleCommand.AZT_COMMANDS_GET_CBT_STATUS()
                    )
                )
            }

            //HUN
            8 -> {
                // Sent with no response callback.
                BleManager.instance().addCharacteristicEvent(
                    WriteCharacteristicRequest(
                        null, BleCommand.readHunStatus()
                    )
                )
            }

        }
        // Runs for every type, after the type-specific commands, so the unit command is queued
        // last. It does nothing unless BleManager reports a connection.
        changeDeviceUnit()
    }


    /**
     * Sets the device type to 2 only when no type is stored yet (0) and the serial number starts
     * with the carta_sn_number resource. Both strings are uppercased with the default locale, so
     * the match ignores case. For example, serial "ab12" matches prefix "AB".
     */
    private fun checkDeviceType(snNumber: String) {
        // A type that is already set, including one set by setOtaNotifation, is never replaced
        // here.
        if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 0) {
            if (snNumber.uppercase(Locale.getDefault())
                    .startsWith(Static.CONTEXT.getString(R.string.carta_sn_number).uppercase(
                        Locale.getDefault()
                    ))
            ) {
                SharedUtil.setPreferInt(SharedKey.DEVICE_TYPE, 2)
            }
        }
    }

    /**
     * Public so subclasses can resend the unit after the user changes it. It turns the stored unit
     * name into a byte and queues a unit command for device types 2, 3 and 1.
     */
    fun changeDeviceUnit() {
        // Stays 1 when the preference is null or holds a name not listed below.
        var mUnit: Byte = 1
        val selectedUnitName = SharedUtil.getPreferStr("MEASURE_UNIT")
        // Mapping as written: FEET gives 1, FEETANDINCH gives 3, INCHANDFRACTION gives 4, METER
        // gives 5, and YARD gives 1. For example, "METER" sends 5.
        if (selectedUnitName != null && selectedUnitName == "FEET") {
            mUnit = 1
        } else if (selectedUnitName != null && selectedUnitName == "FEETANDINCH") {
            mUnit = 3
        } else if (selectedUnitName != null && selectedUnitName == "INCHANDFRACTION") {
            mUnit = 4
        } else if (selectedUnitName != null && selectedUnitName == "METER") {
            mUnit = 5
        } else if (selectedUnitName != null) {
            if (selectedUnitName == "YARD") {
                mUnit = 1
            }
        }
        val ptiString = SharedUtil.getPreferStr("PTI")
        // With no connection nothing is queued, and the mapped unit is discarded rather than kept
        // for later.
        if (BleManager.instance().isConnected) {
            // Types other than 2, 3 and 1 send no unit command.
            when (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
                2 -> {
                    // For type 2 the command depends on PTI: with PTI set,
                    // CHANGE_MEASURING_UNIT_ON_LCD is sent; with a blank PTI,
                    // SWS_SET_DISTANCE_UNIT is sent instead.
                    if (StrUtil.isNotBlank(ptiString)) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteCharacteristicRequest(
                                null, BleCommand.CHANGE_MEASURING_UNIT_ON_LCD(mUnit)
                            )
                        )
                        // The return stops the second command from also being queued.
                        return
                    }
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            null,
                            BleCommand.SWS_SET_DISTANCE_UNIT(mUnit)
                        )
                    )
                }
                // For type 3 both paths queue the same LDM unit command. The return only keeps it
                // from being queued twice.
                3 -> {
                    if (StrUtil.isNotBlank(ptiString)) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteCharacteristicRequest(
                                null, BleCommand.LDM_COMMANDS_CHANGE_MEASURING_UNIT_ON_LCD(mUnit)
                            )
                        )
                        return
                    }
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            null,
                            BleCommand.LDM_COMMANDS_CHANGE_MEASURING_UNIT_ON_LCD(mUnit)
                        )
                    )
                }
                // For type 1 both paths queue CBT_CHANGE_MEASURING_UNIT with the same unit byte,
                // and at most once.
                1 -> {
                    if (StrUtil.isNotBlank(ptiString)) {
                        BleManager.instance().addCharacteristicEvent(
                            WriteCharacteristicRequest(
                                null, BleCommand.CBT_CHANGE_MEASURING_UNIT(mUnit)
                            )
                        )
                        return
                    }
                    BleManager.instance().addCharacteristicEvent(
                        WriteCharacteristicRequest(
                            null,
                            BleCommand.CBT_CHANGE_MEASURING_UNIT(mUnit)
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds a full-screen panel attached to this activity's window that shows info with an OK
     * button. The view is tracked in errorViews until OK or onDestroy removes it.
     */
    private fun showBleConnectError(info: String) {
        val manager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A fresh LayoutParams object is built for each call, so overlays never share layout
        // settings.
        val params = WindowManager.LayoutParams()
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.format = PixelFormat.RGBA_8888
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        params.gravity = Gravity.CENTER
        // An attached-dialog window needs the token of the activity window it belongs to. That is
        // why the decor view's token is used below, and why this must run while the activity
        // window is attached.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        // Each call adds a separate full-screen view, so repeated errors stack. Each one is
        // removed by its own OK button or when the activity is destroyed.
        val windowToken: IBinder = window.decorView.windowToken
        params.token = windowToken

        // Inflated with Static.CONTEXT and a null parent, so the layout's root layout params are
        // ignored and the window params below set the size.
        val view = LayoutInflater.from(Static.CONTEXT).inflate(R.layout.dialog_error, null)
        val tvInfo = view.findViewById<TextView>(R.id.tv_info)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        tvInfo.text = info
        // OK removes only its own overlay and drops it from errorViews, so onDestroy never tries
        // to remove it a second time.
        tvOk.setOnClickListener {
            errorViews.remove(view)
            manager.removeView(view)
        }
        // Added to the window first and tracked after that, so only views the window manager
        // accepted end up in the list.
        manager.addView(view, params)
        errorViews.add(view)
    }

}
