/*
 * Lets the user pick one of five length units for the app and a connected device. init reads the
 * stored unit, checks the matching switch and attaches listeners that allow at most one switch on
 * and stop the selected switch from being turned off. The done command then stores the choice,
 * broadcasts CHANGE_APP_UNIT and, when a Bluetooth device is connected, queues a unit-change write
 * for that device type. selectIndex, data and value are shared across these steps, so init must
 * run before the switches are used.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralralio.qingpu.smarttools.databinding.DlgChangeunitBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.BleCommand;
import library.utils.DeviceConstans;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.StrUtil;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

/**
 * @desc 切换当前设备预览单位
 */
@PerActivity
public class ChangeunitViewModel extends BDViewModel<DlgChangeunitBinding> {

    //米
    private static final int METER = 0;
    //英尺
    private static final int FEET = 1;
    //英尺和英寸
    private static final int FEET_INCH = 2;
    //英寸和分数
    private static final int INCH_FRACTION = 3;
    //码
    private static final int YARD = 4;

    /**
     * Index of the selected switch, one of the constants above. The listeners compare against it
     * to refuse unchecking the current choice. It starts as METER and keeps its old value when the
     * stored unit matches no name.
     */
    private int selectIndex;

    /**
     * Stored MEASURE_UNIT read by init, later saved as LAST_MEASURE_UNIT when the unit changes.
     */
    String value;

    /**
     * Switches in constant order, filled by init. changeSwitch walks this list to clear every
     * switch except the tapped one.
     */
    List<Switch> switchList = new ArrayList<>();


    /**
     * Unit byte passed to the device command, for example 0x05 for meter and 0x03 for feet and
     * inch. It keeps its previous value when nothing matches.
     */
    byte data = 0x00;


    private List<WriteCharacteristicRequest> writeCharacteristicRequests = new ArrayList<>();

