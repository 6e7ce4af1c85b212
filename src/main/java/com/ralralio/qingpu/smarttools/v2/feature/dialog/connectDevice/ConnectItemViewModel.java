/*
 * Row model for one scanned BLE device in the connect dialog. The constructor takes the device and
 * its list position from a ConnectBLE, picks an icon from the device type, and shows the row as
 * connected if the device already reports so. Tapping the row makes the device BleManager's
 * current operation target and broadcasts "BLE_OPERATE_CONNECT". The list's view model then calls
 * connect or disconnect to set the row's final look.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;

import library.messenger.Messenger;
import library.model.ConnectBLE;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;

public class ConnectItemViewModel extends BViewModel {
    public ObservableField<BluetoothLeDevice> data = new ObservableField<>();
    public ConnectBLE totalData;
    public ObservableField<Drawable> bg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.device_list_info_disa));
    public ObservableField<Drawable> deviceIv = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.icon_tool_laser));
    /**
     * VISIBLE while a connect request from this row is pending; connect and disconnect both set it
     * back to GONE.
     */
    public ObservableInt pbShow = new ObservableInt(View.GONE);
    public ObservableInt cbShow = new ObservableInt(View.GONE);
    public ObservableBoolean check = new ObservableBoolean(false);
    public int index;
    public ConnectItemViewModel(ConnectBLE data) {
        this.data.set(data.getBluetoothLeDevice());
        this.index=data.getPostion();
        this.totalData=data;
        // A device already flagged connected, such as the one clearList keeps, is drawn as
        // connected at once rather than after the next status message.
        if(data.getBluetoothLeDevice().isConnected()){
            connect();
        }
        initData(this.data.get());

    }

    public final ReplyCommand clickCb = new ReplyCommand(() -> {
        // Taps are ignored while a request is pending, so one row sends at most one connect
        // request at a time.
        if (pbShow.get() == View.VISIBLE) {
            return;
        }

        pbShow.set(View.VISIBLE);
        // Set before the message is sent, because the "BLE_OPERATE_CONNECT" handler reads the
        // current operate device from BleManager.
        BleManager.instance().setCurrentOperateBle(totalData);
        Messenger.getDefault().sendNoMsg("BLE_OPERATE_CONNECT");
    });

    private void initData(BluetoothLeDevice data){
        // Example: type 7 gives the rotary icon, while 5, 6 and any other unmatched type fall
        // through to the default icon.
        switch (data.getDeviceType()){
            case 1:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.cubit_device));
                break;
            case 2:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.carta_device));
                break;
            case 3:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_laser));
                break;
            case 4:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_azimuth));
                break;
            case 7:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_rotary));
                break;
            case 8:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_hub));
                break;
                default:
                    deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_ota));
                    break;
        }
    }

    public void connect() {
        pbShow.set(View.GONE);
        cbShow.set(View.VISIBLE);
        bg.set(Static.CONTEXT.getDrawable(R.drawable.device_list_info_high));
        check.set(true);
      // Also writes the flag onto the device held in data, so a row rebuilt later from the same
      // device starts out connected.
      data.get().setConnected(true);
    }

    public void disconnect() {
        pbShow.set(View.GONE);
        cbShow.set(View.GONE);
        bg.set(Static.CONTEXT.getDrawable(R.drawable.device_list_info_disa));
        check.set(false);
      data.get().setConnected(false);
    }
}
