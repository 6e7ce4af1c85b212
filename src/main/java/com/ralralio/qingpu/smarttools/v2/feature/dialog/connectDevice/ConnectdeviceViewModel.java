/*
 * Drives the BLE device list of the connect dialog. A filtered low-latency scan feeds
 * onDeviceFound, which drops unnamed devices, duplicates and devices outside the project type.
 * updateList then sorts the found devices by signal strength and rebuilds one ConnectItemViewModel
 * per device. Messenger handlers registered in initMsg turn row taps into BleManager connect or
 * disconnect calls, and redraw every row when connection status messages arrive; dismiss
 * unregisters them. The refresh command clears the list and scans again after one second.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgConnectdeviceBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.scan.PeriodLScanCallback;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.model.BluetoothLeDevice;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.ConnectBLE;
import library.utils.BleDeviceUtil;
import library.utils.Constans;
import library.utils.Static;
import library.utils.StrUtil;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;

@PerActivity
public class ConnectdeviceViewModel extends BDViewModel<DlgConnectdeviceBinding> {

    /**
     * Position counter handed to each row while updateList rebuilds them, running from 0 to size
     * minus 1.
     */
    int index = 0;
    /**
     * 0 applies no device-type filter; 1, 2 and 5 limit which scan results are kept.
     */
    int projectType =0;
    /**
     * -1 means no restriction; 1 or 2 makes the "BLE_OPERATE_CONNECT" handler reject devices that
     * fail the cubit or wheel check.
     */
    private int connectDeviceType = -1;
    /**
     * Replaced in full on every updateList, so a row keeps only the state its constructor rebuilds
     * from the device.
     */
    public List<ConnectItemViewModel> itemViewModels = new ArrayList<>();
    //17 is the data binding variable id of the item view model
    public ItemView itemView = ItemView.of(17, R.layout.item_dlg_scan_ble);
    /**
     * Filled by initBle and passed to BleManager by startScan.
     */
    List<ScanFilter> filters = new ArrayList<>();
    ScanSettings scanSettings = new ScanSettings.Builder().build();

    String[] pti = Static.CONTEXT.getResources().getStringArray(R.array.PTI);
    /**
     * Devices found since the last clear; the scan callback adds to it, while UI calls clear and
     * sort it.
     */
    private volatile List<BluetoothLeDevice> bluetoothLeDeviceList = new ArrayList<>();
    private final CompositeDisposable refreshDisposables = new CompositeDisposable();
    private PeriodLScanCallback periodLScanCallback = new PeriodLScanCallback() {
        @Override
        public void onDeviceFound(ScanResult scanResult) {
            if (StrUtil.isNotBlank(scanResult.getDevice().getName())) {
                for (BluetoothLeDevice blueDto : bluetoothLeDeviceList) {
                    Log.v("BluetoothLeDevice", "name:" + scanResult.getDevice().getName());
                    // A matching address means the device is already listed, so the result is
                    // dropped.
                    if (blueDto.getAddress().equals(scanResult.getDevice().getAddress())) {
                        return;
                    }
                }

                Log.v("BluetoothLeDevice1", "name:" + Thread.currentThread().getName());
                BluetoothLeDevice data = new BluetoothLeDevice(scanResult.getDevice(), scanResult.getRssi(), scanResult.getScanRecord().getBytes(), System.currentTimeMillis());
                // Example: with projectType 5, a type 3 device returns here while types 7 and 8
                // are kept; any projectType other than 1, 2 or 5 keeps every type.
                if(projectType==1){
                    if (data.getDeviceType()!=1){
                        return;
                    }
                }else if(projectType==2){
                    if (data.getDeviceType()!=2){
                        return;
                    }
                }else if(projectType==5){
                    if (data.getDeviceType()!=7&&data.getDeviceType()!=8){
                        return;
                    }
                }
                bluetoothLeDeviceList.add(data);
                // Every newly found device rebuilds and re-sorts the whole list.
                updateList();
            }

        }
    };

    @Inject
    public ConnectdeviceViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void updateList() {
        // Strongest signal first: the arguments are compared in reverse, so RSSI -40 sorts above
        // -70.
        Collections.sort(bluetoothLeDeviceList, new Comparator<BluetoothLeDevice>() {
            @Override
            public int compare(BluetoothLeDevice blea, BluetoothLeDevice bleb) {
                return Integer.compare(bleb.getRssi(), blea.getRssi());
            }
        });
        itemViewModels.clear();
        index = 0;
        for (int i = 0; i < bluetoothLeDeviceList.size(); i++) {
            itemViewModels.add(new ConnectItemViewModel(new ConnectBLE(bluetoothLeDeviceList.get(i), index)));
            index++;
        }

        // Before an adapter is attached the rows are still rebuilt, but nothing is redrawn.
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Matches rows to BleManager's connected device by address. The match is drawn connected and
     * enables the complete button, and every other row is drawn disconnected. With no connected
     * device, all rows are disconnected; nothing here disables the button again.
     */
    public void restItem() {
        if(BleManager.instance().getConnectBLE()!=null){
          ConnectBLE data=BleManager.instance().getConnectBLE();
            for (ConnectItemViewModel item : itemViewModels) {
                if(item.totalData.getBluetoothLeDevice().getAddress().equals(data.getBluetoothLeDevice().getAddress())){
                    item.connect();
                    binding.ivComplete.setAlpha(1.0f);
                    binding.ivComplete.setEnabled(true);
                }else{
                    item.disconnect();
                }
            }
        }else{
            for (ConnectItemViewModel item : itemViewModels) {
                item.disconnect();
            }
        }


    }

    public void afterView() {
        initBle();
    }

    public void initMsg() {
        // Each show calls this, and dismiss unregisters everything, so handlers are not stacked
        // across show and dismiss pairs.
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, data -> {
            restItem();
        });
        Messenger.getDefault().register(this, "BLE_OPERATE_CANCEL", () -> {
            restItem();
        });
        Messenger.getDefault().register(this, "BLE_OPERATE_CONNECT", () -> {
            Log.v("connectDeviceType1",":"+connectDeviceType);
            // With a device already connected, any tap disconnects it instead of connecting the
            // tapped device.
            if (!BleManager.instance().isConnected()) {
                // Example: with connectDeviceType 2 and a device that fails checkIsWheel, both
                // BleManager targets are cleared, the rows are reset and a toast is shown, so no
                // connect happens.
                if(connectDeviceType!=-1&&connectDeviceType==2&&!BleDeviceUtil.checkIsWheel(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice())){
                    BleManager.instance().setCurrentOperateBle(null);
                    BleManager.instance().setConnectBLE(null);
                    restItem();
                    AppToast.show(Static.CONTEXT.getString(R.string.carta_connect_restrict));
                    return;
                }

               if(connectDeviceType!=-1&&connectDeviceType==1&&!BleDeviceUtil.checkIsCubit(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice())){
                    BleManager.instance().setCurrentOperateBle(null);
                    BleManager.instance().setConnectBLE(null);
                    restItem();
                    AppToast.show(Static.CONTEXT.getString(R.string.connect_restrict));
                    return;
                }

                // The target is the device the tapped row stored in BleManager before sending the
                // message.
                BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
            } else {
                BleManager.instance().disconnect();
            }
        });
        // the connected row shows so and the complete button comes on, as after the other
        // status messages
        Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED", () -> {
            restItem();
        });
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, data -> {
           restItem();
        });
    }

    /**
     * Builds one service-UUID filter per entry of the uuid resource array plus
     * Constans.UUID_FILTER_4, so only devices advertising those services are reported.
     */
    private void initBle() {
        String[] uuids = Static.CONTEXT.getResources().getStringArray(R.array.uuid);
        for (int i = 0; i <= uuids.length - 1; i++) {
            ScanFilter build = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuids[i])).build();
            filters.add(build);
        }
        ScanFilter uuid4 = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(Constans.UUID_FILTER_4.toString())).build();
        filters.add(uuid4);
        ScanSettings.Builder builder = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        // A report delay of 0 asks for each result as it arrives, not in batches; it is set only
        // where offloaded batching is supported.
        if (BleManager.instance().getBluetoothAdapter().isOffloadedScanBatchingSupported()) {
            builder.setReportDelay(0L);
        }
        scanSettings = builder.build();
        BleManager.instance().init(activity);
    }

    public void startScan() {
        // Results arrive through periodLScanCallback, and stopScan passes that same callback to
        // end the scan.
        BleManager.instance().startLeScan(filters, scanSettings, periodLScanCallback);
    }

    /**
     * Cancels any pending refresh timer and resets the refresh flag, so a refresh started before
     * dismiss cannot rebuild the list or restart the scan afterwards.
     */
    public void dismiss() {
        refreshDisposables.clear();
        refresh.set(false);
        Messenger.getDefault().unregister(this);
    }

    public void stopScan() {
        BleManager.instance().stopScan(periodLScanCallback);
    }

    /****************** 命令事件 ******************/
    public ReplyCommand dismiss = new ReplyCommand(() -> {
        dialog.dismiss();
    });

    //用于刷新控件
    public final ObservableBoolean refresh = new ObservableBoolean(false);

    //刷新列表的回调
    public ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        // The list is emptied at once except for the connected device; the new scan starts only
        // when the one-second timer fires.
        clearList();
        //获取延时器
        refresh.set(true);
        // Held in refreshDisposables so dismiss can cancel it. On the main thread it clears the
        // refresh flag, rebuilds the rows and starts scanning.
        refreshDisposables.add(Flowable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    refresh.set(false);
                    updateList();
                    startScan();
                }));
    });

    public int getConnectDeviceType() {
        return connectDeviceType;
    }

    public void setConnectDeviceType(int connectDeviceType) {
        this.connectDeviceType = connectDeviceType;
        Log.v("connectDeviceType",":"+connectDeviceType);

    }

    public void clearList() {
        bluetoothLeDeviceList.clear();
        // The connected device is added back so it stays visible, and its row shows connected
        // because its flag is set.
        if(BleManager.instance().isConnected()){
           if(BleManager.instance().getConnectBLE()!=null&&!bluetoothLeDeviceList.contains(BleManager.instance().getConnectBLE().getBluetoothLeDevice()) ){
               bluetoothLeDeviceList.add(BleManager.instance().getConnectBLE().getBluetoothLeDevice());
           }
        }
        // Rebuilds the rows even when nothing was added, which leaves an empty list.
        updateList();
    }

    /**
     * Only devices found after the change are filtered by the new value.
     */
    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }
}
