package com.ralralio.qingpu.smarttools.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.ralralio.qingpu.smarttools.R;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;

import java.util.ArrayList;
import java.util.List;

import library.base_ui.AActivity;
import library.messenger.Messenger;
import library.utils.BleCommand;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.StrUtil;

/**
 * Unit setting screen. One switch per unit, in the order METER, FEET, FEETANDINCH,
 * INCHANDFRACTION, YARD. Checking one stores it as MEASURE_UNIT at once (the unit before it as
 * LAST_MEASURE_UNIT), tells the app with CHANGE_UNIT and CHANGE_APP_UNIT and, when a device is
 * connected, sends it the unit the same way as ChangeunitDialog. The checked switch cannot be
 * turned off directly.
 */
public class ChangeUnitActivity extends AActivity {

    private static final MeasureUnit[] UNITS = {MeasureUnit.METER, MeasureUnit.FEET,
            MeasureUnit.FEETANDINCH, MeasureUnit.INCHANDFRACTION, MeasureUnit.YARD};
    // Unit byte sent to the device for each entry of UNITS; yard is sent as feet.
    private static final byte[] DEVICE_UNITS = {0x05, 0x01, 0x03, 0x04, 0x01};

    private ImageView ivBack;
    private List<Switch> switchList = new ArrayList<>();
    /**
     * Index in UNITS of the checked switch; -1 while the stored unit matches none.
     */
    private int selectIndex = -1;

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        switchList.add((Switch) findViewById(R.id.switch_meter));
        switchList.add((Switch) findViewById(R.id.switch_feet));
        switchList.add((Switch) findViewById(R.id.switch_feet_inch));
        switchList.add((Switch) findViewById(R.id.switch_inch_fraction));
        switchList.add((Switch) findViewById(R.id.switch_yard));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initUI() {
        initView();

        // The stored unit is checked before any listener is attached, so this changes nothing.
        String value = SharedUtil.getPreferStr("MEASURE_UNIT");
        for (int i = 0; i < UNITS.length; i++) {
            if (UNITS[i].name().equals(value)) {
                selectIndex = i;
                switchList.get(i).setChecked(true);
            }
        }

        for (int i = 0; i < switchList.size(); i++) {
            final int index = i;
            switchList.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (index != selectIndex) {
                        // selectIndex moves first, so the switches turned off below stay off.
                        selectIndex = index;
                        for (Switch item : switchList) {
                            if (item != buttonView) {
                                item.setChecked(false);
                            }
                        }
                        changeUnit(index);
                    }
                } else if (index == selectIndex) {
                    buttonView.setChecked(true);
                }
            });
        }
    }

    private void changeUnit(int index) {
        SharedUtil.setPreferStr("LAST_MEASURE_UNIT", SharedUtil.getPreferStr("MEASURE_UNIT"));
        SharedUtil.setPreferStr("MEASURE_UNIT", UNITS[index].name());
        Messenger.getDefault().sendNoMsg("CHANGE_UNIT");
        Messenger.getDefault().sendNoMsg("CHANGE_APP_UNIT");

        if (!BleManager.instance().isConnected()) {
            return;
        }
        byte data = DEVICE_UNITS[index];
        String PTI = SharedUtil.getPreferStr(SharedKey.PTI);
        // DEVICE_TYPE 1 Cubit, 2 wheel (LCD command with a PTI, else the SWS one), 3 laser; any
        // other type is sent nothing.
        int type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
        byte[] command = null;
        if (type == 1) {
            command = BleCommand.CBT_CHANGE_MEASURING_UNIT(data);
        } else if (type == 2) {
            command = StrUtil.isNotBlank(PTI) ? BleCommand.CHANGE_MEASURING_UNIT_ON_LCD(data) : BleCommand.SWS_SET_DISTANCE_UNIT(data);
        } else if (type == 3) {
            command = BleCommand.LDM_COMMANDS_CHANGE_MEASURING_UNIT_ON_LCD(data);
        }
        if (command != null) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, command));
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_change_unit;
    }
}
