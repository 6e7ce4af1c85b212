/*
 * Backs the screen where the user sets the width and height of an object, background or rectangle
 * before handing the result back to the drawing flow. A length can come from three places: the
 * on-screen keypad, BLE notifications from a cubit device, or an "AR_MEASUREMENT_DIS" message. The
 * keypad path goes through setText, which builds strings in the observable fields and in
 * currentFeetAndInch, and then ensureInputValue, which converts that value and writes it into the
 * selected side of width/height. afterViews must run first, because init reads commandTag and the
 * sizes from the intent bundle, and onResume loads the size limits that setSideLength checks.
 * setSideLength then either creates a photo widget and opens EditObjectActivity, or posts a
 * RectangleModel through EventBus, and in both cases finishes the activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActModifyobjectBinding;
import com.ralralio.qingpu.smarttools.model.CropPicture;
import com.ralralio.qingpu.smarttools.model.CubitMapModel;
import com.ralralio.qingpu.smarttools.model.RectangleModel;
import com.ralralio.qingpu.smarttools.ui.activity.EditObjectActivity;
import com.ralralio.qingpu.smarttools.ui.adapter.CubitMapAdapter;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.model.BluetoothLeDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.base.enentbus.CommonEvent;
import library.messenger.Messenger;
import library.model.BaseRectangle;
import library.model.ConnectBLE;
import library.model.FeetAndInch;
import library.model.PhotoBg;
import library.model.Point;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.IntentUtil;
import library.utils.MeasureUnit;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.DeviceConstans;

import org.greenrobot.eventbus.EventBus;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GalleryLayoutManager;
import v2.bindingadapter.common.ScaleTransformer;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;
import v2.weight.picker.listener.OnDismissListener;

@PerActivity
public class ModifyobjectViewModel extends BAViewModel<ActModifyobjectBinding> {

    /**
     * File path from the intent bundle, copied into the RectangleModel posted by setSideLength.
     */
    String path;
    String lengthWarn;
    String addBgWarn;
    private CropPicture cropPicture;
    /**
     * Current side lengths being edited, seeded from the bundle in init and rewritten by both
     * ensureInputValue overloads before being pushed to binding.modifyObject.
     */
    double width;
    double height;
    /**
     * Optional bound from the bundle; setSideLength rejects any width or height larger than its
     * size.
     */
    BaseRectangle rectangle;
    boolean isOval;
    String[] pti = Static.CONTEXT.getResources().getStringArray(R.array.PTI);
    /**
     * Selects which branch setSideLength takes; read from the bundle in init and dereferenced
     * without a null check.
     */
    String commandTag;
    private CropPicture fontData;
    private CropPicture backData;
    private ObjectAnimator objectAnimatorY;
    private volatile List<BluetoothLeDevice> bluetoothLeDeviceList = new ArrayList<>();
    private String xDistance, yDistance;
    /**
     * Holds the keypad entry as separate string parts (ft, m, yard, inch, numerator, denominator)
     * until ensureInputValue converts it; replaced with a fresh instance on every unit change.
     */
    private FeetAndInch currentFeetAndInch = new FeetAndInch();
    /**
     * Last nonzero keypad value after conversion; changeUnitLayout redisplays it in the new unit.
     */
    private double lastValue = 0;
    /**
     * Last reading from whichever cubit channel is selected in the carousel; cubitInput applies it
     * to the selected side.
     */
    private double lastCubitValue = 0;
    private ChangeunitDialog changeunitDialog;
    private Animation inAnim;
    private Animation outAnim;
    private RxPermissions rxPermissions;

    /**
     * Minimum background size and maximum object size, recomputed in onResume so the warning text
     * follows the current unit.
     */
    private Point bgMinSize = new Point();
    private Point objectMaxSize = new Point();
    String aObjectBgWarn;

    private AlertDialog alertDialog;
    public ObservableInt llOtherUnit = new ObservableInt();
    public ObservableInt llInchUnit = new ObservableInt();
    public ObservableInt llFeetInchUnit = new ObservableInt();
    public ObservableField<String> meterFeetValue = new ObservableField<>("0.000");
    public ObservableField<String> value = new ObservableField<>("0.000");
    public ObservableField<String> feetValue = new ObservableField<>("");
    public ObservableField<String> inchValue = new ObservableField<>("");
    public ObservableField<String> scoreValue = new ObservableField<>("");
    public ObservableField<Boolean> feetSelect = new ObservableField<>(true);
    public ObservableField<Boolean> inchSelect = new ObservableField<>(false);
    public ObservableField<Boolean> scoreSelect = new ObservableField<>(false);
    public ObservableField<Drawable> lasterBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.indicator_select));
    public ObservableField<Drawable> wheelBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.indicator_normal));
    public ObservableInt scoreKeyboardShow = new ObservableInt(View.GONE);
    /**
     * When true, the next keypad digit clears the field it edits instead of appending to it; set
     * on start and on unit change, cleared at the end of every setText call.
     */
    public boolean isNeedRest = true;
    /**
     * 0 = laser and 1 = wheel, set by the carousel in init; updateValue ignores readings from the
     * other channel.
     */
    int cubitDataType = 1;
    public ObservableInt leftShow = new ObservableInt(View.GONE);
    public ObservableInt llCubitShow = new ObservableInt(View.GONE);
    public ObservableInt llTypeShow = new ObservableInt(View.VISIBLE);
    public ObservableInt llKeyBoardShow = new ObservableInt(View.GONE);
    public ObservableField<String> toolTitle = new ObservableField<>();
    public ObservableField<Drawable> rightDrawable = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.black_complete_icon));

    private ConnectdeviceDialog connectdeviceDialog;

    /**
     * When a cubit is already connected (device type preference equals CUBIT_TYPE), opens the
     * cubit panel directly; otherwise it first requires Bluetooth to be on, then the location
     * permission, and only then opens the connect dialog.
     */
    public ReplyCommand cubitModify = new ReplyCommand<>(() -> {
        //蓝牙连接 且确认使用款尺
        if (BleManager.instance().isConnected() && SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
            showView(true, binding.llCubit);
        } else { //通过蓝牙连接款尺
            if (!BleManager.instance().isBleEnable()) {
                Spanned spanned = Html.fromHtml(Static.CONTEXT.getString(R.string.app_scan_ble_enable));
                // The dialog fragment is shown first and then given the HTML-rendered message
                // through the second show overload.
                alertDialog.show(activity.getSupportFragmentManager(), "tag");
                alertDialog.show(spanned);
                return;
            }
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).observeOn(AndroidSchedulers.mainThread()).subscribe(granted -> {
                if (granted) {
                    // The connect dialog's dismiss listener, set in onResume, opens the cubit
                    // panel if the connection succeeded.
                    if (connectdeviceDialog != null && !connectdeviceDialog.isShowing()) {
                        connectdeviceDialog.setConnectDeviceType(1);
                        connectdeviceDialog.show();
                    }
                }
            });
        }
    });
    /**
     * Opens the AR measuring activity only after the camera permission is granted; its result
     * arrives later as "AR_MEASUREMENT_DIS".
     */
    public ReplyCommand arModify = new ReplyCommand<>(() -> {
        rxPermissions.request(Manifest.permission.CAMERA).observeOn(AndroidSchedulers.mainThread()).subscribe(granted -> {
            if (granted) {
                ArmodifyobjectActivity.instance(activity);
            }
        });
    });
    public ReplyCommand rootClick = new ReplyCommand<>(() -> {
    });
    public ReplyCommand keyboardModify = new ReplyCommand<>(() -> {
        showView(true, binding.llKeyboard);
    });

    public ReplyCommand keyBoardPageDismiss = new ReplyCommand<>(() -> {
        showView(false, binding.llKeyboard);
    });

    /**
     * Closes whichever of the cubit or keyboard panels is showing, so a single dismiss gesture
     * handles both.
     */
    public ReplyCommand cubitPageDismiss = new ReplyCommand<>(() -> {
        if (binding.llCubit.getVisibility() == View.VISIBLE) {
            showView(false, binding.llCubit);
        }
        if (binding.llKeyboard.getVisibility() == View.VISIBLE) {
            showView(false, binding.llKeyboard);
        }
    });
    /**
     * Width and height are narrowed to float here; the validation in setSideLength compares those
     * float values.
     */
    public ReplyCommand rightTvClick = new ReplyCommand<>(() -> {
        setSideLength((float) width, (float) height, isOval);
    });
    /**
     * 默认 分数
     */
    public ReplyCommand score1 = new ReplyCommand<>(() -> {
        setText("1", "16");
    });
    public ReplyCommand score2 = new ReplyCommand<>(() -> {
        setText("1", "8");
    });
    public ReplyCommand score3 = new ReplyCommand<>(() -> {
        setText("3", "16");
    });
    public ReplyCommand score4 = new ReplyCommand<>(() -> {
        setText("1", "4");
    });
    public ReplyCommand score5 = new ReplyCommand<>(() -> {
        setText("5", "16");
    });
    public ReplyCommand score6 = new ReplyCommand<>(() -> {
        setText("3", "8");
    });
    public ReplyCommand score7 = new ReplyCommand<>(() -> {
        setText("7", "16");
    });
    public ReplyCommand score8 = new ReplyCommand<>(() -> {
        setText("1", "2");
    });
    public ReplyCommand score9 = new ReplyCommand<>(() -> {
        setText("9", "16");
    });
    public ReplyCommand score10 = new ReplyCommand<>(() -> {
        setText("5", "8");
    });
    public ReplyCommand score11 = new ReplyCommand<>(() -> {
        setText("11", "16");
    });
    public ReplyCommand score12 = new ReplyCommand<>(() -> {
        setText("3", "4");
    });
    public ReplyCommand score13 = new ReplyCommand<>(() -> {
        setText("13", "16");
    });
    public ReplyCommand score14 = new ReplyCommand<>(() -> {
        setText("7", "8");
    });
    public ReplyCommand score15 = new ReplyCommand<>(() -> {
        setText("15", "16");
    });

    /**
     * Digit keys pass denominator "-1", which setText uses to tell plain digit entry apart from a
     * fraction key.
     */
    public ReplyCommand num0 = new ReplyCommand<>(() -> {
        setText("0", "-1");

    });
    public ReplyCommand num1 = new ReplyCommand<>(() -> {
        setText("1", "-1");
    });
    public ReplyCommand num2 = new ReplyCommand<>(() -> {
        setText("2", "-1");
    });
    public ReplyCommand num3 = new ReplyCommand<>(() -> {
        setText("3", "-1");
    });
    public ReplyCommand num4 = new ReplyCommand<>(() -> {
        setText("4", "-1");
    });
    public ReplyCommand num5 = new ReplyCommand<>(() -> {
        setText("5", "-1");
    });
    public ReplyCommand num6 = new ReplyCommand<>(() -> {
        setText("6", "-1");
    });
    public ReplyCommand num7 = new ReplyCommand<>(() -> {
        setText("7", "-1");
    });
    public ReplyCommand num8 = new ReplyCommand<>(() -> {
        setText("8", "-1");
    });
    public ReplyCommand num9 = new ReplyCommand<>(() -> {
        setText("9", "-1");
    });
    /**
     * Delete reuses the digit path with data "-1", which setText treats as removing the last
     * character.
     */
    public ReplyCommand del = new ReplyCommand<>(() -> {
        setText("-1", "-1");
    });
    /**
     * Commits the keypad entry held in currentFeetAndInch.
     */
    public ReplyCommand input = new ReplyCommand<>(() -> {
        ensureInputValue();
    });
    /**
     * Commits the latest cubit reading instead of the keypad value.
     */
    public ReplyCommand cubitInput = new ReplyCommand<>(() -> {
        ensureInputValue(lastCubitValue);
    });
    public ReplyCommand back = new ReplyCommand<>(() -> {
        activity.finish();
    });
    public ReplyCommand changeUnit = new ReplyCommand<>(() -> {
        if (changeunitDialog != null && !changeunitDialog.isShowing()) {
            changeunitDialog.show();
        }
    });
    /**
     * The three selectors below mark exactly one of feet, inch or fraction as the field the keypad
     * edits; the fraction keyboard shows only when the fraction field is selected.
     */
    public ReplyCommand scoreValueClick = new ReplyCommand<>(() -> {

        feetSelect.set(false);
        inchSelect.set(false);
        scoreSelect.set(true);
        scoreKeyboardShow.set(View.VISIBLE);
    });
    public ReplyCommand feetValueClick = new ReplyCommand<>(() -> {
        inchSelect.set(false);
        feetSelect.set(true);
        scoreSelect.set(false);
        scoreKeyboardShow.set(View.GONE);
    });
    public ReplyCommand inchValueClick = new ReplyCommand<>(() -> {
        inchSelect.set(true);
        feetSelect.set(false);
        scoreSelect.set(false);
        scoreKeyboardShow.set(View.GONE);
    });

    @Inject
    public ModifyobjectViewModel(RxAppCompatActivity activity, ChangeunitDialog changeunitDialog, ConnectdeviceDialog connectdeviceDialog) {
        super(activity);
        this.changeunitDialog = changeunitDialog;
        alertDialog = new AlertDialog();
        this.connectdeviceDialog = connectdeviceDialog;
    }

    /**
     * init must run before changeUnitLayout, since the layout code touches binding.dot, whose
     * click stream init subscribes.
     */
    @Override
    public void afterViews() {
        init();
        initMgs();
        changeUnitLayout();
    }

    /**
     * Clears the feet, inch and fraction texts; the meter/feet/yard text is not cleared here but
     * is reset through isNeedRest.
     */
    private void resetValue() {
        feetValue.set("");
        inchValue.set("");
        scoreValue.set("");
    }

    /**
     * Stores a cubit reading only when its channel matches the one selected in the carousel; for
     * example, a wheel reading (dataType 1) while the laser (cubitDataType 0) is selected is
     * dropped.
     */
    private void updateValue(int dataType, double value) {


        Log.v("updateValue:", "cubitDataType:" + dataType + "cubitDataType2:" + cubitDataType);
        if (dataType == cubitDataType) {
            lastCubitValue = value;
            this.value.set(DistanceUtil.getDistanceWithoutUnit(value));
        }
    }

    /**
     * Switches between three keypad layouts by the current unit. FEETANDINCH shows the feet and
     * inch fields, INCHANDFRACTION keeps the inch field's space but hides it, and every other unit
     * uses the single decimal field.
     */
    private void changeUnitLayout() {
        String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
        if (currentUnit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            llOtherUnit.set(View.GONE);
            llFeetInchUnit.set(View.VISIBLE);
            llInchUnit.set(View.VISIBLE);
            if (scoreSelect.get()) {
                scoreKeyboardShow.set(View.VISIBLE);
            }
            // The decimal point key is disabled and dimmed in the feet/inch modes, since those
            // take whole numbers plus a fraction.
            binding.dot.setEnabled(false);
            binding.dot.setAlpha((float) 0.3);
        } else if (currentUnit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            llOtherUnit.set(View.GONE);
            llFeetInchUnit.set(View.VISIBLE);
            llInchUnit.set(View.INVISIBLE);
            if (scoreSelect.get()) {
                scoreKeyboardShow.set(View.VISIBLE);
            }
            binding.dot.setEnabled(false);
            binding.dot.setAlpha((float) 0.3);
        } else {
            binding.dot.setAlpha(1);
            binding.dot.setEnabled(true);
            llOtherUnit.set(View.VISIBLE);
            llFeetInchUnit.set(View.GONE);
            llInchUnit.set(View.GONE);
            scoreKeyboardShow.set(View.GONE);
        }
        // Redisplays the last keypad and cubit values formatted for the new unit, so a unit switch
        // does not lose them.
        meterFeetValue.set(DistanceUtil.getDistanceWithoutUnit(lastValue));
        value.set(DistanceUtil.getDistanceWithoutUnit(lastCubitValue));
    }

    private void initMgs() {

        // Both unit-change messages run the same reset: new empty FeetAndInch, cleared texts, the
        // next keystroke replaces the field, and the layout is rebuilt.
        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", () -> {
            binding.modifyObject.invalidate();
            isNeedRest = true;
            currentFeetAndInch = new FeetAndInch();
            resetValue();
            changeUnitLayout();
        });

        Messenger.getDefault().register(this, "CHANGE_UNIT", () -> {
            binding.modifyObject.invalidate();
            isNeedRest = true;
            currentFeetAndInch = new FeetAndInch();
            resetValue();
            changeUnitLayout();
        });

        // A zero AR distance is ignored, so a cancelled measurement does not collapse a side to
        // zero.
        Messenger.getDefault().register(this, "AR_MEASUREMENT_DIS", Double.class, distance -> {
            if (distance != 0) {
                ensureInputValue(distance);
            }
        });
        // On a communication timeout, reconnects to the device currently being operated.
        Messenger.getDefault().register(this, "COMMUNICATING_OVERTIME", () -> {
            BleManager.instance().connect(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice());
        });
        Messenger.getDefault().register(this, "GO_EDIT_ACT", ConnectBLE.class, connectBle -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", connectBle.getBluetoothLeDevice());
            EditActivity.instance(activity, bundle);
        });
        // Cubit readings are handled only for device-initiated notifications while the stored
        // device type is the cubit.
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED_INITIATIVE", BleReceive.class, bleReceive -> {
            if (bleReceive.getReceiveMessagetype().equals("notify_initiative") && SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
                String commandType = bleReceive.getCommandType();
                String data = bleReceive.getData();
                if ("CBT_MAIN_LASER".equals(commandType)) {
                    // Laser data is parsed as an integer and divided by 1000, for example "2500"
                    // becomes 2.5; a non-numeric payload would throw NumberFormatException.
                    updateValue(0, (float) Integer.parseInt(data) / 1000);
                } else if ("CBT_WHEEL".equals(commandType)) {
                    // Wheel data is parsed as a float and scaled by 0.001, for example "1234.5"
                    // becomes about 1.2345.
                    updateValue(1, Float.parseFloat(bleReceive.getData()) * 0.001f);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (connectdeviceDialog != null) {
            // The listener is reinstalled on every resume; after the connect dialog closes, it
            // opens the cubit panel only if a cubit is now connected.
            connectdeviceDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object result) {
                    if (BleManager.instance().isConnected() && SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_TYPE) {
                        showView(true, binding.llCubit);
                    }
                }

            });
        }
        bgMinSize = SmartWheelConfig.getInstance().calMinBgSize();

        objectMaxSize = SmartWheelConfig.getInstance().calObjectMaxSize();
        // The warnings are built here rather than once, because the formatted sizes depend on the
        // unit active at resume time.
        addBgWarn = "The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(bgMinSize.getX()) + ","
                + DistanceUtil.getDistanceWithCurrentUnit(bgMinSize.getY()) + "].";
        aObjectBgWarn = "The object size should smaller than [" + DistanceUtil.getDistanceWithCurrentUnit(objectMaxSize.getX()) + ","
                + DistanceUtil.getDistanceWithCurrentUnit(objectMaxSize.getY()) + "].";
    }

    /**
     * Sets up the laser/wheel carousel, reads the launch bundle and wires the decimal point key;
     * called once from afterViews.
     */
    private void init() {
        rxPermissions = new RxPermissions(activity);
        isShowConnectDlg = false;
        CubitMapModel cubitLaster = new CubitMapModel(Static.CONTEXT.getDrawable(R.drawable.cubit_laster), Static.CONTEXT.getString(R.string.Laser));
        CubitMapModel cubitWheel = new CubitMapModel(Static.CONTEXT.getDrawable(R.drawable.cubit_wheel), Static.CONTEXT.getString(R.string.wheel));
        ArrayList<CubitMapModel> datas = new ArrayList<>();
        datas.add(cubitLaster);
        datas.add(cubitWheel);
        CubitMapAdapter cubitMapAdapter = new CubitMapAdapter(datas);
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        // Attaches the gallery manager to the list with item 1 (wheel) selected first, which
        // matches the default cubitDataType of 1.
        layoutManager.attach(binding.list, 1);
        layoutManager.setItemTransformer(new ScaleTransformer());
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                Log.v("itemSelected", ":" + position);
                // Carousel position maps directly to the cubit channel: 0 is laser and 1 is wheel,
                // and the indicator drawables are swapped to match.
                if (position == 0) {
                    cubitDataType = 0;
                    lasterBg.set(Static.CONTEXT.getDrawable(R.drawable.indicator_select));
                    wheelBg.set(Static.CONTEXT.getDrawable(R.drawable.indicator_normal));
                } else if (position == 1) {
                    cubitDataType = 1;
                    lasterBg.set(Static.CONTEXT.getDrawable(R.drawable.indicator_normal));
                    wheelBg.set(Static.CONTEXT.getDrawable(R.drawable.indicator_select));
                }
            }
        });
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(cubitMapAdapter);
        // Without a "data" bundle, commandTag stays null and width/height stay 0.
        if (activity.getIntent() != null && activity.getIntent().getBundleExtra("data") != null) {
            Bundle bundle = activity.getIntent().getBundleExtra("data");
            commandTag = bundle.getString("commandTag");
            isOval = bundle.getBoolean("isOval");
            commandTag = bundle.getString("commandTag");
            // Records in preferences whether this screen is measuring the canvas background, for
            // code elsewhere that reads CURRENT_BG_MEASURE.
            if (commandTag.equals("command_canvas_bg_measurement")) {
                SharedUtil.setPreferBool(SharedKey.CURRENT_BG_MEASURE, true);
            } else {
                SharedUtil.setPreferBool(SharedKey.CURRENT_BG_MEASURE, false);
            }
            xDistance = bundle.getString("xDistance");
            yDistance = bundle.getString("yDistance");
            //首先传递字符串 没有在取长/宽(像素)
            if (xDistance != null) {
                width = Double.valueOf(xDistance);
            } else {
                width = bundle.getDouble("width", width);
            }

            if (yDistance != null) {
                height = Double.valueOf(yDistance);
            } else {
                height = bundle.getDouble("height", height);
            }

            path = bundle.getString("path");
            if (bundle.getSerializable("rectangle") != null) {
                rectangle = (BaseRectangle) bundle.getSerializable("rectangle");
            }
            if (bundle.getSerializable("OBJ_FONT_DATA") != null) {
                fontData = (CropPicture) bundle.getSerializable("OBJ_FONT_DATA");
            }
            if (bundle.getSerializable("OBJ_BACK_DATA") != null) {
                backData = (CropPicture) bundle.getSerializable("OBJ_BACK_DATA");
            }
            // Pushes the initial sizes to the custom view that draws the object and its side
            // selection.
            binding.modifyObject.setData(width, height);
        }
        inAnim = AnimationUtils.loadAnimation(activity, R.anim.picker_trans_in);

        outAnim = AnimationUtils.loadAnimation(activity, R.anim.picker_trans_out);
        // Clicks on the decimal point key are throttled to one per 300 ms, so a double tap cannot
        // insert two characters before the contains(".") check sees the first.
        RxView.clicks(binding.dot)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    setText(".", "-1");
                });

    }

    /**
     * Applies the entered sizes according to commandTag. The two photo-object tags create a widget
     * and open the editor without any size checks. Every other tag must pass the size limits and
     * is then posted as a CommonEvent. Each path that does not fail a check finishes the activity.
     */
    public void setSideLength(float width, float height, boolean isOval) {
        if (commandTag.equals("COMMAND_NONE_3D_OBJECT")) {
            PhotoBg photoBg = new PhotoBg();
            photoBg.setWidth(width);
            photoBg.setHeight(height);
            // The front and back bitmaps come from the static fields in Static, so the screen that
            // launched this one must have filled them in.
            WidgetModel widgetModel = SmartWheelConfig.getInstance().createPhotoObject(photoBg);
            widgetModel.setBack_foreground_bitmap(Static.objFontbitmap);
            widgetModel.setBackground_bitmap(Static.objBackBitmap);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("id", widgetModel.getId());
            bundle1.putBoolean("newObject", true);
            // Passes the index of the last widget model, together with the new widget's id, so the
            // editor opens that object.
            bundle1.putInt("index", SmartWheelConfig.getInstance().getWidgetModels().size() - 1);
            IntentUtil.startActivity(getActivity(), EditObjectActivity.class, bundle1);
            // Only this branch sends "AR_BG_DEL" before leaving.
            Messenger.getDefault().sendNoMsg("AR_BG_DEL");
            activity.finish();
            return;
        }
        if (commandTag.equals("COMMAND_AR_OBJECT_WITHOUT_PROJECT")) {
            PhotoBg photoBg = new PhotoBg();
            photoBg.setImageBytes(Static.bytes);
            photoBg.setImage(Static.bitmap);
            photoBg.setWidth(width);
            photoBg.setHeight(height);
            WidgetModel widgetModel = SmartWheelConfig.getInstance().createPhotoObject(photoBg);
            // The oval flag is stored in preferences under the widget's id, and only when it is
            // true.
            if (isOval) {//add object 为圆形
                SharedUtil.setPreferBool(widgetModel.getId(), isOval);
            }
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("id", widgetModel.getId());
            bundle1.putBoolean("newObject", true);
            bundle1.putInt("index", SmartWheelConfig.getInstance().getWidgetModels().size() - 1);
            IntentUtil.startActivity(getActivity(), EditObjectActivity.class, bundle1);
            activity.finish();
            return;
        }
        if (rectangle != null && (width > rectangle.getWidth() || height > rectangle.getHeight())) {
            AppToast.showCenter(lengthWarn);
            return;
        }

        if (commandTag.equals("command_canvas_bg_measurement")) {
            // For background measurement, both sides must reach the minimum; for example, with a
            // minimum of [2,1], a size of 1.5 x 3 is rejected because the width is too small.
            if (width < bgMinSize.getX() || height < bgMinSize.getY()) {
                AppToast.showCenter(addBgWarn);
                return;
            }
        }

        //添加分辨率限制
        if (objectMaxSize.getX() != 0 && objectMaxSize.getY() != 0) {
            if (commandTag.equals("command_object_photo_bg_measurement")) {
                if (width > objectMaxSize.getX() || height > objectMaxSize.getY()) {
                    AppToast.showCenter(aObjectBgWarn);
                    return;
                }
            }
        }


        // This check runs only when a drawing background image exists; unlike the check above, it
        // has no guard for zero limits.
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() != null && SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage() != null) {
            if (commandTag.equals("command_set_object_lenght")) {
                if (width > objectMaxSize.getX() || height > objectMaxSize.getY()) {
                    AppToast.showCenter(aObjectBgWarn);
                    return;
                }
            }
        }


        // Every check passed: the shape, path and sizes are sent to whichever subscriber handles
        // this commandTag, and the screen closes.
        RectangleModel rectangleModel = new RectangleModel();
        rectangleModel.setOval(isOval);
        rectangleModel.setFilePAth(path);
        rectangleModel.setWidth(width);
        rectangleModel.setHeight(height);
        EventBus.getDefault().post(new CommonEvent(commandTag, rectangleModel));
        activity.finish();
    }

    /**
     * Converts currentFeetAndInch to a single number through DistanceUtil and applies it to the
     * selected side. A zero result changes nothing, and a non-numeric string from the converter
     * would throw NumberFormatException.
     */
    private void ensureInputValue() {
        if (currentFeetAndInch != null) {
            String distance = DistanceUtil.distanceTransformMUnit(currentFeetAndInch);
            double v = Double.parseDouble(distance);
            if (v != 0) {
                lastValue = v;
                // With the lock on, the other side is scaled to keep the aspect ratio. For
                // example, width 2 and height 1 with a new height of 3 gives width 2*3/1 = 6 and
                // height 3.
                if (binding.modifyObject.isLock()) {
                    if (binding.modifyObject.isHeightSelect()) {
                        width = width * v / height;
                        height = v;
                    }
                    if (binding.modifyObject.isWidthSelect()) {
                        height = height * v / width;
                        width = v;
                    }
                } else {
                    if (binding.modifyObject.isHeightSelect()) {
                        height = v;
                    }
                    if (binding.modifyObject.isWidthSelect()) {
                        width = v;
                    }
                }
                binding.modifyObject.setData(width, height);
            }
        }
    }

    /**
     * Same side update as the keypad overload, but for a value that is already numeric (a cubit
     * reading or AR distance), and without updating lastValue.
     */
    private void ensureInputValue(double v) {
        if (v != 0) {
            if (binding.modifyObject.isLock()) {
                if (binding.modifyObject.isHeightSelect()) {
                    width = width * v / height;
                    height = v;
                }
                if (binding.modifyObject.isWidthSelect()) {
                    height = height * v / width;
                    width = v;
                }
            } else {
                if (binding.modifyObject.isHeightSelect()) {
                    height = v;
                }
                if (binding.modifyObject.isWidthSelect()) {
                    width = v;
                }
            }
            binding.modifyObject.setData(width, height);
        }
    }

    /**
     * Slides a panel in or out using the shared animations. On the way out, the view is set to
     * GONE only when the animation ends, so it stays visible while it slides. On both paths, the
     * object view is redrawn once the animation finishes.
     */
    public void showView(boolean isShow, View view) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            // The same Animation instance is reused, so its listener is replaced on every call.
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.modifyObject.invalidate();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(inAnim);
        } else {
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Log.v("showView", "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    binding.modifyObject.invalidate();
                    Log.v("showView", "onAnimationEnd");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.v("showView", "onAnimationRepeat");
                }
            });
            view.startAnimation(outAnim);
        }

    }

    /**
     * Applies one key press to whichever field the current layout and selection point to, then
     * copies that text into currentFeetAndInch. data is a digit, "." or "-1" for delete.
     * denominator is "-1" for digit keys or the fraction's denominator for fraction keys.
     */
    private void setText(String data, String denominator) {
        if (llOtherUnit.get() == View.VISIBLE) {
            String[] split;

            // This is a reference comparison, so it matches only the literal "-1" that the digit
            // and delete commands pass.
            if (denominator == "-1") {
                if (isNeedRest) {
                    meterFeetValue.set("");
                }
                // At most three decimal places are accepted. For example, "5.123" followed by "4"
                // is ignored, while delete still works. "5." splits into one part, so digits are
                // still accepted there.
                split = meterFeetValue.get().split("\\.");
                if (split != null && split.length == 2) {
                    String value = split[1];
                    if (value != null && value.length() >= 3) {
                        if (!data.equals("-1")) {
                            return;
                        }
                    }
                }
                // A point on an empty field becomes "0.", and a second point is ignored.
                if (data.equals(".")) {
                    if (StrUtil.isEmpty(meterFeetValue.get())) {
                        meterFeetValue.set("0" + ".");
                    } else {
                        if (!meterFeetValue.get().contains(".")) {
                            meterFeetValue.set(meterFeetValue.get() + data);
                        }
                    }
                } else {
                    // Delete removes the last character, and deleting the only character leaves
                    // "0", so the field is never empty after a delete.
                    if (data.equals("-1")) {
                        if (meterFeetValue.get().length() > 1) {
                            meterFeetValue.set(meterFeetValue.get().substring(0, meterFeetValue.get().length() - 1));
                        } else {
                            meterFeetValue.set("0");
                        }
                    } else {
                        // A leading "0" is replaced instead of extended, so typing 7 after "0"
                        // gives "7", not "07".
                        if (meterFeetValue.get().equals("0")) {
                            meterFeetValue.set(data);
                        } else {
                            meterFeetValue.set(meterFeetValue.get() + data);
                        }
                    }
                }
            }

            // The decimal text is stored under the part of FeetAndInch that matches the current
            // unit; other units leave currentFeetAndInch unchanged.
            String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
            if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
                currentFeetAndInch.setNum_ft(meterFeetValue.get());
            } else if (currentUnit.equals(MeasureUnit.METER.name().toString())) {
                currentFeetAndInch.setNum_m(meterFeetValue.get());
            } else if (currentUnit.equals(MeasureUnit.YARD.name().toString())) {
                currentFeetAndInch.setNum_yard(meterFeetValue.get());
            }

        } else {
            if (llFeetInchUnit.get() == View.VISIBLE) {
                //feet
                if (feetSelect.get()) {
                    if (denominator == "-1") {

                        // The first key press after a reset starts a new number instead of editing
                        // the displayed one.
                        if (isNeedRest) {
                            feetValue.set("");
                        }
                        if (data.equals("-1")) {
                            if (feetValue.get().length() > 1) {
                                feetValue.set(feetValue.get().substring(0, feetValue.get().length() - 1));
                            } else {
                                feetValue.set("0");
                            }
                        } else {
                            if (feetValue.get().equals("0")) {
                                feetValue.set(data);
                            } else {
                                feetValue.set(feetValue.get() + data);
                            }
                        }
                    }

                    if (currentFeetAndInch != null) {
                        currentFeetAndInch.setNum_ft(feetValue.get());
                    }
                }

                if (inchSelect.get()) {
                    if (denominator == "-1") {

                        if (isNeedRest) {
                            inchValue.set("");
                        }

                        if (data.equals("-1")) {
                            if (inchValue.get().length() > 1) {
                                inchValue.set(inchValue.get().substring(0, inchValue.get().length() - 1));
                            } else {
                                inchValue.set("0");
                            }
                        } else {
                            if (inchValue.get().equals("0")) {
                                inchValue.set(data);
                            } else {
                                inchValue.set(inchValue.get() + data);
                                // In feet-and-inch mode, inches are capped at 11. For example,
                                // typing 1 then 5 gives "15", which is replaced with "11".
                                if (SmartWheelConfig.getInstance().getCurrentUnit().equals(MeasureUnit.FEETANDINCH.name().toString()) && Integer.valueOf(inchValue.get()) > 11) {
                                    inchValue.set("11");
                                }
                            }
                        }
                    }
                    if (currentFeetAndInch != null) {
                        currentFeetAndInch.setNum_inch(inchValue.get());
                    }
                }
                // A fraction key replaces the fraction outright, for example "3/16", instead of
                // appending to it.
                if (scoreSelect.get()) {
                    scoreValue.set(data + "/" + denominator);
                    currentFeetAndInch.setNum_denominator(denominator);
                    currentFeetAndInch.setNum_numerator(data);
                }

            } else if (llInchUnit.get() == View.VISIBLE) {
                if (inchSelect.get()) {
                    if (denominator == "-1") {

                        if (isNeedRest) {
                            inchValue.set("");
                        }

                        if (data.equals("-1")) {
                            if (inchValue.get().length() > 1) {
                                inchValue.set(inchValue.get().substring(0, inchValue.get().length() - 1));
                            } else {
                                inchValue.set("0");
                            }
                        } else {
                            if (inchValue.get().equals("0")) {
                                inchValue.set(data);
                            } else {
                                inchValue.set(inchValue.get() + data);
                            }
                        }
                    }
                    if (currentFeetAndInch != null) {
                        currentFeetAndInch.setNum_inch(inchValue.get());
                    }
                }

                if (scoreSelect.get()) {
                    scoreValue.set(data + "/" + denominator);
                    if (currentFeetAndInch != null) {
                        currentFeetAndInch.setNum_numerator(data);
                        currentFeetAndInch.setNum_denominator(denominator);
                    }
                }

            }
        }
        // Any key press, even one ignored above, ends the reset state, so later keys edit the
        // current text.
        isNeedRest = false;
    }

    /**
     * 卷尺测量背景时进行视频播放
     */
    private void measureCubitVideo() {
        // The preference defaults to true, so the guide video plays until something stores false
        // under this key.
        boolean isAdded = SharedUtil.getPreferBool("MASK_MEASURING_WITH_CUBIT_VIDEO", true);
        if (isAdded) {
            // Builds an android.resource URI that points to the raw video resource by its id, and
            // passes it to the guide activity together with the video type key.
            Uri videoUrl = Uri.parse("android.resource://" + Static.CONTEXT.getPackageName() + "/raw/" + R.raw.measure_object_cubit);
            Bundle bundle = new Bundle();
            bundle.putString("uri", videoUrl.toString());
            bundle.putString("videoType", "MASK_MEASURING_WITH_CUBIT_VIDEO");
            ArguideActivity.instance(activity, bundle);
        }
    }

}
