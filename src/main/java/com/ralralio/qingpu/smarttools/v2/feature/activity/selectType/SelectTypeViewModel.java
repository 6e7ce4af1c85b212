/*
 * Drives the type-selection screen. It reads the parent folder id, location and names from the
 * launching bundle, wires the navigation drawer entries, and turns each choice into a new
 * FileModel saved in Realm before opening a drawing screen. Mode 2 is tracked as CARTA and opens
 * PaintActivity after a short delay. Any other mode is tracked as CUBIT and handed to
 * SmartWheelConfig, and on AR-capable devices it shows the cubit sub-page, whose buttons start the
 * camera or MeasureActivity. Crop and edit results come back as EventBus events tagged COMMAND_*,
 * which step through ModifyobjectActivity and then EditObjectActivity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.selectType;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActSelecttypeBinding;
import com.ralralio.qingpu.smarttools.model.CropPicture;
import com.ralralio.qingpu.smarttools.model.RectangleModel;
import com.ralralio.qingpu.smarttools.ui.activity.EditObjectActivity;
import com.ralralio.qingpu.smarttools.ui.activity.HelpListActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SettingActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AboutDialogFragment;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.utils.MaskUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.base.enentbus.CommonEvent;
import library.messenger.Messenger;
import library.model.BaseRectangle;
import library.model.BaseStructureModel;
import library.model.FileModel;
import library.model.GroupModel;
import library.model.PhotoBg;
import library.model.ProjectModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.IntentUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.TrackEvent;
import library.weight.showcaseview.ShowcaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;

@PerActivity
public class SelectTypeViewModel extends BAViewModel<ActSelecttypeBinding> {
    /**
     * Also used as the fragment tag when the About dialog is shown.
     */
    public static String Tag = "BaseActivity";

    /**
     * Static so that SelectTypeActivity.onActivityResult can read it through getPhoto_image. It is
     * null until takePhoto runs and is replaced on every new photo.
     */
    private static String photo_image;
    /**
     * Visibility of the cubit sub-page. Both back handlers hide it before they finish the
     * activity.
     */
    public ObservableInt cubitTypePageShow = new ObservableInt(View.INVISIBLE);
    public ObservableField<Drawable> existObjectBg = new ObservableField<>();
    public ObservableInt existObjectShow = new ObservableInt(View.VISIBLE);
    private List<BaseStructureModel> models = new ArrayList<>();
    List<FileModel> fileModels = new ArrayList<>();
    List<GroupModel> groupModels = new ArrayList<>();
    /**
     * Set to 1 or 2 by the commands. The value 2 is tracked as CARTA and every other value as
     * CUBIT. createProjectModel reads whatever value the last call left here.
     */
    private int modeType = 0;

    String fileName;
    String projectName;
    String type;
    /**
     * Parent folder id, where "-1" marks the root. At the root, new files get the location "/"
     * instead of "/" + folderName.
     */
    String pid = "-1";
    String folderName;
    String location;
    FileModel fileModel;
    String from;
    boolean hasCreate = false;
    private CropPicture cropPicture;
    private List<Boolean> maskData = new ArrayList<>();

    /**
     * The same two-step back as onBackPressed, but without the DISABLE_BACK check.
     */
    public final ReplyCommand back = new ReplyCommand(() -> {
        if (cubitTypePageShow.get() == View.VISIBLE) {
            cubitTypePageShow.set(View.GONE);
        } else
            activity.finish();
    });
    private Realm realm;

    /**
     * Asks for the camera permission. Only if it is granted does it wait 200 ms and open
     * MeasureActivity tagged COMMAND_AR_OBJECT, a tag that update() handles.
     */
    public ReplyCommand arObject = new ReplyCommand(() -> {
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted)
                Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putString("commandTag", "COMMAND_AR_OBJECT");
                        bundle.putInt("arType", 2);
                        MeasureActivity.instance(activity, bundle);
                    }
                });
        });
    });

    public ReplyCommand photoObject = new ReplyCommand(() -> {
        takePhoto();
    });

    /**
     * Requests the camera permission. Once it is granted, it waits 200 ms on the main thread,
     * creates a fresh image path and launches the system camera to write there. The result arrives
     * in SelectTypeActivity.onActivityResult.
     */
    public void takePhoto() {
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //重新拍照需要重置图片地址，所以可以重新拍照
                        photo_image = CameraUtil.createImagePath();
                        File photo = new File(photo_image);
                        // The camera writes to this file, so its folder has to exist first.
                        if (!photo.getParentFile().exists()) {
                            photo.getParentFile().mkdirs();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "SelectTypeViewModel");
                        CameraUtil.openSystemCamera(activity, photo, bundle);
                    }
                });
            }
        });
    }

    /**
     * Creates a mode 1 file without navigating, then opens the AR or the plain painting screen
     * depending on IS_SUPPORT_AR and closes this screen. createFile must run first, because the
     * bundle reads the new fileModel.
     */
    public ReplyCommand existObject = new ReplyCommand(() -> {
        createFile(1);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", true);
        bundle.putString("from", "SelectTypeViewModel");
        bundle.putString("id", fileModel.getId());
        bundle.putSerializable("fileModel", fileModel);
        bundle.putInt("projectType", fileModel.getType());
        if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false))
            ArpaintActivity.instance(activity, bundle);
        else
            PaintActivity.instance(activity, bundle);
        activity.finish();
    });

    /**
     * On AR devices this shows the cubit sub-page and the first-time showcase without creating a
     * file. Otherwise it creates a mode 1 file, which goes straight to painting.
     */
    public ReplyCommand cubitType = new ReplyCommand(() -> {
        if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
            cubitTypePageShow.set(View.VISIBLE);
            initArObjectShowcase();
        } else {
            addDraw(1);
        }
    });

    /**
     * Creates a mode 2 (CARTA) file, which opens PaintActivity after 100 ms.
     */
    public ReplyCommand miletusType = new ReplyCommand(() -> {
        modeType = 2;
        CreateFileModel();
        hasCreate = true;
    });

    public final ReplyCommand rightTvClick = new ReplyCommand(() -> {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        }
    });

    @Inject
    public SelectTypeViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * initData has to run before any create command, because it sets pid, folderName and
     * projectName, which the new file uses.
     */
    @Override
    public void afterViews() {
        MaskUtil.initMaskData();
        initData();
        initMesg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in initMesg.
        EventBus.getDefault().unregister(this);
    }

    private void initMesg() {
        EventBus.getDefault().register(this);
        // When the startup video guide closes with MASK_STARTUP_VIDEO, a mode 1 file is created
        // through addDraw.
        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, s -> {
            switch (s) {
                case "MASK_STARTUP_VIDEO":
                    addDraw(1);
                    break;
            }
        });

        // Simulates a tap on the start-project view, so that the view's own listener does the
        // work.
        Messenger.getDefault().register(this, "START_PROJECT", () -> {
            binding.ivStartProject.performClick();
        });

        // Hides the existing-object option and paints its background white.
        Messenger.getDefault().register(this, "START_ANOTHER_OBJECT", () -> {
            existObjectBg.set(Static.CONTEXT.getDrawable(R.color.white));
            existObjectShow.set(View.INVISIBLE);
        });

    }

    private void initData() {
        // Resets the current-mode preference to -1 every time the screen loads.
        SharedUtil.setPreferInt(SharedKey.CURRENT_MODE, -1);
        Bundle bundle = activity.getIntent().getBundleExtra("data");
        // Without a "data" bundle, location, pid, type and the titles keep their current values
        // (pid starts as the root's "-1"). When the bundle is present but has no "id", pid falls
        // back to "-1".
        if (bundle != null) {
            location = bundle.getString("location");//保存路径
            pid = bundle.getString("id", "-1");//上一级文件夹的id
            type = bundle.getString("type");
            toolTitle.set(fileName);
            rightDrawable.set(Static.CONTEXT.getDrawable(R.drawable.iv_menu));
            from = bundle.getString("from");
            folderName = bundle.getString("folderName");
            projectName = bundle.getString("projectName");
            toolTitle.set(projectName);
        }
        // Reset on every load, so the existing-object option shows again until
        // START_ANOTHER_OBJECT hides it.
        existObjectShow.set(View.VISIBLE);

        // Uses the left drawer's last header view, whose text views act as the menu entries.
        View headerView = binding.leftDrawer.getHeaderView(binding.leftDrawer.getHeaderCount() - 1);
        headerView.findViewById(R.id.tv_device).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();

            // A device without Bluetooth LE gets a toast instead of the scan screen.
            if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported));
                return;
            }
            ScanActivity.instance(activity);
        });

        headerView.findViewById(R.id.tv_setting).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            IntentUtil.startActivity(activity, SettingActivity.class);

        });
        headerView.findViewById(R.id.tv_help).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            IntentUtil.startActivity(activity, HelpListActivity.class);
        });
        headerView.findViewById(R.id.tv_about).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            AboutDialogFragment aboutDialogFragment = AboutDialogFragment.newInstance();
            aboutDialogFragment.show(activity.getSupportFragmentManager(), Tag);
        });
    }

    /**
     * Sets the mode and delegates to CreateFileModel, which both saves the file and navigates.
     */
    private void addDraw(int type) {
        modeType = type;
        CreateFileModel();
    }

    /**
     * Tracks the choice, clears NEW_PROJECT and saves a new root FileModel under pid, then picks
     * the next screen. Mode 2 waits 100 ms on the main thread and opens PaintActivity. Other modes
     * register the file with SmartWheelConfig, then either show the cubit sub-page on AR devices
     * or open PaintActivity. UPDATE_PROJECT_LIST is sent at once, before the delayed mode 2
     * launch.
     */
    public void CreateFileModel() {
        Map<String, String> map = new HashMap<>();
        // With folderName "Home" and projectName "Door" the value is "Home; Door". A null field
        // prints as "null".
        map.put("createProject", String.format("%s; %s", folderName, projectName));
        if (modeType == 2)
            map.put("clickProjectType", "CARTA");
        else
            map.put("clickProjectType", "CUBIT");
        TrackEvent.EVENT_TRACK("Main Screen Events", map);
        SharedUtil.setPreferBool(SharedKey.NEW_PROJECT, false);
        // A Realm instance is opened for this single write and closed right after it.
        realm = Realm.getDefaultInstance();
        fileModel = new FileModel();
        fileModel.setId(UUID.randomUUID().toString());
        fileModel.setUpdate_time(new Date().getTime());
        fileModel.setCreate_time(new Date().getTime());
        fileModel.setParent_id(pid);

        // For example, pid "-1" gives the location "/", while any other pid with folderName "Home"
        // gives "/Home".
        if (pid.equals("-1")) //根目录id为-1
            fileModel.setLocation("/");
        else
            fileModel.setLocation("/" + folderName);

        fileModel.setName(projectName);
        fileModel.setIs_root(true);
        fileModel.setValid(true);
        fileModel.setType(modeType);
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        realm.close();
        Bundle bundle = new Bundle();
        bundle.putString("id", fileModel.getId());
        bundle.putBoolean("isNew", true);
        bundle.putSerializable("fileModel", fileModel);
        bundle.putInt("fromAndType", modeType);
        bundle.putInt("projectType", fileModel.getType());

        if (modeType == 2) {
            // Finishing inside the callback keeps this activity alive until PaintActivity has been
            // started.
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                PaintActivity.instance(activity, bundle);
                activity.finish();

            });
        } else {
            SmartWheelConfig.getInstance().setFileModel(fileModel);
            if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                cubitTypePageShow.set(View.VISIBLE);
            } else {
                PaintActivity.instance(activity, bundle);
                activity.finish();
            }
        }
        Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
    }

    public void addDrawing() {
    }

    /**
     * Saves a file the same way as CreateFileModel, but does not clear NEW_PROJECT, send
     * UPDATE_PROJECT_LIST or navigate. The file always goes to SmartWheelConfig, whatever the
     * mode, and the caller reads fileModel afterwards.
     */
    public void createFile(int type) {
        modeType = type;
        Map<String, String> map = new HashMap<>();
        map.put("createProject", String.format("%s; %s", folderName, projectName));
        if (modeType == 2)
            map.put("clickProjectType", "CARTA");
        else
            map.put("clickProjectType", "CUBIT");
        TrackEvent.EVENT_TRACK("Main Screen Events", map);

        realm = Realm.getDefaultInstance();
        fileModel = new FileModel();
        fileModel.setId(UUID.randomUUID().toString());
        fileModel.setUpdate_time(new Date().getTime());
        fileModel.setCreate_time(new Date().getTime());
        fileModel.setParent_id(pid);
        if (pid.equals("-1")) //根目录id为-1
            fileModel.setLocation("/");
        else
            fileModel.setLocation("/" + folderName);
        fileModel.setName(projectName);
        fileModel.setIs_root(true);
        fileModel.setValid(true);
        fileModel.setType(modeType);
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        realm.close();
        SmartWheelConfig.getInstance().setFileModel(fileModel);
    }

    /**
     * Creates a top-level ProjectModel named folderName at "/" and a root FileModel inside it, so
     * the file's parent is the new project's id rather than pid. Both writes share one Realm
     * instance. Navigation follows CreateFileModel, except that UPDATE_PROJECT_LIST is sent only
     * on the delayed mode 2 path.
     */
    public void createProjectModel() {
        Map<String, String> map = new HashMap<>();
        map.put("createFolder", String.format("%s; %s", folderName, projectName));
        if (modeType == 2)
            map.put("clickProjectType", "CARTA");
        else
            map.put("clickProjectType", "CUBIT");
        TrackEvent.EVENT_TRACK("Main Screen Events", map);

        ProjectModel projectModel = new ProjectModel();
        projectModel.setName(folderName);
        projectModel.setId(UUID.randomUUID().toString());
        projectModel.setCreate_time(new Date().getTime());
        projectModel.setUpdate_time(new Date().getTime());
        projectModel.setValid(true);
        projectModel.setLocation("/");
        realm = Realm.getDefaultInstance();
        DaoUtils.addOrUpdateRealmObject(projectModel, realm);

        fileModel = new FileModel();
        fileModel.setId(UUID.randomUUID().toString());
        fileModel.setUpdate_time(new Date().getTime());
        fileModel.setCreate_time(new Date().getTime());
        fileModel.setParent_id(projectModel.getId());
        fileModel.setLocation("/" + folderName);
        fileModel.setName(projectName);
        fileModel.setIs_root(true);
        fileModel.setValid(true);
        fileModel.setType(modeType);
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        realm.close();

        Bundle bundle = new Bundle();
        bundle.putString("id", fileModel.getId());
        bundle.putBoolean("isNew", true);
        bundle.putSerializable("fileModel", fileModel);
        bundle.putInt("fromAndType", modeType);
        bundle.putInt("projectType", modeType);
        if (modeType == 2) {
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                Messenger.getDefault().sendNoMsg("UPDATE_PROJECT_LIST");
                PaintActivity.instance(activity, bundle);
                activity.finish();
            });
        } else {
            SmartWheelConfig.getInstance().setFileModel(fileModel);
            if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                cubitTypePageShow.set(View.VISIBLE);
            } else {
                PaintActivity.instance(activity, bundle);
                activity.finish();
            }
        }
    }

    public static String getPhoto_image() {
        return photo_image;
    }

    /**
     * Handles a two-stage flow. A crop result tagged COMMAND_PHOTO_OBJECT or COMMAND_AR_OBJECT is
     * stored in cropPicture and passed to ModifyobjectActivity with the matching _EDIT tag. The
     * later _EDIT event carries a RectangleModel; it builds the photo object from the stored crop
     * and opens EditObjectActivity. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(CommonEvent commonEvent) {
        Log.v("update:", "selectType");
        if (commonEvent.getTag().equals("COMMAND_PHOTO_OBJECT") || commonEvent.getTag().equals("COMMAND_AR_OBJECT")) {
            cropPicture = (CropPicture) commonEvent.getData();
            if (commonEvent.getTag().equals("COMMAND_PHOTO_OBJECT")) {
                setMeasurement("COMMAND_PHOTO_OBJECT_EDIT", cropPicture);
            } else {
                setMeasurement("COMMAND_AR_OBJECT_EDIT", cropPicture);
            }

        } else if (commonEvent.getTag().equals("COMMAND_PHOTO_OBJECT_EDIT") || commonEvent.getTag().equals("COMMAND_AR_OBJECT_EDIT")) {
            // This stage relies on cropPicture having been set by the first stage.
            RectangleModel rectangleModel = (RectangleModel) commonEvent.getData();
            PhotoBg photoBg = new PhotoBg();
            photoBg.setImageBytes(cropPicture.getBytes());
            photoBg.setImage(cropPicture.getBitmap());
            photoBg.setWidth(rectangleModel.getWidth());
            photoBg.setHeight(rectangleModel.getHeight());
            WidgetModel widgetModel = SmartWheelConfig.getInstance().createPhotoObject(photoBg);

            // Only an oval shape gets a preference keyed by the widget id. A non-oval shape stores
            // no entry.
            if (rectangleModel.isOval())
                SharedUtil.setPreferBool(widgetModel.getId(), rectangleModel.isOval());
            widgetModel.setDrawing_id(null);

            Bundle bundle = new Bundle();
            bundle.putString("commandTag", commonEvent.getTag());
            bundle.putSerializable("id", widgetModel.getId());
            bundle.putBoolean("newObject", true);
            // The last position in the widget list; for example, three widgets give index 2.
            bundle.putInt("index", SmartWheelConfig.getInstance().getWidgetModels().size() - 1);
            IntentUtil.startActivity(getActivity(), EditObjectActivity.class, bundle);

        }
    }

    /**
     * Packs the crop's shape, the tag, the image path and the parsed distances, plus the
     * background rectangle and minimum size from SmartWheelConfig when they are present, then
     * opens ModifyobjectActivity.
     */
    public void setMeasurement(String tag, CropPicture cropPicture) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isOval", cropPicture.isOval());
        mBundle.putString("commandTag", tag);
        mBundle.putString("path", cropPicture.getPath());

        // The distances arrive as strings, so "12.5" becomes 12.5. A null or non-numeric value
        // throws before the screen opens.
        double width = Double.parseDouble(cropPicture.getxDistance());
        double heigth = Double.parseDouble(cropPicture.getyDistance());
        mBundle.putDouble("width", width);
        mBundle.putDouble("height", heigth);

        //是否存在初始的背景框
        BaseRectangle baseRectangle = SmartWheelConfig.getInstance().getBgRectangle();
        if (CheckUtils.isNotNull(baseRectangle))
            mBundle.putSerializable("rectangle", baseRectangle);

        //最小尺寸限制
        BaseRectangle baseRectangleMin = SmartWheelConfig.getInstance().getMinSize();
        if (CheckUtils.isNotNull(baseRectangleMin))
            mBundle.putSerializable("minSize", baseRectangleMin);
        ModifyobjectActivity.instance(activity, mBundle);
    }

    /**
     * DISABLE_BACK defaults to true, so this does nothing unless false has been stored. Otherwise
     * the first back hides the cubit sub-page, and the activity finishes only when that page is
     * not showing.
     */
    public void onBackPressed() {
        if (SharedUtil.getPreferBool(SharedKey.DISABLE_BACK, true))
            return;
        if (cubitTypePageShow.get() == View.VISIBLE)
            cubitTypePageShow.set(View.GONE);
        else
            activity.finish();
    }

    /**
     * Shown only until it is first dismissed. Dismissing it taps the photo-object button and
     * stores false for the flag, so later visits skip it.
     */
    private void initArObjectShowcase() {
        if (SharedUtil.getPreferBool("MASK_AR_SELECT_PHOTO_OBJECT", true)) {
            new ShowcaseView.Builder(activity).addTarget(binding.rlPhotoObject, 1).addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                @Override
                public void onDismiss(View view, MotionEvent motionEvent) {
                    Log.v("initArObjectShowcase", "disss");
                    binding.tvPhotoObject.performClick();
                    SharedUtil.setPreferBool("MASK_AR_SELECT_PHOTO_OBJECT", false);
                }
            }).build().show();
        }
    }
}
