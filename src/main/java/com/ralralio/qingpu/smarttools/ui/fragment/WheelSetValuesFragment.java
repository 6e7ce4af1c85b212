/*
 * Shows the measuring-wheel panel and relays its BLE readings to a DistanceCallBack as
 * three-decimal strings tagged type_wheel. initUI binds the views, hides the direction label,
 * caches the spec version and unit, and subscribes to BLE_STATUS_CHARACTERISTIC_CHANGED. Replies
 * of type 6000 and 0201 are parsed the same way except for the hex offset. Tapping the device
 * image queues a status request plus command 0201 on spec versions 1.5 and above, or the
 * read-measurement command otherwise.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.callback.DistanceCallBack;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.request.WriteCharacteristicRequest;

import java.text.DecimalFormat;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;
import library.servise.ble.WriteToBle3_0_3;
import library.utils.BleCommand;
import library.utils.MeasureUnit;
import library.utils.SharedUtil;
import library.utils.StrUtil;
import library.view.BaseTextView;

public class WheelSetValuesFragment extends BaseFragment {
    private BaseTextView tvName;
    private BaseTextView tvDirection;
    private ImageView ivDevices;
    /**
     * Set through setBack; while it is null, parsed readings are dropped.
     */
    private DistanceCallBack callBack;
    /**
     * unit is read once in initUI, so a later change to the preference is not seen until initUI
     * runs again; it must be non-null when a reading arrives, because equals is called on it.
     */
    String PTI, BLE_SPEC_VERSION_RO, unit;
    DecimalFormat zoomeDecimalFormat = new DecimalFormat("0.000");

    private void initView() {
        tvName = (BaseTextView) getContentView().findViewById(R.id.tv_name);
        ivDevices = (ImageView) getContentView().findViewById(R.id.iv_devices);
        tvDirection = (BaseTextView) getContentView().findViewById(R.id.tv_direction);
        ivDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });

    }


    @Override
    public int getRootViewId() {
        return R.layout.frag_devices_set_data;
    }


    public static WheelSetValuesFragment newInstanse() {
        return new WheelSetValuesFragment();
    }


    public void setBack(DistanceCallBack back) {
        this.callBack = back;
    }

    @Override
    public void initUI() {
        initView();

        tvName.setText(getString(R.string.miletus));
        tvDirection.setVisibility(View.GONE);
        ivDevices.setImageResource(R.drawable.wheel_real);
        getBleVersion();
        unit = SharedUtil.getPreferStr("MEASURE_UNIT");
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, receive -> {
            String commandType = receive.getCommandType();
            String data = receive.getData();
            String receiveType = receive.getReceiveMessagetype();
            // Blank command types are ignored before toUpperCase, so lower-case codes still match.
            if (StrUtil.isBlank(commandType)) {
                return;
            }
            switch (commandType.toUpperCase()) {
                case "6000":
                    double reached_platform_wheel;
                    // A notify_initiative reading is a decimal string divided by 160, so "320"
                    // gives 2.0; any other reading takes six hex characters from 11 to 16 and
                    // divides them by 1000, so "0003E8" gives 1000 and then 1.000.
                    if (receiveType.equals("notify_initiative")) {
                        reached_platform_wheel = Double.parseDouble(data) / 160f;
                    } else {
                        reached_platform_wheel = Integer.parseInt(data.substring(11, 17), 16) / 1000.0;
                    }
                    // When the cached unit equals the FEET enum name, the value is multiplied by
                    // this factor before formatting.
                    if (unit.equals(MeasureUnit.FEET.name().toString())) {
                        reached_platform_wheel *= 3.280829906463623f;
                    }

                    if (callBack != null) {
                        callBack.setValues(zoomeDecimalFormat.format(reached_platform_wheel), "type_wheel");

                    }
                    break;
                case "0201":
                    double reached_platform_wheel_save;
                    if (receiveType.equals("notify_initiative")) {
                        reached_platform_wheel_save = Double.parseDouble(data) / 160f;
                    } else {
                        // The hex value of a 0201 frame starts one character later than in 6000
                        // frames, at 12 to 17.
                        reached_platform_wheel_save = Integer.parseInt(data.substring(12, 18), 16) / 1000.0;
                    }
                    if (unit.equals(MeasureUnit.FEET.name().toString())) {
                        reached_platform_wheel_save *= 3.280829906463623f;
                    }
                    if (callBack != null) {
                        callBack.setValues(zoomeDecimalFormat.format(reached_platform_wheel_save), "type_wheel");
                    }
                    break;
            }
        });
    }

    /**
     * Reloads the version on each call and keeps its first three characters, so "1.6.2" becomes
     * "1.6"; a stored value shorter than three characters makes substring throw.
     */
    public void getBleVersion() {
        PTI = SharedUtil.getPreferStr("PTI");
        BLE_SPEC_VERSION_RO = SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO");
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO)) {
            BLE_SPEC_VERSION_RO = BLE_SPEC_VERSION_RO.substring(0, 3);
        }
    }

    public void onViewClicked() {
        getBleVersion();
        // At version 1.5 or above, two writes go out: the status command through BleManager and
        // "0201" through WriteToBle3_0_3. A lower or blank version gets the single
        // read-measurement command.
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO) && Float.parseFloat(BLE_SPEC_VERSION_RO) >= 1.5f) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_Get_SWS_Status()));
            WriteToBle3_0_3.newInstanse().addCommand("0201");
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_READ_MEASUREMENT_DATA()));
        }

    }

}
