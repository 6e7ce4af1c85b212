package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ObservableInt;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.activity.GuideActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.DeleteBgPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.NewStartPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.OutBgPop;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.DxfUtil;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator.SaveestimatorDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeDialog;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.CommonTwoBtnlDlg;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vise.baseble.BleManager;
import com.vise.baseble.exception.ConnectException;
import com.vise.baseble.model.BleReceive;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.ObjectModel;
import library.model.PathModel;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.BitmapCompressUtil;
import library.utils.Constans;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.IntentUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.SmartWheelConfigSave;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.FileUtil;

/**
 * View model of the paint screen. Almost all behaviour arrives as Messenger messages keyed by
 * string and is wired up in initRecMessage.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener,
        KeyboardHeightObserver {
    Bundle bundle;
    private CommonInfoPop commonInfoPop;
    private DeleteBgPop deleteBgPop;
    private PathModel deletePathModel;
    private CommonTwoBtnlDlg endLineBreakDlg;
    FileModel fileModel;
    int fileType;
    String from;
    private Animation leftIn;
    private Animation leftOut;
    private LibraryPop libraryPop;
    private NewStartPop newStartPop;
    private NoteFragment noteFragment;
    String pid;
    Realm realm;
    private RxPermissions rxPermissions;
    private Flowable<Long> timer;
    private View addItemLayoutView = null;
    private View cardView = null;
    public ObservableInt disBgVis = new ObservableInt(View.VISIBLE);
    public ObservableInt guideModel = new ObservableInt(View.VISIBLE);
    public ObservableInt alertDisgtanceIv = new ObservableInt(View.VISIBLE);
    public ObservableInt adjustObstrcutionAddIv = new ObservableInt(View.GONE);
    private boolean isAdjustObstrcutionAdd = false;
    public ObservableInt stopCustomWidgetShow = new ObservableInt(View.GONE);
    private MeasurementData delCalData = null;
    private float autoMakDis = 0.0F;
    private LinearLayout addBgView = null;
    /**
     * True while the next line-break action starts a break. False means a break is open and has to
     * be ended through endLineBreakDlg.
     */
    private boolean isLineBreakStartPoint = true;
    /**
     * -1 matches none of the flows resumed on connect, so a connection with no pending request
     * only updates the battery icon.
     */
    int connectBlefrom = -1;
    boolean isShowNote = false;
    private String warnInfo = "No tips";
    WarnCustomerDialogFragment closeLineFrag = null;
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    /**
     * Ends custom drawing: hides the stop button, sets canvas type -1 and builds the polygon.
     * AUTO_END_CUSTOM_WIDGET triggers the same steps by clicking the button.
     */
    public ReplyCommand stopCustomWidget = new ReplyCommand<>(() -> {
        stopCustomWidgetShow.set(View.GONE);
        binding.cvPaint.setCanvasType(-1);
        binding.cvPaint.createPolyGon();
    });
    private final String TAG;
    private AddactionDialog addactionDialog;
    private DeletepathDialog deletepathDialog;
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    private CalmeasurementDialog calmeasurementDialog;
    private SaveestimatorDialog saveestimatorDialog;
    private DelcalpathDialog delcalpathDialog;
    private CreatedxfDialog createdxfDialog;
    private DiatancealarmDialog diatancealarmDialog;
    private ChangeunitDialog changeunitDialog;
    private ConnectdeviceDialog connectdeviceDialog;
    private EstimatorDialog estimatorDialog;
    private CalculationNameDialog calculationNameDialog;
    private SaveVolumeDialog saveVolumeDialog;

    /**
     * Registers every message handler and click stream this screen reacts to. The handlers read
     * binding, dialogs, fileModel and realm when they fire. from is read right away to choose the
     * DEL_PROJECT behaviour.
     */
    private void initRecMessage() {
        Messenger.getDefault().register(this, "LONG_CLICK_MARK", () ->
                Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                    binding.llChangeMarkStyle.setVisibility(View.VISIBLE);
                    binding.changeMarkStyleTv.setVisibility(View.VISIBLE);
                }));
        Messenger.getDefault().register(this, "LINE_BREAK_ACTION", () -> {
            addLineBreakData();
            updateUndoBtnStatus();
        });
        // Passive notifications of command 0203 matter only for device type 2, and only while
        // start or guide is selected. The wheel restarts 200 ms later on the main thread.
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, data -> {
            if (data.getReceiveMessagetype().equals("notify_passivity")) {
                if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 2) {
                    String type = data.getCommandType();
                    data.getData();
                    if (type.equals("0203")) {
                        if (binding.tvStart.isSelected() || binding.tvGuide.isSelected()) {
                            if (connectdeviceDialog != null && connectdeviceDialog.isShowing()) {
                                connectdeviceDialog.restItem();
                            }
                            ObservableTimer.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe
                                    (aLong -> SmartWheelConfig.getInstance().smartWheelStart());
                        }
                    }
                }
            }
        });
        Messenger.getDefault().register(this, "MARK_EDIT_ADD_SHOW", Boolean.class, data -> {
            Log.v("MARK_EDIT_ADD_SHOW", " data:" + data);
            if (data) {
                binding.ivMarkAdd.setVisibility(View.VISIBLE);
            } else binding.ivMarkAdd.setVisibility(View.GONE);
        });
        Messenger.getDefault().register(this, "ENTER_WHEEL_GUIDE", () ->
                binding.cvGuide.performClick());
        Messenger.getDefault().register(this, "COMPLETE_ADD_BG", () -> {
            enterBgEditStatus();
            checkBgShowcase();
            binding.menu.enableMenu(true);
            binding.cvPaint.addBgClean();
        });
        Messenger.getDefault().register(this, "SHOW_CALCULATION_DLG", () -> {
            if (!calculationNameDialog.isShowing()) {
                calculationNameDialog.show();
            }
        });
        Messenger.getDefault().register(this, "ENTER_WHEEL_START", () ->
                startDrawWheel(true, false));
        Messenger.getDefault().register(this, "DELETE_BG", () ->
                SmartWheelConfig.getInstance().setBackground_image(null));
        Messenger.getDefault().register(this, "DEL_PATH", () -> {
            delPath();
        });
        Messenger.getDefault().register(this, "SHOW_DEL_MSG", () -> {
            WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                    Static.CONTEXT.getString(R.string.warning_info_remove_item),
                    Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
            warnCustomerDialogFragment.setPositiveWarnListener(() ->
                    binding.cvPaint.del());
            warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        });
        Messenger.getDefault().register(this, "SHOW_DEL_BG", () -> {
            if (deleteBgPop != null && !deleteBgPop.isShowing()) {
                deleteBgPop.show();
            }
        });
        Messenger.getDefault().register(this, "CLICK_WHEEL_BG", () -> {
            addBgView();
        });
        Messenger.getDefault().register(this, "AUTO_END_CUSTOM_WIDGET", () -> {
            binding.stopCustomWidget.performClick();
        });
        Messenger.getDefault().register(this, "WHEEL_GUILD_NUM", Integer.class, data -> {
            // A count of 1 or more enables wheel guidance and marks the selection. 0 or less
            // disables both.
            if (data >= 1) {
                setWheelGuideEnable(true);
                setSelectMarkSel();
            } else {
                setWheelGuideEnable(false);
                setSelectMarkNor();
            }
        });
        Messenger.getDefault().register(this, "SET_DIS_ALERT", () -> {
            if (diatancealarmDialog != null && !diatancealarmDialog.isShowing()) {
                diatancealarmDialog.show();
            }
        });
        Messenger.getDefault().register(this, "UPDATE_MEASUREMENTS_DATA", () -> {
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
        });
        Messenger.getDefault().register(this, "GUIDE", () -> {
            int type = fileModel.getType();
            // A locked wheel blocks guidance before any file-type check.
            if (binding.cvPaint.hasWheelLock()) {
                if (commonInfoPop != null && !commonInfoPop.isShowing()) {
                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.lock_warn));
                    commonInfoPop.show();
                }
                return;
            }
            // Type 1 files need a background image with image data before GuideActivity opens. Any
            // open note is closed first.
            if (type == 1) {
                if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() != null &&
                        SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage() != null) {
                    if (isShowNote) {
                        isShowNote = false;
                        binding.cvPaint.setOpenNote(isShowNote);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", fileModel.getId());
                    IntentUtil.startActivity(getActivity(), GuideActivity.class, bundle);
                } else {
                    showWarnPop(Static.CONTEXT.getString(R.string.warn_to_add_background));
                }
            }
            if (type == 2) {
                // Type 2 files need a selected track, -1 meaning none. Guidance is also refused
                // while the custom-widget stop button is visible, which means drawing is in
                // progress.
                if (binding.cvPaint.getSelectWheelIndex() == -1) {
                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.select_track_first));
                    commonInfoPop.show();
                    return;
                }
                if (stopCustomWidgetShow.get() == View.VISIBLE) {
                    commonInfoPop.setContext(Static.CONTEXT.getString(R.string.draw_now));
                    commonInfoPop.show();
                    return;
                }
                if (isShowNote) {
                    isShowNote = false;
                    binding.cvPaint.setOpenNote(isShowNote);
                }
                setWheelGuideEnable(false);
                setSelectMarkNor();
                // The order matters: the mode and overlays are switched, and draw type is set,
                // before the screen is adjusted and guidance is entered.
                setCurrentMode(2);
                disBgVis.set(View.GONE);
                guideModel.set(View.GONE);
                binding.cvPaint.setDrawType(true);
                SmartWheelConfig.getInstance().adjustGuideScreen();
                SmartWheelConfig.getInstance().enterWheelGuilde();
            }
            // This runs for every type that is not locked, including type 2 after guidance has
            // been entered.
            isExistGuide(false);
        });
        Messenger.getDefault().register(this, "TEMP_TEST", String.class, data -> Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> binding.angle.setText(s)));
        Messenger.getDefault().register(this, "CREATE_OBJ", () -> {
            if (measurepathDialog != null && fileType == 2) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null && fileType == 2) {
                addactionDialog.initList();
            }

        });
        Messenger.getDefault().register(this, "BLE_BATTERY_NOTIFY", Integer.class, data -> {
            int type = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
            // A level of 0 is reported as 1. This keeps a battery notice from drawing the same
            // level 0 that the disconnect and exception handlers use.
            if (data == 0) data = 1;
            // The level is shown only when the saved device type matches the file type. Type 1
            // goes with type 1 files and type 2 with type 2 files.
            if (fileModel.getType() == 1 && type == 1) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(data);
                binding.ivDeviceType.getDrawable().setLevel(data);
            }
            if (fileModel.getType() == 2 && type == 2) {
                binding.titleLayout.ivDeviceType.getDrawable().setLevel(data);
                binding.ivDeviceType.getDrawable().setLevel(data);
            }
        });
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class,
                data -> {
                    binding.titleLayout.ivDeviceType.getDrawable().setLevel(0);
                    binding.ivDeviceType.getDrawable().setLevel(0);
                    // A lost connection ends any path being drawn and leaves wheel guidance by
                    // clicking its button. The battery icons drop to level 0.
                    if (SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, false)) {
                        stopWheel();
                    }
                    if (Constans.WHEEL_GUIDE) {
                        binding.cvGuide.performClick();
                    }
                });
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, data -> {
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(0);
            binding.ivDeviceType.getDrawable().setLevel(0);
            if (SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, false)) {
                stopWheel();
            }
            if (Constans.WHEEL_GUIDE) {
                binding.cvGuide.performClick();
            }
        });
        Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED", () -> {
            int level = SharedUtil.getPreferInt(SharedKey.DEVICE_BATTY, 0);
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(level);
            binding.ivDeviceType.getDrawable().setLevel(level);
            // connectBlefrom records which flow waits for a connection. 0 resumes cubit guidance,
            // 1 wheel guidance, and 2 wheel start with showcase step 7. Each resumes only if the
            // connection still holds.
            if (connectBlefrom == 0 && BleManager.instance().isConnected()) {
                Messenger.getDefault().sendNoMsg("ENTER_CUBIT_GUIDE");
            } else if (connectBlefrom == 1 && BleManager.instance().isConnected()) {
                Messenger.getDefault().sendNoMsg("ENTER_WHEEL_GUIDE");
            } else if (connectBlefrom == 2 && BleManager.instance().isConnected()) {
                Messenger.getDefault().sendNoMsg("ENTER_WHEEL_START");
                updateShowcaseStatus(7);
            }
        });
        Messenger.getDefault().register(this, "DEVICE_MILETUS_SELECT", () -> {
            if (binding.titleLayout.ivOther.getVisibility() == View.VISIBLE) {
                showPopMsg(Static.CONTEXT.getString(R.string.exit_cubit_map_mode));
            }
        });
        Messenger.getDefault().register(this, "SHARE_FILE", () ->
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> subscriber) throws Exception {
                        // The thumbnail and all data are saved on the io thread. Sharing starts
                        // only on the main thread, and only when a drawing id exists.
                        saveThumbImage();
                        SmartWheelConfig.getInstance().saveAll();
                        subscriber.onNext(0);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (StrUtil.isNotBlank(SmartWheelConfig.getInstance().getDrawingId())) {
                                    // Sharing starts 500 ms after the save. The loading state is
                                    // hidden only when the share result arrives.
                                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe
                                            (aLong -> {
                                                BusinessUtil.shareDrawing(AApplication.getContext(), pid, fileModel.getName()).subscribe
                                                        (o -> {
                                                            hideLoad();
                                                            ShareUtils.sendMail(getActivity(), (Uri) o, "Drawing Share");
                                                        });
                                            });
                                }
                            }
                        }, throwable -> {
                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            });
                            Log.v("closePaintAct", "" + throwable.getMessage());
                        }));
        Messenger.getDefault().register(this, "CLICK_PATH", () -> {
            if (createpathDialog != null && !createpathDialog.isShowing()) {
                createpathDialog.show();
            }
        });
        Messenger.getDefault().register(this, "SHARE_WIDGET", () ->
                BusinessUtil.shareWidget().subscribe(o -> {
                    hideLoad();
                    ShareUtils.sendMail(getActivity(), (Uri) o, "Widget Share");
                })
        );
        Messenger.getDefault().register(this, "TEMP_CLEAR", () ->
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer ->
                        binding.angle.setText("0")));
        Messenger.getDefault().register(this, "CONNECT_BLE", () -> {
            IntentUtil.startActivityForResult(activity, ScanActivity.class, 1);
        });
        Messenger.getDefault().register(this, "ADD_NOTE_IMAGE", String.class, data -> {
            if (noteFragment != null) {
                noteFragment.setImage(data);
            }
        });
        Messenger.getDefault().register(this, "OUT_BG", () ->
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    OutBgPop outBgPop = OutBgPop.newInstanse();
                    outBgPop.setClickListener(new OutBgPop.ClickListener() {
                        @Override
                        public void ok() {
                            binding.cvPaint.confirmOutBg();

                        }
                    });
                    outBgPop.show(activity.getSupportFragmentManager(), activity.getLocalClassName());

                }));

        // A second handler for the same message key. On command 0207 it clears the next point and
        // moves the guide index on.
        Messenger.getDefault().register(this, "BLE_STATUS_CHARACTERISTIC_CHANGED", BleReceive.class, receive -> {
            if (receive.getCommandType().equals("0207")) {
                SmartWheelConfig.getInstance().nextClear();
                binding.cvPaint.addGuideIndex();
            }
        });
        Messenger.getDefault().register(this, "ADD_RADIUS", Boolean.class, data -> {
            if (data) {
                adjustObstrcutionAddIv.set(View.VISIBLE);
                showAdjustObstrcution();
            } else adjustObstrcutionAddIv.set(View.GONE);
        });
        Messenger.getDefault().register(this, "CLOSE_GUILD_LINE", () ->
                closeLineFrag.show(activity.getSupportFragmentManager(), TAG));
        // The line is closed and the area recomputed before the dialog lists are refreshed and all
        // paths are saved.
        Messenger.getDefault().register(this, "CLOSE_GUILD_LINE_AUTO", () -> {
            SmartWheelConfig.getInstance().closeLine();
            binding.cvPaint.calWheelArea(true);
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
            SmartWheelConfig.getInstance().saveAllPath();
        });
        Messenger.getDefault().register(this, "UPDATE_MEASUREMENT_DIALOG_LIST", () -> {
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
        });
        Messenger.getDefault().register(this,
                "CHANGE_UNIT", () ->  Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F)));
        Messenger.getDefault().register(this, "WHEEL_GUIDE_NEXT_POINT", () -> {
            nextMarkGuide();
        });
        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, data -> {
            switch (data) {
                case "MASK_AR_OBJECT_VIDEO":
                    Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
                    break;
                case "MASK_AR_BACKGROUND_VIDEO":
                    break;
            }
        });
        // Plays the guide video: a locally stored video if one is saved, else the bundled raw resource
        Messenger.getDefault().register(this, "VIDEO_GUIDE", String.class, data -> {
            // MASK_HIDDLE defaults to true, so no video plays until that preference is set to
            // false.
            if (SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) return;
            Uri uri = Uri.parse("android.resource://" + Static.CONTEXT
                    .getPackageName() + "/raw/2131951616");

            // Each case prefers a stored file path from preferences over the packaged resource.
            // MASK_CARTA_VIDEO always uses the resource, and an unmatched type keeps the default
            // set above.
            switch (data) {
                case "MASK_AR_BACKGROUND_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951616");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.AR_BACKGROUND))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.AR_BACKGROUND)));
                    }
                    break;
                case "MASK_AR_OBJECT_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951617");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.AR_OBJECT))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.AR_OBJECT)));
                    }
                    break;
                case "MASK_DESIGNANIMATION_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951620");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.DESIGN))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.DESIGN)));
                    }
                    break;
                case "MASK_CUBIT_GUIDE_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951647");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.CUBIT_GUIDANCE))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.CUBIT_GUIDANCE)));
                    }
                    break;
                case "MASK_CARTA_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951619");
                    break;
                case "MASK_OBJECT_PHOTO_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951633");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.OBJECT_PHOTO))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.OBJECT_PHOTO)));
                    }
                    break;
                case "MASK_STARTUP_VIDEO":
                    uri = Uri.parse("android.resource://" + Static.CONTEXT
                            .getPackageName() + "/raw/2131951646");
                    if (!v2.utils.StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.START_UP))) {
                        uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.START_UP)));
                    }
                    break;
            }
            Uri finalUri = uri;
            Log.v("VIDEO_GUIDE", "type:" + data + "url:" + finalUri.toString());
            // The activity is launched 300 ms later on the main thread, with the chosen uri and
            // the video type.
            ObservableTimer.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                Bundle bundle = new Bundle();
                bundle.putString("uri", finalUri.toString());
                bundle.putString("videoType", data);
                ArguideActivity.instance(activity, bundle);
            });
        });

        Messenger.getDefault().register(this, "WHEEL_GUIDE_CLEAR", () -> {
            binding.cvPaint.clearGuideData();
        });
        Messenger.getDefault().register(this, "NOTE_IMAGE", () ->
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        openSystemCamera();
                    }
                }));
        // throttleFirst drops repeat clicks within 200 ms, so one tap adds one obstruction.
        RxView.clicks(binding.ivAdjustAdd).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            isAdjustObstrcutionAdd = true;
            SmartWheelConfig.getInstance().adjustObstrcutionAdd();
        });
        RxView.clicks(binding.cvExport).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            // The button's label picks the action. Reading "export" opens the plot-file dialog.
            // Otherwise it acts as the line-break control.
            if (binding.tvExport.getText().equals(activity.getString(R.string.export))) {
                if (createdxfDialog != null && !createdxfDialog.isShowing()) {
                    createdxfDialog.showPlottFile(true);
                    createdxfDialog.show();
                }
            } else {
                // When a line break is already open, the end dialog is shown instead of starting
                // another one.
                if (!isLineBreakStartPoint) {
                    endLineBreakDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
                } else {
                    clickLineBreak();
                }
            }
        });
        Messenger.getDefault().register(this, "NOTIFICATION_SAVE_DATA", () -> {
            SmartWheelConfigSave.getInstance().addSaveData(SmartWheelConfig.getInstance());
        });
        Messenger.getDefault().register(this, "DUPLCATETHE_SELECT", Integer.class, data ->
                binding.cvPaint.duplcatetheSelect(data, binding.cvPaint));
        Messenger.getDefault().register(this, "UPDATE_VIEW", () -> {
            binding.cvPaint.postInvalidate();
            unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F);
        });
        Messenger.getDefault().register(this, "UPDATE_ZOOME_RATE", () ->
                unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * SmartWheelConfig.getInstance().getScale() * 0.2F));
        Messenger.getDefault().register(this, "CLEAR_DRAG_DATA", () -> binding.cvPaint.clearDrag());
        Messenger.getDefault().register(this, "SHOW_NEW_START_POP", () -> {
            if (newStartPop != null && !newStartPop.isShowing()) {
                newStartPop.show();
            }
        });
        Messenger.getDefault().register(this, "CLEAR_DATA", () ->
                binding.cvPaint.createTestData(true));
        Messenger.getDefault().register(this, "DELETE_OBJ", () ->
                SmartWheelConfig.getInstance().getSelectWidgetModels().size());
        Messenger.getDefault().register(this, "SET_NEW_START", () -> {
            if (binding.cvPaint != null) {
                binding.cvPaint.setNewStartHere(true);
            }
        });
        Messenger.getDefault().register(this, "MARK_EDIT", Boolean.class, data -> {
            if (data) {
                binding.changeMarkStyleTv.setVisibility(View.GONE);
                binding.llChangeMarkStyle.setVisibility(View.GONE);
                setMarkPointIndex();
                binding.llBottom.setVisibility(View.GONE);
                binding.rlMarkEdit.setVisibility(View.VISIBLE);
                // An open menu is closed by clicking it before it is greyed and disabled. Once it
                // is disabled, that click could no longer close it.
                if (binding.menu.isOpen()) {
                    binding.menu.getFlMenu().performClick();
                }
                binding.menu.setMenuGrey();
                binding.menu.getFlMenu().setEnabled(false);
                Log.v("rlMarkEdit", " w:" + binding.rlMarkEdit.getWidth() + "  H:" + binding.rlMarkEdit.getHeight());
            } else {
                binding.menu.setMenuNormal();
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.rlMarkEdit.setVisibility(View.GONE);
                binding.menu.getFlMenu().setEnabled(true);
                // Leaving mark edit clears the edit data on the canvas and shows the add button
                // again.
                binding.cvPaint.initMarkEditData(null, false);
                binding.ivMarkAdd.setVisibility(View.VISIBLE);
            }
        });
        Messenger.getDefault().register(this, "ADD_LIBRARY", () -> {
            if (libraryPop != null && !libraryPop.isShowing()) {
                libraryPop.show();
            }
        });
        Messenger.getDefault().register(this, "ADD_LIBRARY_DISMISS", () -> {
            if (libraryPop != null && libraryPop.isShowing()) {
                libraryPop.dismiss();
            }
        });
        Messenger.getDefault().register(this, "UPDATE_LIBRARY", String.class, data -> {
            if (data.equals(FileType.widget.name())) {
                // Realm results are copied into a plain list before being handed to the pop.
                objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));
                libraryPop.setData(objectModels);
            }
        });
        Messenger.getDefault().register(this, "ADD_WIDGET_FROM_LIBRARY", ObjectModel.class, data -> {
            libraryPop.dismiss();
            DrawUtils.addWidgetFromLibrary(data.getWidgetModel(), binding.cvPaint);
        });
        Messenger.getDefault().register(this, "CAL_AREA", Double.class, data ->
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(aDouble ->
                        binding.tvArea.setText(DistanceUtil.getAreaWithCurrentUnit(aDouble))));
        Messenger.getDefault().register(this, "UPDATE_ANGLE", String.class, data ->
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(s ->
                        binding.tvGps.setText(s)));
        Messenger.getDefault().register(this, "WHEEL_GUIDE", () -> {

        });
        // The DEL_PROJECT handler is chosen once, from the value of from when registration runs.
        // Opened from ManageViewModel, it only clears the collect flag. Otherwise it deletes the
        // project files.
        if (StrUtil.isNotBlank(from) && from.equals("ManageViewModel")) {
            Messenger.getDefault().register(this, "DEL_PROJECT", () -> {
                WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                        Static.CONTEXT.getString(R.string.warning_info_remove_collect),
                        Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
                warnCustomerDialogFragment.setPositiveWarnListener(() -> {
                    // The collect flag is cleared inside one Realm transaction before the screen
                    // closes.
                    realm.beginTransaction();
                    fileModel.setCollect(false);
                    realm.copyToRealmOrUpdate(fileModel);
                    realm.commitTransaction();
                    finsh(false);
                });
                warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
            });
        } else {
            Messenger.getDefault().register(this, "DEL_PROJECT", () -> {
                WarnCustomerDialogFragment warnCustomerDialogFragment = WarnCustomerDialogFragment.newInstanse("",
                        Static.CONTEXT.getString(R.string.warning_info_1),
                        Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));
                warnCustomerDialogFragment.setPositiveWarnListener(() ->
                        Flowable.create(emitter -> {
                            realm = Realm.getDefaultInstance();
                            BusinessUtil.deleteFile(pid, realm);
                            emitter.onNext(pid);
                        }, BackpressureStrategy.BUFFER)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> finsh(false)));
                warnCustomerDialogFragment.show(activity.getSupportFragmentManager(), Tag);
            });
        }

        // Clicks within 100 ms of the first are ignored, so a double tap does not open and then
        // close the drawer.
        RxView.clicks(binding.titleLayout.ivNav).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(o -> {
            Map map = new HashMap();
            map.put("clickMenu", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", map);
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        Messenger.getDefault().register(this, "CLOSE_DRAWERLAYOUT", () -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", () -> {
            if (measurepathDialog != null) {
                measurepathDialog.updateUnit();
            }
            if (diatancealarmDialog != null && diatancealarmDialog.isShowing()) {
                diatancealarmDialog.updateUnit();
            }
        });
        Messenger.getDefault().register(this, "SHOW_NOTE", NoteModel.class, data -> {
            if (noteFragment != null && !noteFragment.isVisible()) {
                noteFragment.addNote(data);
                noteFragment.show(activity.getSupportFragmentManager(), "add note");
            }
        });
        Messenger.getDefault().register(this, "ADD_ITEM_LAYOUT", () -> {
            // Click listeners are set again on each show. Only the inflation and the attaching
            // happen once.
            if (addItemLayoutView == null) {
                addItemLayoutView = LayoutInflater.from(activity).inflate(R.layout.add_items_layout, binding.flCvpaint, false);
            }
            cardView = addItemLayoutView.findViewById(R.id.cardview);
            // The type is already 2 inside this test, so it reduces to type 2 with CURRENT_MODE
            // not equal to 2. Only then are the object and draw rows offered.
            if (fileModel.getType() == 2 && (Constans.CURRENT_MODE != 2 ||
                    fileModel.getType() != 2)) {
                addItemLayoutView.findViewById(R.id.rl_object).setVisibility(View.VISIBLE);
                addItemLayoutView.findViewById(R.id.rl_draw).setVisibility(View.VISIBLE);
            } else {
                addItemLayoutView.findViewById(R.id.rl_object).setVisibility(View.GONE);
                addItemLayoutView.findViewById(R.id.rl_draw).setVisibility(View.GONE);
            }
            addItemLayoutView.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showView(cardView, addItemLayoutView, false, leftOut);
                }
            });
            addItemLayoutView.findViewById(R.id.rl_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card is hidden first. The note is added 200 ms later, after the hide has
                    // started.
                    showView(cardView, addItemLayoutView, false, leftOut);
                    Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            binding.cvPaint.addNote();
                        }
                    });

                }
            });
            addItemLayoutView.findViewById(R.id.rl_object).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showView(cardView, addItemLayoutView, false, leftOut);
                    binding.cvPaint.addObject();
                    Messenger.getDefault().sendNoMsg("UPDATE_MEASUREMENT_DIALOG_LIST");
                }
            });
            addItemLayoutView.findViewById(R.id.rl_draw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Canvas type 6 is custom drawing. The stop button shown here is how the mode
                    // is left, through stopCustomWidget, which sets the type back to -1.
                    showView(cardView, addItemLayoutView, false, leftOut);
                    addItemLayoutView.setVisibility(View.GONE);
                    binding.cvPaint.setCanvasType(6);
                    stopCustomWidgetShow.set(View.VISIBLE);
                }
            });
            // UNSPECIFIED specs with size 0 let the card report its natural size. That size is
            // what the bounds check below compares against.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // The layout is inflated once and reused, so it is added to the parent only when it is
            // not already attached. Adding it a second time would fail.
            if (!addItemLayoutView.isAttachedToWindow()) {
                binding.rlPaint.addView(addItemLayoutView);
            }
            addItemLayoutView.setVisibility(View.VISIBLE);
            cardView.measure(w, h);
            int width = cardView.getMeasuredWidth();
            int height = cardView.getMeasuredHeight();
            // Place the card at the touch point, kept inside the canvas bounds
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            // Worked example: with a canvas 1080 wide, a touch at x 1000 and a card 300 wide, only
            // 80 remains. The margin becomes 1080 - 300 = 780, so the card's right edge meets the
            // canvas edge. The vertical axis follows the same rule.
            if (binding.cvPaint.getWidth() - binding.cvPaint.getUp_x() < width) {
                relativeParams.leftMargin = binding.cvPaint.getWidth() - width;
            } else {
                relativeParams.leftMargin = (int) binding.cvPaint.getUp_x();
            }
            if (binding.cvPaint.getHeight() - binding.cvPaint.getUp_y() < height) {
                relativeParams.topMargin = binding.cvPaint.getHeight() - height;
            } else {
                relativeParams.topMargin = (int) binding.cvPaint.getUp_y();
            }
            cardView.setLayoutParams(relativeParams);
            showView(cardView, addItemLayoutView, true, leftIn);
        });
        Messenger.getDefault().register(this, "ADD_NOTE", NoteModel.class, data -> Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (noteFragment != null && !noteFragment.isVisible()) {
                noteFragment.addNote(data);
                noteFragment.show(activity.getSupportFragmentManager(), "add note");
            }
        }));

        Messenger.getDefault().register(this, "COMMAND_ENTER_EDIT", () -> {
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage() != null) {
                warnInfo = Static.CONTEXT.getString(R.string.enter_project_edit_info);
            } else {
                warnInfo = Static.CONTEXT.getString(R.string.enter_edit_no_bg);
            }
            showWarnPop(warnInfo);
            fileModel.getType();
            binding.cvPaint.setDrawType(true);
        });

        // Canvas types set in this class: 0 is rectangle, 1 is pen, 3 is note, 5 is reference
        // line, 6 is custom drawing and -1 is none. The cross tip is shown only for the drawing
        // types.
        Messenger.getDefault().register(this, "COMMAND_LL_RECTANGLE", () -> {
            binding.cvPaint.setCanvasType(0);
            binding.cvPaint.showTipCross(true);
        });
        Messenger.getDefault().register(this, "COMMAND_LL_PEN", () -> {
            binding.cvPaint.setCanvasType(1);
            binding.cvPaint.showTipCross(true);
        });
        Messenger.getDefault().register(this, "COMMAND_LL_NOTE", () -> binding.cvPaint.setCanvasType(3));
        Messenger.getDefault().register(this, "COMMAND_LL_PAINT_NONE", () -> {
            binding.cvPaint.setCanvasType(-1);
            binding.cvPaint.showTipCross(false);
        });
        Messenger.getDefault().register(this, "COMMAND_LINE_OF_REFERENCE", () -> {
            binding.cvPaint.setCanvasType(5);
            binding.cvPaint.showTipCross(true);
        });
        Messenger.getDefault().register(this, "COMMAND_DELETE_SELECT", () -> binding.cvPaint.deleteSelsect());
        Messenger.getDefault().register(this, "HIDE_CURVE_MODE", () -> alertDisgtanceIv.set(View.GONE));
        Messenger.getDefault().register(this, "COMMAND_SET_WIDGT_LENGTH", String.class, data -> changeSideDistance(data));
        Messenger.getDefault().register(this, "COMMAND_POSITION_TOP", () -> positionTop());
        Messenger.getDefault().register(this, "COMMAND_POSITION_CENTER", () -> positionCenter());
        Messenger.getDefault().register(this, "COMMAND_POSITION_VERTICAL", () -> positionVertical());
        Messenger.getDefault().register(this, "CLOSE_PATH_ITEM", Integer.class, data -> {
            // An out-of-range index skips clearing the click flags, but the menu is still removed.
            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() > data) {
                binding.cvPaint.setSelectWheelIndex(-1);
                List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(data);
                for (WheelPathModel wheelPathModel : wheelPathModels) {
                    wheelPathModel.setClick(false);
                }
            }
            binding.cvPaint.removeMenu();
        });
        Messenger.getDefault().register(this, "OPEN_PATH_ITEM", Integer.class, data -> {

            if (measurepathDialog != null) {
                measurepathDialog.closeAllList();
            }
            binding.cvPaint.unResectPath();
            DrawUtils.resetSelsectModel();

            // Indexes at or beyond the path count do nothing here. A negative index matches no
            // list, so selectIndex stays -1.
            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() > data) {
                int selectIndex = -1;
                for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                    if (i == data) {
                        for (WheelPathModel wheelPathModel : wheelPathModels) {
                            // selectIndex ends as the track index of the last model in the chosen
                            // list. An empty list leaves it at -1.
                            selectIndex = wheelPathModel.getTrack_index();
                            wheelPathModel.setClick(true);
                        }
                    } else {
                        for (WheelPathModel wheelPathModel : wheelPathModels) {
                            wheelPathModel.setClick(false);
                        }
                        if (measurepathDialog != null) {
                            measurepathDialog.closeList(data);
                        }
                    }
                }
                // The menu is removed before it is added, so it is rebuilt for the new selection
                // and never stacked.
                binding.cvPaint.setSelectWheelIndex(selectIndex);
                binding.cvPaint.removeMenu();
                binding.cvPaint.addMenu();
            }
        });
        Messenger.getDefault().register(this, "OPEN_WIDGET_ITEM", String.class, data -> {

            if (measurepathDialog != null) {
                measurepathDialog.closeAllList();
            }
            binding.cvPaint.unResectPath();
            DrawUtils.resetSelsectModel();
            for (int i = 0; i < SmartWheelConfig.getInstance().getWidgetModels().size(); i++) {
                WidgetModel widgetModel = SmartWheelConfig.getInstance().getWidgetModels().get(i);
                if (widgetModel.getId().equals(data)) {
                    // In type 2 files, an existing selection is reset again before this widget is
                    // added. Every widget whose id matches adds its own entry with its list
                    // position.
                    if (fileType == 2 && SmartWheelConfig.getInstance().getSelectWidgetModels().size() >= 1) {
                        DrawUtils.resetSelsectModel();
                        binding.cvPaint.removeMenu();
                        binding.cvPaint.addMenu();
                    }
                    widgetModel.setSelected(true);
                    SelectWidgetModel selectWidgetModel = new SelectWidgetModel();
                    selectWidgetModel.setWidgetModel(widgetModel);
                    CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                    // The entry keeps i, the widget's position in the widget list at the time of
                    // selection.
                    selectWidgetModel.setSelectIndex(i);
                    selectWidgetModels.add(selectWidgetModel);
                    binding.cvPaint.removeMenu();
                    binding.cvPaint.addMenu();
                    binding.cvPaint.invalidate();
                }
            }
        });
        Messenger.getDefault().register(this, "CLOSE_WIDGET_ITEM", String.class, data -> {
            DrawUtils.resetSelsectModel();
            binding.cvPaint.removeMenu();
            binding.cvPaint.invalidate();
        });
        Messenger.getDefault().register(this, "GUIDE_PATH", Integer.class, data -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
            // No path guidance while a path is being drawn
            if (!SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, false)) {
                Map map = new HashMap();
                map.put("clickGuide", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("CARTA Main Menu", map);
                // The same selection as in OPEN_PATH_ITEM is made here first. The GUIDE message
                // then runs its own lock, track and drawing checks against it.
                if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() > data) {
                    int selectIndex = -1;
                    for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                        List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                        if (i == data) {
                            for (WheelPathModel wheelPathModel : wheelPathModels) {
                                selectIndex = wheelPathModel.getTrack_index();
                                wheelPathModel.setClick(true);
                            }
                        } else {
                            for (WheelPathModel wheelPathModel : wheelPathModels) {
                                wheelPathModel.setClick(false);
                            }
                            if (measurepathDialog != null) {
                                measurepathDialog.closeList(data);
                            }
                        }
                    }
                    binding.cvPaint.setSelectWheelIndex(selectIndex);
                    Messenger.getDefault().sendNoMsg("GUIDE");
                    if (measurepathDialog != null) {
                        measurepathDialog.dismiss(true);
                    }
                }
            }
        });
        Messenger.getDefault().register(this, "UPDATE_HIS_ADD", HashMap.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.addList(data);
            }
        });
        Messenger.getDefault().register(this, "CLICK_MEASUREMENT", () -> {
            if (estimatorDialog != null && !estimatorDialog.isShowing()) {
                estimatorDialog.show();
            }
        });
        Messenger.getDefault().register(this, "SHOW_SAVE_VOLUME", () -> {
            if (saveVolumeDialog != null && !saveVolumeDialog.isShowing()) {
                saveVolumeDialog.show();
            }
        });
        Messenger.getDefault().register(this, "WHEEL_START", () -> {
            Messenger.getDefault().sendNoMsg("CLOSE_DRAWERLAYOUT");
        });
        Messenger.getDefault().register(this, "CHOOSE_PATH_DATA_INDEX", Integer.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.setPathDataChoose(data);
            }
        });
        Messenger.getDefault().register(this, "DEL_CALCULATION_DATA", MeasurementData.class, data -> {
            // The entry is kept until the DEL_CALCULATION reply arrives.
            delCalData = data;
            if (delcalpathDialog != null) {
                delcalpathDialog.show();
            }
        });
        Messenger.getDefault().register(this, "CUBIC_CLICK", MeasurementData.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.setMeasurementData(data);
                measurepathDialog.showDepthLayout(true);
            }
        });
        Messenger.getDefault().register(this, "DEL_CALCULATION", Boolean.class, data -> {
            // Both dialogs delete the stored entry only when the message carries true.
            if (delCalData != null) {
                if (delCalData != null && data) {
                    measurepathDialog.delCal(delCalData);
                }
                if (delCalData != null && data) {
                    estimatorDialog.delCal(delCalData);
                }
            }
        });
        Messenger.getDefault().register(this, "ENTER_CAL_NAME", String.class, data -> {
            if (calmeasurementDialog != null && calmeasurementDialog.isShowing()) {
                calmeasurementDialog.dismiss();
            }
            // The calculation dialog is dismissed first, and the save dialog opens 300 ms later.
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (saveestimatorDialog != null) {
                    saveestimatorDialog.setDistStr(data);
                    saveestimatorDialog.show();
                }
            });
        });
        Messenger.getDefault().register(this, "SAVE_CAL_NAME", HashMap.class, data -> {
            Log.v("Estimator", "SAVE_CAL_NAME");
            if (estimatorDialog != null && estimatorDialog.isShowing()) {
                estimatorDialog.dismiss();
            }
            if (fileModel != null) {
                fileModel.addCalculationData(data);
            }
        });
        Messenger.getDefault().register(this, "SAVE_VOLUME_NAME", String.class, data -> {
            if (measurepathDialog != null) {
                measurepathDialog.saveVolumeName(data);
            }
        });
        Messenger.getDefault().register(this, "SAVE_CAL_DATA", ActionData.class, data -> {
            if (estimatorDialog != null) {
                estimatorDialog.saveCalName(data);
            }
        });

        Messenger.getDefault().register(this, "ADD_PATH", () -> addPath());
        Messenger.getDefault().register(this, "SELECT_INDEX", Integer.class,
                data -> {
                    if (createpathDialog != null) {
                        createpathDialog.changeIndex(data);
                    }
                });
        Messenger.getDefault().register(this, "SELECT_WHEEL_INDEX", Integer.class,
                data -> {
                    if (measurepathDialog != null) {
                        measurepathDialog.openList(data);
                    }
                });

        Messenger.getDefault().register(this, "SURE_DELETE_PATH", () -> {
                    if (deletePathModel != null) {
                        binding.cvPaint.removeMenu();
                        // The index of the path awaiting confirmation picks the same slot in both
                        // the path list and the mark list, so these two lists must stay
                        // index-aligned. The stored records are deleted before the list entry is
                        // removed, because the entry is looked up again by this index.
                        int index = deletePathModel.getIndex();
                        //删除WheelPathModel
                        for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(index)) {
                            DaoUtils.deleteById(WheelPathModel.class, "id", wheelPathModel.getId(), realm);
                        }
                        // Removing the entry shifts every later path down by one. The track
                        // indexes below are renumbered to match, so a track that was 3 becomes 2
                        // after track 1 is deleted.
                        SmartWheelConfig.getInstance().getTotalWheelPaths().remove(index);
                        //删除MarkModel
                        for (MarkModel markModel : SmartWheelConfig.getInstance().getTotalMarks().get(index)) {
                            DaoUtils.deleteById(MarkModel.class, "id", markModel.getId(), realm);
                        }
                        SmartWheelConfig.getInstance().getTotalMarks().remove(index);
                        //更新标注的索引
                        for (CopyOnWriteArrayList<MarkModel> markModels : SmartWheelConfig.getInstance().getTotalMarks()) {
                            for (MarkModel markModel : markModels) {
                                if (markModel.getTrack_index() > index) {
                                    markModel.setTrack_index(markModel.getTrack_index() - 1);
                                } else {
                                    break;
                                }
                            }
                        }
                        //更新路径的索引
                        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                            for (WheelPathModel wheelPathModel : wheelPathModels) {
                                if (wheelPathModel.getTrack_index() > index) {
                                    wheelPathModel.setTrack_index(wheelPathModel.getTrack_index() - 1);
                                } else {
                                    break;
                                }
                            }
                        }
                        // The canvas drops its copy of the path and recomputes area only after the
                        // shared lists are consistent again. A delayed redraw then picks up the
                        // result.
                        if (binding.cvPaint != null) {
                            binding.cvPaint.deletePath();
                            binding.cvPaint.calWheelArea(false);
                        }
                        binding.cvPaint.postInvalidateDelayed(300);
                        if (createpathDialog != null) {
                            createpathDialog.delPathModel(deletePathModel);
                        }
                        if (measurepathDialog != null) {
                            measurepathDialog.deletePath(deletePathModel);
                        }
                    }
                }
        );
        Messenger.getDefault().register(this, "DELETE_PATH", PathModel.class,
                data -> {
                    // This holds the path model until SURE_DELETE_PATH confirms the dialog; that
                    // handler acts only on this field.
                    deletePathModel = data;
                    if (!deletepathDialog.isShowing()) {
                        deletepathDialog.show();
                    }
                });
        Messenger.getDefault().register(this, "CHANGE_COLOR", PathModel.class,
                data -> {
                    // The index must be a valid path index. List.get throws otherwise.
                    int index = data.getIndex();
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setColorHex(data.getColor());
                    }
                    if (measurepathDialog != null) {
                        measurepathDialog.changeItemColor(data);
                    }
                    binding.cvPaint.postInvalidate();
                });
        Messenger.getDefault().register(this, "CHANGE_TEXT", PathModel.class,
                data -> {
                    int index = data.getIndex();
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setName(data.getName());
                    }
                    if (measurepathDialog != null) {
                        measurepathDialog.changeText(data);
                    }
                });
        Messenger.getDefault().register(this, "KEYBOARD_INPUT_OPEN", Boolean.class,
                data -> {
                    if (!data) {
                        if (createpathDialog != null) {
                            createpathDialog.changeText();
                        }
                    }
                });
        Messenger.getDefault().register(this, "HIDE_PATH", PathModel.class,
                data -> {
                    // The value comes from isHide, so true hides. Notes bound to any model of this
                    // track, and all marks at the same index, take the same state.
                    boolean show = data.isHide();
                    int index = data.getIndex();
                    List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setHide(show);
                        for (NoteModel noteModel : SmartWheelConfig.getInstance().getNoteModels()) {
                            if (StrUtil.isNotBlank(noteModel.getBond_track_id()) && noteModel.getBond_track_id().equals(wheelPathModel.getId())) {
                                noteModel.setHide(show);
                            }
                        }
                    }
                    List<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(index);
                    for (MarkModel markModel : markModels) {
                        markModel.setHide(show);
                    }
                    binding.cvPaint.changeAreaModels(data);
                    binding.cvPaint.postInvalidate();
                });
        Messenger.getDefault().register(this, "EXPORT_DATA", () ->
        {
            exportPdf();
        });

        Messenger.getDefault().register(this, "DISTANCE_ALERT_CHANGEUNIT", () -> {
            if (changeunitDialog != null && !changeunitDialog.isShowing()) {
                changeunitDialog.show();
            }
        });
        Messenger.getDefault().register(this, "DISTANCE_ALERT_CHANGEUNIT_COMPLETE", () -> {
            // The automatic mark distance starts again from 0 after a unit change.
            autoMakDis = 0;
            binding.menu.updateSetDis();
            unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F);
        });

        Messenger.getDefault().register(this, "EXPORT_DXF_NAME", String.class, fileName -> {
            // The file is built on the io thread from the current paths, marks and widgets, then
            // mailed from the main thread.
            Flowable.just(1).map(integer -> DxfUtil.createDxfFile(fileName, SmartWheelConfig.getInstance().getTotalWheelPaths
                    (), SmartWheelConfig.getInstance().getTotalMarks(), SmartWheelConfig.getInstance().getWidgetModels()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> ShareUtils.sendMail(activity, uri, fileName + ".dxf"));
        });

        Messenger.getDefault().register(this, "EXPORT_CSV_NAME", String.class, fileName -> {
            Flowable.just(1).map(integer -> DxfUtil.createCsvFile(SmartWheelConfig.getInstance().getFileModel().getName(), fileName, measurepathDialog.getData(), binding.cvPaint))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> ShareUtils.sendMail(activity, uri, fileName + ".csv"));
        });

        Messenger.getDefault().register(this, "EXPORT_JPG_NAME", String.class, data -> {
            // The scale is updated 300 ms before the canvas is captured. The scale view is then
            // drawn onto the full image at its parent's position.
            unitConversion(SmartWheelConfig.getInstance().getZoomeRate() * 0.2F);
            ObservableTimer.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong ->
                    Flowable.just(1).map(integer -> {
                        Bitmap bitmap = binding.cvPaint.getFullView();
                        Bitmap scaleBitmap = BitmapCompressUtil.loadBitmapView(binding.tvPlottingScale);
                        // Draw the plotting scale onto the full canvas image
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawBitmap(scaleBitmap, ((View) binding.tvPlottingScale.getParent()).getX(), ((View) binding.tvPlottingScale.getParent()).getY(), new Paint());
                        canvas.save();
                        canvas.restore();
                        Uri uri = FileUtil.saveJpgImage(bitmap, data);
                        return uri;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uri -> ShareUtils.sendMail(activity, uri, data + ".jpg")));
        });

        Messenger.getDefault().register(this, "CLICK_LINE_BREAK", () -> enterLineBreakModel(true));
    }

}
