/*
 * Shows a saved drawing in GuideView, lets the user place anchor points and pick a wall direction,
 * and turns those anchors into Bluetooth command sequences that start and later stop guidance on a
 * connected measuring device. The FileModel named by the "id" extra is loaded from Realm as a
 * detached copy and used for the title and collect state. GuideView reports anchor changes back
 * through actionListener, which keeps the direction and clear buttons in step. The guide button
 * routes on connection state, on whether single-side or both-side anchor models exist, and on the
 * stored device type, then queues commands through BleManager in call order. The enterGuide flag
 * is the shared state: the guide methods and changeValueToGuide set it, changeValueToReality
 * clears it, and close, back and the guide button read it to choose between stopping guidance and
 * leaving the screen.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.ChooseGuideTypePop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.WarnInfoPop;
import com.ralralio.qingpu.smarttools.utils.AnimationUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.view.GuideView;
import com.vise.baseble.BleManager;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.request.WriteCharacteristicRequest;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.base_ui.AActivity;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.BothAnchorGuideModel;
import library.model.FileModel;
import library.model.SingleAnchorGuideModel;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;

import v2.utils.DistanceUtil;

import static library.utils.BleCommand.AZT_COMMANDS_CLEAR_MEASUREMENT_DATA;
import static library.utils.BleCommand.AZT_ENABLE_GUIDE;
import static library.utils.BleCommand.AZT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE;
import static library.utils.BleCommand.AZT_SET_MOTION_POINT;
import static library.utils.BleCommand.AZT_TURN_LASER_ON;
import static library.utils.BleCommand.CBT_COMMANDS_CLEAR_MEASUREMENT_DATA;
import static library.utils.BleCommand.CBT_ENABLE_OR_DISABLE_MOTION;
import static library.utils.BleCommand.CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE;
import static library.utils.BleCommand.CBT_SET_MOTION_POINT;
import static library.utils.BleCommand.CBT_SET_WALL_LOCATION;
import static library.utils.BleCommand.CBT_TURN_LASER_ON;
import static library.utils.BleCommand.GET_PROTOCOL_VERSION;
import static library.utils.BleCommand.WHEEL_CLEAR_MEASUREMENT;
import static library.utils.BleCommand.WHEEL_ENABLE_MOTION;
import static library.utils.BleCommand.WHEEL_SET_MOTION_POINT;

/**
 * Hosts GuideView and registers itself as its action listener, so anchor edits made in the view
 * come back here as CommonEvents through actionListener.
 */
public class GuideActivity extends AActivity implements ViewOfActionLinstener {

    /**
     * Sensor-type codes kept in sensorTYpe and passed to the motion commands; WHEEL is also
     * matched against the stored device type, where its value 2 stands for the wheel.
     */
    private final static byte LASER_DIMENSIONAL = 0;
    private final static byte TWO_DIMENSIONAL = 1;
    private final static byte WHEEL = 2;
    private ImageView ivBack;
    private ImageView ivCenter;
    private BaseTextView tvTitle;
    private BaseTextView ivOther;
    private RelativeLayout rlTitle;
    private GuideView viewGuide;
    private LinearLayout llGudieMenu;
    private BaseTextView rbDr;
    private BaseTextView rbGuide;
    private BaseTextView rbClear;
    private FileModel fileModel;
    private Realm realm;
    /**
     * Wall direction, cycled from 1 to 4 by setRbDr and sent to the device by cubitBothSideGuide;
     * it starts at 1.
     */
    private int direction = 1;
    private ImageView ivWarnInfo;
    private View contentView;
    /**
     * Shown by rbGuide when a cubit device has single-side anchors, in place of queuing a sequence
     * directly.
     */
    private ChooseGuideTypePop chooseGuideTypePop;

    /**
     * Builder and result of the direction tutorial; a non-null directionShowcase stops
     * initDirectionShowcase from building it again while this activity lives.
     */
    private ShowcaseView.Builder builder;
    private ShowcaseView directionShowcase;



    @Override
    public int getRootViewId() {
        return R.layout.act_guide;
    }

