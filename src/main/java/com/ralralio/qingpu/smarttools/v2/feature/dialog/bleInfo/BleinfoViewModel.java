/*
 * Turns a BLE connection and the stored device details into text rows, each a label, a line break
 * and a value. setData rebuilds the label list from resources and streams it through RxJava. In
 * that stream the shared index field matches each label to a value by its position. Rows are added
 * on the main thread, and the list adapter is refreshed when the stream completes.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgBleinfoBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.DeviceInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import library.model.ConnectBLE;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.UuidUtil;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.di.PerActivity;

@PerActivity
public class BleinfoViewModel extends BDViewModel<DlgBleinfoBinding> {

    public ObservableField<ConnectBLE> connectBLE = new ObservableField<>();
    /**
     * Labels in display order: the Bluetooth ID label first, then every entry of the device_info
     * string array.
     */
    private List<String> deviceInfoList = new ArrayList<>();
    public List<BleInfoItemViewModel> itemViewModels = new ArrayList<>();

    // 17 is the generated binding variable id for the item layout
    public ItemView itemView = ItemView.of(17, R.layout.item_ble_info);

    @Inject
    public BleinfoViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void setData(ConnectBLE connectBLE) {
        this.connectBLE.set(connectBLE);
        itemViewModels.clear();
        deviceInfoList.clear();
        deviceInfoList.add(Static.CONTEXT.getString(R.string.bluetooth_id));
        DeviceInfo deviceInfo = SharedUtil.getObj(SharedKey.DEVICE_INFO, DeviceInfo.class);
        // Reset so that the first label maps to case 0 again, since the counter keeps its value
        // between calls.
        index = 0;
        deviceInfoList.addAll(Arrays.asList(Static.CONTEXT.getResources().getStringArray(R.array.device_info)));
        Flowable.fromIterable(deviceInfoList).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                String value = "";
                // A missing stored DeviceInfo sends positions 1 to 7 to -1, which matches no case,
                // so those rows get an empty value instead of dereferencing null; positions 0 and
                // 8 still run.
                switch (deviceInfo == null && index >= 1 && index <= 7 ? -1 : index) {
                    case 0:
                        try {
                            // The address is read as hexadecimal and cut to its low 64 bits before
                            // conversion; a null or non-hex address throws and leaves the row
                            // empty.
                            value = UuidUtil.toUuid(new BigInteger(DatabindingMethod.getBleAddress(BleinfoViewModel.this.connectBLE.get()), 16).longValue()).toString();
                        } catch (Exception e) {
                            value = "";
                        }
                        break;
                    case 1:
                        value = deviceInfo.getSysTemID();
                        break;
                    case 2:
                        value = deviceInfo.getModelNum();
                        break;
                    case 3:
                        value = deviceInfo.getSerialNum();
                        break;
                    case 4:
                        value = deviceInfo.getFirRev();
                        break;
                    case 5:
                        value = deviceInfo.getHardwareRev();
                        break;
                    case 6:
                        value = deviceInfo.getSoftRec();
                        break;
                    case 7:
                        value = deviceInfo.getManufactureName();
                        break;
                    case 8:
                        // Read from the connection BleManager currently holds; labels past
                        // position 8 match no case and keep an empty value.
                        value = BleManager.instance().getConnectBLE().getBluetoothLeDevice().getPTI();
                        break;
                }
                // Advanced once per label in emission order, so the label at list position k gets
                // case k; for example device_info[1] sits at position 2 and shows the model
                // number.
                index++;
                return s + System.getProperty("line.separator") + value;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(s ->
                        itemViewModels.add(new BleInfoItemViewModel(s)),
                e -> {

                }, () -> {
                    // Runs only when the stream completes; the null check skips the refresh when
                    // no adapter is attached yet.
                    if (binding.recyclerView.getAdapter() != null) {
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * Position of the label being mapped, reset by setData and advanced once per label by the
     * mapper.
     */
    private int index = 0;

}
