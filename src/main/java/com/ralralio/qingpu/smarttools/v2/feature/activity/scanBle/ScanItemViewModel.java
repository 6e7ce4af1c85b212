/*
 * Backs one row of the scan list for a ConnectBLE entry, exposing observable background, icon,
 * progress visibility, checked and drag state to the row layout. The constructor keeps the device,
 * its position and the whole entry, applies connected styling if the device already reports a
 * connection, and then picks the icon. A tap shows the progress indicator, hands the entry to
 * BleManager as the current target and broadcasts a connect message. connect() and disconnect()
 * later hide the progress again and switch the row's look. Slide open and close events change the
 * row only while it is checked.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemScanBleBinding;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;
import library.model.ConnectBLE;
import library.utils.Static;

import v2.base.BViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;

public class ScanItemViewModel extends BViewModel<ItemScanBleBinding> {
    public ObservableField<BluetoothLeDevice> data = new ObservableField<>();
    /**
     * The row starts with the disabled background until connect() switches it.
     */
    public ObservableField<Drawable> bg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.device_list_info_disa));
    public ObservableField<Drawable> deviceIv = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.icon_tool_laser));
    public ObservableInt pbShow = new ObservableInt(View.GONE);
    public ObservableBoolean check = new ObservableBoolean(false);
    public ObservableBoolean drag = new ObservableBoolean(false);
    /**
     * Set by onStateChangeListener when the slide opens or closes, and cleared by otaModel.
     * openView reads it to choose the drag value.
     */
    private boolean isOPen = false;

    public List<ScanRotaryItemViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_scan_detect_rotary);
    public int index;
    public ConnectBLE totalData;

    public ScanItemViewModel(ConnectBLE data) {
        this.data.set(data.getBluetoothLeDevice());
        this.index = data.getPostion();
        this.totalData = data;
        // A device that is already connected gets the same styling as after a live connect.
        // initData runs afterwards and changes only the icon.
        if (data.getBluetoothLeDevice().isConnected())
            connect();
        initData(this.data.get());
    }

    // Picks the tool icon matching the device type
    private void initData(BluetoothLeDevice bluetoothLeDevice) {
        // Types 5, 6 and any unlisted value fall through to the OTA icon. For example, type 7
        // selects the rotary icon and type 9 selects the OTA icon.
        switch (bluetoothLeDevice.getDeviceType()) {
            case 1:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_cubit_2));
                break;
            case 2:
                deviceIv.set(Static.CONTEXT.getDrawable(R.drawable.icon_tool_sw));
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


    @Override
    protected void onResume() {
        super.onResume();

    }

    public void connect() {
        pbShow.set(View.GONE);
        bg.set(Static.CONTEXT.getDrawable(R.drawable.device_list_info_high));
        check.set(true);
        // The connected flag is written onto the device object held in data, so every reader of
        // that object sees the new state.
        data.get().setConnected(true);
    }

    public void disconnect() {
        pbShow.set(View.GONE);
        bg.set(Static.CONTEXT.getDrawable(R.drawable.device_list_info_disa));
        check.set(false);
        data.get().setConnected(false);
    }

    public void update() {
        // The nested list may have no adapter yet, so the refresh is skipped rather than failing.
        if (binding.recyclerView.getAdapter() != null)
            binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public final ReplyCommand clickCb = new ReplyCommand(() -> {
        // While the progress indicator is visible, further taps are ignored. Only connect() or
        // disconnect() hides it again, which allows another attempt.
        if (pbShow.get() == View.VISIBLE) return;
        pbShow.set(View.VISIBLE);
        // The target is stored before the message is sent, so a receiver of
        // "BLE_SCAN_OPERATE_CONNECT" can read which entry to connect.
        BleManager.instance().setCurrentOperateBle(this.totalData);
        Messenger.getDefault().sendNoMsg("BLE_SCAN_OPERATE_CONNECT");
    });

    public final ReplyCommand openView = new ReplyCommand(() -> {
        Log.v("isOPen", "check：" + check);
        // Unchecked (disconnected) rows never change drag.
        if (!check.get()) {
            return;
        }
        // drag is set to the opposite of isOPen: an open slide sets drag to false, and a closed
        // one sets it to true.
        if (isOPen) {
            Log.v("isOPen", "isOPen：" + isOPen);
            drag.set(false);
        } else {
            Log.v("isOPen", "isOPen：" + isOPen);
            drag.set(true);
        }
    });

    public final ReplyCommand info = new ReplyCommand(() -> Messenger.getDefault().send(this.totalData, "BLE_INFO"));

    public final ReplyCommand edit = new ReplyCommand(() -> Messenger.getDefault().send(this.totalData, "GO_EDIT_ACT"));
    public final ReplyCommand otaModel = new ReplyCommand(() -> {
        // The open flag is cleared and the slide is closed before the OTA message goes out.
        isOPen=false;
        binding.slide.close();
        Messenger.getDefault().sendNoMsg("OTA_MODEL");
    });
    public ReplyCommand<Boolean> onStateChangeListener = new ReplyCommand<>(newState -> {
        Log.d("isOPen", "tempOPen: " + String.valueOf(newState));

        // If the row is not checked, neither branch runs, so isOPen and the background keep their
        // values.
        if (newState && check.get()) {
            isOPen = true;
            bg.set(Static.CONTEXT.getDrawable(R.drawable.device_list_info_close));
        } else if (!newState && check.get()) {
            isOPen = false;
            bg.set(Static.CONTEXT.getDrawable(R.drawable.device_list_info_high));
        }

    });

}
