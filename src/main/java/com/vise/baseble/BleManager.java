/*
 * Manages one Bluetooth LE link as a process-wide singleton: it scans, connects with up to 13
 * attempts, and after service discovery sorts the device into a type from its advertising records
 * and stores the result in preferences. Reads, characteristic writes and descriptor writes go
 * through a FIFO queue whose head is the request in flight; a GATT callback completes the head and
 * starts the next, while a 3-second timer resends it until its retries run out. A queued write
 * completes only when both its write callback and a reply notification have arrived, unless the
 * request needs no reply. Incoming notifications are parsed into BleReceive values and broadcast
 * over Messenger, mostly from the main thread, and over EventBus. Connect retries and queue
 * retries share the RESIDUE_TIME counter, and each path resets it before use.
 */
package com.vise.baseble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.Log;

import com.example.baseble.R;
import com.vise.baseble.callback.BleDesResponse;
import com.vise.baseble.callback.BleReadResponse;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.common.BleEvent;
import com.vise.baseble.common.State;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.DeviceInfo;
import com.vise.baseble.model.adrecord.AdRecord;
import com.vise.baseble.request.BleRequest;
import com.vise.baseble.request.ReadCharacteristicRequest;
import com.vise.baseble.request.WriteCharacteristicRequest;
import com.vise.baseble.request.WriteDescriptorRequest;
import com.vise.baseble.utils.MathUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.model.ConnectBLE;
import library.servise.SmartWheelConfig;
import library.servise.ble.BLEConnectedDeviceHolder;
import library.utils.Constans;
import library.utils.DeviceConstans;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;
import library.utils.UuidUtil;

import org.greenrobot.eventbus.EventBus;

import v2.utils.Conversion;

import v3.ble.BleErrorData;
import v3.ble.ConnectData;
import v3.ble.DisconnectData;
import v3.ble.ReadResponseData;

/**
 * Only one instance exists, created lazily by instance(). init must run before scanning or
 * connecting, since the context, manager and adapter are set there.
 */
public class BleManager {
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic characteristic;
    /**
     * Callback of the scan in progress; it is kept so that a new scan or the timeout can stop that
     * scan.
     */
    private PeriodLScanCallback periodScanCallback;
    private ConnectBLE connectBLE;
    /**
     * Target of the connect attempt in progress. It becomes connectBLE only after services are
     * discovered, and the retry path reconnects to it.
     */
    private ConnectBLE currentOperateBle;
    /**
     * The link that was dropped last, copied from connectBLE just before connectBLE is set to
     * null.
     */
    private ConnectBLE disConnectOperateBle;
    private String TAG = "BleManager";
    /**
     * Set while a direct OTA write is outstanding and cleared by the OTA write or notification
     * callback; it is read and written on different threads, so it is volatile.
     */
    private volatile boolean mBusy = false;
    /**
     * Becomes true only when the delayed scan start actually runs, 50 ms after startLeScan, and
     * false again on stopScan or at the timeout.
     */
    private boolean isScaning = false;
    public boolean isScaning(){
        return isScaning;
    }
    BleReceive bleReceive = null;
    /**
     * Connection state. isConnected tests for CONNECT_SUCCESS, which is set only after service
     * discovery succeeds.
     */
    private State state = State.DISCONNECT;
    /**
     * Scan length in seconds, 60 unless setScanTimeout changes it; read when startLeScan arms its
     * stop timer.
     */
    private int scanTimeout = DEFAULT_SCAN_TIME;
    public static final int DEFAULT_SCAN_TIME = 60;

    /**
     * Cached copy of the "PTI" preference that parse writes. onCharacteristicChanged reads the
     * preference only while this field is blank.
     */
    private String pti = "";

    /**
     * Each list holds at most one listener, the one from the latest read or descriptor request,
     * because the send methods clear the list before adding.
     */
    private CopyOnWriteArrayList<BleReadResponse> bleReadResponses = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<BleDesResponse> bleWriteDesResponses = new CopyOnWriteArrayList<>();

    /**
     * The 3 s retry timer of the queue head. Null means no timer is armed, which
     * operateCharacteristic checks before arming one.
     */
    private Disposable disposable;
    /**
     * Timer that ends the scan; each startLeScan disposes the old one and replaces it.
     */
    private Disposable scanDisposable;
    /**
     * FIFO queue of GATT requests. Index 0 is the request in flight, and it is removed only when
     * it completes or its retries run out.
     */
    private List<BleRequest> bleRequests = new ArrayList<>();
    /**
     * The request last sent; the listener getters and the retry timer use it.
     */
    private BleRequest currentBleRequest = null;
    /**
     * Tells whether a connect or a disconnect is under way; onConnectionStateChange uses it to
     * choose between reconnecting and giving up.
     */
    private int BLE_OPERATE = BLE_OPERATE_UNKNOWN;

    public ConnectBLE getDisConnectOperateBle() {
        return disConnectOperateBle;
    }

    public void setDisConnectOperateBle(ConnectBLE disConnectOperateBle) {
        this.disConnectOperateBle = disConnectOperateBle;
    }

    //蓝牙连接、断开操作类型
    private static final int BLE_OPERATE_UNKNOWN = 0;
    public static int getBleOperateDisconnect() {
        return BLE_OPERATE_DISCONNECT;
    }

    //操作类型：蓝牙连接
    private static final int BLE_OPERATE_CONNECT = 1;
    //操作类型：蓝牙断开
    private static final int BLE_OPERATE_DISCONNECT = 2;
    /**
     * Shared retry count, used both for connect attempts (starting at TRY_TIME) and for queued
     * requests (starting at COMMAND_TRY_TIME).
     */
    private int RESIDUE_TIME = TRY_TIME;

