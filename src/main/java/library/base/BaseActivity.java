/*
 * Base activity that listens for Bluetooth LE connection messages from Messenger and, on connect,
 * prepares the GATT link for the attached device. When the connected message arrives while the
 * activity is in front, it shows a communicating dialog and enables notifications on the data and
 * battery characteristics. It then queues reads of the device-information, data and battery
 * characteristics, and queues status writes chosen by the stored device type, plus an
 * adjustment-point change for one type. Read replies fill a DeviceInfo saved to preferences and
 * publish the battery level; the battery reply also closes the dialog. Disconnect and error
 * messages add stacked full-screen error views, removed on OK or on destroy, and every handler is
 * gated by isFront, which follows onResume and onPause.
 */
package library.base;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.baseble.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingViewModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.BleDesResponse;
import com.vise.baseble.callback.BleReadResponse;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.model.DeviceInfo;
import com.vise.baseble.request.ReadCharacteristicRequest;
import com.vise.baseble.request.WriteCharacteristicRequest;
import com.vise.baseble.request.WriteDescriptorRequest;
import com.vise.baseble.utils.MathUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import library.dialog.DownLoadFileFrg;
import library.messenger.Messenger;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.BleConstans;
import library.utils.Constans;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.UuidUtil;

public class BaseActivity extends RxAppCompatActivity {
    private View contentView;

    /**
     * Also used as the fragment tag when the SHORE_PROGRESS_DIALOG handler shows DownLoadFileFrg.
     */
    public static String Tag = "BaseActivity";
    /**
     * Set true in onResume and false in onPause; every Messenger handler below does nothing while
     * it is false, so messages that arrive while paused are dropped, not deferred.
     */
    private boolean isFront = false;//是否在前台
    /**
     * Created in onCreate and shown by the connected handler; closed by the battery read reply, by
     * initReadChararteristic when no battery service exists, or by the exception handler.
     */
    private CommunicatingDialog communicatingDialog;
    /**
     * Error views currently attached to the WindowManager, kept so onDestroy can remove any still
     * open; each OK click removes its own entry.
     */
    private final List<View> errorViews = new ArrayList<>();
    /**
     * One DeviceInfo per activity, filled field by field as device-information reads return; the
     * whole object is saved after each field, so the stored copy holds every field received so
     * far.
     */
    private DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Pattern "0" prints a number with no fraction digits, e.g. 1500.0 becomes "1500"; only
     * switchAdjustmentPoint uses it.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0");                //格式化数据点


