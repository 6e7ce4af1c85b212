/*
 * Drives the device edit screen: it renames the connected BLE device, toggles slant compensation
 * and start-point adjustment, and sets an adjustment distance that is shown in the user's measure
 * unit and sent to the device in millimetres. afterViews reads the parcelled device from the
 * intent, registers Messenger handlers, derives switch states from shared preferences, and finally
 * fills the distance fields through initAdjustText. A single FeetAndInch object holds the distance
 * across units: getDistance copies typed text into it, initAdjustText and updateText copy it back
 * to the bound fields, and setData converts it to metres, stores it and writes it to the device.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit;

import android.animation.ObjectAnimator;
import android.text.InputType;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActEditBinding;
import com.ralralio.qingpu.smarttools.ui.view.DistanceTextWatcher;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.input.InputDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.BleWriteResponse;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.request.WriteCharacteristicRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.FeetAndInch;
import library.utils.BleCommand;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.DeviceConstans;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;
import v2.utils.MathUtil;
import v2.weight.picker.listener.OnDismissListener;

@PerActivity
public class EditViewModel extends BAViewModel<ActEditBinding> {
    /**
     * Its trimmed alias seeds the rename dialog; it stays null when the intent carries no device.
     */
    private BluetoothLeDevice bluetoothLeDevice;
    /**
     * Set when afterViews turns the adjustment switch on from the stored preference, so the next
     * adjustCommand call only updates the layout and clears the flag instead of writing to the
     * device.
     */
    private boolean isAuto = false;
    /**
     * True only when the stored device type equals the cubit type; compensation commands are sent
     * only then.
     */
    private boolean isCubit = false;
    public ObservableBoolean setEnable = new ObservableBoolean(true);
    public ObservableBoolean setCheck = new ObservableBoolean(false);
    private boolean isManual = false;
    private EditDialog editBleNameDialog;
    public ObservableBoolean seAdjustEnable = new ObservableBoolean(true);
    public ObservableInt isAdjustShow = new ObservableInt(View.GONE);
    public ObservableBoolean setAdjustCheck = new ObservableBoolean(false);
    /**
     * Fields 1 to 3 back the three distance inputs: 1 holds feet, metres or yards, 2 holds inches,
     * and 3 holds the fraction as numerator/denominator; each show value is a View visibility
     * constant.
     */
    public ObservableField<String> adjustmentText1 = new ObservableField<>();
    public ObservableField<String> unitText1 = new ObservableField<>();
    public ObservableInt adjustTextShow1 = new ObservableInt();
    public ObservableField<String> adjustmentText2 = new ObservableField<>();
    public ObservableField<String> unitText2 = new ObservableField<>();
    public ObservableInt adjustTextShow2 = new ObservableInt();
    public ObservableField<String> adjustmentText3 = new ObservableField<>();
    public ObservableField<String> unitText3 = new ObservableField<>();
    public ObservableInt adjustTextShow3 = new ObservableInt();
    public ObservableBoolean requestFocus = new ObservableBoolean(false);
    private AdjustpointDialog adjustpointDialog;
    private InputDialog inputDialog;
    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    /**
     * Rounds the millimetre value to a whole number for the adjustment-point command;
     * decimalFormat above gives the yard text three decimals.
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    private FeetAndInch feetAndInch;
    String currentDeviceUnit;
    String currentUnit;
    /**
     * Any response to the rename write disconnects the device, whatever code it carries.
     */
    private BleWriteResponse bleWriteNameResponse = new BleWriteResponse() {
        @Override
        public void onResponse(BleReceive code) {
            BleManager.instance().disconnect();
        }
    };

    /**
     * The three dialogs arrive through Dagger; the activity goes to BAViewModel, which exposes it
     * as activity.
     */
    @Inject
    public EditViewModel(RxAppCompatActivity activity, EditDialog editBleNameDialog, AdjustpointDialog adjustpointDialog, InputDialog inputDialog) {
        super(activity);
        this.editBleNameDialog = editBleNameDialog;
        this.adjustpointDialog = adjustpointDialog;
        this.inputDialog = inputDialog;
    }

    @Override
    public void afterViews() {
        // The device must be present at both levels, inside the Bundle stored under "data" and
        // under key "data" within it; otherwise bluetoothLeDevice stays null and the rename dialog
        // gets no initial text.
        if (activity.getIntent().getBundleExtra("data") != null && activity.getIntent().getBundleExtra("data").getParcelable("data") != null) {
            this.bluetoothLeDevice = activity.getIntent().getBundleExtra("data").getParcelable("data");
            editBleNameDialog.setData(DatabindingMethod.getAliasName(bluetoothLeDevice).trim());
        }

        // A new name posted on BLE_OPERATE_EDIT_NAME is queued as a set-device-id write whose
        // response disconnects the device.
        Messenger.getDefault().register(this, "BLE_OPERATE_EDIT_NAME", String.class, (s) -> BleManager.instance().
                addCharacteristicEvent(new WriteCharacteristicRequest(bleWriteNameResponse, BleCommand.SET_DEVICE_ID(s))));

        // Losing the connection closes this screen.
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, (s) -> activity.finish());
        // Only the fraction part changes here; the feet and inches typed so far are kept, since
        // updateText writes every field back. This handler needs initAdjustText, which runs at
        // the end of this method, to have assigned feetAndInch.
        Messenger.getDefault().register(this, "KEYBOARD", FeetAndInch.class, (s) -> {
            getDistance();
            feetAndInch.setNum_numerator(s.getNum_numerator());
            feetAndInch.setNum_denominator(s.getNum_denominator());
            updateText();
        });

        // The default of 0 is used when no device type has been stored.
        if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
            isCubit = true;
        }
        if (isCubit) {
            int senior = SharedUtil.getPreferInt(SharedKey.AUTO_COMPENSATION_MODE, 0);
            // Stored mode 1 means compensation is on; 0 and 2 both show it off, and any other
            // value leaves setCheck at its initial false.
            switch (senior) {
                case 0:
                    setCheck.set(false);
                    break;
                case 1:
                    setCheck.set(true);
                    break;
                case 2:
                    setCheck.set(false);
                    break;
                default:
                    break;
            }
            // The listed protocol versions, including the unknown marker, get the start-point
            // adjustment switch disabled; any other version enables it.
            switch (SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION)) {
                case "BLE_VER_UNKNOW":
                case "3.0.0":
                case "3.0.3":
                case "3.0.5":
                case "3.0.6":
                case "3.0.7":
                    seAdjustEnable.set(false);
                    break;
                default:
                    seAdjustEnable.set(true);
                    break;
            }
        } else {
            // Non-cubit devices get every switch off and disabled.
            setCheck.set(false);
            setEnable.set(false);
            setAdjustCheck.set(false);
            seAdjustEnable.set(false);
        }
        // The adjustment switch starts on only when the device supports it and the stored
        // preference, true by default, is on; isAuto marks that this check came from here rather
        // than from the user.
        if (seAdjustEnable.get() && SharedUtil.getPreferBool(SharedKey.AUTO_ADJUSTMENT, true)) {
            setAdjustCheck.set(true);
            isAuto = true;
        } else {
            setAdjustCheck.set(false);
        }
        currentDeviceUnit = SharedUtil.getPreferStr("MEASURE_UNIT");
        currentUnit = SharedUtil.getPreferStr(SharedKey.ADJUSTMENT_DISTANCE_UNIT);
        // The result is applied on the Android main thread; only a result that follows a manual
        // setData write reaches the dialog, and clearing isManual makes any further result be
        // ignored. Errors are only logged.
        Messenger.getDefault().register(this, "ADJUSTMENT_POINT_RESULT", Boolean.class, (s) -> {
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
                if (isManual) {
                    isManual = false;
                    adjustpointDialog.setContent(s);
                }
            }, (e) -> Log.v("ADJUSTMENT_POINT_RESULT", "e:" + e.toString()));
        });
        // The fraction field shows neither the soft keyboard nor, by default, a cursor; its value
        // is picked through inputDialog instead (see adjustmentText3Command).
        binding.etDistance3.setCursorVisible(false);
        library.utils.DeviceUtil.disableShowSoftInput(binding.etDistance3);
        initAdjustText();

        // Closing the picker hides the fraction cursor again, undoing what adjustmentText3Command
        // turned on.
        inputDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object data) {
                binding.etDistance3.setCursorVisible(false);
            }
        });
    }

    private void initAdjustText() {
        // The stored distance is in metres, as setData writes it, and MathUtil.getFeetAndInch
        // splits it into every unit at once; the preference must hold a number, or Double.valueOf
        // throws.
        feetAndInch = MathUtil.getFeetAndInch(Double.valueOf(SharedUtil.getPreferStr(SharedKey.ADJUSTMENT_DISTANCE)));
        String unit = SharedUtil.getPreferStr("MEASURE_UNIT");
        // Text watchers and input types are attached only in this method, while updateText changes
        // only values and visibility. A unit that matches no branch leaves every field unset.
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            binding.etDistance1
                    .addTextChangedListener(new DistanceTextWatcher(binding.etDistance1)
                            .setDigits(3));
            binding.etDistance1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.GONE);
            adjustTextShow3.set(View.GONE);
            adjustmentText1.set(feetAndInch.getNum_ft());
            unitText1.set(Static.CONTEXT.getString(R.string.app_dialog_ble_unit_ft));
        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            binding.etDistance1
                    .addTextChangedListener(new DistanceTextWatcher(binding.etDistance1)
                            .setDigits(3));
            binding.etDistance1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.GONE);
            adjustTextShow3.set(View.GONE);
            adjustmentText1.set(feetAndInch.getNum_m());
            unitText1.set(Static.CONTEXT.getString(R.string.app_dialog_ble_unit_m));
        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.VISIBLE);
            adjustTextShow3.set(View.VISIBLE);
            binding.etDistance1.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etDistance2.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etDistance2
                    .addTextChangedListener(new DistanceTextWatcher(binding.etDistance2).setMax(11));
            adjustmentText1.set(feetAndInch.getNum_ft());
            adjustmentText2.set(feetAndInch.getNum_inch());
            adjustmentText3.set(feetAndInch.getNum_numerator() + "/" + feetAndInch.getNum_denominator());
        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            binding.etDistance2.setInputType(InputType.TYPE_CLASS_NUMBER);
            adjustTextShow1.set(View.GONE);
            adjustTextShow2.set(View.VISIBLE);
            adjustTextShow3.set(View.VISIBLE);
            adjustmentText2.set(feetAndInch.getNum_inch());
            unitText2.set("\"");
            adjustmentText3.set(feetAndInch.getNum_numerator() + "/" + feetAndInch.getNum_denominator());
        } else if (unit.equals(MeasureUnit.YARD.name().toString())) {
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.GONE);
            adjustTextShow3.set(View.GONE);
            Double tempYard =Double.parseDouble(feetAndInch.getNum_yard());
            String yard=decimalFormat.format(tempYard);
            adjustmentText1.set(yard);
            unitText1.set(Static.CONTEXT.getString(R.string.app_dialog_ble_unit_yd));
        }
    }

    /**
     * Copies feetAndInch back into the bound fields for the current unit, with the same visibility
     * as initAdjustText; unlike initAdjustText, it sets the yard text as FeetAndInch returns it
     * and leaves input types and watchers alone.
     */
    private void updateText() {
        String unit = SharedUtil.getPreferStr("MEASURE_UNIT");
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.GONE);
            adjustTextShow3.set(View.GONE);
            adjustmentText1.set(feetAndInch.getNum_ft());
            unitText1.set(Static.CONTEXT.getString(R.string.app_dialog_ble_unit_ft));
        } else if (unit.equals(MeasureUnit.METER.name().toString())) {
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.GONE);
            adjustTextShow3.set(View.GONE);
            adjustmentText1.set(feetAndInch.getNum_m());
            unitText1.set(Static.CONTEXT.getString(R.string.app_dialog_ble_unit_m));
        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.VISIBLE);
            adjustTextShow3.set(View.VISIBLE);
            adjustmentText1.set(feetAndInch.getNum_ft());
            adjustmentText2.set(feetAndInch.getNum_inch());
            adjustmentText3.set(feetAndInch.getNum_numerator() + "/" + feetAndInch.getNum_denominator());
        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            adjustTextShow1.set(View.GONE);
            adjustTextShow2.set(View.VISIBLE);
            adjustTextShow3.set(View.VISIBLE);
            adjustmentText2.set(feetAndInch.getNum_inch());
            adjustmentText3.set(feetAndInch.getNum_numerator() + "/" + feetAndInch.getNum_denominator());
        } else if (unit.equals(MeasureUnit.YARD.name().toString())) {
            adjustTextShow1.set(View.VISIBLE);
            adjustTextShow2.set(View.GONE);
            adjustTextShow3.set(View.GONE);
            adjustmentText1.set(feetAndInch.getNum_yard());
            unitText1.set(Static.CONTEXT.getString(R.string.app_dialog_ble_unit_yd));
        }
    }

    /**
     * Bound to the feet and inch fields: when either gains focus, the fraction picker closes and
     * the fraction cursor is hidden, so only one input looks active at a time.
     */
    public View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.et_distance2 && hasFocus) {
                inputDialog.dismiss();
                inputDialog.dismiss();
                binding.etDistance3.setCursorVisible(false);
            }
            if (v.getId() == R.id.et_distance1 && hasFocus) {
                inputDialog.dismiss();
                binding.etDistance3.setCursorVisible(false);
            }
        }
    };

    /**
     * Opens the fraction picker after hiding the keyboard and clearing focus from the two typed
     * fields; the fraction cursor stays visible as a cue while the picker is open.
     */
    public final ReplyCommand adjustmentText3Command = new ReplyCommand(() -> {
        DeviceUtil.hideSoftKeyboard(activity, binding.etDistance1);
        DeviceUtil.hideSoftKeyboard(activity, binding.etDistance2);
        binding.etDistance1.clearFocus();
        binding.etDistance2.clearFocus();
        binding.etDistance3.setCursorVisible(true);
        inputDialog.show();
    });

    /**
     * The isShowing check keeps a second tap from showing the rename dialog again.
     */
    public final ReplyCommand editDialog = new ReplyCommand(() -> {
        if (!editBleNameDialog.isShowing())
            editBleNameDialog.show();
    });

    /**
     * Compensation toggle, acted on only for cubit devices: it stores mode 1 for on or 2 for off,
     * then queues the switch command with state 0x01 or 0x00 and no response callback.
     */
    public final ReplyCommand<Boolean> replyCommand = new ReplyCommand<>((data) -> {
        if (isCubit) {
            byte state;
            if (data) {
                state = 0x01;
                SharedUtil.setPreferInt(SharedKey.AUTO_COMPENSATION_MODE, 1);
            } else {
                state = 0x00;
                SharedUtil.setPreferInt(SharedKey.AUTO_COMPENSATION_MODE, 2);
            }
            BleManager.instance().
                    addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_SWITCH_SLANT_COMPENSATION(state)));
        }
    });

    /**
     * Adjustment toggle: it animates the layout in or out and stores the choice; then, unless this
     * call follows the switch being set in afterViews, it queues the current distance through
     * setData before the on/off switch command.
     */
    public final ReplyCommand<Boolean> adjustCommand = new ReplyCommand<>((data) -> {
        byte state;
        if (data) {
            state = 0x01;
            showAdjustMentLayout();
        } else {
            state = 0x00;
            hideAdjustMentLayout();
        }
        if (isAuto) {
            isAuto = false;
        } else {
            setData();
            BleManager.instance().
                    addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_SWITCH_START_POINT_ADJUSTMENT(state)));
        }
    });
    /**
     * Sends the current distance again without changing the switch.
     */
    public final ReplyCommand adjustmentPoint = new ReplyCommand(() -> {
        setData();
    });

    /**
     * Reads the typed text back into feetAndInch for the current unit; the fraction is not read
     * here, because it changes only through the KEYBOARD handler. setData relies on this to
     * convert what the user typed.
     */
    public void getDistance() {
        String unit = SharedUtil.getPreferStr("MEASURE_UNIT");
        if (unit.equals(MeasureUnit.FEET.name().toString())) {
            feetAndInch.setNum_ft(adjustmentText1.get());
        } else if (unit.equals(MeasureUnit.METER.name().toString())) {

            feetAndInch.setNum_m(adjustmentText1.get());
        } else if (unit.equals(MeasureUnit.FEETANDINCH.name().toString())) {

            feetAndInch.setNum_ft(adjustmentText1.get());
            feetAndInch.setNum_inch(adjustmentText2.get());
        } else if (unit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {

            feetAndInch.setNum_inch(adjustmentText2.get());
        } else if (unit.equals(MeasureUnit.YARD.name().toString())) {

            feetAndInch.setNum_yard(adjustmentText1.get());
        }
    }

    /**
     * Converts the distance to metres with DistanceUtil, stores that string, and sends the value
     * in millimetres, rounded to a whole number, as hex text. For example, "1.2345" m gives 1234.5
     * mm, which DecimalFormat("0") rounds half-even to "1234", sent as "4d2". A blank result sends
     * nothing, but isManual is still set.
     */
    private void setData() {
        getDistance();
        isManual = true;
        String result = DistanceUtil.distanceTransformMUnit(feetAndInch);
        if (!StrUtil.isBlank(result)) {
            Double distanceInMeter = Double.parseDouble(result);
            //显示单位为米
            SharedUtil.setPreferStr(SharedKey.ADJUSTMENT_DISTANCE, result);
            //调整单位为毫米
            distanceInMeter = distanceInMeter * 1000;
            String distanceUnitValue = decimalFormat1.format(distanceInMeter);
            BleManager.instance().
                    addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_SWITCH_ADJUSTMENT_POINT(Integer.toHexString(Integer.parseInt(distanceUnitValue)))));
        }
    }

    /**
     * Stores the switch as on, makes the layout visible, and slides it back to its resting
     * position over 200 ms.
     */
    private void showAdjustMentLayout() {
        SharedUtil.setPreferBool(SharedKey.AUTO_ADJUSTMENT, true);
        isAdjustShow.set(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.adjustLayout, "translationY", 0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Stores the switch as off and slides the layout up by its own height over 200 ms;
     * isAdjustShow is not changed here.
     */
    private void hideAdjustMentLayout() {
        SharedUtil.setPreferBool(SharedKey.AUTO_ADJUSTMENT, false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.adjustLayout, "translationY", -binding.adjustLayout.getHeight());
        animator.setDuration(200);
        animator.start();
    }
}
