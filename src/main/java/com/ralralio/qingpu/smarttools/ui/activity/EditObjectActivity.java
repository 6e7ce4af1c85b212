/*
 * Lets the user edit one widget object, looked up by the "id" extra: its front and back photos,
 * its rectangle size, its anchor points, and whether it is saved to the object library. Photos go
 * from the system camera or album through onActivityResult to CropImageActivity, and sizes go to
 * ModifyobjectActivity. Both come back as CommonEvent tags handled in update, which changes the
 * cloned widget in model and rebinds the EditObjectView. The done button writes an ObjectModel to
 * Realm, either updating an existing record or creating one after asking for a name. done() then
 * copies the edits onto the original widget and persists it, while Messenger handlers registered
 * in initUI react to camera, album, library and close messages.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.CropPicture;
import com.ralralio.qingpu.smarttools.model.RectangleModel;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.PhotoObjectDialog;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.RemoveLibraryPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.WarnInfoPop;
import com.ralralio.qingpu.smarttools.utils.AnimationUtil;
import com.ralralio.qingpu.smarttools.utils.BitmapUtil;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.base_ui.BusBasekActivity;
import library.messenger.Messenger;
import library.model.AnchorModel;
import library.model.BaseRectangle;
import library.model.DrawingBackgroundImageModel;
import library.model.FileType;
import library.model.ObjectModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.IntentUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.TrackEvent;
import library.view.BaseTextView;
import library.view.EditObjectView;
import library.weight.showcaseview.ShowcaseView;

import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

public class EditObjectActivity extends BusBasekActivity {
    public static final String APP_NAME = "smarttools";
    private ImageView ivBack;
    private BaseTextView tvTitle;
    private ImageView ivOther;
    /**
     * Wraps the original, uncloned widget from SmartWheelConfig together with the launch index;
     * done() copies the clone's edits onto that original.
     */
    SelectWidgetModel selectWidgetModel;
    private RelativeLayout rlTitle;
    private LinearLayout llLength;
    private LinearLayout llForeground;
    private LinearLayout llMask;
    private LinearLayout llBackground;
    private LinearLayout llDelete;
    /**
     * Back and front image bytes from the latest crop result received in update.
     */
    byte[] bg;
    byte[] fg;
    private LinearLayout llRotate;
    private LinearLayout llReset;
    private ImageView ivWarnInfo;
    /**
     * Clone of the matched widget that collects every edit. setData fills it on an io thread, so
     * it is null until that finishes.
     */
    WidgetModel model;
    String id;
    /**
     * False at start, when the view shows the front picture; onLlRotateClicked toggles it, so true
     * means the back picture is displayed.
     */
    boolean isShowBg;
    private RemoveLibraryPop removeLibraryPop;
    /**
     * Latest warning text, replaced when update rejects a size entered for the object or an
     * anchor.
     */
    String warnInfo;
    Realm realm;
    WarnCustomerDialogFragment fragment;
    View contentView;
    private WarnInfoPop warnInfoPop;
    private String orientation;
    /**
     * File path of the clone's front bitmap saved by setData. It is passed to ModifyobjectActivity
     * as the "path" extra and is null when the widget has no such bitmap.
     */
    String path;

    ObjectModel objectModel;
    private RxPermissions rxPermissions = null;
    private LinearLayout llBgLayout;
    private LinearLayout llSpLayout;
    private LinearLayout llSp;
    /**
     * Which photo the camera was last opened for: 0 before any, 1 for the front picture, 2 for the
     * back. It is passed to the crop screen and read by the CLOSE_ACTIVITY handler.
     */
    private int image_type = 0;
    private EditObjectView viewEidt;
    public static String DATE = "";
    /**
     * Launch extra; done() shows the follow-up dialog only for the photo or AR object edit
     * commands.
     */
    private String commandTag = "";
    /**
     * Launch extra copied into selectWidgetModel as the selected index.
     */
    int index;

    private boolean hasCollection = false;
    private ImageView ivTutorial;
    /**
     * Launch extra choosing whether the start-points panel (llSpLayout) or the main panel
     * (llBgLayout) is visible first.
     */
    private boolean isStartPoint = false;

    BaseRectangle rectangle;
    private ImageView ivCenter;
    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    private boolean isActivityResule = false;
    /**
     * Name typed into the add dialog, stored by CreateObjectModel and written as the new
     * ObjectModel's name.
     */
    private String collectObjectName = "";
    private ShowcaseView collectShowcaseView = null;
    private boolean newObject = false;

    /**
     * Binds views and wires clicks. The start-points button swaps llBgLayout for llSpLayout, and
     * the back arrow reverses that swap, so it closes the screen only when the main panel is
     * showing.
     */
    private void initView() {
        llReset = findViewById(R.id.ll_reset);
        ivTutorial = findViewById(R.id.iv_tutorial);
        llBgLayout = findViewById(R.id.ll_bg_layout);
        llSpLayout = findViewById(R.id.ll_sp_layout);
        llSp = findViewById(R.id.ll_start_points);
        viewEidt = findViewById(R.id.view_eidt);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        llLength = (LinearLayout) findViewById(R.id.ll_length);
        llForeground = (LinearLayout) findViewById(R.id.ll_foreground);
        llMask = (LinearLayout) findViewById(R.id.ll_mask);
        llBackground = (LinearLayout) findViewById(R.id.ll_background);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        ivBack = (ImageView) findViewById(R.id.iv_top_back);
        tvTitle = (BaseTextView) findViewById(R.id.tv_title);
        ivOther = (ImageView) findViewById(R.id.tv_top_done);
        llRotate = (LinearLayout) findViewById(R.id.ll_rotate);
        ivCenter = (ImageView) findViewById(R.id.iv_center);
        ivWarnInfo = (ImageView) findViewById(R.id.iv_warn_info);
        llLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLlLengthClicked();
            }
        });
        llForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLlForegroundClicked();
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLlDeleteClicked();
            }
        });
        llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLlBackgroundClicked();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llSpLayout.getVisibility() == View.VISIBLE) {
                    llBgLayout.setVisibility(View.VISIBLE);
                    llSpLayout.setVisibility(View.GONE);
                } else {
                    finish();

                }
            }
        });
        ivOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIvOtherClicked();
            }
        });
        llRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLlRotateClicked();
            }
        });
        llSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llBgLayout.setVisibility(View.GONE);
                llSpLayout.setVisibility(View.VISIBLE);

            }
        });
        llReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewEidt.clearAnchor();

            }
        });
    }

    /**
     * Reads the launch extras, sets the first visible panel, and defers setData with post so it
     * runs from the UI thread's queue after this method returns. Every Messenger registration uses
     * this activity as the receiver, keyed by a message token.
     */
    @Override
    public void initUI() {
        initView();
        rxPermissions = new RxPermissions(this);
        // Opened here and closed in onDestroy; every query in this class uses this instance.
        realm = Realm.getDefaultInstance();
        removeLibraryPop = new RemoveLibraryPop(this);
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_warn_info, null);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        from = bundle.getString("from");
        commandTag = bundle.getString("commandTag");
        hasCollection = bundle.getBoolean("hasCollection", false);
        isStartPoint = bundle.getBoolean("isStartPoint", false);
        if (isStartPoint) {
            llBgLayout.setVisibility(View.GONE);
            llSpLayout.setVisibility(View.VISIBLE);
        } else {
            llBgLayout.setVisibility(View.VISIBLE);
            llSpLayout.setVisibility(View.GONE);
        }
        index = bundle.getInt("index");
        newObject = bundle.getBoolean("newObject", false);
        warnInfo = getString(R.string.edit_object_enter);
        viewEidt.setAnchorLengthClick(new EditObjectView.ActionLinstener() {
            @Override
            public void deleteAnchor() {
                // Deleting a single anchor asks for confirmation first; only the positive button
                // calls viewEidt.deleteAnchor().
                fragment = WarnCustomerDialogFragment.newInstanse("", getString(R.string.warning_info_10), getString(R.string.sure), getString(R.string.cancel));
                fragment.show(getSupportFragmentManager(), Tag);
                fragment.setPositiveWarnListener(() -> viewEidt.deleteAnchor());

            }

            @Override
            public void lengthClick(AnchorModel model) {
            }
        });
        ivWarnInfo.post(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        });
        ivTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().send("ADDINGHANGINGPOINTS", "VIDEO_GUIDE");

            }
        });


        // Requests to take a photo or pick one from the album reuse fromCamera and CameraUtil,
        // whose results arrive in onActivityResult.
        Messenger.getDefault().register(this, "WIDGET_CHOOSE_CAMERA", () -> fromCamera());
        Messenger.getDefault().register(this, "WIDGET_CHOOSE_PHOTO_LIB", () -> CameraUtil.getImageFromAlbum(EditObjectActivity.this));
        // Only logs the tracking event and resets the centre icon to the normal collect drawable;
        // no stored record is touched here.
        Messenger.getDefault().register(this, "REMOVE_FROM_LIBRARY", () -> {
            Map<String, Object> map = new HashMap();
            map.put("clickObjectFavorite", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Set Object Dimensions", map);
            ivCenter.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.collect_normal));
        });
        Messenger.getDefault().register(this, "MASK_ADD_ANCHOR", () -> initDoneShowcase());
        Messenger.getDefault().register(this, "CLOSE_ACTIVITY", () -> {
            // After a 200 ms delay on the main thread, flips the view to the side just
            // photographed. A front photo (image_type 1) taken while the back is shown, or a back
            // photo (image_type 2) taken while the front is shown, triggers one rotate click.
            Flowable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (image_type == 1 && isShowBg) {
                    llRotate.performClick();
                }
                if (image_type == 2 && !isShowBg) {
                    llRotate.performClick();
                }

            });

        });


    }

    /**
     * Shows a one-time hint on the done button. MASK_ANCHOR_DONE defaults to true and is set to
     * false when the hint is dismissed, and dismissing also clicks done, so closing the hint saves
     * the object.
     */
    private void initDoneShowcase() {
        if (!SharedUtil.getPreferBool(SharedKey.MASK_ANCHOR_DONE, true)) {
            return;
        }
        new ShowcaseView.Builder(this)
                .addTarget(ivOther, 1)
                .setContent(Static.CONTEXT.getString(R.string.showcase_info_28))
                .addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                    @Override
                    public void onDismiss(View view, MotionEvent motionEvent) {
                        SharedUtil.setPreferBool(SharedKey.MASK_ANCHOR_DONE, false);
                        ivOther.performClick();
                    }
                })
                .build().show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the IS_SUPPORT_AR preference is false and the MASK_AR_OBJECT_VIDEO2 flag is still
        // true, every resume opens the guide video. A stored AR_OBJECT2 file path replaces the
        // bundled raw video.
        if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, true) && SharedUtil.getPreferBool("MASK_AR_OBJECT_VIDEO2", true)) {
            Uri uri = Uri.parse("android.resource://" + Static.CONTEXT.getPackageName() + "/raw/" + R.raw.ar_guide_video_2);
            if (!StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.AR_OBJECT2))) {
                uri = Uri.fromFile(new File(SharedUtil.getPreferStr(SharedKey.AR_OBJECT2)));
            }
            Bundle bundle = new Bundle();
            bundle.putString("uri", uri.toString());
            bundle.putString("videoType", "MASK_AR_OBJECT_VIDEO2");
            ArguideActivity.instance(this, bundle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnimationUtil.stopGuideNope();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check keeps a second close from being attempted on the instance opened in
        // initUI.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


    /**
     * Scans the configured widgets on an io thread for the one whose id matches. If several match,
     * each overwrites model and path in turn; if none match, nothing is bound and model stays
     * null. The view is bound to the original widget, while edits go to the clone in model.
     */
    public void setData() {
        Flowable.fromIterable(SmartWheelConfig.getInstance().getWidgetModels())
                .filter(p -> p.getId().equals(id))
                .map(p -> {
                    model = (WidgetModel) p.clone();
                    if (model.getBack_foreground_bitmap() != null) {
                        // Writing the bitmap to a file is disk I/O, which is why it sits inside
                        // the io-scheduled map step.
                        path = BitmapUtil.saveImage(model.getBack_foreground_bitmap());
                    }

                    selectWidgetModel = new SelectWidgetModel();
                    selectWidgetModel.setSelectIndex(index);
                    selectWidgetModel.setWidgetModel(p);
                    return selectWidgetModel;

                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectWidgetModel>() {
                    @Override
                    public void accept(SelectWidgetModel button) throws
                            Exception {
                        initIvCenter();
                        viewEidt.setModel(button.getWidgetModel());
                        // Widget types 1 and 3 lose the front photo, back photo and flip controls,
                        // which are dimmed to 0.3 alpha; type 3 also loses the size control.
                        if (model.getWidget_type() == 1) {
                            llForeground.setEnabled(false);
                            llBackground.setEnabled(false);

                            llRotate.setVisibility(View.INVISIBLE);
                            llForeground.setAlpha(0.3f);
                            llBackground.setAlpha(0.3f);
                            llRotate.setAlpha(0.3f);
                        }
                        if (model.getWidget_type() == 3) {
                            llForeground.setEnabled(false);
                            llBackground.setEnabled(false);
                            llRotate.setVisibility(View.INVISIBLE);
                            llForeground.setAlpha(0.3f);
                            llBackground.setAlpha(0.3f);
                            llRotate.setAlpha(0.3f);
                            llLength.setEnabled(false);
                            llLength.setAlpha(0.3f);
                        }
                    }
                });

    }

    /**
     * Loads the library record whose id equals the widget's id, or null when the widget has not
     * been saved to the library.
     */
    private void initIvCenter() {
        Log.v("widgetId,", model.getId() + "");
        objectModel = realm.where(ObjectModel.class).equalTo("id", model.getId()).findFirst();
    }

    public void onLlLengthClicked() {
        Map<String, Object> map = new HashMap();
        map.put("clickLengthWidth", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Edit Object Menu", map);
        // The tag passed here is the one update() handles when the new size comes back.
        setMeasurement("command_set_object_lenght");
    }

    /**
     * Asks for the camera permission. Only when it is granted does it mark the next photo as the
     * front one (image_type 1, foreground tag) and open the camera; a denial does nothing.
     */
    public void onLlForegroundClicked() {
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Map<String, Object> map = new HashMap();
                        map.put("clickFrontPicture", TrackEvent.geTypeFolderProjectName());
                        TrackEvent.EVENT_TRACK("Edit Object Menu", map);
                        image_type = 1;
                        isTakeBackgroundPhoto = false;
                        fromCamera();
                    }
                });

    }

    /**
     * Same as the front flow, but marks the photo as the back one: image_type 2 and the
     * command_bg_data tag.
     */
    public void onLlBackgroundClicked() {
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Map<String, Object> map = new HashMap();
                        map.put("clickBackPicture", TrackEvent.geTypeFolderProjectName());
                        TrackEvent.EVENT_TRACK("Edit Object Menu", map);
                        image_type = 2;
                        isTakeBackgroundPhoto = true;
                        fromCamera();
                    }
                });


    }


    /**
     * After confirmation, removes the library record, marks the clone uncollected, closes the
     * screen and broadcasts DELETE_OBJ; choosing No changes nothing.
     */
    public void onLlDeleteClicked() {
        WarnCustomerDialogFragment fragment = WarnCustomerDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.warning), Static.CONTEXT.getString(R.string.warning_info_8), Static.CONTEXT.getString(R.string.yes), Static.CONTEXT.getString(R.string.no));

        fragment.setPositiveWarnListener(() -> {
            Map<String, Object> map = new HashMap();
            map.put("clickDeleteObject", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Edit Object Menu", map);
            delObjectModel();
            SmartWheelConfig.getInstance().hasSelectGraph();
            finish();
            Messenger.getDefault().sendNoMsg("DELETE_OBJ");

        });
        fragment.show(getSupportFragmentManager(), Tag);
    }

    public void onIvBackClicked() {
        Map<String, Object> map = new HashMap();
        map.put("clickEditObjectBack", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Edit Object Menu", map);
        finish();
    }

    /**
     * When a library record already exists, it is copied out, given the view's current rectangle
     * bitmap as its front image for types 1 and 3, and written back before done(). Otherwise the
     * name dialog opens, and nothing is saved until its listener receives a name.
     */
    public void onIvOtherClicked() {
        Map<String, Object> map = new HashMap();
        map.put("clickEditObjectDone", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Edit Object Menu", map);
        // The record is looked up again at save time rather than reusing the one loaded in
        // initIvCenter.
        if (realm.where(ObjectModel.class).equalTo("id", model.getId()).findFirst() != null) {
            objectModel = realm.copyFromRealm(realm.where(ObjectModel.class).equalTo("id", model.getId()).findFirst());
        }
        if (objectModel != null) {
            if (model.getWidget_type() == 1 || model.getWidget_type() == 3) {
                objectModel.setFrontImage(ImageUtils.bitmapToByte(viewEidt.getRectBitmap()));
            }
            DaoUtils.addOrUpdateRealmObject(objectModel, realm);
            done();
            Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
        } else {
            AddProjectDialogFragment fragment = AddProjectDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.object));
            if (realm.where(ObjectModel.class).equalTo("id", model.getId()).findFirst() != null) {
                fragment.setCollectName(objectModel.getName());
                model.setCollected(true);
            }
            fragment.show(getSupportFragmentManager(), "AddProjectDialogFragment");
            fragment.setListener(name -> {

                if (!model.isCollected()) {
                    CreateObjectModel(name);

                    // The record is created inside one transaction, with the widget id as its key.
                    // copyToRealmOrUpdate replaces any stored widget with the same key.
                    realm.beginTransaction();
                    objectModel = realm.createObject(ObjectModel.class, model.getId());
                    if (model.getWidget_type() == 1 || model.getWidget_type() == 3) {
                        objectModel.setFrontImage(ImageUtils.bitmapToByte(viewEidt.getRectBitmap()));
                    }
                    objectModel.setName(collectObjectName);
                    objectModel.setCreate_time(new Date().getTime());
                    objectModel.setWidgetModel(realm.copyToRealmOrUpdate(model));
                    realm.commitTransaction();
                }
                done();
                Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");

            });
        }
    }

    /**
     * Copies the points, both images, and the view's anchor list as JSON from the edited clone
     * onto the original widget, marks it collected, and persists it. When the screen was opened
     * for a photo or AR object edit and not from the library screen, it shows a non-cancelable
     * dialog whose two choices each broadcast a message and close the screen. In every other case
     * it closes at once.
     */
    private void done() {
        selectWidgetModel.getWidgetModel().setPointsData(model.getPointsData());
        selectWidgetModel.getWidgetModel().setBack_foreground_Byte(model.getBack_foreground_image());
        selectWidgetModel.getWidgetModel().setBackground_byte(model.getBackground_image());
        selectWidgetModel.getWidgetModel().setCollected(true);
        selectWidgetModel.getWidgetModel().setAnchorsJson(JSON.toJSONString(viewEidt.getPointArrayList()));
        DaoUtils.addOrUpdateRealmObject(selectWidgetModel.getWidgetModel(), realm);
        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
        // The MASK_AR_BACKGROUND_VIDEO flag is cleared before sending, so the AR background video
        // guide is requested only once; the non-AR MASK_BACKGROUND message is sent whenever its
        // flag is still true.
        if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, true) && SharedUtil.getPreferBool("MASK_AR_BACKGROUND_VIDEO", true)) {
            SharedUtil.setPreferBool("MASK_AR_BACKGROUND_VIDEO", false);
            Messenger.getDefault().send("MASK_AR_BACKGROUND_VIDEO", "VIDEO_GUIDE");

        }
        if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, true) && SharedUtil.getPreferBool(SharedKey.MASK_BACKGROUND, true)) {
            Messenger.getDefault().sendNoMsg("MASK_BACKGROUND");
        }
        if (commandTag != null && (commandTag.equals("COMMAND_PHOTO_OBJECT_EDIT") || commandTag.equals("COMMAND_AR_OBJECT_EDIT"))) {
            if (!"LibraryViewModel".equals(from)) {
                PhotoObjectDialog dialog = PhotoObjectDialog.newInstanse();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), "AddProjectDialogFragment");
                dialog.setListener(new PhotoObjectDialog.DialogListener() {
                    @Override
                    public void createObject() {
                        Messenger.getDefault().sendNoMsg("START_ANOTHER_OBJECT");
                        finish();

                    }

                    @Override
                    public void startProject() {
                        Messenger.getDefault().sendNoMsg("START_PROJECT");
                        finish();
                    }
                });
                return;
            }
        }
        finish();
    }

    /**
     * Toggles the shown side and clears MASK_FRONT_BACK. The event logged names the side being
     * left: clickBackFlip when the back was showing.
     */
    public void onLlRotateClicked() {
        AnimationUtil.stopGuideNope();
        SharedUtil.setPreferBool(SharedKey.MASK_FRONT_BACK, false);
        Map<String, Object> map = new HashMap();
        if (isShowBg) {
            map.put("clickBackFlip", TrackEvent.geTypeFolderProjectName());
            isShowBg = false;

        } else {
            map.put("clickFrontFlip", TrackEvent.geTypeFolderProjectName());
            isShowBg = true;
        }
        TrackEvent.EVENT_TRACK("Edit Object Menu", map);
        // the view draws the front picture while its flag is true (as it starts), the back one while false
        viewEidt.setShowBackground(!isShowBg);
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_edit_object;
    }


    /**
     * Static, so all instances of this activity share it. fromCamera stores the camera target
     * here, and an album pick replaces it with the picked Uri string.
     */
    private static String photo_image;

    /**
     * Builds the target image path, creates its parent folder if missing, and hands the file to
     * the system camera.
     */
    public void fromCamera() {
        photo_image = CameraUtil.createImagePath();
        File file = new File(photo_image);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        CameraUtil.openSystemCamera(this, file);
    }

    /**
     * Chooses the tag the crop screen replies with: true gives command_bg_data, false gives
     * command_fg_data.
     */
    boolean isTakeBackgroundPhoto = false;

    /**
     * Request 300 takes the picked image's Uri from data, and request 100 uses the path stored by
     * fromCamera. Both need RESULT_OK before opening CropImageActivity, whose result returns
     * through update under the tag chosen by isTakeBackgroundPhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isActivityResule = true;
        switch (requestCode) {
            case 300:
                if (data == null) {
                    return;
                }
                photo_image = data.getData().toString();
                // falls through: the picked image is cropped like a camera photo
            case 100:
                if (resultCode != RESULT_OK) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("photo_image", photo_image);
                bundle.putInt("image_type", image_type);
                bundle.putString("modelId", model.getId());
                if (isTakeBackgroundPhoto) {
                    bundle.putString("commandTag", "command_bg_data");
                } else {
                    bundle.putString("commandTag", "command_fg_data");
                }
                IntentUtil.startActivity(this, CropImageActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Each branch handles a tag posted back by another screen. The photo and size branches edit
     * the clone in model and rebind the view to it, while a rejected size only sets warnInfo and
     * returns.
     */
    @Override
    public void update(CommonEvent commonEvent) {
        super.update(commonEvent);
        if (commonEvent.getTag().equals("command_bg_data")) {
            bg = ((CropPicture) commonEvent.getData()).getBytes();
            // Null crop bytes leave the model and the view unchanged.
            if (bg != null) {
                model.setBackground_image(bg);
                viewEidt.setModel(model);

            }
        } else if (commonEvent.getTag().equals("command_fg_data")) {
            fg = ((CropPicture) commonEvent.getData()).getBytes();
            if (fg != null) {
                model.setBack_foreground_image(fg);
                viewEidt.setModel(model);

            }
        } else if (commonEvent.getTag().equals("command_set_object_lenght")) {
            // Builds a new rectangle of the requested width and height, centred on the widget's
            // centre. Example: centre (0,0), width 4 and height 2 give corners (-2,-1), (2,-1),
            // (2,1) and (-2,1).
            RectangleModel rectangleModel = (RectangleModel) commonEvent.getData();
            // The old corner extremes are kept so the anchors can be rescaled after the rectangle
            // changes.
            CopyOnWriteArrayList<WidgetPoint> list = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
            Point topLeft = DrawUtils.getRectMinPoint(list);
            Point bottomRight = DrawUtils.getRectMaxPoint(list);
            Point center = new Point(model.getCenter_x(), model.getCenter_y());
            WidgetPoint topLefts = new WidgetPoint();
            topLefts.setX(center.getX() - rectangleModel.getWidth() / 2.0f);
            topLefts.setY(center.getY() - rectangleModel.getHeight() / 2.0f);
            WidgetPoint bottomLefts = new WidgetPoint();
            bottomLefts.setX(center.getX() - rectangleModel.getWidth() / 2.0f);
            bottomLefts.setY(center.getY() - rectangleModel.getHeight() / 2.0f);
            WidgetPoint topRights = new WidgetPoint();
            topRights.setX(center.getX() + rectangleModel.getWidth() / 2.0f);
            topRights.setY(center.getY() - rectangleModel.getHeight() / 2.0f);
            WidgetPoint bottomRights = new WidgetPoint();
            bottomRights.setX(center.getX() + rectangleModel.getWidth() / 2.0f);
            bottomRights.setY(center.getY() + rectangleModel.getHeight() / 2.0f);
            WidgetPoint bottomLefr = new WidgetPoint();
            bottomLefr.setX(center.getX() - rectangleModel.getWidth() / 2.0f);
            bottomLefr.setY(center.getY() + rectangleModel.getHeight() / 2.0f);

            // true when any corner lies outside the background image
            boolean outsideBackground = false;

            // Only checked when a background image is loaded. Corners are taken relative to the
            // background's centre and compared with plus or minus half its length and height.
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            if (drawingBackgroundImageModel != null && drawingBackgroundImageModel.getImage_bitmap() != null) {
                float backgroundWidth = (float) drawingBackgroundImageModel.getLength();
                float backgroundHeight = (float) drawingBackgroundImageModel.getHeight();
                Point backgroundTop = new Point(-backgroundWidth / 2, -backgroundHeight / 2);
                Point backgroundBottom = new Point(backgroundWidth / 2, backgroundHeight / 2);
                outsideBackground = !DrawUtils.isWithinTheScopeOf(topLefts.getX() - drawingBackgroundImageModel.getCenter_x(), topLefts.getY() - drawingBackgroundImageModel.getCenter_y(), backgroundTop, backgroundBottom);
                if (!DrawUtils.isWithinTheScopeOf(topRights.getX() - drawingBackgroundImageModel.getCenter_x(), topRights.getY() - drawingBackgroundImageModel.getCenter_y(), backgroundTop, backgroundBottom)) {
                    outsideBackground = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(bottomRights.getX() - drawingBackgroundImageModel.getCenter_x(), bottomRights.getY() - drawingBackgroundImageModel.getCenter_y(), backgroundTop, backgroundBottom)) {
                    outsideBackground = true;
                }
                if (!DrawUtils.isWithinTheScopeOf(bottomLefr.getX() - drawingBackgroundImageModel.getCenter_x(), bottomLefr.getY() - drawingBackgroundImageModel.getCenter_y(), backgroundTop, backgroundBottom)) {
                    outsideBackground = true;
                }
                // A rectangle wider or taller than the background is rejected with a warning and
                // the model is left as it was; otherwise the rectangle is shifted inside.
                if (outsideBackground) {
                    if (topRights.getX() - topLefts.getX() > backgroundBottom.getX() - backgroundTop.getX()) {
                        warnInfo = getString(R.string.longer_than_the_width_of_the_background);
                        return;
                    } else if (bottomLefr.getY() - topLefts.getY() > backgroundBottom.getY() - backgroundTop.getY()) {
                        warnInfo = getString(R.string.longer_than_the_high_of_the_background);
                        return;
                    } else {
                        WidgetPoint shiftedTopLefts, shiftedBottomLefts, shiftedTopRights, shiftedBottomRights, shiftedBottomLefr;
                        float deltaX, deltaY;
                        // move the rectangle inside the background's top-left edge
                        deltaX = backgroundTop.getX() - (topLefts.getX() - drawingBackgroundImageModel.getCenter_x());
                        deltaY = backgroundTop.getY() - (topLefts.getY() - drawingBackgroundImageModel.getCenter_y());
                        // Example: a background 10 by 6 centred at (0,0) and a 4 by 2 rectangle
                        // centred at (4,0), so its corners span x from 2 to 6. Here deltaX = -5 -
                        // 2 = -7 and deltaY = -3 - (-1) = -2; both are clamped to 0, because only
                        // positive shifts, right or down, are kept.
                        if (deltaX < 0) {
                            deltaX = 0;
                        }
                        if (deltaY < 0) {
                            deltaY = 0;
                        }
                        shiftedTopLefts = new WidgetPoint(topLefts.getX() + deltaX, topLefts.getY() + deltaY);
                        shiftedBottomLefts = new WidgetPoint(bottomLefts.getX() + deltaX, bottomLefts.getY() + deltaY);
                        shiftedTopRights = new WidgetPoint(topRights.getX() + deltaX, topRights.getY() + deltaY);
                        shiftedBottomRights = new WidgetPoint(bottomRights.getX() + deltaX, bottomRights.getY() + deltaY);
                        shiftedBottomLefr = new WidgetPoint(bottomLefr.getX() + deltaX, bottomLefr.getY() + deltaY);
                        // move the rectangle inside the background's bottom-right edge
                        deltaX = backgroundBottom.getX() - (shiftedBottomRights.getX() - drawingBackgroundImageModel.getCenter_x());
                        deltaY = backgroundBottom.getY() - (shiftedBottomRights.getY() - drawingBackgroundImageModel.getCenter_y());
                        // Continuing the example: deltaX = 5 - 6 = -1 is kept, and deltaY = 3 - 1
                        // = 2 is clamped to 0. The rectangle moves to span x from 1 to 5, touching
                        // the right edge, because only negative shifts, left or up, are kept.
                        if (deltaX > 0) {
                            deltaX = 0;
                        }
                        if (deltaY > 0) {
                            deltaY = 0;
                        }
                        topLefts = new WidgetPoint(shiftedTopLefts.getX() + deltaX, shiftedTopLefts.getY() + deltaY);
                        bottomLefts = new WidgetPoint(shiftedBottomLefts.getX() + deltaX, shiftedBottomLefts.getY() + deltaY);
                        topRights = new WidgetPoint(shiftedTopRights.getX() + deltaX, shiftedTopRights.getY() + deltaY);
                        bottomRights = new WidgetPoint(shiftedBottomRights.getX() + deltaX, shiftedBottomRights.getY() + deltaY);
                        bottomLefr = new WidgetPoint(shiftedBottomLefr.getX() + deltaX, shiftedBottomLefr.getY() + deltaY);
                    }
                }
            }
            // The stored anchor JSON is cleared; the anchors stay in the view's list, are rescaled
            // below, and are written back as JSON by done().
            model.setAnchorsJson("");
            model.setPointsData(DrawUtils.serialize(DrawUtils.packagingPointList(topLefts, topRights, bottomRights, bottomLefr)));
            CopyOnWriteArrayList<WidgetPoint> list1 = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
            // Index 0 and index 2 are read as top-left and bottom-right, matching the order in
            // which the corners are passed to packagingPointList.
            Point newTopLeft = list1.get(0);
            Point newBottomRight = list1.get(2);
            Point center1 = new Point(model.getCenter_x(), model.getCenter_y());
            // Each anchor's offset from the centre is scaled by the new size over the old size.
            // Example: with old width 2 and new width 4, an anchor 0.5 right of centre moves to
            // 1.0 right of it.
            for (int i = 0; i < viewEidt.getPointArrayList().size(); i++) {
                Point point = viewEidt.getPointArrayList().get(i);
                float newWidth = ((newBottomRight.getX() - newTopLeft.getX()) * (point.getX() - center.getX()) / (bottomRight.getX() - topLeft.getX())) + center1.getX();
                float newHeight = ((newBottomRight.getY() - newTopLeft.getY()) * (point.getY() - center.getY()) / (bottomRight.getY() - topLeft.getY())) + center1.getY();
                point.setX(newWidth);
                point.setY(newHeight);
                viewEidt.getPointArrayList().set(i, point);
            }
            viewEidt.setModel(model);
        } else if (commonEvent.getTag().equals("command_set_anchor_length")) {

            // The data must parse as a double, or parseDouble throws. Orientation "0" limits the
            // length by the view's horizontal length and "1" by its vertical one; a longer value
            // is rejected with a warning.
            double anchorLength = Double.parseDouble(commonEvent.getData().toString());
            if (orientation.equals("0") && viewEidt.getLength_h() < anchorLength) {
                warnInfo = "You set the width should not be more than " + DistanceUtil.getDistanceWithCurrentUnit(viewEidt.getLength_h());
                return;
            } else if (orientation.equals("1") && viewEidt.getLength_v() < anchorLength) {
                showWarnPop(warnInfo = "You set the height should not be more than " + DistanceUtil.getDistanceWithCurrentUnit(viewEidt.getLength_v()));
                return;
            } else {
                viewEidt.setAnchorLength(anchorLength);
            }

        }
    }

    public void showWarnPop(String warnInfo) {
    }

    /**
     * Opens ModifyobjectActivity with the reply tag, the saved front image path, and the view's
     * current width and height; the new size comes back to update under that tag.
     */
    public void setMeasurement(String command_set_object_lenght) {

        Bundle bundle = new Bundle();
        bundle.putString("commandTag", command_set_object_lenght);
        bundle.putString("path", path);
        bundle.putDouble("width", viewEidt.getLength_h());
        bundle.putDouble("height", viewEidt.getLength_v());
        ModifyobjectActivity.instance(this, bundle);
    }

    /**
     * Only logs; this persistable overload does not call the superclass.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Log.v("crash", "1");
    }

    /**
     * Launch extra naming the caller; the value "LibraryViewModel" skips the follow-up dialog in
     * done().
     */
    String from;

    /**
     * Only records the name for the new ObjectModel, and does nothing when no widget was loaded.
     */
    public void CreateObjectModel(String name) {
        if (model == null) {
            return;
        }
        collectObjectName = name;

    }

    /**
     * If a stored record exists, deletes it by id through a detached copy. It then marks the clone
     * uncollected and broadcasts UPDATE_LIBRARY.
     */
    public void delObjectModel() {
        if (realm.where(ObjectModel.class).equalTo("id", model.getId()).findFirst() != null) {
            objectModel = realm.copyFromRealm(realm.where(ObjectModel.class).equalTo("id", model.getId()).findFirst());
            BusinessUtil.deleteObject(objectModel.getId(), realm);
        }
        model.setCollected(false);
        Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
    }

    /**
     * Asks for an object name, logs the favourite event, records the name, and shows the
     * done-button hint; no Realm record is written here.
     */
    public void addDrawing() {
        AddProjectDialogFragment fragment = AddProjectDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.object));
        fragment.show(getSupportFragmentManager(), "AddProjectDialogFragment");
        fragment.setListener(name -> {
            Map<String, Object> map = new HashMap();
            map.put("clickObjectFavorite", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Set Object Dimensions", map);
            CreateObjectModel(name);
            initDoneShowcase();
        });
    }
}
