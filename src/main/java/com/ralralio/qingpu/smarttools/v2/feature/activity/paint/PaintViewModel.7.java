package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.databinding.ObservableField;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.model.CubitMapModel;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTitleInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.NewStartPop;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustObstruction.AdjustobstructionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.CommonTwoBtnlDlg;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.MarkModel;
import library.model.ObjectModel;
import library.servise.SmartWheelConfig;
import library.utils.BleCommand;
import library.utils.Constans;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.weight.picker.listener.OnShowListener;

@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {

    private WarnCustomerDialogFragment warnStopWheelFragment;
    private CommonInfoPop commonInfoPop;

    private Animation inAnim;
    private Animation outAnim;


    private LibraryPop libraryPop;

    private CommonTitleInfoPop commonTitleInfoPop;

    private NewStartPop newStartPop;

    private Vibrator vibrator;
    boolean isGuide = false;

    private VerifycodeDlg verifycodeDlg;

    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    /**
     * These initial values read Static.CONTEXT, so it must be set before this view model is
     * constructed.
     */
    public ObservableField<String> selectMarksContent = new ObservableField<>(Static.CONTEXT.getString(R.string.select_all_marks));
    public ObservableField<Drawable> selectMarkBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.select_all));
    /**
     * Pattern "0" keeps no decimals and uses DecimalFormat's default HALF_EVEN rounding, so 2.5
     * formats as "2" and 3.5 as "4".
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");


    /**
     * @description 启用/禁用“全选”按钮
     */
    private void setSelectMarkEnable(boolean enable) {
        // A disabled button is dimmed to 0.3 alpha and no longer accepts clicks.
        if (enable) {
            ((ActPaintBinding) binding).tvSelectMark.setAlpha(1.0f);
            ((ActPaintBinding) binding).ivSelectMark.setAlpha(1.0f);
            ((ActPaintBinding) binding).cvSelectMark.setEnabled(true);
        } else {
            ((ActPaintBinding) binding).tvSelectMark.setAlpha(0.3f);
            ((ActPaintBinding) binding).ivSelectMark.setAlpha(0.3f);
            ((ActPaintBinding) binding).cvSelectMark.setEnabled(false);
        }
    }


    /**
     * @description 设置“全选”按钮sel
     */
    private void setSelectMarkSel() {
        ((ActPaintBinding) binding).cvSelectMark.setSelected(true);
        selectMarkBg.set(Static.CONTEXT.getDrawable(R.drawable.select_all_sel));
        // In the selected state the button offers to clear all marks instead of selecting them.
        selectMarksContent.set(Static.CONTEXT.getString(R.string.clear_all_marks));
        ((ActPaintBinding) binding).tvSelectMark.setSelected(true);
    }


    /**
     * @description 设置“全选”按钮nor
     */
    private void setSelectMarkNor() {
        ((ActPaintBinding) binding).cvSelectMark.setSelected(false);
        selectMarksContent.set(Static.CONTEXT.getString(R.string.select_all_marks));
        selectMarkBg.set(Static.CONTEXT.getDrawable(R.drawable.select_all));
        ((ActPaintBinding) binding).tvSelectMark.setSelected(false);
    }


    /**
     * Only GONE counts as hidden; VISIBLE and INVISIBLE views both take the slide-out branch.
     * inAnim and outAnim are loaded in init, so this must run after it.
     */
    private void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            Animation anim = inAnim;
            //显示view
            view.setVisibility(View.VISIBLE);
            view.startAnimation(anim);
            // The animation objects are shared, so every call replaces the listener left by the
            // previous call.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is already VISIBLE before the animation starts; at the end only the
                    // corner background of llTvChangeDistance changes.
                    view.setVisibility(View.VISIBLE);
                    ((ActPaintBinding) binding).llTvChangeDistance.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_bg_grey717173_leftcorners));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            //隐藏view
            Animation anim = outAnim;
            view.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is hidden only when the out animation ends, so it stays on screen
                    // while it slides away.
                    view.setVisibility(View.GONE);
                    ((ActPaintBinding) binding).llTvChangeDistance.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_bg_grey717173_leftrightcorners));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void init() {

        if (SharedUtil.getPreferBool("GPS_STATUS", false)) {
            ((ActPaintBinding) binding).setting.aniGps.setChecked(true);
            // Writes back the value just read as true, so the flag stays set while location and
            // sensors are registered.
            SharedUtil.setPreferBool("GPS_STATUS", true);
            //注册UI线程与GPS线程
            initLocation();
            //注册传感器
            initSensor();
        } else {
            ((ActPaintBinding) binding).setting.aniGps.setChecked(false);
        }
        //Gps开关
        ((ActPaintBinding) binding).setting.aniGps.setOnCheckedChangeListener((b, checked) -> {
            // Turning the switch on only shows the verification dialog and does not write
            // GPS_STATUS here. Turning it off clears the flag and unregisters at once.
            if (checked) {
                if (verifycodeDlg != null && !verifycodeDlg.isVisible()) {
                    verifycodeDlg.show(activity.getSupportFragmentManager(), Tag);
                }
            } else {
                SharedUtil.setPreferBool("GPS_STATUS", false);
                //关闭注册UI与GPS线程
                unregisterUiAndGpsListener();
            }
        });
        // AR，动画开关
        if (!SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true)) {
            ((ActPaintBinding) binding).setting.aniSwitchScreen.setChecked(true);
        } else {
            ((ActPaintBinding) binding).setting.aniSwitchScreen.setChecked(false);
        }
        ((ActPaintBinding) binding).setting.aniSwitchScreen.setOnCheckedChangeListener((b, checked) -> {
            // The stored flag is the inverse of the switch: checked stores false, and unchecked
            // stores true.
            if (checked) {
                SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, false);
            } else {
                SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, true);
            }
            v2.utils.DeviceUtil.keepScreenLongLight(activity);
        });


        inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.add_view_top_in);
        outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.add_view_top_out);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        libraryPop = new LibraryPop(activity, objectModels, ((ActPaintBinding) binding).flCvpaint);
        // Entries are appended, not replaced, so each call to init adds four more. Their order is
        // line, pipe, wall, stud.
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_library_line), Static.CONTEXT.getString(R.string.cubit_map_model_line)));
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_library_pipe), Static.CONTEXT.getString(R.string.cubit_map_model_piple)));
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.plt_library_wall), Static.CONTEXT.getString(R.string.cubit_map_model_wall)));
        cubitMapData.add(new CubitMapModel(Static.CONTEXT.getResources().getDrawable(R.drawable.group), Static.CONTEXT.getString(R.string.cubit_map_model_stud)));

        ((ActPaintBinding) binding).titleLayout.ivOther.setVisibility(View.GONE);
        ((ActPaintBinding) binding).titleLayout.ivNav.setVisibility(View.VISIBLE);
        ((ActPaintBinding) binding).titleLayout.ivNav.setBackgroundResource(R.drawable.toolbar_setting);
        commonInfoPop = new CommonInfoPop(activity);
        commonTitleInfoPop = new CommonTitleInfoPop(activity);
        newStartPop = new NewStartPop(activity);

        ((ActPaintBinding) binding).titleLayout.rlTitle.setBackgroundColor(Static.CONTEXT.getResources().getColor(R.color.white));
        ((ActPaintBinding) binding).titleLayout.ivBack.setImageResource(R.drawable.iv_back_balck);
        ((ActPaintBinding) binding).titleLayout.tvTitle.setTextColor(Static.CONTEXT.getResources().getColor(R.color.balck));

        warnStopWheelFragment = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_info_4), Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.no));
        // The stop is tracked before stopWheel runs; afterwards export and path editing are
        // enabled again.
        warnStopWheelFragment.setPositiveWarnListener(() -> {
            Map measure_data_stop = new HashMap<>();
            measure_data_stop.put("clickStopMeasurement", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("CARTA Main Menu", measure_data_stop);
            stopWheel();
            setExportEnable(true);//导出按钮可用
            ((ActPaintBinding) binding).menu.enablePath(true);
        });
        // The first button text ("no") belongs to the positive listener, which cancels the close.
        // The second ("yes") belongs to the passive listener, which closes the line.
        closeLineFrag = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_close_line), Static.CONTEXT.getString(R.string.no), Static.CONTEXT.getString(R.string.yes));
        // Not cancelable, so the user must pick one of the two buttons and either path ends in
        // saveAllPath.
        closeLineFrag.setCancelable(false);
        closeLineFrag.setPassiveWarnListener(() -> {
            // The line is closed first, then the area is recalculated and the lists are rebuilt
            // from the new state. Saving comes last so that the closed line is persisted.
            SmartWheelConfig.getInstance().closeLine();
            ((ActPaintBinding) binding).cvPaint.calWheelArea(true);
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }
            SmartWheelConfig.getInstance().saveAllPath();
        });
        closeLineFrag.setPositiveWarnListener(() -> {
            SmartWheelConfig.getInstance().cancelCloseLine();
            SmartWheelConfig.getInstance().saveAllPath();
        });

        // Only dialogs that already exist when init runs get the showcase listener; a dialog
        // assigned later will not start its showcase on show.
        if (createpathDialog != null) {
            createpathDialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(Object o) {
                    initCreatePathShowcase();
                }
            });
        }

        if (measurepathDialog != null) {
            measurepathDialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(Object o) {
                    initMeasurePathShowcase();
                }
            });
        }


        endLineBreakDlg = new CommonTwoBtnlDlg();
        endLineBreakDlg.setContent(Static.CONTEXT.getString(R.string.complete_line_break));
        endLineBreakDlg.setLeftBtnStr(Static.CONTEXT.getString(R.string.no_low));
        endLineBreakDlg.setLeftTextColor(activity.getColor(R.color.blue_00A6F1));
        endLineBreakDlg.setRightBtnStr(Static.CONTEXT.getString(R.string.sure1));
        endLineBreakDlg.setRightTextColor(activity.getColor(R.color.blue_00A6F1));
        endLineBreakDlg.setYesClick(() -> {
            clickLineBreak();
            endLineBreakDlg.dismiss();
            return null;
        });
        endLineBreakDlg.setNoClick(() -> {
            endLineBreakDlg.dismiss();
            return null;
        });

        undoLineBreakDlg = new CommonTwoBtnlDlg();
        undoLineBreakDlg.setContent(Static.CONTEXT.getString(R.string.complete_line_break));
        undoLineBreakDlg.setLeftBtnStr(Static.CONTEXT.getString(R.string.cancel1));
        undoLineBreakDlg.setLeftTextColor(activity.getColor(R.color.blue_00A6F1));
        undoLineBreakDlg.setRightBtnStr(Static.CONTEXT.getString(R.string.confirm));
        undoLineBreakDlg.setRightTextColor(activity.getColor(R.color.blue_00A6F1));
        undoLineBreakDlg.setYesClick(() -> {
            undoLineBreakData();
            updateUndoBtnStatus();
            undoLineBreakDlg.dismiss();
            return null;
        });
        undoLineBreakDlg.setNoClick(() -> {
            undoLineBreakDlg.dismiss();
            return null;
        });

        dropMarkEditDlg = new CommonTwoBtnlDlg();
        dropMarkEditDlg.setContent(Static.CONTEXT.getString(R.string.mark_edit_drop));
        delMarkEditDlg = new CommonTwoBtnlDlg();
        delMarkEditDlg.setContent(Static.CONTEXT.getString(R.string.mark_edit_del));
        saveMarkEditDlg = new CommonTwoBtnlDlg();
        saveMarkEditDlg.setContent(Static.CONTEXT.getString(R.string.mark_edit_save));

        dropMarkEditDlg.setYesClick(() -> {
            Messenger.getDefault().send(false, "MARK_EDIT");
            // 通知绘图View退出编辑模式
            ((ActPaintBinding) binding).cvPaint.setMarkEditMode(false);
            // 重置所有标记到编辑前的状态
            ((ActPaintBinding) binding).cvPaint.resetMarkData();
            // 清除编辑备份数据
            ((ActPaintBinding) binding).cvPaint.clearMarkEditData();
            ((ActPaintBinding) binding).cvPaint.invalidate();
            dropMarkEditDlg.dismiss();
            return null;
        });
        dropMarkEditDlg.setNoClick(() -> {
            dropMarkEditDlg.dismiss();
            return null;
        });
        delMarkEditDlg.setYesClick(() -> {
            // 处理勾选的点删除
            ((ActPaintBinding) binding).cvPaint.handleDelMarkEditData();
            ((ActPaintBinding) binding).cvPaint.invalidate();
            delMarkEditDlg.dismiss();
            return null;
        });
        delMarkEditDlg.setNoClick(() -> {
            delMarkEditDlg.dismiss();
            return null;
        });
        saveMarkEditDlg.setYesClick(() -> {
            saveMarkEditDlg.dismiss();
            Messenger.getDefault().send(false, "MARK_EDIT");
            // 通知绘图View退出编辑模式
            ((ActPaintBinding) binding).cvPaint.setMarkEditMode(false);
            // 保存编辑备份数据
            ((ActPaintBinding) binding).cvPaint.saveMarkEditData();
            // 清除编辑备份数据
            ((ActPaintBinding) binding).cvPaint.clearMarkEditData();
            ((ActPaintBinding) binding).cvPaint.invalidate();
            // 更新标记列表
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            return null;
        });
        saveMarkEditDlg.setNoClick(() -> {
            saveMarkEditDlg.dismiss();
            return null;
        });
        ((ActPaintBinding) binding).ivMarkEditDel.setOnClickListener(v -> {
            // The activity class name is used as the fragment tag for both mark edit dialogs.
            delMarkEditDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        });
        ((ActPaintBinding) binding).ivMarkEditComplete.setOnClickListener(v -> {
            saveMarkEditDlg.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        });
    }

    private void wheelPathGuide() {
        String PTI = SharedUtil.getPreferStr("PTI");
        if (StrUtil.isNotBlank(PTI)) {
            // The device is cleared first so that the motion points queued below start from an
            // empty result. A non-blank "PTI" preference selects the CLEAR_MEASUREMENT_DATA
            // command; otherwise the SWS variant is used.
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CLEAR_MEASUREMENT_DATA()));
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_CLEAR_CURRENT_RESULT()));
        }

        for (int i = 0; i < ((ActPaintBinding) binding).cvPaint.getSelectMarkModels().size(); i++) {
            // Formats i as hex and parses it straight back, so b equals (byte) i and only the low
            // 8 bits survive: index 5 gives 5, 200 gives -56, and 256 wraps to 0.
            byte b = Integer.valueOf(Integer.toHexString(i), 16).byteValue();
            // Scales the mark distance by 1000 before rounding; for example 0.0126 becomes 12.6,
            // which the "0" pattern rounds to "13".
            double v = ((MarkModel) ((ActPaintBinding) binding).cvPaint.getSelectMarkModels().get(i)).getTmpDistance() * 1000;
            // Integer.parseInt accepts this only because the "0" pattern has no fraction digits
            // and no grouping separator.
            String format = decimalFormat1.format(v);
            // The rounded integer is sent as a hex string with no padding, so 1234 is sent as
            // "4d2", together with the point index from b.
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_SET_MOTION_POINT(Integer.toHexString(Integer.parseInt(format)), b)));
        }
        // Motion is enabled only after every point has been queued, and this request is sent
        // without waiting for a response.
        WriteCharacteristicRequest writeCharacteristicRequest = new WriteCharacteristicRequest(null, BleCommand.WHEEL_ENABLE_MOTION((byte) 1));
        writeCharacteristicRequest.setNoResponse(true);
        BleManager.instance().addCharacteristicEvent(writeCharacteristicRequest);
    }

    private void exitWheelPathGuide() {
        String PTI = SharedUtil.getPreferStr("PTI");
        // Motion is disabled before the result is cleared and the buzzer is set to 0. This
        // reverses the order used in wheelPathGuide.
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.WHEEL_ENABLE_MOTION((byte) 0)));
        if (StrUtil.isNotBlank(PTI)) {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.CLEAR_MEASUREMENT_DATA()));
        } else {
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_CLEAR_CURRENT_RESULT()));
        }
        BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(null, BleCommand.SWS_BUZZER(0)));

    }

    private void existGuide() {
        ((ActPaintBinding) binding).cvPaint.setCanvasType(-1);
        setWheelGuideNor();
        // Cleared before the call below, so the drawing view receives false.
        isGuide = false;
        ((ActPaintBinding) binding).cvPaint.exitWheelGuide(isGuide);
        exitWheelPathGuide();
        setSelectMarkNor();
        setSelectMarkEnable(true);
        setWheelGuideEnable(false);

        // Both the global flag and SmartWheelConfig are reset; code reading either one sees that
        // the guide has ended.
        Constans.WHEEL_GUIDE = false;
        SmartWheelConfig.getInstance().setWheelGuide(false);
    }

    private List<CubitMapModel> cubitMapData = new ArrayList<>();
    private AddactionDialog addactionDialog;
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    private AdjustobstructionDialog adjustobstructionDialog;

    public void showAdjustObstrcution() {
        // Does nothing when the dialog has not been created or is already showing.
        if (adjustobstructionDialog != null && !adjustobstructionDialog.isShowing()) {
            adjustobstructionDialog.show();
        }
    }

    private CommonTwoBtnlDlg dropMarkEditDlg;
    private CommonTwoBtnlDlg delMarkEditDlg;
    private CommonTwoBtnlDlg saveMarkEditDlg;

    private CommonTwoBtnlDlg endLineBreakDlg;
    private CommonTwoBtnlDlg undoLineBreakDlg;

    WarnCustomerDialogFragment closeLineFrag = null;

    /**
     * Returns true and shows the quick-guide notice while the wheel path guide is active; callers
     * take true as a signal to stop. A null cvPaint counts as not guiding.
     */
    private boolean checkGuide() {
        if (((ActPaintBinding) binding).cvPaint != null && ((ActPaintBinding) binding).cvPaint.isWheelPathGuide()) {
            commonInfoPop.setContext(Static.CONTEXT.getString(R.string.quick_guide));
            commonInfoPop.show();
            return true;
        }
        return false;
    }
}