    @Inject
    public ChangeunitViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void init() {

        // An empty listener still makes the root clickable, so taps on it are consumed.
        binding.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        value = SharedUtil.getPreferStr("MEASURE_UNIT");

        // The list is cleared first so repeated shows do not add the switches twice.
        switchList.clear();
        switchList.add(binding.switchMeter);
        switchList.add(binding.switchFeet);
        switchList.add(binding.switchFeetInch);
        switchList.add(binding.switchInchFraction);
        switchList.add(binding.switchYard);

        // Maps the stored unit name to an index, a switch and a byte. Yard uses the same byte as
        // feet. A null or unknown name changes nothing. These switches are checked before this
        // call attaches its listeners.
        if (value != null && value.equals(MeasureUnit.FEET.name())) {
            selectIndex = ChangeunitViewModel.FEET;
            binding.switchFeet.setChecked(true);
            data = 0x01;
        } else if (value != null && value.equals(MeasureUnit.METER.name())) {
            selectIndex = ChangeunitViewModel.METER;
            binding.switchMeter.setChecked(true);
            data = 0x05;
        } else if (value != null && value.equals(MeasureUnit.INCHANDFRACTION.name())) {
            selectIndex = ChangeunitViewModel.INCH_FRACTION;
            binding.switchInchFraction.setChecked(true);
            data = 0x04;
        } else if (value != null && value.equals(MeasureUnit.FEETANDINCH.name())) {
            selectIndex = ChangeunitViewModel.FEET_INCH;
            binding.switchFeetInch.setChecked(true);
            data = 0x03;
        } else if (value != null && value.equals(MeasureUnit.YARD.name())) {
            selectIndex = ChangeunitViewModel.YARD;
            binding.switchYard.setChecked(true);
            data = 0x01;
        }

        // Each listener sets selectIndex before calling changeSwitch. The unchecked switches
        // therefore see a different index and stay off, while unchecking the selected switch
        // itself re-checks it. Example: meter is selected and the user taps feet. selectIndex
        // becomes FEET and data 0x01, then meter is unchecked. Its listener sees FEET != METER and
        // leaves it off.
        binding.switchMeter.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                selectIndex = ChangeunitViewModel.METER;
                data = 0x05;
                changeSwitch(compoundButton);

            } else {
                if (selectIndex == ChangeunitViewModel.METER) {
                    binding.switchMeter.setChecked(true);
                }
            }
        });


        binding.switchFeet.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                selectIndex = ChangeunitViewModel.FEET;
                data = 0x01;
                changeSwitch(compoundButton);

            } else {
                if (selectIndex == ChangeunitViewModel.FEET) {
                    binding.switchFeet.setChecked(true);
                }
            }
        });


        binding.switchFeetInch.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                selectIndex = ChangeunitViewModel.FEET_INCH;
                data = 0x03;
                changeSwitch(compoundButton);
            } else {
                if (selectIndex == ChangeunitViewModel.FEET_INCH) {
                    binding.switchFeetInch.setChecked(true);
                }
            }
        });


        binding.switchInchFraction.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                selectIndex = ChangeunitViewModel.INCH_FRACTION;
                data = 0x04;
                changeSwitch(compoundButton);

            } else {
                if (selectIndex == ChangeunitViewModel.INCH_FRACTION) {
                    binding.switchInchFraction.setChecked(true);
                }
            }
        });


        binding.switchYard.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                // Unlike the other units, yard writes both preferences as soon as it is checked.
                // data is set after changeSwitch, which does not read it.
                selectIndex = ChangeunitViewModel.YARD;
                //码单位保存后，向设备按英尺的单位值发送
                SharedUtil.setPreferStr("LAST_MEASURE_UNIT", value);
                SharedUtil.setPreferStr("MEASURE_UNIT", MeasureUnit.YARD.name());
                changeSwitch(compoundButton);
                data = 0x01;
            } else {
                if (selectIndex == ChangeunitViewModel.YARD) {
                    binding.switchYard.setChecked(true);
                }
            }
        });
    }

    /**
     * Unchecks every switch whose id differs from the given button. Each uncheck fires that
     * switch's listener with false.
     */
    public void changeSwitch(CompoundButton compoundButton) {

        for (Switch item : switchList) {

            if (compoundButton.getId() != item.getId()) {
                item.setChecked(false);
            }
        }
    }

    /**
     * Runs on done with the byte chosen in the dialog. The previously stored unit is saved as
     * LAST_MEASURE_UNIT, then MEASURE_UNIT is set from whichever switch is checked. If none is
     * checked, the stored unit is left unchanged.
     */
    public void changeDeviceUnit(byte data) {
        SharedUtil.setPreferStr("LAST_MEASURE_UNIT", value);
        for (Switch item : switchList) {
            if (item.getId() == binding.switchMeter.getId() && item.isChecked()) {
                SharedUtil.setPreferStr("MEASURE_UNIT", MeasureUnit.METER.name());
            }
            if (item.getId() == binding.switchFeet.getId() && item.isChecked()) {
                SharedUtil.setPreferStr("MEASURE_UNIT", MeasureUnit.FEET.name());
            }
            if (item.getId() == binding.switchFeetInch.getId() && item.isChecked()) {
                SharedUtil.setPreferStr("MEASURE_UNIT", MeasureUnit.FEETANDINCH.name());
            }
            if (item.getId() == binding.switchInchFraction.getId() && item.isChecked()) {
                SharedUtil.setPreferStr("MEASURE_UNIT", MeasureUnit.INCHANDFRACTION.name());
            }
            if (item.getId() == binding.switchYard.getId() && item.isChecked()) {
                SharedUtil.setPreferStr("MEASURE_UNIT", MeasureUnit.YARD.name());
            }

        }

        // Sent after the preference is written, so receivers that read MEASURE_UNIT see the new
        // value.
        Messenger.getDefault().sendNoMsg("CHANGE_APP_UNIT");

        writeCharacteristicRequests.clear();
        String PTI = SharedUtil.getPreferStr("PTI");
        // A device write is queued only while connected; otherwise only the app-side unit changes.
        // The command depends on DEVICE_TYPE, and for the wheel also on whether PTI is set. Other
        // device types queue nothing.
        if (BleManager.instance().isConnected()) {

            int type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
            if (type == DeviceConstans.CUBIT_TYPE) {

                if (StrUtil.isNotBlank(PTI)) {
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_CHANGE_MEASURING_UNIT(data)));
                } else {
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_CHANGE_MEASURING_UNIT(data)));
                }

            } else if (type == DeviceConstans.WHEEL_TYPE) {
                if (StrUtil.isNotBlank(PTI)) {
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CHANGE_MEASURING_UNIT_ON_LCD(data)));
                } else {
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_SET_DISTANCE_UNIT(data)));
                }
            } else if (type == DeviceConstans.LDM_TYPE) {

                if (StrUtil.isNotBlank(PTI)) {
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_COMMANDS_CHANGE_MEASURING_UNIT_ON_LCD(data)));
                } else {
                    BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.LDM_COMMANDS_CHANGE_MEASURING_UNIT_ON_LCD(data)));
                }

            }

        }


    }

    /**
     * Confirms the choice: passes the current data byte to changeDeviceUnit, then closes the
     * dialog.
     */
    public ReplyCommand done = new ReplyCommand<>(() -> {
        changeDeviceUnit(data);
        dialog.dismiss();
    });


}