    /**
     * Returns the live list, not a copy, so the lock covers only this fetch; the callbacks wrap
     * their changes to the queue in their own blocks synchronized on the manager.
     */
    public synchronized List<BleRequest> bleRequests() {
        return bleRequests;
    }
    /**
     * Kinds passed to writeChar: 1 marks the reply notification and 0 the write callback.
     * addCharacteristicEvent also uses the value 1 as a queue-size threshold.
     */
    private static final int BLE_NOTIFICATION_SUC = 1;
    private static final int BLE_WRITE_SUC = 0;
    /**
     * The two halves of the current write; both must be true before the head is dequeued.
     * operateCharacteristic resets them on every send.
     */
    private static boolean writeReceive = false;
    private static boolean notificationReceive = false;
    /**
     * A queued request gets this many resends after its first send, so it goes out at most three
     * times.
     */
    private static final int COMMAND_TRY_TIME = 2;
    /**
     * Connect attempts allowed before a failing connect is cleaned up and reported as a
     * disconnect.
     */
    private static final int TRY_TIME = 13;

    private static BleManager viseBluetooth = null;

    private BleManager() {
    }

    public static BleManager instance() {
        if (viseBluetooth == null) {
            synchronized (BleManager.class) {
                if (viseBluetooth == null) {
                    viseBluetooth = new BleManager();
                }
            }
        }
        return viseBluetooth;
    }

