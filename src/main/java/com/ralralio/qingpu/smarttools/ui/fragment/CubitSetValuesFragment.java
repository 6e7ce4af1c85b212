/*
 * Drives the measuring-device screen. A tap on the device image queues a laser measurement over
 * BLE, and a throttled tap on the direction label queues a start-point change. Messenger handlers
 * registered in initUI turn device replies into distances for the DistanceCallBack, or into a new
 * orientation animation. The handlers and click methods share three fields: direction picks the
 * command byte and is advanced by reply 0505, currentIndex limits measuring to the laser page, and
 * lastCubitType restores the laser animation after the wheel page. initUI must run first, since it
 * binds the views that startAni and the handlers use.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.callback.DistanceCallBack;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BleReceive;
import com.vise.baseble.request.WriteCharacteristicRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;
import library.utils.BleCommand;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.StrUtil;
import library.view.BaseTextView;

/**
 * 测量方向选择Fragment
 */

public class CubitSetValuesFragment extends BaseFragment {
    public static CubitSetValuesFragment newInstanse() {
        return new CubitSetValuesFragment();
    }
    private BaseTextView tvName;
    private BaseTextView tvImport;
    String BLE_SPEC_VERSION_RO, PTI;
    private BaseTextView tvDirection;

    private int currentIndex;//区别测距仪和测量轮的对应页面 0 测距仪 1 测量轮

    String unit;
    /**
     * Starts at 1, which equals none of the DEVICE_CRITERION constants, so the direction click and
     * the 0505 handler do nothing until a CUBIT_CRITERION message assigns 2, 3 or 4.
     */
    int direction = 1;
    private AnimationDrawable animationDrawable;
    private ImageView ivDevices;
    List<byte[]> bytesArrary;
    private static final String CUBIT_RIGHT = "CUBIT_RIGHT";
    private static final String CUBIT_TOP = "CUBIT_TOP";
    private static final String CUBIT_BOTTOM = "CUBIT_BOTTOM";
    private static final String WHEEL = "WHEEL";
    private static final int DEVICE_CRITERION_RIGHT = 3;//测距仪方向的右为目前的基准
    private static final int DEVICE_CRITERION_TOP = 2;//上
    private static final int DEVICE_CRITERION_BOTTOM = 4;//下

    int cubitRightDraw = R.drawable.animation_list_cubit_right;
    int cubitTopDraw = R.drawable.animation_list_cubit_top;
    int cubitBottomDraw = R.drawable.animation_list_cubit_bottom;
    int wheelDraw = R.drawable.animation_list_wheel;
    /**
     * 返回参数给UI
     */
    private DistanceCallBack callBack;
    /**
     * Last laser orientation shown by startAni; WHEEL never overwrites it, so returning to page 0
     * replays the orientation that was showing before the wheel page.
     */
    private String lastCubitType;

    public void setBack(DistanceCallBack callBack) {
        this.callBack = callBack;
    }


    private void initView() {
        tvName = getContentView().findViewById(R.id.tv_name);
        tvImport = getContentView().findViewById(R.id.tv_import);
        ivDevices = getContentView().findViewById(R.id.iv_devices);
        tvDirection = getContentView().findViewById(R.id.tv_direction);

        ivDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIvDevicesClicked();
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.frag_devices_set_data;
    }

    @Override
    public void initUI() {
        initView();
        tvImport.setVisibility(View.VISIBLE);
        getConnectVersion();
        // Runs before the handlers are registered so lastCubitType is non-null when
        // CHOOSE_CUBIT_VALUE later passes it to startAni.
        startAni(CUBIT_RIGHT);
        Messenger.getDefault()
                .register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, bleReceive -> {
                    String commandType = bleReceive.getCommandType();
                    String data = bleReceive.getData();
                    String receiveMessagetype = bleReceive.getReceiveMessagetype();
                    if (!StrUtil.isBlank(commandType)) {
                        switch (commandType.toUpperCase()) {
                            case "0503":
                                // Characters 8 to 11 of the data are read as a hex integer and
                                // divided by 1000, e.g. "04D2" is 1234 and yields about 1.234;
                                // data shorter than 12 characters throws here.
                                int lastDistance = Integer.parseInt(data.substring(8, 12), 16);
                                double distance = lastDistance / 1000F;
                                if (callBack != null) {
                                    callBack.setValues(distance + "", "type_cubit_main");//laster
                                }
                                break;
                            case "0505":
                                Log.v("blewritedirection", "direction:" + direction);
                                // Each 0505 reply moves one step around the cycle TOP, RIGHT,
                                // BOTTOM, TOP and shows the matching animation; any other
                                // direction value is left unchanged.
                                if (direction == DEVICE_CRITERION_TOP) {
                                    startAni(CUBIT_RIGHT);
                                    direction = DEVICE_CRITERION_RIGHT;
                                } else if (direction == DEVICE_CRITERION_RIGHT) {
                                    startAni(CUBIT_BOTTOM);
                                    direction = DEVICE_CRITERION_BOTTOM;
                                } else if (direction == DEVICE_CRITERION_BOTTOM) {
                                    startAni(CUBIT_TOP);
                                    direction = DEVICE_CRITERION_TOP;
                                }
                                break;

                        }

                    }
                });

        Messenger.getDefault()
                .register(this, "CHOOSE_CUBIT_VALUE", Integer.class, currentIndex -> {
                    if (currentIndex == 0) {//测距仪
                        setCurrentIndex(currentIndex);
                        tvDirection.setEnabled(true);
                        startAni(lastCubitType);
                    } else if (currentIndex == 1) {//测量轮
                        setCurrentIndex(currentIndex);
                        startAni(WHEEL);
                        tvDirection.setEnabled(false);
                    }
                });

