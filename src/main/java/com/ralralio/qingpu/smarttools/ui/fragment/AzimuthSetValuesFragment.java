/*
 * Device data panel for azimuth measurement. Tapping the device image queues two BLE writes,
 * AZT_TURN_LASER_ON and then AZT_COMMANDS_REGULAR_MEASURE_VIA_LASER. initUI registers for
 * characteristic-change messages so that the reply is parsed and passed to the DistanceCallBack
 * set through setBack. Readings are formatted to three decimals and tagged "TYPE_AZIMUTH_LASER".
 * PTI and the spec version are read from shared preferences at start and again on each tap, and
 * the measure unit only at start.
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
import library.utils.BleCommand;
import library.utils.SharedUtil;
import library.utils.StrUtil;
import library.view.BaseTextView;

public class AzimuthSetValuesFragment extends BaseFragment {
    String PTI, BLE_SPEC_VERSION_RO;

    String unit;
    private BaseTextView tvName;
    private ImageView ivDevices;

    private DistanceCallBack callBack;
    /**
     * The pattern "0.000" gives exactly three decimals; for example, 1.5 becomes "1.500".
     */
    DecimalFormat zoomeDecimalFormat = new DecimalFormat("0.000");
    BaseTextView tvDirection;




    private void initView() {
        tvName = getContentView().findViewById(R.id.tv_name);
        ivDevices = getContentView().findViewById(R.id.iv_devices);
        tvDirection = getContentView().findViewById(R.id.tv_direction);

        ivDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }

    public static AzimuthSetValuesFragment newInstanse() {
        AzimuthSetValuesFragment fragment = new AzimuthSetValuesFragment();

        return fragment;
    }



    public void setBack(DistanceCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initUI() {
        initView();

        tvName.setText(getString(R.string.azimuth));
        tvDirection.setVisibility(View.GONE);
        ivDevices.setBackgroundResource(R.drawable.plt_azimuth_bg);

        getBleVersion();

        unit = SharedUtil.getPreferStr("MEASURE_UNIT");

        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, bleReceive -> {
            double val = 0;
            String commandType = bleReceive.getCommandType();
            String data = bleReceive.getData();
            String type = bleReceive.getReceiveMessagetype();
            // Messages with no command type are ignored before the switch. Upper-casing lets the
            // case label match whatever letter case the incoming hex uses.
            if (StrUtil.isBlank(commandType)) return;
            switch (commandType.toUpperCase()) {
                case "0603":
                    // the last four hex digits hold the laser value in thousandths
                    if ((type.equals("notify_passivity")) && data.length() >= 12) {
                        val = Integer.parseInt(data.substring(data.length() - 4, data.length()), 16) * 1.0 / 1000;
                    }


                    // This runs even when parsing was skipped, so the callback then receives
                    // "0.000". With no callback set, the reading is dropped.
                    if (callBack != null) callBack.setValues(zoomeDecimalFormat.format(val),"TYPE_AZIMUTH_LASER");
                    break;

            }

        });


    }

    public void getBleVersion() {
        PTI = SharedUtil.getPreferStr("PTI");
        BLE_SPEC_VERSION_RO = SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO");
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO)) {
            // Keeps only the first three characters; for example, "1.2.7" becomes "1.2".
            BLE_SPEC_VERSION_RO = BLE_SPEC_VERSION_RO.substring(0, 3);
        }
    }

    public void onViewClicked() {
        getBleVersion();
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.AZT_TURN_LASER_ON(true, true)));
        // Queued after the laser-on request, so the measure command is added second.
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.AZT_COMMANDS_REGULAR_MEASURE_VIA_LASER((byte) 0x00)));

    }

    @Override
    public int getRootViewId() {
        return R.layout.frag_devices_set_data;
    }
}
