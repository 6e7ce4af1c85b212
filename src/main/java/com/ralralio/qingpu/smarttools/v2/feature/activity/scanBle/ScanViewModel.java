/*
 * Scans for nearby Bluetooth LE devices that match configured service UUIDs and shows them,
 * strongest signal first, as a bound list of item view models. It also reacts to connection events
 * posted on the Messenger bus. Scan results arrive in periodLScanCallback, which drops duplicates
 * and devices of the wrong project type, then appends to bluetoothLeDeviceList; updateList
 * re-sorts and rebuilds itemViewModels from it, so both lists share positions. Connect and
 * disconnect requests from list rows go through BleManager, and the row states are resynced
 * afterwards by restItem. The view model also runs the first-use guide overlays, the permission
 * and location checks in onResume, and moves to the OTA, edit and Rotatry900 screens when the
 * matching events arrive.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActScanBinding;
import com.ralralio.qingpu.smarttools.utils.MathUtils;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.v3.plott.model.RotaryDevice;
import com.v3.plott.ui.activity.Rotatry900.Rotatry900;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.v3.plott.ui.dialog.emptyRotary.EmptyRotary;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.request.WriteCharacteristicRequest;
import com.vise.baseble.utils.BleListUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.ConnectBLE;
import library.utils.BleCommand;
import library.utils.BleDeviceUtil;
import library.utils.Constans;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;
import library.weight.showcaseview.ShowcaseView;
import library.utils.DeviceConstans;

import v2.base.BAViewModel;
import v2.base.OnDialogLisetener;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ScanViewModel extends BAViewModel<ActScanBinding> {


    /**
     * Request codes for the enable-Bluetooth and location-settings screens, passed to
     * startActivityForResult by startScan and onResume.
     */
    public int REQUEST_ENABLE_BT = 100;
    public int REQUEST_ENABLE_LOCATION = 200;
    /**
     * Filled once by initBle with one service-UUID filter per accepted service; startScan passes
     * it unchanged on every scan.
     */
    List<ScanFilter> filters = new ArrayList<>();
    /**
     * Default settings, replaced in initBle by low-latency, all-matches, sticky settings before
     * the first scan.
     */
    ScanSettings scanSettings = new ScanSettings.Builder().build();
    private boolean isShowOta = false;
    /**
     * Row models in the same order as bluetoothLeDeviceList after updateList; other code indexes
     * it with the position stored in ConnectBLE, so the two must stay in step.
     */
    public List<ScanItemViewModel> itemViewModels = new ArrayList<>();
    // 17: binding variable id of the item view model
    public ItemView itemView = ItemView.of(17, R.layout.item_scan_ble);
    /**
     * Written from the scan callback, the refresh timer and the Messenger handlers; updateList is
     * synchronized while it sorts and rebuilds from this list.
     */
    private volatile List<BluetoothLeDevice> bluetoothLeDeviceList = new ArrayList<>();
    public final ObservableField<String> toolTitle = new ObservableField<>(Static.CONTEXT.getString(R.string.distance_attention));
    public final ObservableField<String> btnText = new ObservableField<>(Static.CONTEXT.getString(R.string.BACK));
    public final ObservableBoolean refresh = new ObservableBoolean(false);
    /**
     * Running position counter used only while updateList assigns each ConnectBLE its row index.
     */
    private int index = -1;
    /**
     * Read from the "data" int in the launch bundle; values 2 and 3 restrict which devices may be
     * connected.
     */
    private int guideType = 0;
    /**
     * Launch source from the bundle; 0, 1 and 2 change the button text and decide which guide
     * message back sends when connected.
     */
    private int from = -1;
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    String[]pti = Static.CONTEXT.getResources().getStringArray(R.array.PTI);
    /**
     * Read in the constructor rather than afterViews because the scan callback filters on it; 5
     * also turns on the rotary guide and 7 disconnects on leaving.
     */
    private int projectType = 0;

    /**
     * Shows the empty-rotary dialog; updateRotaryList calls it when a child-device reply lists no
     * children.
     */
    public void showEmptyMsg(){
        emptyRotary.show(activity.getSupportFragmentManager(), "emptyRotary");
    }

    /**
     * Dialogs arrive by injection, except the alert dialog, which is created here; projectType
     * defaults to 0 when the intent has no "data" bundle.
     */
    @Inject
    public ScanViewModel(RxAppCompatActivity activity, CommunicatingDialog communicatingDialog, DisconnectbleDialog disconnectbleDialog, BleinfoDialog bleinfoDialog) {
        super(activity);
        this.disconnectbleDialog = disconnectbleDialog;
        this.bleinfoDialog = bleinfoDialog;
        alertDialog = new AlertDialog();
        this.communicatingDialog = communicatingDialog;
        if (getActivity().getIntent() != null && getActivity().getIntent().getBundleExtra("data") != null) {
            projectType = getActivity().getIntent().getBundleExtra("data").getInt("projectType",0);
        }

    }

    /**
     * Rebuilds the whole row list from bluetoothLeDeviceList on every change instead of inserting,
     * so row positions always match the sorted device order.
     */
    private synchronized void updateList() {
        try {
            Collections.sort(bluetoothLeDeviceList, new Comparator<BluetoothLeDevice>() {
                @Override
                public int compare(BluetoothLeDevice o1, BluetoothLeDevice o2) {
                    // Descending by RSSI: with devices at -40 and -70 dBm, compare returns a
                    // negative value for the -40 one, so the nearer device comes first.
                    return Integer.compare(o2.getRssi(), o1.getRssi());
                }
            });
        } catch (Exception e) {
            Log.v("e11:", "erroe:" + e);
        }
        // Positions restart at 0 after each sort, so a device's stored position can change
        // whenever a stronger device appears.
        itemViewModels.clear();
        index = 0;
        for (BluetoothLeDevice temp : bluetoothLeDeviceList) {
            itemViewModels.add(new ScanItemViewModel(new ConnectBLE(temp, index)));
            index++;
        }

        // The adapter may not be attached yet when initBle calls this early, hence the null check.
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The same callback instance is passed to startLeScan and stopScan, so the scan can be stopped
     * by reference.
     */
    private PeriodLScanCallback periodLScanCallback = new PeriodLScanCallback() {
        @Override
        public void onDeviceFound(ScanResult result) {
            // Unnamed advertisers are ignored completely.
            if (StrUtil.isNotBlank(result.getDevice().getName())) {
                boolean isRepeat = false;//是否重复
                // 忽略已存在的设备, 自定义过滤, 去掉非指定设备
                //当result重复时不往下执行（ 处理重复的设备 ）
                for (BluetoothLeDevice temp : bluetoothLeDeviceList) {
                    // Deduplicates by MAC address, so a device reported again with a new RSSI
                    // keeps its first reading until the list is cleared.
                    if (temp.getAddress().equals(result.getDevice().getAddress())) {
                        isRepeat = true;
                        break;
                    }
                }
                if (isRepeat) {
                    return;
                }

                // Project type filter: type 1 keeps only device type 1, type 2 only type 2, type 5
                // only types 7 or 8; any other project type keeps every named device.
                BluetoothLeDevice device = new BluetoothLeDevice(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), System.currentTimeMillis());
                //处理项目类型
                if ((projectType == 1 && device.getDeviceType() != 1)
                        || (projectType == 2 && device.getDeviceType() != 2)
                        || (projectType == 5 && device.getDeviceType() != 7 && device.getDeviceType() != 8)
                        || isRepeat
                ) {
                    return;
                }
                // Each accepted device triggers a full sort and rebuild through updateList.
                bluetoothLeDeviceList.add(device);
                updateList();
            }
        }
    };


    /**
     * Launch extras are read before initBle and initShowcase because both depend on them, and the
     * Messenger handlers are registered before the rotary guide is shown.
     */
    @Override
    public void afterViews() {
        if (activity.getIntent() != null && activity.getIntent().getBundleExtra("data") != null) {
            Bundle bundle = activity.getIntent().getBundleExtra("data");
            guideType = bundle.getInt("data", 0);
            from = bundle.getInt("from", -1);
            isShowOta = bundle.getBoolean("isShowOta");
            // Any other from value keeps the BACK label.
            if (from == 0 || from == 1 || from == 2) {
                btnText.set(Static.CONTEXT.getString(R.string.CONTINUE));
            }
        }
        // after isShowOta is read: it decides the firmware-update filters
        initBle();
        initShowcase();
        // A device-info request opens the info dialog only if it is not already open, so repeated
        // taps do not stack dialogs.
        Messenger.getDefault().register(this, "BLE_INFO", ConnectBLE.class, connectBLE -> {
            if (!bleinfoDialog.isShowing()) {
                bleinfoDialog.setData(connectBLE);
                bleinfoDialog.show();
            }
        });
        //connecting超时
        Messenger.getDefault().register(this, "COMMUNICATING_OVERTIME", () -> {
            // A connect timeout retries with the device last chosen for an operation.
            BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
        });
        Messenger.getDefault().register(this, "OTA_MODEL", () -> {
            enterOtaModel();
        });

        // On connect the row states are resynced and the connection is logged; OTA device types
        // then go straight to the firmware screen.
        Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED", () -> {
            restItem();
            trackEvent();
            //连接上后如果要跳ota界面则即跳。
            if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_OTA_TYPE
                    || SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.WHEEL_OTA_TYPE
            ) {
                // Switching to the main thread before starting the activity, since the handler's
                // thread is not guaranteed.
                Observable.just(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(innerBolean -> {
                            OtaActivity.instance(activity);
                        });
            }
        });

        //rotary 型号连接成功时跳转
        Messenger.getDefault().register(this, "BLE_BATTERY_NOTIFY", Integer.class, value -> {
            // Rotary 900 devices open their screen 300 ms after the battery notification.
            if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.ROTARY900_TYPE) {
                Observable.just(true)
                        .delay(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(innerBolean -> {
                            Intent intent = new Intent(activity, Rotatry900.class);
                            activity.startActivity(intent);
                        });
            }
        });
        // The device goes to the edit screen as a parcelable under the "data" key.
        Messenger.getDefault().register(this, "GO_EDIT_ACT", ConnectBLE.class, connectBLE -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", connectBLE.getBluetoothLeDevice());
            EditActivity.instance(activity, bundle);
        });
        //在item被点击时会调用.（操作连接）
        Messenger.getDefault().register(this, "BLE_SCAN_OPERATE_CONNECT", () -> {
            // Scanning stops before any connect attempt, and the callback is not restarted here.
            BleManager.instance().stopScan(periodLScanCallback);
            //开始连接前先检测蓝牙连接数量限制
            if ((guideType == 2 || guideType == 3) &&
                    !BleDeviceUtil.checkIsCubit(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice())
                    && !BleDeviceUtil.checkIsAZT(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice())) {
                // The connect_restrict alert is shown, and the row that was tapped is set back to
                // disconnected so it does not look as if it is connecting.
                alertDialog.show(activity.getSupportFragmentManager(), "tag");
                alertDialog.show(Html.fromHtml(Static.CONTEXT.getString(R.string.connect_restrict)));
                itemViewModels.get(BleManager.instance().getCurrentOperateBle().getPostion()).disconnect();
                return;
            }

            // Only one link at a time: if one is already open, the user is asked to disconnect
            // instead of a second connect starting.
            if (BleManager.instance().isConnected()) {
                if (!disconnectbleDialog.isShowing()) {
                    disconnectbleDialog.show();
                }
            } else {
                // Its boolean result is not used here, so this call has no effect on the connect
                // that follows.
                showOldDeviceAlert(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
                BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
            }
        });

        //操作项目 disconnect
        Messenger.getDefault().register(this, "BLE_OPERATE_DISCONNECT", () -> {
            // Disconnects whatever link BleManager holds; row states are updated later by the
            // status handlers.
            BleManager.instance().disconnect();
        });

        //状态项目 disconnect
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, s -> {
            //有可能在connecting状态时点击back键，连接的ble蓝牙没有关闭但在蓝牙列表的状态为关闭，断开时需要将最近操作的ble连接后进行断开，否则可能是connecting连接中。
            if (!(BleManager.instance().getDisConnectOperateBle().getBluetoothLeDevice().getAddress().equals(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice().getAddress()))) {
                // The disconnected device is not the one last chosen, so that device is connected
                // in order to close it properly.
                BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
            } else if (BleManager.instance().getDisConnectOperateBle().getBluetoothLeDevice().getAddress().equals(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice().getAddress())) {
                // The device that was just dropped is the one last chosen: clear the lists, mark
                // every row, then scan again from scratch.
                resetBleData();
                restItem();
                startScan();
            }
            // Any open communicating dialog is closed whichever branch ran.
            if ((communicatingDialog != null) && (communicatingDialog.isShowing())) {
                communicatingDialog.dismiss();
            }
        });

        //操作项目 cancel
        Messenger.getDefault().register(this, "BLE_OPERATE_CANCEL", () -> {
            restItem();
        });

        //状态项目 exception
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, connectException -> {
            resetBleData();
            restItem();
            if ((communicatingDialog != null) && (communicatingDialog.isShowing())) {
                communicatingDialog.dismiss();
            }
        });

        // Reply type "0004" restarts scanning.
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, receive -> {
            String commandType = receive.getCommandType();
            if (!StrUtil.isBlank(commandType) && "0004".equals(commandType)) {
                startScan();
            }
        });
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, receive -> {
            //子设备回传
            if (receive.getCommandType().equals("3001")) {
                // Reply type "3001" carries the rotary child-device list for the connected device.
                addChildDevice(receive.getData());
            }
            // Reply type "3000" opens the Rotatry900 screen after one second.
            if (receive.getCommandType().equals("3000")) {
                Observable.just(true)
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(innerBolean -> {
                            Intent intent = new Intent(activity, Rotatry900.class);
                            activity.startActivity(intent);
                        });
            }
        });
        // Runs after every handler is registered, so the guide does not hold up event handling.
        initRotaryShowcase();
    }


    /**
     * When a device is connected, from decides which guide message is sent before finishing; from
     * 0 also sets result code 1 for the caller.
     */
    public ReplyCommand back = new ReplyCommand<>(() -> {
        if (from == 0 && BleManager.instance().isConnected()) {
            activity.setResult(1);
            Messenger.getDefault().sendNoMsg("ENTER_CUBIT_GUIDE");
        } else if (from == 1 && BleManager.instance().isConnected()) {
            Messenger.getDefault().sendNoMsg("ENTER_WHEEL_GUIDE");
        } else if (from == 2 && BleManager.instance().isConnected()) {
            Messenger.getDefault().sendNoMsg("ENTER_WHEEL_START");
        }
        // Project type 7 drops the link on leaving.
        if (projectType==7){
            BleManager.instance().disconnect();
        }
        activity.finish();
    });


    /**
     * The refresh spinner shows for one second; only then is the scan restarted and the row list
     * rebuilt from the emptied device list.
     */
    public ReplyCommand onRefreshCommand = new ReplyCommand<>(() -> {
        refresh.set(true);
        // Clearing only the device list leaves old rows on screen until updateList runs in the
        // timer.
        bluetoothLeDeviceList.clear();
        Flowable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    refresh.set(false);
                    startScan();
                    updateList();
                });
    });

    /**
     * Shown by showEmptyMsg when a child-device reply lists none.
     */
    public EmptyRotary emptyRotary = new EmptyRotary();


    private DisconnectbleDialog disconnectbleDialog;
    private BleinfoDialog bleinfoDialog;
    private AlertDialog alertDialog;
    public CommunicatingDialog communicatingDialog;

    /**
     * The three rotary guide steps; each step replaces the previous view, so at most one overlay
     * should be on screen.
     */
    private ShowcaseView ShowcaseView1;

    /**
     * Step one of the rotary guide: back leaves the screen, next builds step two, shows it, then
     * removes step one.
     */
    private ShowcaseView getShowcaseView1() {
        return new ShowcaseView.Builder(activity)
                .setContentView(R.layout.mask_connect_rotary)
                .setMaskColor("#99000000")
                .addViewClickListener(new ShowcaseView.ViewClickListener() {
                    @Override
                    public void click(View view) {
                        switch (view.getId()) {
                            case R.id.iv_left_arrow:
                            case R.id.tv_back:
                                // Back on the first step closes the scan screen instead of going
                                // to an earlier step.
                                activity.finish();
                                break;
                            case R.id.iv_right_arrow:
                            case R.id.tv_next:
                                // The next step is built and shown before this one is removed, so
                                // the mask stays on screen between steps.
                                ShowcaseView2 = getShowcaseView2();
                                ShowcaseView2.show();
                                ShowcaseView1.removeFromWindow();
                                break;
                        }
                    }
                })
                .build();
    }

    private ShowcaseView ShowcaseView2;

    /**
     * Step two: back rebuilds step one, next builds step three; the old view is always removed
     * after the new one shows.
     */
    private ShowcaseView getShowcaseView2() {
        return new ShowcaseView.Builder(activity)
                .setContentView(R.layout.mask_connecting_rotary)
                .setMaskColor("#99000000")
                .addViewClickListener(new ShowcaseView.ViewClickListener() {
                    @Override
                    public void click(View view) {
                        switch (view.getId()) {
                            case R.id.iv_left_arrow:
                            case R.id.tv_back:
                                ShowcaseView1 = getShowcaseView1();
                                ShowcaseView1.show();
                                ShowcaseView2.removeFromWindow();
                                break;
                            case R.id.iv_right_arrow:
                            case R.id.tv_next:
                                ShowcaseView3 = getShowcaseView3();
                                ShowcaseView3.show();
                                ShowcaseView2.removeFromWindow();
                                break;
                        }
                    }
                })
                .build();
    }

    private ShowcaseView ShowcaseView3;

    /**
     * Step three: back returns to step two, next simply closes the guide.
     */
    private ShowcaseView getShowcaseView3() {
        return new ShowcaseView.Builder(activity)
                .setContentView(R.layout.mask_connecting_detector)
                .setMaskColor("#99000000")
                .addViewClickListener(new ShowcaseView.ViewClickListener() {
                    @Override
                    public void click(View view) {
                        switch (view.getId()) {
                            case R.id.iv_left_arrow:
                            case R.id.tv_back:
                                ShowcaseView2 = getShowcaseView2();
                                ShowcaseView2.show();
                                ShowcaseView3.removeFromWindow();
                                break;
                            case R.id.iv_right_arrow:
                            case R.id.tv_next:
                                // Closing the last step does not set MASK_ROTARY_OPERATE in this
                                // code, so the guide can show again on the next visit.
                                ShowcaseView3.removeFromWindow();
                                break;
                        }
                    }
                })
                .build();
    }

    /**
     * Runs only for project type 5 when MASK_ROTARY_OPERATE is true, the default when it was never
     * stored.
     */
    void initRotaryShowcase() {
        if (projectType == 5) {
            if (SharedUtil.getPreferBool("MASK_ROTARY_OPERATE", true)) {
                // Removes any overlays still attached before building a fresh step one, so
                // repeated calls do not stack masks.
                if (ShowcaseView1 != null) ShowcaseView1.removeFromWindow();
                if (ShowcaseView2 != null) ShowcaseView2.removeFromWindow();
                if (ShowcaseView3 != null) ShowcaseView3.removeFromWindow();
                ShowcaseView1 = getShowcaseView1();
                ShowcaseView1.show();
                return;
            }
        }
    }

    // CBT900子设备回传函数
    private void addChildDevice(String val) {
        // Parses a hex reply string: the byte at chars 6 to 8 selects how many child records
        // follow, each is decoded into a name and serial, and the results are added under the
        // connected row.
        List<RotaryDevice> datas = new ArrayList<>();
        int childRotaryNum = 0;
        // Only the four listed values give one to four children; any other value leaves the count
        // at 0, which produces an empty list and the empty-rotary dialog.
        switch (Integer.parseInt(val.substring(6, 8), 16)) {
            case 0x15:
                childRotaryNum = 1;
                break;
            case 0x29:
                childRotaryNum = 2;
                break;
            case 0x3D:
                childRotaryNum = 3;
                break;
            case 0x51:
                childRotaryNum = 4;
                break;
        }
        for (int i = 1; i <= childRotaryNum; i++) {
            // Each child takes 20 bytes (40 hex chars) after the count byte, as the reply length
            // above counts them. i=1 reads chars 10 to 48, i=4 reads 130 to 168, the end of the
            // longest reply.
            String hexStr = val.substring(10 + (i - 1) * 40, 49 + (i - 1) * 40);
            // The first 16 hex chars, 8 bytes, become the name as ASCII; a shorter or blank slice
            // gives an empty name.
            String name = StrUtil.isNotBlank(hexStr) && hexStr.length() >= 16 ? MathUtils.hexToAscii(hexStr.substring(0, 16)) : "";
            // Chars 16 to 28, 6 bytes, become the serial; the label reads name(serial), for
            // example "ABC(123)".
            String sn = (StrUtil.isNotBlank(hexStr)) && hexStr.length() >= 28 ? MathUtils.hexToAscii(hexStr.substring(16, 28)) : "";
            String resultStr = name + "(" + sn + ")";
            datas.add(new RotaryDevice(resultStr, i));
        }
        updateRotaryList(datas);
    }


    /**
     * Appends child rows to the row of the connected device, found by its stored position; that
     * connection and row must exist when this runs.
     */
    private void updateRotaryList(List<RotaryDevice> datas) {
        for (int i = 0; i < datas.size(); i++) {
            itemViewModels.get(BleManager.instance().getConnectBLE().getPostion()).itemViewModels.add(new ScanRotaryItemViewModel(datas.get(i)));
        }
        itemViewModels.get(BleManager.instance().getConnectBLE().getPostion()).update();
        // With no children, the rows are still refreshed and the empty-rotary dialog is shown.
        if (datas.size() == 0) showEmptyMsg();
    }


    /**
     * Runs each time the screen returns, so scanning resumes after onStop and the location and
     * permission checks repeat after the user comes back from settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocationManager locationManager = (LocationManager) Static.CONTEXT.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; location being off blocks scanning until the user
        // turns it on.
        boolean enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //位置未开启
        if (!enable) {
            Spanned spanned = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_location_enable));
            alertDialog.show(activity.getSupportFragmentManager(), "tag");
            alertDialog.show(spanned);
            alertDialog.setOnDialogLisetener(new OnDialogLisetener() {
                @Override
                public void onConfirm() {

                    // The settings screen returns under REQUEST_ENABLE_LOCATION; scanning is
                    // retried in the next onResume.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivityForResult(intent, REQUEST_ENABLE_LOCATION);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            //位置已经开启，请求定位权限
            RxPermissions rxPermissions = new RxPermissions(activity);
            // API 31 and later need the Bluetooth scan, advertise and connect permissions;
            // RxPermissions emits true only when every requested one is granted, otherwise the
            // screen closes.
            if (Build.VERSION.SDK_INT >= 31) {
                rxPermissions.request(Manifest.permission.BLUETOOTH_SCAN
                        , Manifest.permission.BLUETOOTH_ADVERTISE
                        , Manifest.permission.BLUETOOTH_CONNECT
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                startScan();
                            } else {
                                activity.finish();
                            }
                        });
            } else {
                // Older releases need fine location for BLE scan results; a denial also closes the
                // screen.
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                startScan();
                            } else {
                                activity.finish();
                            }
                        });
            }

        }
    }

    /**
     * Stops scanning whenever the screen is hidden; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopScan();
    }

    /**
     * Builds the scan filters and settings once, then puts any already connected device into the
     * list so it shows before the scan reports it.
     */
    private void initBle() {
        String[] uuids = Static.CONTEXT.getResources().getStringArray(R.array.uuid);
        // One service-UUID filter per entry in the uuid string array.
        for (int i = 0; i <= uuids.length - 1; i++) {
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuids[i])).build());
        }
        // This extra filter is always added, whatever the array holds.
        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constans.UUID_FILTER_4.toString())).build());
        // Firmware-update service filters are added only when the launch bundle asked for OTA
        // devices.
        if (isShowOta) {
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constans.UUID_CUBIT_OTA_SERVICE.toString())).build());
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constans.UUID_CARTA_OTA_SERVICE.toString())).build());
        }
        // Low latency, every matching packet and sticky matching favour quick discovery over
        // battery use.
        ScanSettings.Builder builder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        if (BleManager.instance().getBluetoothAdapter().isOffloadedScanBatchingSupported()) {//改成零就不会产生延时
            builder.setReportDelay(0L);
        }
        scanSettings = builder.build();
        // Skips adding the connected device when the list already holds it, so the same MAC
        // address is not listed twice.
        if (BleManager.instance().getConnectBLE() != null && !bluetoothLeDeviceList.contains(BleManager.instance().getConnectBLE().getBluetoothLeDevice()))//不相等需要处理，因为不能有2个同样mac地址的ble
        {
            bluetoothLeDeviceList.add(BleManager.instance().getConnectBLE().getBluetoothLeDevice());
            updateList();
        }
    }

    /**
     * Public so the Messenger handlers and the refresh command can restart scanning; with
     * Bluetooth off it only prompts the user.
     */
    public void startScan() {
        if (!BleManager.instance().isBleEnable()) {
            Spanned spanned = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable));
            alertDialog.show(activity.getSupportFragmentManager(), "tag");
            alertDialog.show(spanned);
            alertDialog.setOnDialogLisetener(new OnDialogLisetener() {
                @Override
                public void onConfirm() {
                    // The result comes back under REQUEST_ENABLE_BT; scanning starts again only on
                    // a later startScan call.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Each scan starts from an empty list; the rows are not rebuilt until the next device
            // is found or updateList runs.
            bluetoothLeDeviceList.clear();
            // Keeps the current connection at the top of a fresh scan so its row stays visible.
            if (BleManager.instance().getConnectBLE() != null) {
                bluetoothLeDeviceList.add(BleManager.instance().getConnectBLE().getBluetoothLeDevice());
            }
            // Starts scanning with the filters and settings prepared in initBle, so initBle must
            // run before the first scan.
            BleManager.instance().startLeScan(filters, scanSettings, periodLScanCallback);
        }
    }

    /**
     * Needs the same callback instance that started the scan.
     */
    private void stopScan() {
        BleManager.instance().stopScan(periodLScanCallback);
    }


    /**
     * @Description: 埋点事件
     */
    private void trackEvent() {
        // Logs a "Bluetooth" event with the connected model, CUBIT or CARTA, read from the stored
        // device type; other types log nothing.
        Map<String, String> map = new HashMap<>();
        switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
            case DeviceConstans.CUBIT_TYPE: {
                map.put("Connection", "CUBIT");
                TrackEvent.EVENT_TRACK("Bluetooth", map);
                break;
            }
            case DeviceConstans.WHEEL_TYPE: {
                map.put("Connection", "CARTA");
                TrackEvent.EVENT_TRACK("Bluetooth", map);
                break;
            }
        }
    }

    /**
     * Clears both lists and the screen; used when the chosen device drops or a connect throws.
     */
    private void resetBleData() {
        bluetoothLeDeviceList.clear();
        itemViewModels.clear();
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Marks the row whose MAC matches the current connection as connected and every other row as
     * disconnected; with no connection, all rows are disconnected.
     */
    private void restItem() {
        if (BleManager.instance().getConnectBLE() != null) {
            ConnectBLE connectBLE = BleManager.instance().getConnectBLE();
            for (ScanItemViewModel model : itemViewModels) {
                // Matching is by address, not by row position, so it still works after updateList
                // has reordered rows.
                if ((connectBLE != null) && (model.totalData.getBluetoothLeDevice().getAddress().equals(connectBLE.getBluetoothLeDevice().getAddress()))) {
                    model.connect();
                } else {
                    model.disconnect();
                }
            }
        } else {
            for (ScanItemViewModel model : itemViewModels) {
                model.disconnect();
            }
        }
    }

    private ShowcaseView showcaseView;

    /**
     * The Cubit connect guide shows only when opened with from 0 and MASK_CONNECT_CUBIT is still
     * true.
     */
    private void initShowcase() {
        if (from == 0 && SharedUtil.getPreferBool("MASK_CONNECT_CUBIT", true)) {
            showcaseView = new ShowcaseView.Builder(activity)
                    .setContentView(R.layout.layot_cubit_showcase)
                    .addViewClickListener(new ShowcaseView.ViewClickListener() {
                        @Override
                        public void click(View view) {
                            // Back is enabled again on any tap inside the guide, even one on
                            // neither button.
                            SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, false);
                            switch (view.getId()) {
                                // Back marks the guide as seen, sends BACK_EDIT and closes the
                                // scan screen.
                                case R.id.tv_back: {
                                    SharedUtil.setPreferBool("MASK_CONNECT_CUBIT", false);
                                    SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, false);
                                    showcaseView.removeFromWindow();
                                    Messenger.getDefault().sendNoMsg("BACK_EDIT");
                                    activity.finish();
                                    break;
                                }
                                // Complete marks the guide as seen and only closes the overlay.
                                case R.id.tv_complete: {
                                    SharedUtil.setPreferBool("MASK_CONNECT_CUBIT", false);
                                    SharedUtil.setPreferBool(SharedKey.DISABLE_BACK, false);
                                    showcaseView.removeFromWindow();
                                    break;
                                }
                            }
                        }
                    }).build();
            showcaseView.show();
        }

    }

    /**
     * 检测是否是旧设备（不支持完整名称或PTI）
     */
    private boolean showOldDeviceAlert(BluetoothLeDevice bluetoothLeDevice) {
        // Returns true unless the device supports both the complete local name and PTI.
        boolean isShow = false;
        if (BleListUtil.isSupportCompleteLocalName(bluetoothLeDevice) && BleListUtil.isSupportPTI(bluetoothLeDevice)) {
            isShow = false;
        } else {
            isShow = true;
        }
        return isShow;
    }

    /**
     * 根据设备类型发送进入OTA模式的指令
     */
    private void enterOtaModel() {

        // Queues the enter-OTA command that matches the stored device type; other types send
        // nothing.
        switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
            case DeviceConstans.CUBIT_TYPE: {
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_OTA_MODEL()));
                break;
            }
            case DeviceConstans.WHEEL_TYPE: {
                // The wheel command uses the three-argument request with 2; the Cubit one uses the
                // two-argument form.
                BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_OTA_MODEL(), 2));
                break;
            }
        }
    }
}