        Messenger.getDefault()
                .register(this, "CUBIT_CRITERION", String.class, criterion -> {
                    if (!StrUtil.isBlank(criterion)) {
                        // Integer.valueOf throws NumberFormatException for non-numeric text;
                        // numbers other than 2, 3 and 4 are ignored.
                        int criterion_value = Integer.valueOf(criterion);
                        if (criterion_value == DEVICE_CRITERION_TOP) {
                            direction = DEVICE_CRITERION_TOP;
                            startAni(CUBIT_TOP);
                        } else if (criterion_value == DEVICE_CRITERION_RIGHT) {
                            direction = DEVICE_CRITERION_RIGHT;
                            startAni(CUBIT_RIGHT);
                        } else if (criterion_value == DEVICE_CRITERION_BOTTOM) {
                            direction = DEVICE_CRITERION_BOTTOM;
                            startAni(CUBIT_BOTTOM);
                        }
                    }
                });

        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED_INITIATIVE", BleReceive.class, bleReceive -> {
            String receiveMessagetype = bleReceive.getReceiveMessagetype();
            // The message type must be non-null here; only notify_initiative messages, with a
            // device type of 1 in shared preferences, are treated as wheel readings.
            if (receiveMessagetype.equals("notify_initiative")) {
                if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1) {
                    String data = bleReceive.getData();
                    // The payload is a decimal number scaled by 0.001, e.g. "2500" becomes about
                    // 2.5.
                    float F = Float.parseFloat(data);
                    double distance = F * 0.001f;
                    if (callBack != null) {
                        callBack.setValues(distance + "", "type_cubit_wheel");//wheel
                    }
                }
            }
        });

        // throttleFirst passes the first click of each 500 ms window and drops the rest, so a
        // quick double tap queues only one direction command.
        RxView.clicks(tvDirection).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> onTvDirectionClicked());
    }

    /**
     * Reloads PTI, the spec version and the unit from shared preferences on every call, so each
     * click sees current values; a non-blank spec version is cut to its first three characters,
     * which throws if it is shorter.
     */
    public void getConnectVersion() {
        PTI = SharedUtil.getPreferStr("PTI");
        BLE_SPEC_VERSION_RO = SharedUtil.getPreferStr("BLE_SPEC_VERSION_RO");
        if (StrUtil.isNotBlank(BLE_SPEC_VERSION_RO)) {
            BLE_SPEC_VERSION_RO = BLE_SPEC_VERSION_RO.substring(0, 3);
        }
        unit = SharedUtil.getPreferStr("MEASURE_UNIT");
    }

    private List<WriteCharacteristicRequest> writeCharacteristicRequests = new ArrayList<>();

    /**
     * 测量
     */
    public void onIvDevicesClicked() {
        getConnectVersion();
        writeCharacteristicRequests.clear();
        // Only the laser page (index 0) sends a measurement; on the wheel page the tap does
        // nothing.
        if (getCurrentIndex() == 0) {//测距仪
            WriteCharacteristicRequest measure = new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_REGULAR_MEASURE_VIA_LASER((byte) 0));
            BleManager.instance().addCharacteristicEvent(measure);
        }
    }

    /**
     * 选择方向
     */
    public void onTvDirectionClicked() {
        getConnectVersion();
        writeCharacteristicRequests.clear();
        Log.v("blewritedirection", "direction1:" + direction);
        // The byte sent equals the DEVICE_CRITERION value that follows in the 0505 cycle: TOP (2)
        // sends 3, RIGHT (3) sends 4, BOTTOM (4) sends 2.
        switch (direction) {
            case DEVICE_CRITERION_TOP:
                WriteCharacteristicRequest directionTop = new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CHANGE_MEASURING_START_POINT_OF_LASER((byte) 3));
                BleManager.instance().addCharacteristicEvent(directionTop);
                break;
            case DEVICE_CRITERION_RIGHT:
                WriteCharacteristicRequest directionRight = new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CHANGE_MEASURING_START_POINT_OF_LASER((byte) 4));
                BleManager.instance().addCharacteristicEvent(directionRight);
                break;
            case DEVICE_CRITERION_BOTTOM:
                WriteCharacteristicRequest directionBottom = new WriteCharacteristicRequest(null, BleCommand.CBT_COMMANDS_CHANGE_MEASURING_START_POINT_OF_LASER((byte) 2));
                BleManager.instance().addCharacteristicEvent(directionBottom);
                break;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    DecimalFormat zoomeDecimalFormat = new DecimalFormat("0.000");


    /**
     * Casts the image's drawable to AnimationDrawable, so every resource used here must be an
     * animation list; an unknown name keeps the current drawable and restarts it.
     */
    private void startAni(String currentDevice) {
        if (currentDevice.equals(CUBIT_BOTTOM)) {
            ivDevices.setImageResource(cubitBottomDraw);
            lastCubitType = CUBIT_BOTTOM;
        } else if (currentDevice.equals(CUBIT_RIGHT)) {
            lastCubitType = CUBIT_RIGHT;
            ivDevices.setImageResource(cubitRightDraw);
        } else if (currentDevice.equals(CUBIT_TOP)) {
            lastCubitType = CUBIT_TOP;
            ivDevices.setImageResource(cubitTopDraw);
        } else if (currentDevice.equals(WHEEL)) {
            ivDevices.setImageResource(wheelDraw);
        }
        animationDrawable = (AnimationDrawable) ivDevices.getDrawable();
        animationDrawable.start();
    }

    public void changeWheelOrLaster(int devicesType) {

    }

    public ImageView getIvDevices() {
        return ivDevices;
    }

    public View getDirection() {
        return tvDirection;
    }
}