    /**
     * Binds the views and wires each click to its handler; it must run before anything else in
     * initUI touches a view field.
     */
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivCenter = findViewById(R.id.iv_center);
        tvTitle = findViewById(R.id.tv_title);
        ivOther = findViewById(R.id.iv_other);
        rlTitle = findViewById(R.id.rl_title);
        viewGuide = findViewById(R.id.view_guide);
        llGudieMenu = findViewById(R.id.ll_gudie_menu);
        rbDr = findViewById(R.id.rb_dr);
        rbGuide = findViewById(R.id.rb_guide);
        rbClear = findViewById(R.id.rb_clear);
        ivWarnInfo = findViewById(R.id.iv_warn_info);
        ivShowNote = findViewById(R.id.iv_showNote);
        tvPlottingScale = findViewById(R.id.tv_plottingScale);
        ivCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIvCenter();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIvBack();
            }
        });
        rbDr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRbDr();
            }
        });
        rbClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRbClear();
            }
        });
        rbGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbGuide();
            }
        });
    }

    @Override
    public void initUI() {
        initView();
        // Clears the guidance flag on entry so a value from an earlier session does not carry
        // over; rbGuide sets it again only after a both-side sequence is queued.
        SharedUtil.setPreferBool(SharedKey.IS_GUIDE, false);
        // Inflated once and reused by each WarnInfoPop that showWarnPop creates, including the
        // ones rebuilt after onPause.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_warn_info, null);
        chooseGuideTypePop = new ChooseGuideTypePop(this);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.drawable.iv_back_balck);
        tvTitle.setTextColor(getResources().getColor(R.color.balck));
        viewGuide.setActionLinstener(this);
        String id = getIntent().getStringExtra("id");
        realm = Realm.getDefaultInstance();
        // copyFromRealm gives an unmanaged copy, so setIvCenter can edit it outside a write
        // transaction and then persist it through DaoUtils; the id extra is expected to match a
        // stored FileModel.
        fileModel = realm.copyFromRealm(realm.where(FileModel.class).equalTo("id", id).findFirst());
        if (CheckUtils.isNotNull(fileModel)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(fileModel.getName());
        }
        ivCenter.setVisibility(View.GONE);

        // Posting defers the entry hint until the view hierarchy is attached, which a popup
        // anchored to ivWarnInfo needs.
        rbGuide.post(new Runnable() {
            @Override
            public void run() {
                warnInfo = getString(R.string.enter_to_guide);
                showWarnPop(warnInfo);
            }
        });


        Flowable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                });
        // CHOOSE_WHEEL and CHOOSE_LASER set sensorTYpe before starting a single-side sequence,
        // because those sequences pass it to the enable and disable commands and cubitExit reuses
        // it later.
        Messenger.getDefault().register(this, "CHOOSE_WHEEL", () -> {
            sensorTYpe = WHEEL;
            cubitWheelSingleGuide();
        });
        Messenger.getDefault().register(this, "CHOOSE_LASER", () -> {
            sensorTYpe = LASER_DIMENSIONAL;
            laserSingleGuide();
        });
        Messenger.getDefault().register(this, "BACK_EDIT", () -> {
            finish();
        });
        // After 500 ms a click on rbGuide replays the guide-button flow on the main thread, as if
        // the user had pressed it.
        Messenger.getDefault().register(this, "ENTER_CUBIT_GUIDE", () -> {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> rbGuide.performClick());
        });
        // The tutorial is skipped while MASK_HIDDLE is true, which is also the default when unset;
        // dismissing it stops the button animation, stores MASK_CHOOSE_TWO_GUIDE as false and
        // opens the guide video.
        Messenger.getDefault().register(this, "MASK_CHOOSE_GUIDE", () -> {
            if (SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {
                return;
            }
            AnimationUtil.guideNope(rbGuide);
            new ShowcaseView.Builder(this)
                    .setTargetDismiss(true)
                    .addTarget(rbGuide, 1)
                    .setTopContent(Static.CONTEXT.getString(R.string.showcase_info_37))
                    .addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                        @Override
                        public void onDismiss(View showcaseView, MotionEvent event) {
                            AnimationUtil.stopGuideNope();
                            SharedUtil.setPreferBool("MASK_CHOOSE_TWO_GUIDE", false);
                            goVideoGuide();
                        }
                    })
                    .build().show();
        });


        // On a connection error or a disconnect the screen falls back to its non-guide state, so
        // the button and enterGuide no longer show an active guidance.
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, connectException -> changeValueToReality());

        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, s -> changeValueToReality());
        // Only the first comma-separated field is used, and only when the message is longer than
        // one character: "3,x" gives updateIndex(3), while a lone "5" is ignored. A first field
        // that is not an integer makes parseInt throw inside this handler.
        Messenger.getDefault().register(this, "UPDATE_GUIDE_INDEX", String.class, s -> {
            Log.v("UPDATE_GUIDE_INDEX1:", ":" + s);

            String indexText = "";
            if (StrUtil.isNotBlank(s) && s.length() > 1) {
                String[] split = s.split(",");
                indexText = split[0];
            }
            if (StrUtil.isNotBlank(indexText) && indexText.length() >= 1) {
                int time = Integer.parseInt(indexText);
                viewGuide.updateIndex(time);
            }
        });
        // Throttled to one click per 500 ms; a tap while the popup is open closes it, otherwise
        // the last stored warnInfo is shown again.
        RxView.clicks(ivWarnInfo).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (warnInfoPop != null && warnInfoPop.isShowing()) {
                    warnInfoPop.dismiss();
                    return;
                }
                showWarnPop(warnInfo);
            }
        });

        // Two handlers are registered for CHANGE_UNIT: this one redraws the guide view and the
        // next one refreshes the scale label; both switch to the main thread before touching
        // views.
        Messenger.getDefault().register(this, "CHANGE_UNIT", () -> {
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                if (viewGuide != null) {
                    viewGuide.invalidate();
                }
            });
        });

        Messenger.getDefault().register(this, "CHANGE_UNIT", () -> {
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    unitConversion(SmartWheelConfig.getInstance().getBgMixScale() * 0.2F);
                }
            });
        });
        // Only the close of the video whose type is "MASK_CUBIT_GUIDE_VIDEO", the one goVideoGuide
        // opens, continues into the guide-button flow; other videos are ignored.
        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, videoString -> {

            if (videoString.equals("MASK_CUBIT_GUIDE_VIDEO")) {
                rbGuide.performClick();
            }
        });

        // Toggles guide-line display and its icon; isShowGuideLine starts false, so the first
        // click, including the one initDirectionShowcase performs, turns lines on.
        RxView.clicks(ivShowNote)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (isShowGuideLine) {
                            isShowGuideLine = false;
                            viewGuide.showGuide(false);
                            ivShowNote.setBackground(Static.CONTEXT.getDrawable(R.drawable.iv_hide_note));
                        } else {
                            isShowGuideLine = true;
                            viewGuide.showGuide(true);
                            ivShowNote.setBackground(Static.CONTEXT.getDrawable(R.drawable.iv_show_note));
                        }
                    }
                });
        // Sets the scale label once at start with the same value the CHANGE_UNIT handler uses.
        unitConversion(SmartWheelConfig.getInstance().getBgMixScale() * 0.2F);
    }

    /**
     * Plays the file stored under CUBIT_GUIDANCE when that preference is non-empty, else the
     * bundled raw video; the videoType string is the value the VIDEO_GUIDE_CLOSE handler in initUI
     * checks for.
     */
    private void goVideoGuide() {
        Uri defaultUri = Uri.parse("android.resource://" + Static.CONTEXT.getPackageName() + "/raw/" + R.raw.cubit_guide_video);
        Uri uri = !v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.CUBIT_GUIDANCE)) ? Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.CUBIT_GUIDANCE))) : defaultUri;
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri.toString());
        bundle.putString("videoType", "MASK_CUBIT_GUIDE_VIDEO");
        ArguideActivity.instance(this, bundle);
    }

    /**
     * Last hint text, kept so the warn icon can show it again after the popup is discarded in
     * onPause.
     */
    String warnInfo;
    WarnInfoPop warnInfoPop;

    /**
     * Cubit single-side sequence with sensorTYpe as set by CHOOSE_WHEEL: laser off, motion off,
     * clear, one motion point per anchor, then motion on. changeValueToGuide runs first so the UI
     * switches before any command is queued, and the enable is queued after every point.
     */
    private void cubitWheelSingleGuide() {
        changeValueToGuide();
        enterGuide = true;
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_TURN_LASER_ON(false)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENABLE_OR_DISABLE_MOTION(false, sensorTYpe)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        CopyOnWriteArrayList<SingleAnchorGuideModel> singleGuideModels = viewGuide.getSingleGuideModels();
        for (int i = 0; i < singleGuideModels.size(); i++) {
            SingleAnchorGuideModel singleAnchorGuideModel = singleGuideModels.get(i);
            // Distance from anchor to side point times 1000, rounded by the "0" pattern to a whole
            // number and sent as hex: 1.2346 becomes 1234.6, then "1235", then "4d3".
            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(singleAnchorGuideModel.getAnchorPoint(), singleAnchorGuideModel.getSidePoint()) * 1000.0F;
            String convertedDistance = decimalFormat1.format(minScaleMUnitDistance);
            // Round-trips i through hex, so index is just i narrowed to a byte: i = 10 gives "a"
            // and back 10; from 128 on the byte value wraps negative.
            byte index = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            // The side-type argument 3 is what sets these points apart from laserSingleGuide,
            // which passes 1.
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(convertedDistance)), (byte) 3, index)));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    /**
     * Laser single-side sequence: clear, laser on, enter continuous measure, then one point per
     * anchor with side type 1, and motion on last using sensorTYpe, which CHOOSE_LASER set to
     * LASER_DIMENSIONAL.
     */
    private void laserSingleGuide() {
        changeValueToGuide();
        enterGuide = true;
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_TURN_LASER_ON(true)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0x00, (byte) 0x01)));
        CopyOnWriteArrayList<SingleAnchorGuideModel> singleGuideModels = viewGuide.getSingleGuideModels();
        for (int i = 0; i < singleGuideModels.size(); i++) {
            SingleAnchorGuideModel singleAnchorGuideModel = singleGuideModels.get(i);
            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(singleAnchorGuideModel.getAnchorPoint(), singleAnchorGuideModel.getSidePoint()) * 1000.0F;
            String convertedDistance = decimalFormat1.format(minScaleMUnitDistance);
            byte index = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(convertedDistance)), (byte) 1, index)));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    /**
     * Wheel single-side sequence, reached from rbGuide when the stored device type is 2; the wheel
     * motion-point command takes no side type, and WHEEL_ENABLE_MOTION(1) is queued both before
     * and after the points.
     */
    private void wheelSingleGuide() {
        changeValueToGuide();
        enterGuide = true;
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, WHEEL_CLEAR_MEASUREMENT()));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, WHEEL_ENABLE_MOTION((byte) 1)));
        CopyOnWriteArrayList<SingleAnchorGuideModel> singleGuideModels = viewGuide.getSingleGuideModels();
        for (int i = 0; i < singleGuideModels.size(); i++) {
            SingleAnchorGuideModel singleAnchorGuideModel = singleGuideModels.get(i);
            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(singleAnchorGuideModel.getAnchorPoint(), singleAnchorGuideModel.getSidePoint()) * 1000.0F;
            String convertedDistance = decimalFormat1.format(minScaleMUnitDistance);
            byte index = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, WHEEL_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(convertedDistance)), index)));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, WHEEL_ENABLE_MOTION((byte) 1)));
    }

    /**
     * Leaves the screen for good: resets the selection in DrawUtils and the standard widget and DR
     * point list in SmartWheelConfig before finishing, so the next screen does not inherit them.
     */
    public void exit() {
        DrawUtils.resetSelsectModel();
        SmartWheelConfig.getInstance().setStandardWidgetModel(null);
        SmartWheelConfig.getInstance().setDrPoints(new CopyOnWriteArrayList<>());
        finish();
    }

    /**
     * Stops continuous measuring, then disables motion with the sensor type the running guidance
     * used: sensorTYpe for single-side anchors, TWO_DIMENSIONAL for both-side ones; with no
     * anchors only the first command is sent.
     */
    public void cubitExit() {
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0x00, (byte) 0x00)));
        if (viewGuide.getSingleGuideModels().size() > 0) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENABLE_OR_DISABLE_MOTION(false, sensorTYpe)));
        } else if (viewGuide.getBothGuideModels().size() > 0) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENABLE_OR_DISABLE_MOTION(false, TWO_DIMENSIONAL)));
        }
    }

    /**
     * Counterpart of aztBothSideGuide: continuous measure off, AZT_ENABLE_GUIDE with the same
     * first argument but 0 in place of 1, and both laser flags off.
     */
    public void aztExit() {
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0x00, (byte) 0x00)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_ENABLE_GUIDE((byte) 0x01, (byte) 0x00)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_TURN_LASER_ON(false, false)));
    }

    /**
     * Clears wheel measurement and sends WHEEL_ENABLE_MOTION with 0, the counterpart of the 1 that
     * wheelSingleGuide sends.
     */
    public void wheelExit() {
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, WHEEL_CLEAR_MEASUREMENT()));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, WHEEL_ENABLE_MOTION((byte) 0x00)));
    }

    /**
     * Back and the back icon both end here. While guiding, a confirm dialog asks first, and its
     * positive action only stops guidance and resets the UI, leaving the screen open; outside
     * guidance the screen exits at once.
     */
    public void close() {
        if (enterGuide) {
            WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("", getString(R.string.warning_info_11), getString(R.string.sure), getString(R.string.no));
            warnCustomerDialogFragment.setPositiveWarnListener(() -> {
                SharedUtil.setPreferBool(SharedKey.IS_GUIDE, false);
                // device type: 1 cubit, 2 wheel, 4 azt
                switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
                    case 1:
                        cubitExit();
                        break;
                    // WHEEL is 2, so this case matches device type 2.
                    case WHEEL:
                        wheelExit();
                        break;
                    case 4:
                        aztExit();
                        break;
                }
                changeValueToReality();
            });
            warnCustomerDialogFragment.show(getSupportFragmentManager(), Tag);
        } else {
            exit();
        }
    }


    /**
     * Both-side cubit sequence: clear, laser on, wall direction, continuous measure, then for each
     * anchor a horizontal and a vertical point sharing one index, and motion on last.
     */
    private void cubitBothSideGuide() {
        CopyOnWriteArrayList<BothAnchorGuideModel> bothGuideModels = viewGuide.getBothGuideModels();
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_TURN_LASER_ON(true)));
        // The direction chosen with rbDr reaches the device only here, as the wall location.
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_SET_WALL_LOCATION((byte) direction)));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE((byte) 0x00, (byte) 0x01)));
        int hSideType = 1;
        int vSideType = 2;
        // Directions 2 and 4 swap the side types: with direction 1 or 3 horizontal points carry 1
        // and vertical points 2; with 2 or 4 horizontal carry 2 and vertical 1.
        if (direction == 2 || direction == 4) {
            vSideType = 1;
            hSideType = 2;
        } else if (direction == 1 || direction == 3) {
            vSideType = 2;
            hSideType = 1;
        }
        for (int i = 0; i < bothGuideModels.size(); i++) {
            BothAnchorGuideModel bothAnchorGuideModel = bothGuideModels.get(i);
            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(bothAnchorGuideModel.getAnchorPoint(), bothAnchorGuideModel.gethSidePoint()) * 1000.0F;
            String convertedDistance = decimalFormat1.format(minScaleMUnitDistance);
            byte index = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(convertedDistance)), (byte) hSideType, index)));
            double vminScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(bothAnchorGuideModel.getAnchorPoint(), bothAnchorGuideModel.getvSidePoint()) * 1000.0F;
            String vconvertedDistance = decimalFormat1.format(vminScaleMUnitDistance);
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(vconvertedDistance)), (byte) vSideType, index)));
        }
        // Enabled with sensorTYpe, which rbGuide sets to TWO_DIMENSIONAL just before calling this.
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, CBT_ENABLE_OR_DISABLE_MOTION(true, sensorTYpe)));
    }

    /**
     * Both-side azt sequence: clear, laser on with both flags, two points per anchor, then
     * AZT_ENABLE_GUIDE(1, 1), which aztExit later turns to (1, 0). LASER_DIMENSIONAL (0) tags the
     * horizontal point and TWO_DIMENSIONAL (1) the vertical one; direction is not sent.
     */
    private void aztBothSideGuide() {
        CopyOnWriteArrayList<BothAnchorGuideModel> bothGuideModels = viewGuide.getBothGuideModels();
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_COMMANDS_CLEAR_MEASUREMENT_DATA()));
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_TURN_LASER_ON(true, true)));
        for (int i = 0; i < bothGuideModels.size(); i++) {
            BothAnchorGuideModel bothAnchorGuideModel = bothGuideModels.get(i);
            double minScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(bothAnchorGuideModel.getAnchorPoint(), bothAnchorGuideModel.gethSidePoint()) * 1000.0F;
            String convertedDistance = decimalFormat1.format(minScaleMUnitDistance);
            byte index = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(convertedDistance)), LASER_DIMENSIONAL, index)));
            double vminScaleMUnitDistance = DistanceUtil.getMinScaleMUnitDistance(bothAnchorGuideModel.getAnchorPoint(), bothAnchorGuideModel.getvSidePoint()) * 1000.0F;
            String vconvertedDistance = decimalFormat1.format(vminScaleMUnitDistance);
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(vconvertedDistance)), TWO_DIMENSIONAL, index)));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, AZT_ENABLE_GUIDE((byte) 0x01, (byte) 0x01)));
    }

    /**
     * 设置收藏按钮
     */
    private void setIvCenter() {
        // Flips collect on the detached copy, writes it to Realm, pushes it to SmartWheelConfig,
        // and only then picks the icon from the new state.
        if (fileModel.isCollect()) {
            fileModel.setCollect(false);
        } else {
            fileModel.setCollect(true);
        }
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        SmartWheelConfig.getInstance().updateFileModel(fileModel);
        if (fileModel.isCollect()) {
            ivCenter.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.collect_select));
        } else {
            ivCenter.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.collect_normal));
        }
        viewGuide.invalidate();
    }

    public void setIvBack() {
        close();
    }

    private ImageView imageView;

    /**
     * Cycles direction 1, 2, 3, 4, 1: at 4 it is reset to 0 so the increment yields 1. The view
     * redraws with the new value, and cubitBothSideGuide reads it later.
     */
    private void setRbDr() {
        if (direction == 4) {
            direction = 0;
        }
        direction++;
        viewGuide.setDirection(direction);
        // While the direction showcase exists its image follows the new direction; coming back to
        // 1 from an image showing direction 4 switches from the second panel to the first, so the
        // first panel appears after one full turn.
        if (imageView != null) {
            switch (direction) {
                case 1:
                    if (imageView.getDrawable().getConstantState().equals(Static.CONTEXT.getDrawable(R.drawable.plt_guidance_direction_4).getConstantState())) {
                        showcaseRl1.setVisibility(View.VISIBLE);
                        showcaseRl2.setVisibility(View.GONE);
                    }
                    imageView.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.plt_guidance_direction_1));
                    break;
                case 2:
                    imageView.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.plt_guidance_direction_2));
                    break;
                case 3:
                    imageView.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.plt_guidance_direction_3));
                    break;
                case 4:
                    imageView.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.plt_guidance_direction_4));
                    break;
            }
        }
    }

    /**
     * Clears all anchors in the view and restores the no-anchor button state that actionListener
     * also uses: direction enabled, clear disabled.
     */
    private void setRbClear() {
        viewGuide.resetGuide();
        rbDr.setEnabled(true);
        rbDr.setAlpha(1f);
        rbClear.setEnabled(false);
        rbClear.setAlpha(0.3f);
    }

    /**
     * Guide-button flow, also reached from ENTER_CUBIT_GUIDE, from the close of the cubit guide
     * video and from the tutorials; with no anchors of either kind it does nothing.
     */
    private void rbGuide() {
        CopyOnWriteArrayList<BothAnchorGuideModel> bothGuideModels = viewGuide.getBothGuideModels();
        CopyOnWriteArrayList<SingleAnchorGuideModel> singleGuideModels = viewGuide.getSingleGuideModels();
        if (CheckUtils.isNullOrEmpty(bothGuideModels) && CheckUtils.isNullOrEmpty(singleGuideModels)) {
            return;
        }
        // Without a link the scan screen opens, with dataType 1 when there are single-side anchors
        // or no both-side ones and WHEEL (2) only for both-side anchors alone; if guidance is
        // already marked, only the button labels are refreshed.
        if (BleManager.instance().isConnected()) {
            rbClear.setEnabled(false);
            rbClear.setAlpha(0.3f);
        } else {
            if (enterGuide) {
                changeValueToGuide();
                return;
            }
            int dataType;
            if (singleGuideModels.size() >= 1 || bothGuideModels.size() < 1) {
                dataType = 1;
            } else {
                dataType = WHEEL;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("data", dataType);
            bundle.putInt("from", 0);
            ScanActivity.instanceForResult(this, bundle);
            return;
        }
        // device type: 1 cubit, 2 wheel, 4 azt
        if (enterGuide) {
            // Stopping guidance: the flag and UI are reset before the exit commands for the stored
            // device type are queued.
            SharedUtil.setPreferBool(SharedKey.IS_GUIDE, false);
            changeValueToReality();
            switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
                case 1:
                    cubitExit();
                    break;
                case WHEEL:
                    wheelExit();
                    break;
                case 4:
                    aztExit();
                    break;
            }
        } else {
            // Single-side anchors take priority over both-side ones. A cubit device (1) opens
            // chooseGuideTypePop in place of queuing anything here, and the single-side cubit
            // sequences are started by the CHOOSE_WHEEL and CHOOSE_LASER handlers; a wheel device
            // (2) starts at once; other types do nothing.
            if (singleGuideModels != null && singleGuideModels.size() > 0) {
                switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
                    case 1:
                        if (!chooseGuideTypePop.isShowing()) {
                            chooseGuideTypePop.show();
                        }
                        break;
                    case WHEEL:
                        wheelSingleGuide();
                        break;
                }
            } else {
                // Both-side guidance always uses TWO_DIMENSIONAL; for device types other than 1
                // and 4 the method returns before IS_GUIDE and the UI change, so nothing is sent.
                if (bothGuideModels != null && bothGuideModels.size() > 0) {
                    sensorTYpe = TWO_DIMENSIONAL;
                }
                switch (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0)) {
                    case 1:
                        cubitBothSideGuide();
                        break;
                    case 4:
                        aztBothSideGuide();
                        break;
                    default:
                        return;
                }
                // IS_GUIDE is stored true only here, after a both-side sequence is queued; the
                // single-side paths leave it false.
                SharedUtil.setPreferBool(SharedKey.IS_GUIDE, true);
                changeValueToGuide();
            }
        }
    }

    /**
     * Whether guidance is active; read by close, rbGuide and actionListener to pick their branch.
     */
    boolean enterGuide = false;

    /**
     * Back to the non-guide state: rbGuide offers guidance again, clear is re-enabled and the view
     * leaves guide drawing. It queues no Bluetooth command, so callers that stop a device send
     * exit commands themselves.
     */
    public void changeValueToReality() {
        rbGuide.setText(getString(R.string.change_reality));
        rbGuide.setEnabled(true);
        rbClear.setEnabled(true);
        enterGuide = false;
        viewGuide.exitGuide();
        rbClear.setAlpha(1f);
    }

    /**
     * Marks guidance active and locks clear so anchors can't be removed while guiding; it queues
     * no command.
     */
    public void changeValueToGuide() {
        rbGuide.setText(getString(R.string.quit_guide));
        enterGuide = true;
        rbGuide.setEnabled(true);
        rbClear.setEnabled(false);
        rbClear.setAlpha(0.3f);
    }

    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    /**
     * Rounds distances to whole numbers before hex conversion; the pattern has no grouping, so
     * Integer.parseInt gets plain digits.
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");

    /**
     * Stores the text for later re-display, creates the popup on first use or after onPause, and
     * shows it; any exception while showing is printed and swallowed so the caller goes on.
     */
    public void showWarnPop(String warnInfo) {
        try {
            this.warnInfo = warnInfo;
            if (warnInfoPop == null) {
                warnInfoPop = new WarnInfoPop(ivWarnInfo, contentView, this, 0);
            }
            warnInfoPop.setWarnInfo(warnInfo);
            warnInfoPop.showInfo(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 goes through close, so a running guidance asks to stop and
        // otherwise the screen exits.
        if (requestCode == 2) {
            close();
        }
    }

    @Override
    public void actionListener(CommonEvent commonEvent) {
        String command = commonEvent.getTag();
        switch (command) {
            case "COMMAND_SHOW_WARN_INFO":
                warnInfo = getString(R.string.select_first_anchor);
                showWarnPop(warnInfo);
                break;
            case "command_set_dr_enable":
            case "command_set_dr_unenable":
                CopyOnWriteArrayList<BothAnchorGuideModel> bothGuideModels = viewGuide.getBothGuideModels();
                CopyOnWriteArrayList<SingleAnchorGuideModel> singleGuideModels = viewGuide.getSingleGuideModels();
                if (enterGuide) {
                    rbDr.setEnabled(false);
                    rbDr.setAlpha(0.3f);
                    rbClear.setEnabled(false);
                    rbClear.setAlpha(0.3f);
                } else {
                    if (!enterGuide && CheckUtils.isNullOrEmpty(bothGuideModels) && CheckUtils.isNullOrEmpty(singleGuideModels)) {
                        rbDr.setEnabled(true);
                        rbDr.setAlpha(1f);
                        rbClear.setEnabled(false);
                        rbClear.setAlpha(0.3f);
                        break;
                    }
                    if (!enterGuide) {
                        rbDr.setEnabled(false);
                        rbDr.setAlpha(0.3f);
                        rbClear.setEnabled(true);
                        rbClear.setAlpha(1f);
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Sensor type passed to the motion enable and disable commands; starts as TWO_DIMENSIONAL and
     * is changed by the CHOOSE handlers and by rbGuide for both-side anchors.
     */
    private byte sensorTYpe = TWO_DIMENSIONAL;

    private void initWriteData() {
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, GET_PROTOCOL_VERSION()));
    }

    public BaseTextView getRbDr() {
        return rbDr;
    }

    public void setRbDr(BaseTextView rbDr) {
        this.rbDr = rbDr;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the showcase until the current main-thread work finishes and rbDr is
        // attached; it is checked on every resume but built at most once per activity.
        rbDr.post(new Runnable() {
            @Override
            public void run() {
                initDirectionShowcase();
            }
        });
    }

    private RelativeLayout showcaseRl1, showcaseRl2;
    private View showcaseView;
    private ImageView ivShowNote;
    private BaseTextView tvPlottingScale;
    private boolean isShowGuideLine = false;

    private void initDirectionShowcase() {
        // Needs IS_SUPPORT_AR and MASK_DIRECTION, both true when unset, and dismissing stores
        // MASK_DIRECTION false, so it is not shown again. It first turns guide lines on through
        // ivShowNote, and a tap on its rbDr target performs a real rbDr click so the direction
        // advances and the image follows.
        if (directionShowcase == null && SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, true) && SharedUtil.getPreferBool("MASK_DIRECTION", true)) {
            ivShowNote.performClick();
            showcaseView = LayoutInflater.from(this).inflate(R.layout.layout_direction_showcase, null);
            imageView = showcaseView.findViewById(R.id.top_image);
            showcaseRl1 = showcaseView.findViewById(R.id.rl_showcase1);
            showcaseRl2 = showcaseView.findViewById(R.id.rl_showcase2);
            showcaseRl1.setVisibility(View.GONE);
            showcaseRl2.setVisibility(View.VISIBLE);
            builder = new ShowcaseView.Builder(this);
            builder.setContentView(showcaseView);
            builder.addTarget(rbDr, 1);
            builder.setDismissOnTouch(false);
            builder.setTargetDismiss(false);
            builder.addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                @Override
                public void onDismiss(View showcaseView, MotionEvent event) {
                    if (showcaseView.getId() == R.id.rb_dr) {
                        rbDr.performClick();
                    }
                }
            });
            builder.addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                @Override
                public void onDisplay(ShowcaseView showcaseView) {

                }

                @Override
                public void onDismiss(ShowcaseView showcaseView) {
                    SharedUtil.setPreferBool("MASK_DIRECTION", false);
                    viewGuide.showShowcase();
                }
            });
            directionShowcase = builder.build();
            directionShowcase.show();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The popup is dismissed and dropped on pause; showWarnPop builds a new one on its next
        // call, reusing contentView.
        if (warnInfoPop != null && warnInfoPop.isShowing()) {
            warnInfoPop.dismiss();
        }
        warnInfoPop = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in initUI; fileModel is an unmanaged copy and does not
        // depend on it.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * 单位换算
     *
     * @param minScaleMscale
     */
    public void unitConversion(float minScaleMscale) {
        // Converts the scale value into the current unit, appends the unit alias and shows it in
        // the scale label; both callers pass the mixed background scale times 0.2.
        String currentUnitAlias = DrawUtils.getUnitAlias(SmartWheelConfig.getInstance().getCurrentUnit(), this);
        String convertedDis = DistanceUtil.getDistanceWithCurrentUnit(minScaleMscale) + currentUnitAlias;
        tvPlottingScale.setText(convertedDis);
    }

}