    /**
     * Registers four Messenger handlers keyed by message name; they stay registered until
     * onDestroy unregisters this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //蓝牙断开，异常
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, connectException -> {
            // Closes the communicating dialog, which otherwise waits for the battery reply, before
            // showing the disconnect message.
            if (isFront) {
                if (communicatingDialog != null)
                    communicatingDialog.dismiss();
                showBleConnectError(Static.CONTEXT.getString(R.string.ble_disconnect));
            }
        });
        //显示进度弹窗
        Messenger.getDefault().register(this, "SHORE_PROGRESS_DIALOG", () -> {
            // The fragment is shown from a main-thread subscription so the handler can be called
            // from any thread; the single true item only carries the switch to that thread.
            if (isFront)
                Observable.just(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            DownLoadFileFrg
                                    .newInstance()
                                    .show(getSupportFragmentManager(), Tag);
                        });

        });
        //手动断开
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, s -> {
            // The payload is trimmed and placed into the manual-disconnect format string.
            if (isFront)
                showBleConnectError(String.format(Static.CONTEXT.getString(R.string.ble_manual_disconnect), s.trim()));
        });

        // Built before the connected handler is registered, so the dialog exists when that handler
        // runs; the other handlers still check it for null.
        communicatingDialog = new CommunicatingDialog(this, new CommunicatingViewModel(this));
        //连接成功之后
        Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED", () -> {
            if (isFront) {
                // The dialog stays up until the battery read reply dismisses it in
                // bleReadResponse, or initReadChararteristic dismisses it when there is no battery
                // service.
                if (communicatingDialog != null && !communicatingDialog.isShowing())
                    communicatingDialog.show();
                // Notification setup is queued first, then reads, then status writes, then the
                // adjustment-point change, each through BleManager.addCharacteristicEvent in this
                // call order.
                setNotifation();
                initReadChararteristic();
                initWriteData();
                switchAdjustmentPoint();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared as soon as the activity pauses, so a message arriving before it resumes shows
        // nothing.
        isFront = false;
    }


    /**
     * 蓝牙连接错误信息 提示
     */
    private void showBleConnectError(String msg) {

        // Adds a full-screen view straight to the WindowManager, attached to this activity's
        // window token. Each call adds a new view, so repeated errors stack, and each is closed by
        // its own OK button or when the activity is destroyed.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Full-size, centred window parameters of the attached-dialog type, laid out over the
        // whole screen.
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.format = 1;
        param.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        param.gravity = Gravity.CENTER;
        param.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // The attached-dialog window type needs the parent window's token, read here from this
        // activity's decor view.
        param.token = getWindow().getDecorView().getWindowToken();
        // Inflated with the application-wide context held in Static.CONTEXT rather than the
        // activity.
        View contentView = LayoutInflater.from(Static.CONTEXT).inflate(R.layout.dialog_error, null);

        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_info);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);

        tv_info.setText(msg);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the view from the tracking list as well as the window, so onDestroy does
                // not try to remove it a second time.
                errorViews.remove(contentView);
                wm.removeView(contentView);
            }
        });
        wm.addView(contentView, param);
        // The view is tracked only after addView returns, so an add that throws leaves nothing for
        // onDestroy to remove.
        errorViews.add(contentView);
    }


    @Override
    protected void onDestroy() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Error views still open are removed synchronously before super.onDestroy runs.
        for (View view : errorViews) wm.removeViewImmediate(view);
        errorViews.clear();
        super.onDestroy();
        // After this, later messages no longer reach this instance.
        Messenger.getDefault().unregister(this);
    }

    /**
     * 打开通道
     */
    private void setNotifation() {
        // Looks up the primary data service and the battery service once; the battery service is
        // handled after either data branch, unless that branch returns early.
        BluetoothGatt mGatt = BleManager.instance().getBluetoothGatt();
        BluetoothGattService mgGattService = mGatt.getService(Constans.UUID_SERVICE);
        BluetoothGattService bluetoothGattService = mGatt.getService(Constans.UUID_BATTY_SERVICE);
        // Primary service: the first characteristic found among Cubit, SmartWheel and Laser, in
        // that order, is the one enabled; if none exists the method returns before the battery
        // setup below.
        if (mgGattService != null) {
            BluetoothGattCharacteristic characteristic = mgGattService.getCharacteristic(Constans.UUID_CHARACTERISTIC_Cubit);
            if (characteristic == null)
                characteristic = mgGattService.getCharacteristic(Constans.UUID_CHARACTERISTIC_SmartWheel);
            if (characteristic == null)
                characteristic = mgGattService.getCharacteristic(Constans.UUID_CHARACTERISTIC_Laser);
            if (characteristic == null)
                return;
                // The chosen characteristic is handed to SmartWheelConfig before notifications are
                // turned on.
                SmartWheelConfig.getInstance().usePeripheral(characteristic);
                // Enabling notification here only makes the phone deliver updates; the device
                // starts sending once the client configuration descriptor is written, which the
                // queued requests below do.
                mGatt.setCharacteristicNotification(characteristic, true);
                int charaProp = characteristic.getProperties();
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG));
            // A characteristic with both notify and indicate properties gets two descriptor writes
            // queued, notification first, then indication; nothing is queued when the descriptor
            // is absent.
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                if (descriptor != null)
                    BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, bleWriteDesResponse));
            }
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                if (descriptor != null)
                    BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptor, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, bleWriteDesResponse));
            }

        } else {
            // Alternative services: NEW1 is preferred over NEW2, and without either the method
            // returns, skipping the battery setup.
            if (mgGattService == null && mGatt.getService(Constans.UUID_SERVICE_NEW1) != null)
                mgGattService = mGatt.getService(Constans.UUID_SERVICE_NEW1);
            if (mgGattService == null && mGatt.getService(Constans.UUID_SERVICE_NEW2) != null)
                mgGattService = mGatt.getService(Constans.UUID_SERVICE_NEW2);
            if (mgGattService == null)
                return;
            // Each role takes its first UUID and falls back to the second: WRITE1 then WRITE2,
            // NOTIFY1 then NOTIFY2, NOTIFY_NEW3 then NOTIFY3, NOTIFY_NEW4 then NOTIFY4.
            BluetoothGattCharacteristic graphicCharacteristic = mgGattService.getCharacteristic(Constans.UUID_WRITE1) != null ? mgGattService.getCharacteristic(Constans.UUID_WRITE1) : null;
            if (graphicCharacteristic == null && mgGattService.getCharacteristic(Constans.UUID_WRITE2) != null)
                graphicCharacteristic = mgGattService.getCharacteristic(Constans.UUID_WRITE2);

            BluetoothGattCharacteristic characteristic = mgGattService.getCharacteristic(Constans.UUID_NOTIFY1) != null ? mgGattService.getCharacteristic(Constans.UUID_NOTIFY1) : null;

            if (characteristic == null && mgGattService.getCharacteristic(Constans.UUID_NOTIFY2) != null)
                characteristic = mgGattService.getCharacteristic(Constans.UUID_NOTIFY2);

            BluetoothGattCharacteristic BluetoothGattCharacteristicnotify_new3 = mgGattService.getCharacteristic(Constans.UUID_NOTIFY_NEW3) != null ? mgGattService.getCharacteristic(Constans.UUID_NOTIFY_NEW3) : null;
            if (BluetoothGattCharacteristicnotify_new3 == null && mgGattService.getCharacteristic(Constans.UUID_NOTIFY3) != null)
                BluetoothGattCharacteristicnotify_new3 = mgGattService.getCharacteristic(Constans.UUID_NOTIFY3);


            BluetoothGattCharacteristic BluetoothGattCharacteristicnotify_new4 = mgGattService.getCharacteristic(Constans.UUID_NOTIFY_NEW4) != null ? mgGattService.getCharacteristic(Constans.UUID_NOTIFY_NEW4) : null;
            if (BluetoothGattCharacteristicnotify_new4 == null && mgGattService.getCharacteristic(Constans.UUID_NOTIFY4) != null)
                BluetoothGattCharacteristicnotify_new4 = mgGattService.getCharacteristic(Constans.UUID_NOTIFY4);

            SmartWheelConfig.getInstance().usePeripheral(graphicCharacteristic);

            // The same enable-and-descriptor steps are applied in turn to each of the four
            // characteristics found, skipping any that is null.
            if (graphicCharacteristic != null) {
                mGatt.setCharacteristicNotification(graphicCharacteristic, true);
                int charaPropa = graphicCharacteristic.getProperties();
                BluetoothGattDescriptor descriptorb = graphicCharacteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG));

                if ((charaPropa & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    if (descriptorb != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptorb, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, bleWriteDesResponse));
                }
                if ((charaPropa & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {

                    if (descriptorb != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptorb, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, bleWriteDesResponse));
                }
            }
            if (characteristic != null) {
                mGatt.setCharacteristicNotification(characteristic, true);
                int charaPropc = characteristic.getProperties();
                BluetoothGattDescriptor descriptorc = characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG));
                if ((charaPropc & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    if (descriptorc != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptorc, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, bleWriteDesResponse));
                }
                if ((charaPropc & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    if (descriptorc != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptorc, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, bleWriteDesResponse));
                }
            }
            if (BluetoothGattCharacteristicnotify_new3 != null) {
                mGatt.setCharacteristicNotification(BluetoothGattCharacteristicnotify_new3, true);
                int charaPropd = BluetoothGattCharacteristicnotify_new3.getProperties();
                BluetoothGattDescriptor descriptord = BluetoothGattCharacteristicnotify_new3.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG));
                if ((charaPropd & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    if (descriptord != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptord, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, bleWriteDesResponse));
                }
                if ((charaPropd & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    if (descriptord != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptord, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, bleWriteDesResponse));
                }

            }
            if (BluetoothGattCharacteristicnotify_new4 != null) {
                mGatt.setCharacteristicNotification(BluetoothGattCharacteristicnotify_new4, true);
                int charaPrope = BluetoothGattCharacteristicnotify_new4.getProperties();
                BluetoothGattDescriptor descriptore = BluetoothGattCharacteristicnotify_new4.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG));
                if ((charaPrope & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    if (descriptore != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptore, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, bleWriteDesResponse));
                }
                if ((charaPrope & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    if (descriptore != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptore, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, bleWriteDesResponse));
                }
            }

        }
        // Battery level notifications use the same steps, and their descriptor replies go to the
        // same callback.
        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(Constans.UUID_BATTY_NOTIFY);
            if (characteristic != null) {
                mGatt.setCharacteristicNotification(characteristic, true);
                int charaProp = characteristic.getProperties();
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BleConstans.CLIENT_CHARACTERISTIC_CONFIG));
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    if (descriptor != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, bleWriteDesResponse));
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    if (descriptor != null)
                        BleManager.instance().addCharacteristicEvent(new WriteDescriptorRequest(descriptor, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, bleWriteDesResponse));
                }
            }
        }
    }




    /**
     * 初始化读数据
     */
    private void initReadChararteristic() {
        // Queues reads in order: every characteristic of the device-information service, then one
        // data characteristic, then the battery level; all replies go to bleReadResponse.
        BluetoothGatt mGatt = BleManager.instance().getBluetoothGatt();
        if (mGatt.getService(Constans.UUID_SERVICE_DEVICE_INFO) != null) {
            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : mGatt.getService(Constans.UUID_SERVICE_DEVICE_INFO).getCharacteristics()) {
                Log.v("read2", "add read UUID:" + bluetoothGattCharacteristic.getUuid().toString());
                BleManager.instance().addCharacteristicEvent(new ReadCharacteristicRequest(bluetoothGattCharacteristic, bleReadResponse));
            }
        }
        BluetoothGattService mgGattService = null;
        // When both NEW1 and NEW2 exist, NEW2 is used here because its check runs second; in the
        // same way READ2 wins over READ1.
        if (mGatt.getService(Constans.UUID_SERVICE_NEW1) != null)
            mgGattService = mGatt.getService(Constans.UUID_SERVICE_NEW1);
        if (mGatt.getService(Constans.UUID_SERVICE_NEW2) != null)
            mgGattService = mGatt.getService(Constans.UUID_SERVICE_NEW2);
        BluetoothGattCharacteristic graphicCharacteristic = null;
        if (mgGattService != null && mgGattService.getCharacteristic(Constans.UUID_READ1) != null)
            graphicCharacteristic = mgGattService.getCharacteristic(Constans.UUID_READ1);
        if (mgGattService != null && mgGattService.getCharacteristic(Constans.UUID_READ2) != null)
            graphicCharacteristic = mgGattService.getCharacteristic(Constans.UUID_READ2);
        if (graphicCharacteristic != null)
            BleManager.instance().addCharacteristicEvent(new ReadCharacteristicRequest(graphicCharacteristic, bleReadResponse));

        // With a battery service, the dialog waits for the battery read reply; without one it is
        // closed at once, since no other reply handled here dismisses it.
        if (mGatt.getService(Constans.UUID_BATTY_SERVICE) != null) {
            BluetoothGattCharacteristic characteristic = mGatt.getService(Constans.UUID_BATTY_SERVICE).getCharacteristic(Constans.UUID_BATTY_NOTIFY);
            BleManager.instance().addCharacteristicEvent(new ReadCharacteristicRequest(characteristic, bleReadResponse));
        } else if (communicatingDialog != null) {
            communicatingDialog.dismiss();
        }
    }

    /**
     * 初始化写数据
     */
    private void initWriteData() {
        // Device type comes from preferences with 0 as default; 0 or any value outside 1 to 4
        // queues no writes.
        int deviceType = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);//设备类型
        // Whether PTI is blank changes what type 2 sends.
        String PTI = SharedUtil.getPreferStr("PTI");//设备号
        switch (deviceType) {
            case 1:
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.GET_PROTOCOL_VERSION()));
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.CBT_COMMANDS_GET_CBT_STATUS()));
                break;
            case 2:
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.GET_PROTOCOL_VERSION()));
                // Type 2 with a PTI queues version, status, then CLEAR_MEASUREMENT_DATA; without
                // one, version then SWS_CLEAR_CURRENT_RESULT. The clear commands carry no response
                // callback.
                if (StrUtil.isNotBlank(PTI))
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.WHEEL_Get_SWS_Status()));
                if (StrUtil.isNotBlank(PTI))
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CLEAR_MEASUREMENT_DATA()));
                else
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_CLEAR_CURRENT_RESULT()));

                break;
            case 3:
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.GET_PROTOCOL_VERSION()));
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.LDM_COMMANDS_GET_LDM_STATUS()));
                break;
            case 4:
                // Type 4 skips the protocol version request and asks only for status.
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.AZT_COMMANDS_GET_CBT_STATUS()));
                break;
            default:
                break;
        }

    }

    /**
     * Descriptor-write replies are accepted and ignored; no step in this class waits on them.
     */
    private BleDesResponse bleWriteDesResponse = new BleDesResponse() {
        @Override
        public void onResponse(BluetoothGattDescriptor descriptor) {
        }
    };
    /**
     * Handles every read reply queued in this class; information fields are decoded as ASCII text,
     * while the battery value is parsed from its raw bytes.
     */
    private BleReadResponse bleReadResponse = new BleReadResponse() {
        @Override
        public void onResponse(BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            // Stores the spec version only once: while the preference is blank, the first reply
            // whose UUID string contains "fff1" is saved untrimmed.
            if (StrUtil.isBlank(SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO")) && characteristic.getUuid().toString().contains("fff1"))
                SharedUtil.setPreferStr("BLE_SPEC_VERSION_RO", MathUtils.asciiToString(characteristic.getValue()));

            String s = MathUtils.asciiToString(characteristic.getValue()).trim();
            Log.v("bleResRead", "Uuid" + characteristic.getUuid().toString() + "data:" + s);

            // The seven UUIDs built from numeric ids map one to one onto DeviceInfo setters, and
            // each match saves the whole object again.
            if (uuid.equals(UuidUtil.toUuid(10787L))) {//系统id
                deviceInfo.setSysTemID(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else if (uuid.equals(UuidUtil.toUuid(10788L))) {//型号
                deviceInfo.setModelNum(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else if (uuid.equals(UuidUtil.toUuid(10789L))) {//序列号
                deviceInfo.setSerialNum(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else if (uuid.equals(UuidUtil.toUuid(10790L))) {//固件版本号
                deviceInfo.setFirRev(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else if (uuid.equals(UuidUtil.toUuid(10791L))) {//硬件版本
                deviceInfo.setHardwareRev(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else if (uuid.equals(UuidUtil.toUuid(10792L))) {//软件版本
                deviceInfo.setSoftRec(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else if (uuid.equals(UuidUtil.toUuid(10793L))) {//制造商
                deviceInfo.setManufactureName(s);
                SharedUtil.setObj(SharedKey.DEVICE_INFO, deviceInfo);

            } else
                //电量
            if (uuid.equals(Constans.UUID_BATTY_NOTIFY)) {
                    // The battery reply ends the connect sequence's dialog before the level is
                    // published.
                    communicatingDialog.dismiss();
                    //获取电量，按16进制解析
                    int batty = Integer.parseInt(MathUtils.bytesToHexString(characteristic.getValue()), 16);
                    // A reading of 0 is stored as 1, so the saved level is never 0; e.g. the one
                    // byte 0x32 rendered as "32" parses to 50, while 0x00 gives 0 and then 1.
                    batty = batty == 0 ? 1 : batty;
                    SharedUtil.setPreferInt(SharedKey.DEVICE_BATTY, batty);
                    // The level is saved under DEVICE_BATTY and also broadcast on
                    // BLE_BATTERY_NOTIFY for other listeners.
                    Messenger.getDefault().send(batty, "BLE_BATTERY_NOTIFY");
                }
        }
    };//读取数据反馈结果

    /**
     * Write replies are ignored; the clear and adjustment commands are sent with a null callback
     * instead.
     */
    private BleWriteResponse bleWriteResponse = new BleWriteResponse() {
        @Override
        public void onResponse(BleReceive receive) {
        }
    };//写入数据返回结果

    /**
     * 切换修正点
     */
    private void switchAdjustmentPoint() {
        // Runs only for device type 1 and reads the protocol version already saved in preferences
        // at the time it is called.
        int deviceType = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
        if (deviceType == 1) {
            String blVersion = SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION);
            // The listed versions and the unknown marker get no change; any other version string
            // sends the two commands.
            switch (blVersion) {
                case "BLE_VER_UNKNOW":
                case "3.0.0":
                case "3.0.3":
                case "3.0.5":
                case "3.0.6":
                case "3.0.7":
                    break;
                default://1500发送修改
                    Double maxValue = 1500.0;
                    String data = decimalFormat.format(maxValue);
                    // 1500.0 formats to "1500", parses to 1500 and is sent as the hex text "5dc";
                    // the start-point command with 1 is queued after it.
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_SWITCH_ADJUSTMENT_POINT(Integer.toHexString(Integer.parseInt(data)))));
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_SWITCH_START_POINT_ADJUSTMENT((byte) 1)));
                    break;
            }
        }
    }


    /**
     * Acts only while BleManager reports a connection. Type 1 only requests status and ignores
     * units; type 2 with a PTI requests status, without one sends the new distance unit; other
     * types send nothing.
     */
    public void changeDeviceUnit(byte units) {
        String PTI = SharedUtil.getPreferStr("PTI");//设备号
        if (BleManager.instance().isConnected()) {
            switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
                case 1:
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.CBT_COMMANDS_GET_CBT_STATUS()));
                    break;
                case 2:
                    if (StrUtil.isNotBlank(PTI))
                        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.WHEEL_Get_SWS_Status()));
                    else
                        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteResponse, BleCommand.SWS_SET_DISTANCE_UNIT(units)));

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
