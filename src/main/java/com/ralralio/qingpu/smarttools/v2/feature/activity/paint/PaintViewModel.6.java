package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.databinding.ObservableField;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.DeleteBgPop;
import com.ralralio.qingpu.smarttools.utils.DxfUtil;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorDialog;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.FileModel;
import library.model.FileType;
import library.model.LineBreakStyle;
import library.model.ObjectModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.SmartWheelConfigSave;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.di.PerActivity;

@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {

    public ObservableField<Drawable> wheelGuideBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.plt_plt_nav_nor));

    public ObservableField<String> wheelGuideContent = new ObservableField<>(Static.CONTEXT.getString(R.string.guide_low));
    Realm realm;
    String pid, from;
    boolean isNew;
    private int fromAndModelType = 0;
    Bundle bundle;
    int fileType;
    private RxPermissions rxPermissions;
    WarnCustomerDialogFragment confirmDialog;
    WarnCustomerDialogFragment undoWarnDialog;
    private VerifycodeDlg verifycodeDlg;
    private Flowable<Long> timer;
    FileModel fileModel;
    private DeleteBgPop deleteBgPop;
    private Animation leftIn, leftOut;
    private float autoMakDis = 0.0F;

    private AddactionDialog addactionDialog;
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    private EstimatorDialog estimatorDialog;
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    private List<SmartWheelConfig> smartWheelConfigList = new ArrayList<>();

    /**
     * Restores the first saved config of the line-break history and removes it from the list.
     */
    private void dropLineBreakValue() {
        // An empty history leaves the current config as it is. Otherwise the oldest saved entry,
        // at index 0, becomes the live instance and is dropped, so each call steps one entry
        // further along the list.
        if (smartWheelConfigList.size() >= 1) {
            SmartWheelConfig smartWheelConfig = smartWheelConfigList.get(0);
            SmartWheelConfig.setInstance(smartWheelConfig);
            smartWheelConfigList.remove(smartWheelConfig);
        }
    }

    private void enterLineBreakModel(boolean enable) {
        if (enable) {
            binding.llMarkview.setVisibility(View.GONE);
            // The history is cleared on entry, so undo in this session only reaches configs saved
            // after line-break mode began.
            smartWheelConfigList.clear();
            binding.cvPaint.setLineBreakMode(true);
            binding.llBottom.setVisibility(View.GONE);
            binding.rlLineBreak.setVisibility(View.VISIBLE);
            // Close an open menu with its own click handler first; once it is greyed and disabled
            // below, the user could not close it.
            if (binding.menu.isOpen()) {
                binding.menu.getFlMenu().performClick();
            }
            binding.menu.setMenuGrey();
            binding.menu.getFlMenu().setEnabled(false);
            binding.lineBreakPanel.setAlpha(1f);
            binding.lineBreakPanel.setEnabled(true);
            binding.cvLineBreak.setVisibility(View.VISIBLE);
            updateUndoBtnStatus();
            setMarkPointIndex();
            setSTWheelCommonPointPointIndex();
        } else {
            binding.cvPaint.setLineBreakMode(false);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.rlLineBreak.setVisibility(View.GONE);
            binding.menu.setMenuNormal();
            binding.menu.getFlMenu().setEnabled(true);
            binding.lineBreakPanel.setAlpha(0.3f);
            binding.lineBreakPanel.setEnabled(false);
            binding.cvLineBreak.setVisibility(View.GONE);

            // Clear the selection flag on every path in every group so no path stays highlighted
            // after leaving line-break mode; the redraw below shows the change.
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
                List<WheelPathModel> wheelPathModels = new ArrayList<>();
                for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                    wheelPathModel.setSelect(false);
                }
            }
            binding.cvPaint.postInvalidate();
        }
    }

    private void delLineBreak() {
        if (binding.cvPaint.getSelectLineBreakPath() != null) {
            // The selected break is not removed; its style is reset to none. Nothing happens when
            // no break is selected.
            binding.cvPaint.getSelectLineBreakPath().setStyle(LineBreakStyle.LineBreakStyleNone.getValue());
            binding.cvPaint.postInvalidate();
        }
    }

    private void exportPdf() {
        // Both the mapping and the result run on the main thread, so the PDF is built from
        // binding.cvPaint on the thread that owns that view.
        Flowable.just(1).
                map(integer -> DxfUtil.createPdfFile1(fileModel.getName(), measurepathDialog.getData(), binding.cvPaint)).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(uri -> {
                    ShareUtils.sendMail(activity, uri, fileModel.getName() + ".pdf");
                });

    }

    private void initData() {
        binding.setting.bearSwitchScreen.setChecked(SharedUtil.getPreferBool("TRUE_BEARING", false));
        binding.setting.bearSwitchScreen.setOnCheckedChangeListener((buttonView, isChecked) -> SharedUtil.setPreferBool("TRUE_BEARING", isChecked));
        autoMakDis = 0;
        estimatorDialog.setOnDismissListener(dialogInterface -> {
            estimatorDialog.initData();
        });
        rxPermissions = new RxPermissions(activity);
        // The screen-on setting is stored as the string "1" or "0"; a missing value counts as off.
        if (SharedUtil.getPreferStr(SharedKey.SCREEN_ON) != null && SharedUtil.getPreferStr(SharedKey.SCREEN_ON).equals("1")) {
            binding.setting.switchScreen.setChecked(true);
        } else {
            binding.setting.switchScreen.setChecked(false);
        }
        binding.setting.switchScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "1");
            } else {
                SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "0");
            }
            // Apply the changed setting at once instead of waiting for the next launch.
            v2.utils.DeviceUtil.keepScreenLongLight(activity);
        });

        deleteBgPop = new DeleteBgPop(activity);
        leftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_left_up_in);
        leftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_left_up_out);
        realm = Realm.getDefaultInstance();
        // The distance, total distance and area values start at "0" each time a project is opened.
        SharedUtil.setPreferStr(SharedKey.CATA_DISTANCE, "0");
        SharedUtil.setPreferStr(SharedKey.CATA_TOTAL_DISTANCE, "0");
        SharedUtil.setPreferStr(SharedKey.CATA_AREA, "0");
        rxPermissions = new RxPermissions(activity);
        binding.cvPaint.exitProject();
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle = activity.getIntent().getBundleExtra("data");
            pid = bundle.getString("id");
            from = bundle.getString("from");
            // Missing extras fall back to false for isNew and 0 for fromAndType.
            isNew = bundle.getBoolean("isNew", false);
            fromAndModelType = bundle.getInt("fromAndType");
        }
        // A new file comes unsaved inside the bundle. An existing one is loaded by id and copied
        // out of Realm, so it can be changed outside a write transaction.
        if (isNew && bundle != null) {
            fileModel = (FileModel) bundle.getSerializable("fileModel");
        } else {
            fileModel = realm.copyFromRealm((FileModel) realm.where(FileModel.class).equalTo("id", pid).findFirst());
        }
        // Opening a project marks it collected and saves it; the library is then told to refresh.
        if (!fileModel.isCollect()) {
            fileModel.setCollect(true);
            DaoUtils.addOrUpdateRealmObject(fileModel, realm);
            SmartWheelConfig.getInstance().updateFileModel(fileModel);
        }
        if (fileModel != null) {
            binding.titleLayout.tvTitle.setText(fileModel.getName());
        }
        Messenger.getDefault().send(FileType.projects.name().toString(), "UPDATE_LIBRARY");

        int soc = SharedUtil.getPreferInt(SharedKey.DEVICE_BATTY, 0);
        int model = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0);
        // The battery drawables show the stored charge through their drawable level. The title
        // icon is hidden in both branches.
        if (fileModel.getType() == 2 && model != 1) {
            binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
            binding.titleLayout.ivDeviceType.setImageResource(R.drawable.carta_battery);
            binding.ivDeviceType.setImageResource(R.drawable.carta_battery);
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(soc);
            binding.ivDeviceType.getDrawable().setLevel(soc);
        } else if (fileModel.getType() == 1 && model != 2) {
            binding.titleLayout.ivDeviceType.setVisibility(View.GONE);
            binding.titleLayout.ivDeviceType.setImageResource(R.drawable.cubit_battery);
            binding.ivDeviceType.setImageResource(R.drawable.carta_battery);
            binding.titleLayout.ivDeviceType.getDrawable().setLevel(soc);
            binding.ivDeviceType.getDrawable().setLevel(soc);
        }
        binding.titleLayout.ivCenter.setVisibility(View.GONE);
        confirmDialog = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.warning_info_2), Static.CONTEXT.getString(R.string.ok), Static.CONTEXT.getString(R.string.no));
        undoWarnDialog = WarnCustomerDialogFragment.newInstanse("", Static.CONTEXT.getString(R.string.undo_this_action), Static.CONTEXT.getString(R.string.confirm), Static.CONTEXT.getString(R.string.cancel1));
        // Confirming the undo dialog undoes first, then refreshes the undo button for the changed
        // history.
        undoWarnDialog.setPositiveWarnListener(() -> {
            undoLineBreakData();
            updateUndoBtnStatus();
        });

        verifycodeDlg = new VerifycodeDlg();
        // GPS consent is saved before location and sensors start. If the dialog closes without
        // that consent, the GPS switch is turned back off.
        verifycodeDlg.setYesClick(() -> {
            SharedUtil.setPreferBool("GPS_STATUS", true);
            verifycodeDlg.dismiss();
            initLocation();
            initSensor();
            return null;
        });
        verifycodeDlg.setNoClick(() -> null);
        verifycodeDlg.setDismissListener(() -> {
            boolean preferBool = SharedUtil.getPreferBool("GPS_STATUS", false);
            if (!preferBool) {
                binding.setting.aniGps.setChecked(false);
            }

            return null;
        });
        // Detached copies of all ObjectModel rows, kept in a new list.
        objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));

        String location = fileModel.getLocation();
        // The location is read as "folder/project". Only exactly two parts are stored: "A/B" sets
        // folder A and project B, while "A/B/C" leaves both settings unchanged.
        String[] split = location.split("/");
        if (split != null && split.length == 2) {
            SharedUtil.setPreferStr(SharedKey.FOLDERNAME, split[0]);
            SharedUtil.setPreferStr(SharedKey.PROJECTNAME, split[1]);
        }
        // Type 1 is CUBIT and shows the content panel. Every other type is handled as CARTA, with
        // fileType 2.
        if (fileModel.getType() == 1) {
            fileType = 1;
            binding.rlContent.setVisibility(View.VISIBLE);
            SharedUtil.setPreferStr(SharedKey.PROJECTTYPE, "CUBIT");
            SharedUtil.setPreferBool(SharedKey.MASK_HIDDLE, false);
        } else {
            fileType = 2;
            binding.rlContent.setVisibility(View.GONE);
            SharedUtil.setPreferStr(SharedKey.PROJECTTYPE, "CARTA");
            SharedUtil.setPreferBool(SharedKey.MASK_HIDDLE, false);
        }
        binding.cvPaint.setFileType(fileType);

        // With no fromAndType extra, the mode follows the file's own type.
        if (fromAndModelType == 0) {
            fromAndModelType = fileModel.getType();
        }
        showLoad();
        // setFileModel runs on a new thread. The rest of the setup waits on the main thread for
        // its single emitted item.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                initWidgetData();
                emitter.onNext(0);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        //自适应屏幕
                        SmartWheelConfig.getInstance().adjustScreen();
                        // The scale follows the zoom rate; a zoom rate of 5 gives 0.2 × 5 = 1.0.
                        unitConversion(0.2f * SmartWheelConfig.getInstance().getZoomeRate());

                        binding.cvPaint.setLoadDataComplete(true);
                        binding.cvPaint.setActionLinstener(PaintViewModel.this);

                        SmartWheelConfig.getInstance().register(binding.cvPaint, activity);
                        SmartWheelConfig.getInstance().initAngle();
                        //切换模式
                        if (fromAndModelType == 1) {
                            binding.cvPaint.setViewDrawType(true);
                        } else if (fromAndModelType == 2) {
                            binding.cvPaint.setViewDrawType(true);
                        }
                        // Posted so the area is worked out after the view has handled its pending
                        // layout and draw messages.
                        binding.cvPaint.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.cvPaint.calWheelArea(false);
                            }
                        });
                        // The showcase appears 500 ms after loading, when the canvas is already
                        // visible.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> initShowCase());
                        hideLoad();
                        binding.cvPaint.postInvalidateDelayed(300);
                        SmartWheelConfigSave.getInstance().clear();
                        initList();
                    }
                });
    }

    private void initList() {
        // Only CARTA projects get these lists. Wheeling starts by itself when the project has no
        // marks yet; each dialog is refreshed only if it already exists.
        if (fileModel != null && fileModel.getType() == 2) {
            if (SmartWheelConfig.getInstance().getTotalMarks() == null || SmartWheelConfig.getInstance().getTotalMarks().size() == 0) {
                binding.cvPaint.startWheel();
            }
            if (createpathDialog != null) {
                createpathDialog.initList();
            }
            if (measurepathDialog != null) {
                measurepathDialog.initList();
            }
            if (addactionDialog != null) {
                addactionDialog.initList();
            }

        }
    }

    private void initWidgetData() {
        SmartWheelConfig.getInstance().setFileModel(fileModel);
    }

    private void setWheelGuideSel() {
        binding.cvGuide.setSelected(true);
        wheelGuideContent.set(Static.CONTEXT.getString(R.string.STOP));
        wheelGuideBg.set(Static.CONTEXT.getDrawable(R.drawable.guide_stop));
        binding.tvGuide.setSelected(true);
    }

    private void setWheelGuideNor() {
        binding.cvGuide.setSelected(false);
        wheelGuideContent.set(Static.CONTEXT.getString(R.string.guide_low));
        wheelGuideBg.set(Static.CONTEXT.getDrawable(R.drawable.plt_plt_nav_nor));
        binding.tvGuide.setSelected(false);
    }


    private void setExportEnable(boolean status) {
        if (status) {
            binding.tvExport.setAlpha(1f);
            binding.ivExport.setAlpha(1f);
            binding.cvExport.setEnabled(true);
        } else {
            binding.tvExport.setAlpha(0.3f);
            binding.ivExport.setAlpha(0.3f);
            binding.cvExport.setEnabled(false);
        }
    }

    /**
     * Disabled controls are dimmed to 0.3 alpha and enabled ones are shown at full alpha, the same
     * pattern as the other toggles here.
     */
    private void setCvMarkBg(boolean status) {
        binding.cvMark.setEnabled(status);
        if (status) {
            binding.tvMark1.setAlpha(1f);
            binding.ivMark.setAlpha(1f);
        } else {
            binding.tvMark1.setAlpha(0.3f);
            binding.ivMark.setAlpha(0.3f);
        }
    }

    private void setCvWheelStartBg(boolean status) {
        binding.cvStart.setEnabled(status);
        if (status) {
            binding.tvStart.setAlpha(1f);
            binding.ivStart.setAlpha(1f);
        } else {
            binding.tvStart.setAlpha(0.3f);
            binding.ivStart.setAlpha(0.3f);
        }
    }

    private void setCvExportStartBg(boolean status) {
        binding.cvExport.setEnabled(status);
        if (status) {
            binding.tvExport.setAlpha(1f);
            binding.ivExport.setAlpha(1f);
        } else {
            binding.tvExport.setAlpha(0.3f);
            binding.ivExport.setAlpha(0.3f);
        }
    }


    private void setWheelGuideEnable(boolean status) {
        if (status) {
            binding.tvGuide.setAlpha(1f);
            binding.ivGuide.setAlpha(1f);
            binding.cvGuide.setEnabled(true);
        } else {
            binding.tvGuide.setAlpha(0.3f);
            binding.ivGuide.setAlpha(0.3f);
            binding.cvGuide.setEnabled(false);
        }
    }

}