    /**
     * Only the first context is kept. Later calls are ignored, so the manager and adapter stay
     * those obtained on the first call.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }
    /**
     * Starts the scan 50 ms later on the main thread and arms a stop timer of scanTimeout seconds.
     * The callback must be a PeriodLScanCallback, because it is cast to one to be stored.
     */
    public void startLeScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        if (!bluetoothAdapter.isEnabled()) {
            return;
        }
        Log.v("BLE_LOG", "START scan");
        if (isScaning) {
            Log.v("BLE_LOG", "isDiscovering return");
            return;
        }
        if (bluetoothAdapter != null) {
            // The earlier scan is stopped with its stored callback before the new one starts, so
            // the earlier scan does not keep running.
            Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                stopScan(periodScanCallback);
                bluetoothAdapter.getBluetoothLeScanner().startScan(filters, settings, callback);
                isScaning = true;
                periodScanCallback = (PeriodLScanCallback) callback;
            });
        }
        // The previous stop timer is disposed so it cannot end the new scan early; with the
        // default of 60, the scan stops 60 s after this call.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        scanDisposable = Flowable.timer(scanTimeout, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            stopScan(periodScanCallback);
            isScaning = false;
        });
    }

    /**
     * Clears isScaning even when the adapter or scanner is missing, so a later startLeScan is not
     * blocked.
     */
    public void stopScan(ScanCallback callback) {
        isScaning = false;
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(callback);
            }
        }
    }
    /**
     * The single GATT callback passed to every connectGatt call. Its methods run on a Binder
     * thread, so Messenger messages are moved to the main thread.
     */
    private BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {
        // A successful connect only starts service discovery; the link counts as connected once
        // onServicesDiscovered succeeds. A clean disconnect clears the stored device data,
        // remembers the dropped link and notifies listeners. A success status with any other new
        // state is ignored.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            String name = gatt.getDevice().getName();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                    // The connect succeeded, so the retry count and the operation kind are reset
                    // for the next connect.
                    RESIDUE_TIME = TRY_TIME;
                    BLE_OPERATE = BLE_OPERATE_UNKNOWN;
                    return;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // resetValue sets the state to CONNECT_FAILURE, which is why DISCONNECT is
                    // written after it.
                    resetValue();
                    setDisConnectOperateBle(BleManager.instance().getConnectBLE());
                    setConnectBLE(null);
                    state = State.DISCONNECT;
                    if (bluetoothGatt != null) {
                        close();
                    }
                    // Messenger listeners get the device name on the main thread, while EventBus
                    // subscribers get DisconnectData posted from this thread.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        Messenger.getDefault().send(name, "BLE_STATUS_DISCONNECT");
                    }, throwable -> {
                    });

                    EventBus.getDefault().post(new DisconnectData(name));
                    return;
                }
            } else {
                // A non-success status during a connect attempt consumes one of TRY_TIME (13)
                // attempts, closes that gatt, waits 2 s on the callback thread and reconnects while
                // attempts remain. It reconnects to
                // currentOperateBle, so that must be set before connecting.
                if (BLE_OPERATE == BLE_OPERATE_CONNECT) {
                    RESIDUE_TIME = RESIDUE_TIME - 1;
                    gatt.close();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (RESIDUE_TIME > 0) {
                        connect(getCurrentOperateBle().getBluetoothLeDevice());
                    }

                }
                // Cleanup runs when the connect retries are used up or when the failure came
                // outside a connect, for example after disconnect(). Trace: 13 failing attempts
                // lower the count from 13 to 0, and the 13th does not reconnect but lands here.
                // Unlike the clean disconnect, this path posts no DisconnectData.
                if ((BLE_OPERATE == BLE_OPERATE_CONNECT && RESIDUE_TIME == 0) || BLE_OPERATE != BLE_OPERATE_CONNECT) {
                    if (bluetoothGatt != null) {
                        close();
                    }
                    resetValue();
                    setDisConnectOperateBle(BleManager.instance().getConnectBLE());
                    setConnectBLE(null);
                    state = State.DISCONNECT;
                    RESIDUE_TIME = TRY_TIME;
                    BLE_OPERATE = BLE_OPERATE_UNKNOWN;
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        Messenger.getDefault().send(name, "BLE_STATUS_DISCONNECT");
                    }, throwable -> {
                    });
                }
            }
        }

        // On success the attempted link becomes the connected one: its advertising data is parsed
        // into preferences and the state turns to CONNECT_SUCCESS. On failure both the stored gatt
        // and this gatt are closed, and a ConnectException is sent on Messenger and EventBus.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The protocol version is reset on each connection; a later notification of type
                // 0001 replaces it.
                SharedUtil.setPreferStr(SharedKey.PROTOCAOL_VERSION, "BLE_VER_UNKNOW");
                getCurrentOperateBle().getBluetoothLeDevice().setConnected(true);
                BleManager.instance().setConnectBLE(BleManager.instance().getCurrentOperateBle());
                // parse runs before listeners are told of the connection, so the device type and
                // PTI are already in preferences when ConnectData and BLE_STATUS_CONNECTED arrive.
                BleManager.instance().parse(BleManager.instance().getConnectBLE().getBluetoothLeDevice());
                // This is the only place bluetoothGatt is set. Before it, disconnect and close
                // have no gatt to act on, and queued requests stop at their isConnected check.
                bluetoothGatt = gatt;
                state = State.CONNECT_SUCCESS;
                EventBus.getDefault().post(new ConnectData());
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    Messenger.getDefault().sendNoMsg("BLE_STATUS_CONNECTED");
                }, throwable -> {
                    Log.d("try_Ble", "e:" + throwable.toString());
                });


            } else {
                state = State.CONNECT_FAILURE;
                // resetValue also leaves the state at CONNECT_FAILURE, matching the line above.
                resetValue();
                close();
                gatt.close();
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    instance().setConnectBLE(null);
                    ConnectException connectException = new ConnectException(gatt, status);
                    Messenger.getDefault().send(connectException, "BLE_STATUS_EXCEPTION");
                }, throwable -> {
                    Log.d("try_Ble", "e:" + throwable.toString());
                });
                ConnectException exception = new ConnectException(gatt, status);
                EventBus.getDefault().post(new BleErrorData(exception));
            }
        }

        // A read completes the queue head whatever its status: the retry timer is cancelled, the
        // value is posted, the request's listener is called, and the next queued request starts.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The value is decoded to text only for the serial check below; every listener gets
            // the raw bytes.
            String nickname = MathUtils.asciiToString(characteristic.getValue()).trim();
            Log.d(TAG, " onCharacteristicRead " + characteristic.getUuid().toString());


            // For the characteristic with the 16-bit UUID 0x2A25, a non-blank value that matches
            // an entry of the deviceSn resource array, ignoring case, logs one tracking event; the
            // first match ends the loop.
            if (characteristic.getUuid().equals(UuidUtil.toUuid(0x2A25))) {
                if (StrUtil.isNotBlank(nickname)) {
                    String[] deviceSn = Static.CONTEXT.getResources().getStringArray(R.array.deviceSn);
                    List<String> strings = Arrays.asList(deviceSn);
                    for (String str : strings) {
                        if (str.toUpperCase().equals((nickname.toUpperCase()))) {

                            Map<String, String> params = new HashMap<>();
                            params.put(nickname, "isConnected");
                            TrackEvent.EVENT_TRACK("SampleTracking", params);

                            break;
                        }
                    }
                }
            }


            cancelRetryWrite();
            // Posted from this thread with the characteristic UUID; a null value is sent as the
            // one-byte array {0}.
            EventBus.getDefault().post(new ReadResponseData(characteristic.getValue() == null ? new byte[]{0x00} : characteristic.getValue(), characteristic.getUuid()));
            if (getBleReadResponse() != null) {
                getBleReadResponse().onResponse(characteristic);
            }
            // The head is removed and the next request started under the manager lock, with a
            // fresh count of COMMAND_TRY_TIME retries.
            synchronized (BleManager.this) {
                if (bleRequests().size() > 0) {
                    bleRequests().remove(0);
                }
                if (bleRequests().size() > 0) {
                    RESIDUE_TIME = COMMAND_TRY_TIME;
                    operateCharacteristic(bleRequests().get(0));
                }
            }
        }


        // Writes to the OTA service count as written whatever their status and release mBusy;
        // other writes count only on GATT_SUCCESS, so a failed one is left to the retry timer. The
        // lock here is the callback object, while writeChar itself locks the manager.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "onCharacteristicWrite : " + MathUtils.bytesToHexString(characteristic.getValue()));
            synchronized (this) {
                if (characteristic.getService().getUuid().equals(Constans.UUID_CUBIT_OTA_WRITE_SERVICE)) {
                    mBusy = false;
                    writeChar(BLE_WRITE_SUC, characteristic);
                } else {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        writeChar(BLE_WRITE_SUC);
                    }
                }
            }
        }


        // Sorts a notification by characteristic and service UUID. OTA and battery notifications
        // are handled and return early. For the rest, notification set to 0 marks a reply to the
        // pending write and any other value an unsolicited event, and type, resultCode and data
        // fill the BleReceive that is broadcast.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            byte[] resultBt = characteristic.getValue();
            String flag_type = "";
            int notification = 0;
            String resultCode = "";
            String data = "";
            String type = "";
            BleReceive bleReceive = null;
            // These two characteristics go to SmartWheelConfig with the first and last characters
            // removed, e.g. "{abc}" becomes "abc". For device type 2 nothing else happens; other
            // types are treated as unsolicited.
            if (uuid.equals(Constans.UUID_NOTIFY1) || uuid.equals(Constans.UUID_NOTIFY2)) {
                data = MathUtils.asciiToString(resultBt);
                if (data.length() >= 2) {
                    data = data.substring(1, data.length() - 1);
                }
                flag_type = "notify_initiative";
                SmartWheelConfig.getInstance().receive(flag_type, "", data);

                if (BleManager.instance().getConnectBLE().getBluetoothLeDevice().getDeviceType() == 1) {
                    type = "CBT_WHEEL";
                    notification = 1;
                } else if (BleManager.instance().getConnectBLE().getBluetoothLeDevice().getDeviceType() == 2) {
                    return;
                } else {
                    notification = 1;
                }
            }
            // A payload that contains the slope marker signals completion; when the payload is
            // exactly the braced marker, it is not parsed any further.
            if (MathUtils.asciiToString(characteristic.getValue()).contains("mode+notiEvent+Slopeover")) {
                Messenger.getDefault().sendNoMsg("SLOPE_COMPLETE");
            }
            if (MathUtils.asciiToString(characteristic.getValue()).equals("{mode+notiEvent+Slopeover}")) {

            } else {
                if (characteristic.getUuid().equals(Constans.UUID_CUBIT_OTA_CONNECT_PARAMS)) {
                    Messenger.getDefault().sendNoMsg("CUBIT_OTA_SET_CONNECT_PARAMS");
                    return;
                } else if (characteristic.getService().getUuid().equals(Constans.UUID_CUBIT_OTA_WRITE_SERVICE)) {
                    mBusy = false;
                    writeChar(BLE_NOTIFICATION_SUC, characteristic);
                    return;
                } else if (characteristic.getService().getUuid().equals(Constans.UUID_CARTA_OTA_SERVICE)) {
                    characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0x2).intValue();
                    return;
                } else if (uuid.equals(Constans.UUID_BATTY_NOTIFY)) {
                    resultBt = characteristic.getValue();
                    String battery = MathUtils.bytesToHexString(resultBt);
                    int i = Integer.parseInt(battery, 16);
                    SharedUtil.setPreferInt(SharedKey.DEVICE_BATTY, i);
                    Messenger.getDefault().send(i, "BLE_BATTERY_NOTIFY");
                    return;
                }
                // A null or empty value ends here, since the typed parsing below indexes into its
                // bytes.
                if (resultBt == null || resultBt.length <= 0) {
                    return;
                }
                if (StrUtil.isBlank(pti)) {
                    pti = SharedUtil.getPreferStr("PTI");
                }
                // With a PTI the device uses typed frames: the first four characters give the type
                // and the next two the result code. Without a PTI, the text frames in the else
                // branch are handled instead.
                if (StrUtil.isNotBlank(pti)) {
                    // Notifications on the write characteristics are hex-encoded. E.g. a value
                    // whose hex starts "050e80" gives type "050e" and code "80", reported as a
                    // successful adjustment point; any other code reports failure. These are
                    // replies to a write, so notification stays 0.
                    if (uuid.equals(Constans.UUID_WRITE1) || uuid.equals(Constans.UUID_WRITE2)) {
                        data = MathUtils.bytesToHexString(resultBt);
                        if (data.length() >= 6) {
                            type = data.substring(0, 4);
                            resultCode = data.substring(4, 6);
                        }

                        if (type.toLowerCase().equals("050e")) {
                            if (resultCode.toLowerCase().equals("80")) {
                                Messenger.getDefault().send(true, "ADJUSTMENT_POINT_RESULT");
                            } else {
                                Messenger.getDefault().send(false, "ADJUSTMENT_POINT_RESULT");
                            }
                        }

                        flag_type = "notify_passivity";
                    }
                    // Each type check first makes sure the bytes it reads exist; e.g. 0501 needs 6
                    // bytes to read byte 5, and 0201 needs more than 11 to read bytes 9 and 10.
                    if (type.equals("0101") && resultBt.length >= 9) {
                        String hexDistanceUnit = MathUtils.bytesToHexString(new byte[]{resultBt[4]});
                        changeUnit(hexDistanceUnit);

                    }
                    // Type 0501 also sends byte 5, as hex text, on the CUBIT_CRITERION channel.
                    if (type.equals("0501") && resultBt.length >= 6) {
                        String hexDistanceUnit = MathUtils.bytesToHexString(new byte[]{resultBt[4]});
                        String byWidth = MathUtils.bytesToHexString(new byte[]{resultBt[5]});
                        Messenger.getDefault().send(byWidth, "CUBIT_CRITERION");
                        changeUnit(hexDistanceUnit);
                    }
                    if (type.equals("0601") && resultBt.length > 11) {
                        String hexDistanceUnit = MathUtils.bytesToHexString(new byte[]{resultBt[4]});
                        changeUnit(hexDistanceUnit);
                    }
                    if (type.equals("0201") && resultBt.length > 11) {
                        String hexDistanceUnit = MathUtils.bytesToHexString(new byte[]{resultBt[4]});
                        changeUnit(hexDistanceUnit);

                        // Bytes 9 and 10 form a big-endian 16-bit count that is divided by 160000.
                        // E.g. 0x27 0x10 gives "2710" = 10000, a unit of 0.0625 and a radius of
                        // 0.0625*160/(2*PI), about 1.59.
                        byte[] byWhm = new byte[]{resultBt[9], resultBt[10]};

                        String hexWheelUnit = MathUtils.bytesToHexString(byWhm);
                        if (StrUtil.isNotBlank(hexWheelUnit)) {
                            float wheelUnit_ = (float) Integer.parseInt(hexWheelUnit, 16) / 160000f;
                            SharedUtil.setPreferFloat(SharedKey.WHEEL_UNIT, wheelUnit_);
                            SharedUtil.setPreferFloat(SharedKey.WHEEL_RADIUS, (float) (wheelUnit_ * 160 / (2 * Math.PI)));
                        } else {
                            // A blank hex text falls back to the default unit and a radius of
                            // 1/(2*PI).
                            SharedUtil.setPreferFloat(SharedKey.WHEEL_UNIT, DeviceConstans.WHEEL_DEFAULT_UNIT);
                            SharedUtil.setPreferFloat(SharedKey.WHEEL_RADIUS, (float) (1 / (2 * Math.PI)));
                        }


                    }
                    // Laser frames arrive as text with one wrapping character at each end, which
                    // is stripped before the type and code are taken. On device type 1, a frame
                    // shorter than six characters is tagged as the main laser.
                    if (uuid.equals(Constans.UUID_NOTIFY_NEW3) || uuid.equals(Constans.UUID_NOTIFY3)) {
                        data = MathUtils.asciiToString(resultBt);
                        if (data.length() >= 2) {
                            data = data.substring(1, data.length() - 1);
                        }
                        if (data.length() >= 6) {
                            type = data.substring(0, 4);
                            resultCode = data.substring(4, 6);
                            flag_type = "notify_initiative";
                            notification = 1;
                        } else {
                            if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1) {
                                type = "CBT_MAIN_LASER";
                            }
                            flag_type = "notify_initiative";
                            notification = 1;
                        }
                    }
                    // Same layout as the block above; on device type 1, short frames are tagged as
                    // the assist laser.
                    if (uuid.equals(Constans.UUID_NOTIFY_NEW4) || uuid.equals(Constans.UUID_NOTIFY4)) {
                        data = MathUtils.asciiToString(resultBt);
                        if (data.length() >= 2) {
                            data = data.substring(1, data.length() - 1);
                        }
                        if (data.length() >= 6) {
                            type = data.substring(0, 4);
                            resultCode = data.substring(4, 6);
                            flag_type = "notify_initiative";
                            notification = 1;
                        } else {
                            if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1) {
                                type = "CBT_ASSIST_LASER";
                            }


                            flag_type = "notify_initiative";
                            notification = 1;
                        }
                    }
                    // These frames are not stripped. Any text longer than one character is also
                    // sent as a guide index update.
                    if (uuid.equals(Constans.UUID_NOTIFY_NEW6) || uuid.equals(Constans.UUID_NOTIFY6)) {
                        data = MathUtils.asciiToString(resultBt);//data 取到每个字节
                        if (StrUtil.isNotBlank(data) && data.length() > 1)
                            Messenger.getDefault().send(data, "UPDATE_GUIDE_INDEX");
                        if (data.length() >= 6) {
                            type = data.substring(0, 4);
                            resultCode = data.substring(4, 6);
                        }

                        flag_type = "notify_initiative";
                        notification = 1;
                    }
                    // A text frame that is not stripped, read the same way as the others.
                    if (uuid.equals(Constans.UUID_NOTIFY7)) {
                        data = MathUtils.asciiToString(resultBt);
                        if (data.length() >= 6) {
                            type = data.substring(0, 4);
                            resultCode = data.substring(4, 6);
                        }

                        flag_type = "notify_initiative";
                        notification = 1;
                    }
                    // Type 0001 carries the protocol version in characters 8 to 17. They are
                    // converted from hex text and stored, replacing the value set at connection.
                    if (type.equals("0001") && data.length() >= 18) {
                        String prtocol_type = MathUtils.convertHexToString(data.substring(8, 18));
                        SharedUtil.setPreferStr(SharedKey.PROTOCAOL_VERSION, prtocol_type);

                    }

                } else {
                    // Without a PTI, only these three characteristics are decoded. Text that
                    // contains "<" is drawing data and counts as unsolicited; other text takes its
                    // type from characters 1 to 4, after the leading one, and counts as a reply.
                    if (uuid.equals(Constans.UUID_CHARACTERISTIC_Cubit) || uuid.equals(Constans.UUID_CHARACTERISTIC_Laser) || uuid.equals(Constans.UUID_CHARACTERISTIC_SmartWheel)) {
                        data = MathUtils.asciiToString(resultBt);
                    }
                    if (StrUtil.isNotBlank(data) && data.contains("<")) {
                        SmartWheelConfig.getInstance().DrawByData(data);
                        notification = 1;
                    } else {
                        if (data.length() >= 5) {
                            type = data.substring(1, 5);
                        }
                        flag_type = "notify_passivity";
                    }

                }
                // notification == 0 means a reply to the pending write. It goes to the request's
                // listener, marks the notification half of the write as received and is broadcast.
                // resultCode is read as decimal, e.g. "80" gives 80; an empty code or one with hex
                // letters, which cannot mean success, gives -1.
                if (notification == 0) {
                    bleReceive = new BleReceive(flag_type, type, data, resultCode.matches("\\d+") ? Integer.parseInt(resultCode) : -1);
                    if (getBleWriteResponse() != null) {
                        getBleWriteResponse().onResponse(bleReceive);
                    }
                    BleReceive finalBleReceive = bleReceive;
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                        // This runs on the main thread, so the queue advances there, after the
                        // listener above has already been called on the callback thread.
                        writeChar(BLE_NOTIFICATION_SUC);
                        Messenger.getDefault().send(finalBleReceive, "BLE_STATUS_CHARACTERISTIC_CHANGED");
                    });
                }

                // Unsolicited frames always carry the result code 80 and go to their own channel,
                // never to the pending write.
                if (notification != 0) {
                    Log.v("onCharacteristicChanged ", "主动通知.");
                    bleReceive = new BleReceive(flag_type, type, data, 80);
                    BleReceive finalBleReceive = bleReceive;
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                        Messenger.getDefault().send(finalBleReceive, "BLE_STATUS_CHARACTERISTIC_CHANGED_INITIATIVE");
                    });


                }
            }
        }

        // Only a successful descriptor write completes the head. A failure does nothing, so the 3
        // s timer resends the request.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                cancelRetryWrite();
                if (getWriteDesResponse() != null) {
                    getWriteDesResponse().onResponse(descriptor);
                }
                synchronized (BleManager.this) {
                    if (bleRequests().size() > 0) {
                        bleRequests().remove(0);
                    }
                    if (bleRequests().size() > 0) {
                        RESIDUE_TIME = COMMAND_TRY_TIME;
                        operateCharacteristic(bleRequests().get(0));
                    }
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }

    };

    /**
     * Connects with autoConnect set to false. setCurrentOperateBle must name this device first,
     * because service discovery and the retries dereference that value.
     */
    public void connect(BluetoothLeDevice device) {
        if (device == null) {
            throw new IllegalArgumentException("this BluetoothLeDevice is Null!");
        }
        connect(device.getDevice(), false);
    }


    /**
     * The retry count is reset only when no connect is already under way, so reconnects from the
     * failure callback keep the lowered count. The returned gatt is not kept; bluetoothGatt is set
     * after discovery.
     */
    private synchronized BluetoothGatt connect(final BluetoothDevice device, boolean autoConnect) {
        if (device == null) {
            throw new IllegalArgumentException("this BluetoothDevice  is Null!");
        }
        state = State.CONNECT_PROCESS;
        if (BLE_OPERATE != BLE_OPERATE_CONNECT) {
            RESIDUE_TIME = TRY_TIME;
        }
        BLE_OPERATE = BLE_OPERATE_CONNECT;
        return device.connectGatt(context, autoConnect, coreGattCallback);
    }

    public boolean isConnected() {
        return state == State.CONNECT_SUCCESS;
    }

    public void setConnect(State connect) {
        state = connect;
    }

    /**
     * Marking the operation as a disconnect makes a failure-status callback clean up instead of
     * reconnecting. Before services are discovered there is no stored gatt, so nothing is sent.
     */
    public synchronized void disconnect() {
        BLE_OPERATE = BLE_OPERATE_DISCONNECT;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * The field is set to null after closing, so repeated calls, such as those in the callbacks,
     * do nothing.
     */
    public synchronized void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public BluetoothGattService getService() {
        return service;
    }

    public BleManager setService(BluetoothGattService service) {
        this.service = service;
        return this;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public BleManager setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
        return this;
    }


    /**
     * Takes effect at the next startLeScan; a scan already running keeps its timer.
     */
    public BleManager setScanTimeout(int timeout) {
        scanTimeout = timeout;
        return this;
    }

    public boolean isBleEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() ? true : false;
    }

    public State getState() {
        return state;
    }

    public BleManager setState(State state) {
        this.state = state;
        return this;
    }

    public ConnectBLE getConnectBLE() {
        return connectBLE;
    }

    public void setConnectBLE(ConnectBLE connectBLE) {
        this.connectBLE = connectBLE;
    }

    /**
     * Sends the request and arms the retry timer. Trace with a count of 2: the first send; at 3 s
     * a resend, then the count drops to 1; at 6 s a resend, then 0; at 9 s the count of 0 drops
     * the request and starts the next one.
     */
    @SuppressLint("CheckResult")
    public synchronized void operateCharacteristic(BleRequest request) {
        currentBleRequest = request;
        writeReceive = false;
        notificationReceive = false;
        // A count of 0 means this request has used all its retries. It is dropped, and the next
        // request, if any, starts with a fresh count; with an empty queue, no timer is armed.
        if (RESIDUE_TIME == 0) {
            cancelRetryWrite();
            currentBleRequest = null;
            RESIDUE_TIME = COMMAND_TRY_TIME;
            if (bleRequests().size() > 0) {
                bleRequests().remove(0);
            }
            if (bleRequests() != null && bleRequests().size() > 0) {
                operateCharacteristic(bleRequests().get(0));
            }
            return;
        }
        // The event decides the cast, so each request must be the subclass that matches its event.
        // A send refused because the link is down still arms the timer below and is retried.
        switch (request.provideCharacteristicEvent()) {
            case READ:
                readCharacteristic((ReadCharacteristicRequest) request);
                break;
            case WRITE:
                writeCharacteristic((WriteCharacteristicRequest) request);
                break;
            case DESCRIPTOR:
                writeDescriptor((WriteDescriptorRequest) request);
                break;
            default:
                break;
        }
        // Only one timer runs at a time: it is armed only when none is pending, and every
        // completion path disposes it before the next send.
        if (disposable == null && currentBleRequest != null) {
            disposable = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    synchronized (BleManager.this) {
                        Log.v(TAG, "retry:" + RESIDUE_TIME);
                        cancelRetryWrite();
                        boolean exhausted = RESIDUE_TIME == 0;
                        // The re-send arms a new 3 s timer, since disposable was just cleared. The
                        // count is lowered after it, unless retries had run out, so the decrement
                        // applies to the following round of the same request.
                        operateCharacteristic(currentBleRequest);
                        if (!exhausted) {
                            RESIDUE_TIME = RESIDUE_TIME - 1;
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs only while connected. The request's data is put into the descriptor before the write.
     */
    private void writeDescriptor(WriteDescriptorRequest writeDescriptorRequest) {
        if (!isConnected()) {
            return;
        }
        bleWriteDesResponses.clear();
        bleWriteDesResponses.add(writeDescriptorRequest.getWriteDesResponse());
        BluetoothGattDescriptor descriptor = writeDescriptorRequest.getDescriptor();
        descriptor.setValue(writeDescriptorRequest.getData());
        getBluetoothGatt().writeDescriptor(descriptor);
    }


    /**
     * A request that needs no reply completes on the write callback alone, because its
     * notification half is marked done up front. With null data, the characteristic's current
     * value is written.
     */
    private synchronized boolean writeCharacteristic(WriteCharacteristicRequest writeCharacteristicRequest) {
        if (!isConnected()) {
            return false;
        }
        writeReceive = false;
        notificationReceive = false;
        if (writeCharacteristicRequest.isNoResponse()) {
            notificationReceive = true;
        }
        BluetoothGattCharacteristic characteristic = writeCharacteristicRequest.getCharacteristic();
        if (writeCharacteristicRequest.getData() != null) {
            characteristic.setValue(writeCharacteristicRequest.getData());
        }
        return getBluetoothGatt().writeCharacteristic(characteristic);
    }

    private boolean readCharacteristic(ReadCharacteristicRequest readCharacteristicRequest) {
        if (!isConnected()) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = readCharacteristicRequest.getCharacteristic();
        bleReadResponses.clear();
        bleReadResponses.add(readCharacteristicRequest.getBleReadResponse());
        return getBluetoothGatt().readCharacteristic(characteristic);
    }


    /**
     * A direct write needs an adapter, a discovered gatt and no OTA write still outstanding.
     */
    private boolean checkGatt() {
        if (getBluetoothAdapter() == null) {
            return false;
        }
        if (getBluetoothGatt() == null) {
            return false;
        }
        if (mBusy) {
            return false;
        }
        return true;
    }

    /**
     * A direct OTA write outside the queue. mBusy refuses a second one until the OTA write or
     * notification callback clears it, or the write fails to start.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (!checkGatt()) {
            return false;
        }
        mBusy = true;
        boolean started = getBluetoothGatt().writeCharacteristic(characteristic);
        if (!started) {
            mBusy = false;
        }
        return started;
    }

    /**
     * Derives the PTI and device type from the advertising records and stores them, with the
     * device name, in preferences; the notification parsing reads them back.
     */
    public void parse(final BluetoothLeDevice bluetoothLeDevice) {
        String deviceId = "";
        Object[] records = bluetoothLeDevice.getAdRecordStore().getRecordsAsCollection().toArray();
        int length = records.length;
        int deviceType = 0;
        for (int i = 0; i < length; i++) {
            AdRecord record = (AdRecord) records[i];
            // From a type 255 record of at least 22 hex characters, the PTI is characters 4 and 5
            // followed by characters 18 to 21. E.g. "0000", then "50", then twelve more
            // characters, then "0208" gives "500208". A later qualifying record overrides an
            // earlier one.
            if (record.getType() == 255) {
                String hexData = MathUtils.bytesToHexString(record.getData()).trim();
                if (hexData.length() >= 22) {
                    deviceId = hexData.substring(4, 6) + hexData.substring(18, 22);
                }
            }
            // A type 9 record is decoded to text and stored as the device name; the device's own
            // name is used when this leaves the preference blank.
            if (record.getType() == 9) {
                String deviceName = MathUtils.asciiToString(record.getData()).trim();
                SharedUtil.setPreferStr("CONNECT_DEVICE_NAME", deviceName);
            }
        }
        if (StrUtil.isBlank(SharedUtil.getPreferStr("CONNECT_DEVICE_NAME"))) {
            SharedUtil.setPreferStr("CONNECT_DEVICE_NAME", bluetoothLeDevice.getName());
        }


        SharedUtil.setPreferStr("PTI", deviceId);
        Log.d("PTI1",   "PTI:" + deviceId);

        // This PTI also sets the gyroscope flag, which resetValue clears again.
        if (SharedUtil.getPreferStr("PTI").equals("500208")){
            SharedUtil.setPreferBool(SharedKey.PLOTT_MILETUS_WITH_GYROSCOPE, true);
        }
        String[] cubitPTI = Static.CONTEXT.getResources().getStringArray(R.array.CUBIT_PTI);
        String[] wheelPTI = Static.CONTEXT.getResources().getStringArray(R.array.WHEEL_PTI);
        String[] ldmPTI = Static.CONTEXT.getResources().getStringArray(R.array.LDM_PTI);
        String[] azimuthPTI = Static.CONTEXT.getResources().getStringArray(R.array.AZIMUTH_PTI);
        String[] rotary_900_PTI = Static.CONTEXT.getResources().getStringArray(R.array.Rotary_900_PTI);
        String[] rotary_900_DETECT_PTI = Static.CONTEXT.getResources().getStringArray(R.array.Rotary_900_DETECT_PTI);
        // The lists are checked in a fixed order, Rotary_900, CUBIT, WHEEL, LDM, AZIMUTH and
        // Rotary_900_DETECT, giving types 7, 1, 2, 3, 4 and 8. The first match, ignoring case,
        // wins, and no match leaves 0.
        if (StrUtil.isNotBlank(deviceId)) {
            for (String pti : rotary_900_PTI) {
                if (deviceId.toUpperCase().equals(pti.toUpperCase())) {
                    deviceType = 7;
                    break;
                }
            }
            if (deviceType == 0) {
                for (String pti : cubitPTI) {
                    if (deviceId.toUpperCase().equals(pti.toUpperCase())) {
                        deviceType = 1;
                        break;
                    }
                }
            }
            if (deviceType == 0) {

                for (String pti : wheelPTI) {
                    if (deviceId.toUpperCase().equals(pti.toUpperCase())) {
                        deviceType = 2;
                        break;
                    }
                }
            }


            if (deviceType == 0) {

                for (String pti : ldmPTI) {
                    if (deviceId.toUpperCase().equals(pti.toUpperCase())) {
                        deviceType = 3;
                        break;
                    }
                }
            }
            if (deviceType == 0) {
                for (String pti : azimuthPTI) {
                    if (deviceId.toUpperCase().equals(pti.toUpperCase())) {
                        deviceType = 4;
                        break;
                    }
                }
            }
            if (deviceType == 0) {

                for (String pti : rotary_900_DETECT_PTI) {
                    if (deviceId.toUpperCase().equals(pti.toUpperCase())) {
                        deviceType = 8;
                        break;
                    }
                }
            }
            SharedUtil.setPreferInt(SharedKey.DEVICE_TYPE, deviceType);
        } else {
            // Without a PTI, the type comes from substrings of the upper-cased name, e.g. "MY-NWM"
            // gives 2. Types 7 and 8 cannot arise this way.
            String deviceName = bluetoothLeDevice.getDevice().getName().toUpperCase();
            if (deviceName.contains("CUBIT")) {
                deviceType = 1;
            } else if (deviceName.contains("MILETUS") || deviceName.contains("NWM")) {
                deviceType = 2;
            } else if (deviceName.contains("TLM") || deviceName.contains("DW03")
                    || deviceName.contains("NLR30") || deviceName.contains("NLR50")) {
                deviceType = 3;
            } else if (deviceName.contains("AZIMUTH")) {
                deviceType = 4;
            }
            SharedUtil.setPreferInt(SharedKey.DEVICE_TYPE, deviceType);

        }

        // Set to "1.5" after every parse; resetValue blanks it again.
        SharedUtil.setPreferStr(SharedKey.ADJUSTMENT_DISTANCE, "1.5");
    }

    public ConnectBLE getCurrentOperateBle() {
        return currentOperateBle;
    }

    public void setCurrentOperateBle(ConnectBLE currentOperateBle) {
        this.currentOperateBle = currentOperateBle;
    }


    /**
     * Clears the per-device preferences and BLEConnectedDeviceHolder and sets the state to
     * CONNECT_FAILURE; the disconnect paths overwrite that state with DISCONNECT afterwards.
     */
    public void resetValue() {
        SharedUtil.setPreferInt(SharedKey.DEVICE_BATTY, 0);
        instance().setConnect(State.CONNECT_FAILURE);
        SharedUtil.setPreferBool(SharedKey.PLOTT_MILETUS_WITH_GYROSCOPE, false);
        SharedUtil.setPreferInt(SharedKey.AUTO_COMPENSATION_MODE, 0);
        SharedUtil.setPreferStr("PTI", "");
        SharedUtil.setPreferStr("BLE_SPEC_VERSION_RO", "");
        SharedUtil.setPreferStr("CONNECT_DEVICE_NAME", "");
        SharedUtil.setPreferStr(SharedKey.ADJUSTMENT_DISTANCE_UNIT, "");
        SharedUtil.setObj(SharedKey.DEVICE_INFO, new DeviceInfo());
        SharedUtil.setPreferInt(SharedKey.DEVICE_TYPE, 0);
        SharedUtil.setPreferStr(SharedKey.ADJUSTMENT_DISTANCE, "");
        SharedUtil.setPreferBool(SharedKey.AUTO_ADJUSTMENT, true);
        SharedUtil.setPreferBool(SharedKey.CUBIT_MAPPING_START, false);

        BLEConnectedDeviceHolder.getInstance().clear();
    }

    /**
     * 数据响应包括通知   写入回调
     *
     * @param type           写入成功  通知成功
     * @param characteristic
     */
    private synchronized void writeChar(int type, BluetoothGattCharacteristic characteristic) {
        switch (type) {

            case BLE_WRITE_SUC:
                writeReceive = true;
                break;
            case BLE_NOTIFICATION_SUC:
                notificationReceive = true;
                break;
        }

        // OTA handshake: once both the write and the notification on the OTA service have arrived,
        // a 2-byte value is combined into an unsigned 16-bit id and broadcast (its receiver queues
        // the next block). Then the write is done like any queued one: the next request goes out.
        if (writeReceive && notificationReceive) {
            //CUBIT  OTA
            if (characteristic.getValue().length == 2) {
                int id = Conversion.getUnsignedShort(Conversion.buildUint16(characteristic.getValue()[1], characteristic.getValue()[0]));
                Messenger.getDefault().send(id, "CUBIT_OTA_CHARACTERISTIC_CHANGED");
            }
            // Completion goes through writeChar(type), which sets the same flag again and, with
            // both flags set, advances the queue.
            writeChar(type);
        }

    }

    /**
     * Records one half of the pending write. With both halves set, it cancels the timer, drops the
     * head and starts the next request with a fresh count. The flags stay set until
     * operateCharacteristic sends again, so with an empty queue a further half repeats this step
     * with nothing to remove.
     */
    private synchronized void writeChar(int type) {
        Log.d(TAG, "writeChar type:" + type);
        switch (type) {

            case BLE_WRITE_SUC:
                writeReceive = true;
                break;
            case BLE_NOTIFICATION_SUC:
                notificationReceive = true;
                break;
        }


        if (writeReceive && notificationReceive) {
            Log.d(TAG, "writeChar suc");
            cancelRetryWrite();
            if (bleRequests().size() > 0) {
                bleRequests().remove(0);
            }
            if (bleRequests() != null && bleRequests().size() > 0) {
                RESIDUE_TIME = COMMAND_TRY_TIME;
                operateCharacteristic(bleRequests().get(0));
            }
        }

    }

    /**
     * Setting the field to null lets operateCharacteristic arm a new timer on its next send.
     */
    private void cancelRetryWrite() {
        if (disposable != null) {
            Log.d(TAG, " cancelRetryWrite  ");
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Each getter returns a listener only when the current request is of the matching kind, so a
     * callback of another kind gets null and the cast stays valid.
     */
    private BleWriteResponse getBleWriteResponse() {
        if (currentBleRequest == null || currentBleRequest.provideCharacteristicEvent() != BleEvent.WRITE) {
            return null;
        }
        return ((WriteCharacteristicRequest) currentBleRequest).getBleWriteResponse();
    }

    private BleReadResponse getBleReadResponse() {
        if (currentBleRequest == null || currentBleRequest.provideCharacteristicEvent() != BleEvent.READ) {
            return null;
        }
        return ((ReadCharacteristicRequest) currentBleRequest).getBleReadResponse();
    }

    private BleDesResponse getWriteDesResponse() {
        if (currentBleRequest == null || currentBleRequest.provideCharacteristicEvent() != BleEvent.DESCRIPTOR) {
            return null;
        }
        return ((WriteDescriptorRequest) currentBleRequest).getWriteDesResponse();
    }

    /**
     * Writes are dropped while not connected, but reads and descriptor writes are queued anyway. A
     * new request on an empty queue starts at once with a count of 2; otherwise it waits behind
     * the head. The constant 1 here means "at least one request queued".
     */
    public synchronized void addCharacteristicEvent(BleRequest request) {
        if (request.provideCharacteristicEvent() == BleEvent.WRITE) {
            if (!BleManager.instance().isConnected()) {
                return;
            }
        }


        if (this.bleRequests().size() >= BLE_NOTIFICATION_SUC) {
            this.bleRequests().add(request);
            Log.d(TAG, "addCharacteristicEvent0: request size" + bleRequests().size());
        } else {
            this.bleRequests().add(request);
            Log.d(TAG, "addCharacteristicEvent1: request size" + bleRequests().size());
            if (bleRequests().size() >= BLE_NOTIFICATION_SUC) {
                Log.d(TAG, "addCharacteristicEvent2: request size" + bleRequests().size());
                RESIDUE_TIME = COMMAND_TRY_TIME;
                operateCharacteristic(bleRequests().get(0));
            }
        }
    }

    private void changeUnit(String byUnit) {
    }


}
