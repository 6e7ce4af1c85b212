/*
 * Shows the LDM device panel and turns its BLE messages into formatted distance readings for a
 * DistanceCallBack. initUI binds the views, caches the device's BLE spec version and subscribes to
 * BLE_STATUS_CHARACTERISTIC_CHANGED messages. A 0101 reply updates which reference side is shown,
 * while 0103 and 1001 replies are parsed into numbers divided by 1000 and passed on. Tapping the
 * device image queues a measure request and tapping the direction image queues a reference switch,
 * each choosing its command by whether the cached spec version is at least 1.5. The reference
 * field is the state shared by the receive path, updateView and onClicked.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.util.Log;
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
import library.utils.BleCommand;
import library.utils.MeasureUnit;
import library.utils.SharedUtil;
import library.utils.StrUtil;
import library.view.BaseTextView;

public class LdmSetValuesFragment extends BaseFragment {
    BaseTextView tvName;
    ImageView ivDevices;
    ImageView ivDirection;
    ImageView ivReferenceFront;
    ImageView ivReferenceBack;
    /**
     * Set through setBack; while it is null, readings are still parsed but go nowhere.
     */
    private DistanceCallBack callBack;
    /**
     * BLE_SPEC_VERSION_RO holds only the first three characters of the stored version string and
     * is refreshed by each getBleVersion call.
     */
    String PTI, BLE_SPEC_VERSION_RO;
    /**
     * Every reported value is formatted with exactly three decimals, so 1.5 becomes "1.500".
     */
    DecimalFormat zoomeDecimalFormat = new DecimalFormat("0.000");
    /**
     * Last reference byte reported by the device: 1 selects the front layout in updateView, and
     * any other value, including the initial 0, selects the back layout.
     */
    int reference = 0;

    private void initView() {
        tvName = (BaseTextView) getContentView().findViewById(R.id.tv_name);
        ivDevices = (ImageView) getContentView().findViewById(R.id.iv_devices);
        ivDirection = (ImageView) getContentView().findViewById(R.id.iv_direction);
        ivReferenceFront = (ImageView) getContentView().findViewById(R.id.iv_reference_front);
        ivReferenceBack = (ImageView) getContentView().findViewById(R.id.iv_reference_back);
        ivDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
        ivDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked();
            }
        });
    }


    @Override
    public int getRootViewId() {
        return R.layout.frag_ldm_set_data;
    }


    public static LdmSetValuesFragment newInstanse() {
        LdmSetValuesFragment acrossFragment = new LdmSetValuesFragment();
        return acrossFragment;
    }


    public void setBack(DistanceCallBack back) {
        this.callBack = back;
    }

    @Override
    public void initUI() {
        initView();
        tvName.setText(getString(R.string.ldm));
        getBleVersion();

        // The unit preference is read again for every message, so a changed unit applies from the
        // next reading on.
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, reseive -> {
            String commandType = reseive.getCommandType();
            String data = reseive.getData();
            String receiveType = reseive.getReceiveMessagetype();
            String unit = SharedUtil.getPreferStr("MEASURE_UNIT");

            Log.v("ldmSetValus", "commandType" + commandType + "data" + data + "receiveMessagetype" + receiveType);
            // Blank command types are dropped before toUpperCase, so a null type cannot reach it
            // and lower-case hex codes still match the cases.
            if (StrUtil.isBlank(commandType)) {
                return;
            }
            switch (commandType.toUpperCase()) {
                case "0101"://返回测量点
                    // Characters 10 and 11 form one hex byte, so "01" gives reference 1 and the
                    // front layout.
                    reference = Integer.parseInt(data.substring(10, 12), 16);
                    updateView();
                    break;
                case "0103":
                    double reached_platform_wheel;
                    // notify_initiative messages carry a decimal string and all others a hex
                    // frame; both are divided by 1000. For example "1234" gives 1.234, and a frame
                    // whose characters 8 to 11 are "04D2" gives 1234, also 1.234.
                    if (receiveType.equals("notify_initiative")) {
                        reached_platform_wheel = Double.parseDouble(data) / 1000f;
                    } else {
                        reached_platform_wheel = Integer.parseInt(data.substring(8, 12), 16) / 1000.0;
                    }
                    if (callBack != null) {
                        // The type_wheel report is sent before the FEET factor below is applied,
                        // so it is never scaled.
                        callBack.setValues(zoomeDecimalFormat.format(reached_platform_wheel), "type_wheel");
                    }
                    // falls through: the same reading is reported again as an LDM value
                case "1001":
                    double reached_platform;
                    if (receiveType.equals("notify_initiative")) {
                        reached_platform = Double.parseDouble(data) / 1000f;
                    } else {
                        reached_platform = Integer.parseInt(data.substring(8, 12), 16) / 1000.0;
                    }

                    // When the stored unit equals the FEET enum name, the value is multiplied by
                    // this factor before formatting; unit must be non-null here because equals is
                    // called on it.
                    if (unit.equals(MeasureUnit.FEET.name().toString())) {
                        reached_platform *= 3.280829906463623f;
                    }
                    if (callBack != null) {
                        callBack.setValues(zoomeDecimalFormat.format(reached_platform), "type_ldm");
                    }
                    break;
            }

        });
    }


    /**
     * Uses views bound in initView, so it must only run after initUI; it swaps the direction image
     * and shows exactly one of the two reference indicators.
     */
    public void updateView() {
        if (reference == 1) {
            ivDirection.setBackgroundResource(R.drawable.front_back);
            ivReferenceFront.setVisibility(View.VISIBLE);
            ivReferenceBack.setVisibility(View.INVISIBLE);
        } else {
            ivDirection.setBackgroundResource(R.drawable.back_front);
            ivReferenceFront.setVisibility(View.INVISIBLE);
            ivReferenceBack.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Re-reads the preferences on each call, so a version saved after the fragment started is
     * picked up; "1.6.2" is cut to "1.6". A stored value shorter than three characters makes
     * substring throw.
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
        // Versions 1.5 and above get the regular-measure command; a lower, blank or missing
        // version gets the read-measurement command.
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO) && Float.parseFloat(BLE_SPEC_VERSION_RO) >= 1.5f) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_Commands_Regular_Measure()));
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_READ_MEASUREMENT_DATA()));
        }
    }

    public void onClicked() {
        getBleVersion();
        int measureReference;
        // Asks for the opposite reference: 1 becomes 3 and anything else becomes 1. The reference
        // field itself changes only when a 0101 reply arrives.
        if (reference == 1) {
            measureReference = 3;
        } else {
            measureReference = 1;
        }

        // On a version below 1.5, or a blank one, the tap sends nothing.
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO) && Float.parseFloat(BLE_SPEC_VERSION_RO) >= 1.5f) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_COMMANDS_CHANGE_MEASURING_START_POINT((byte) measureReference)));
            // The status request is queued directly after the change, so it goes out second.
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_COMMANDS_GET_LDM_STATUS()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the version cached by the last getBleVersion call without reading it again; a blank
        // value skips the request.
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO) && Float.parseFloat(BLE_SPEC_VERSION_RO) >= 1.5f) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_COMMANDS_GET_LDM_STATUS()));
        }
    }
}
