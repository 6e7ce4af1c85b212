/*
 * Backs one rotary sub-device row. It holds a RotaryDevice, and on click it shows the connecting
 * marker and queues a characteristic write through BleManager. The command is built by
 * BleCommand.setSubDevice from the device's position.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.databinding.ItemScanDetectRotaryBinding;
import com.v3.plott.model.RotaryDevice;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;

import library.utils.BleCommand;

import v2.base.BViewModel;
import v2.command.ReplyCommand;

public class ScanRotaryItemViewModel extends BViewModel<ItemScanDetectRotaryBinding> {
    public ObservableField<RotaryDevice> data=new ObservableField<>();
    public ObservableInt connectShow=new ObservableInt(View.INVISIBLE);

    public ScanRotaryItemViewModel(RotaryDevice rotaryDevice){
        this.data.set(rotaryDevice);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public final ReplyCommand click=new ReplyCommand(()->{
        // The marker becomes visible before the write is queued, and nothing in this class hides
        // it again.
        connectShow.set(View.VISIBLE);
        // data must already hold a device, as the constructor ensures, because its position is
        // read here.
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.setSubDevice(data.get().getPos())));
    });
}
