/*
 * Application entry point that sets up BLE, notification channels and the Dagger component, tracks
 * foreground sessions for analytics, and seeds first-run data into Realm. Demo import is a chain:
 * onCreate lists ".plot" assets into demoFilePath, readFilePath reads one file on an io thread,
 * parseMap fills the shared model fields from its JSON, and saveShareData writes them with fresh
 * ids and then reads the next file through pendingDemoIndex. Because map, platform and the model
 * lists are fields reused for every file, a file must be fully saved before the next one is
 * parsed, and the chain keeps that order. Other one-time work includes three object-library
 * widgets, a migration that rewrites stored drawings through the DrawUtils parsers, and copying
 * DFU files.
 */
package com.ralralio.qingpu.smarttools;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.stetho.Stetho;
import com.ralralio.qingpu.smarttools.service.CrashHandler;
import com.ralralio.qingpu.smarttools.utils.MaskUtil;
import com.ralralio.qingpu.smarttools.v2.di.components.AppComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerAppComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.AppModule;
import com.ralralio.qingpu.smarttools.v2.model.EventData;
import com.vise.baseble.BleManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.BaseApplication;
import library.base.enentbus.CommonEvent;
import library.messenger.Messenger;
import library.model.CubitMapPathMode;
import library.model.DrawingBackgroundImageModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.GroupModel;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.ObjectModel;
import library.model.Point;
import library.model.ProjectModel;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.FileUtil;
import library.utils.ImageUtils;
import library.utils.LogUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.TrackEvent;
import library.view.DownloadFloatingView;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

/**
 * Keeps process-wide statics (context, application) that are assigned in onCreate, plus the
 * per-file import state used by parseMap and saveShareData.
 */
public class AApplication extends BaseApplication {
    /**
     * Channel ids registered in setChannel; notifications posted to these ids need the channels to
     * exist first.
     */
    public static final String CONNECTED_DEVICE_CHANNEL = "connected_device_channel";
    public static final String FILE_SAVED_CHANNEL = "file_saved_channel";
    public static final String PROXIMITY_WARNINGS_CHANNEL = "proximity_warnings_channel";

    /**
     * Returns the static set in onCreate, so it is null for code that runs before that assignment.
     */
    public static Context getContext() {
        return context;
    }

    public static Context context;
    private AppComponent appComponent;
    public static AApplication application; //静态对象实例
    /**
     * Top-level keys of the current demo file; each value is itself JSON text that parseMap parses
     * again by key.
     */
    Map<String, String> map;
    /**
     * Read from the file's "platform" key; it selects the parser variant and whether saveShareData
     * matches records by identity or by id.
     */
    String platform;
    String sharedText;


    @Override
    public void onCreate()
    {
        super.onCreate();

        // BleManager and setChannel receive this directly because the static context is only
        // assigned a few lines below.
        BleManager.instance().init(this);
        setChannel();

        context = getApplicationContext();
        application = this;
        Stetho.initializeWithDefaults(this);
        // Built once per process; getAppComponent hands out this same instance.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this)).build();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;
            private boolean wasOpened = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                try {
                    activity.findViewById(android.R.id.content);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // count is the number of started, not yet stopped activities, so the step from 0
                // to 1 means the app came to the foreground and starts the session clock.
                count++;
                if (count == 1) {
                    // The floating view exists only after a SHORE_PROGRESS_FLOAT_IMAGE message,
                    // hence the null check.
                    if(downloadFloatingView!=null)  downloadFloatingView.show();
                    firstTime = System.currentTimeMillis();
                    //app demo进入前台
                    Map map = new HashMap();
                    map.put("app Open Resume", "NULL");
                    TrackEvent.EVENT_TRACK("Configuration", map);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                DeviceUtil.keepScreenLongLight(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Dropping to 0 means no activity is visible, so the session that began at
                // firstTime ends here.
                count--;
                if (count == 0) {
                    if(downloadFloatingView!=null){
                        downloadFloatingView.hide();
                    }
                    //app demo完全退回到后台
                    Map map = new HashMap();
                    map.put("appSuspend", "NULL");
                    TrackEvent.EVENT_TRACK("Configuration", map);

                    long gapTime = System.currentTimeMillis() - firstTime;
                    // Milliseconds become minutes in float math; for example, 450000 ms gives 7.5.
                    double gapMinute = gapTime * 1.0f / 60000;
                    // The pattern rounds to a whole number, so 7.5 minutes is reported as "8".
                    DecimalFormat decimalFormat = new DecimalFormat("######0");
                    Map<String, String> timeMap = new HashMap<>();
                    // The branches split durations into up to 5, over 5 to 30, over 30 to 60, and
                    // over 60 minutes, so each session sends exactly one key; 7.5 minutes lands
                    // under "<30mintues".
                    if (gapMinute <= 5) {
                        timeMap.put("<5minutes", decimalFormat.format(gapMinute));
                    } else if (gapMinute > 5 && gapMinute <= 30) {
                        timeMap.put("<30mintues", decimalFormat.format(gapMinute));
                    } else if (gapMinute <= 60) {
                        timeMap.put("<1hour", decimalFormat.format(gapMinute));
                    } else if (gapMinute > 60) {
                        timeMap.put(">1hour", decimalFormat.format(gapMinute));
                    }

                    TrackEvent.EVENT_TRACK("SessionDuration", timeMap);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.v("LifecycleCallbacks", "onActivityDestroyed：name：" + activity.toString());
            }
        });
        // The flag defaults to false here, so the import runs only after true has been stored
        // under it. It is cleared first so later launches do not repeat the import.
        if(SharedUtil.getPreferBool(SharedKey.FIRST_IMPORT_DEMO,false))
        {
            SharedUtil.setPreferBool(SharedKey.FIRST_IMPORT_DEMO,false);
            //读取默认DEMO文件
            AssetManager am = context.getAssets();
            demoFilePath.clear();
            try {
                // Lists the top-level asset names. Only names containing ".plot", compared in
                // lower case, are kept, so "Demo.PLOT" qualifies.
                String[] filePath = am.list("");
                if(filePath.length>=1)
                {
                    for(int i =0;i<filePath.length;i++)
                    {
                        File f = new File(filePath[i]);
                        if(f.isFile())
                        {

                        }
                        if(f.isDirectory())
                        {
                        }
                        if(f.getName().toLowerCase().contains(".plot")) demoFilePath.add(f.getName());
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only the first file is started here; saveShareData continues with the others one at
            // a time through pendingDemoIndex.
            if(demoFilePath.size()>=1)
            {
                readFilePath(0);
            }
        }
        initGuideNope();
        // Defaults to true, so the migration runs the first time the flag is absent. The flag is
        // cleared before the work starts, so the migration is attempted at most once even if it
        // throws.
        if(SharedUtil.getPreferBool(SharedKey.FIRST_UPDATE_DB,true))
        {
            SharedUtil.setPreferBool(SharedKey.FIRST_UPDATE_DB,false);
            // observeOn moves the subscriber onto an io thread, so updateDb runs off the main
            // thread and opens its own Realm instance there.
            Observable.just(true).observeOn(Schedulers.io()).subscribe((s)->{
                updateDb();
            });

        }
        // Each message creates a new floating progress view; the lifecycle callbacks then show or
        // hide it.
        Messenger.getDefault().register(this,"SHORE_PROGRESS_FLOAT_IMAGE",()->{
            showProgressView();
        });
        // Only the value 100 completes the view; smaller progress values are ignored here.
        Messenger.getDefault().register(AApplication.this, "PROJECT_DOWNLOAD_PROGRESS", Integer.class, (data) -> {
            if (downloadFloatingView != null && data == 100) {
                downloadFloatingView.complete();
            }
        });

        // Runs synchronously on the main thread during launch, after the listeners above are
        // registered.
        createObjectDemo();

        initMaskData();
        saveDfuFile();
    }
    /**
     * Sets PSQ_SHOW when the installed version code is higher than the stored one and the stored
     * name differs, or when no name is stored yet, and then records the current version. The
     * checks read the stored values before lines below overwrite them. For example, stored
     * 10/"1.0" with installed 11/"1.1" sets the flag and then stores 11/"1.1", so the next launch
     * leaves it alone.
     */
    private void initMaskData(){
        MaskUtil.initMaskData();
        if (DeviceUtil.getVersionCode(this) > SharedUtil.getPreferInt(SharedKey.CURRENT_VERSION_CODE, 0)) {
            if (SharedUtil.getPreferStr(SharedKey.CURRENT_VERSION_NAME) != null && !SharedUtil.getPreferStr(SharedKey.CURRENT_VERSION_NAME).equals(DeviceUtil.getVersionName(this))) {
                SharedUtil.setPreferBool("PSQ_SHOW", true);
            }
        }
        // Covers a fresh install, where no version name has been stored yet.
        if(StrUtil.isEmpty(SharedUtil.getPreferStr(SharedKey.CURRENT_VERSION_NAME))){
            SharedUtil.setPreferBool("PSQ_SHOW", true);
        }
        SharedUtil.setPreferStr(SharedKey.CURRENT_VERSION_NAME, DeviceUtil.getVersionName(this));
        // The stored code only moves up; after a downgrade it keeps the higher value.
        if (DeviceUtil.getVersionCode(this) > SharedUtil.getPreferInt(SharedKey.CURRENT_VERSION_CODE, 0)) {
            SharedUtil.setPreferInt(SharedKey.CURRENT_VERSION_CODE, DeviceUtil.getVersionCode(this));
        }
        MaskUtil.resetMaskValue(false);
    }

    /**
     * On first run (the flag defaults to true), stores three demo objects in the library. Each
     * size gets its own transaction and its own UPDATE_LIBRARY message.
     */
    private void createObjectDemo() {
        if(SharedUtil.getPreferBool(SharedKey.FIRST_IMPORT_OBJECT_DEMO,true))
        {
            SharedUtil.setPreferBool(SharedKey.FIRST_IMPORT_OBJECT_DEMO,false);
//            放置的demo
            Point p0 = new Point(0.127f,0.1778f);
            Point p1 = new Point(0.1524f,0.1524f);
            Point p2 = new Point(0.2032f,0.2540f);
            List<Point> pointList = new ArrayList<>();
            pointList.add(p0);
            pointList.add(p1);
            pointList.add(p2);

            Realm realm = Realm.getDefaultInstance();
            for(int i =0;i<pointList.size();i++)
            {
                realm.beginTransaction();
                String name = "";
                int image_id = 0;
                if(i==0){
                    name  = "5x7";
                    image_id = R.drawable.object_demo_5_7;
                }
                if(i==1){
                    name  = "6x6";
                    image_id = R.drawable.object_demo_6_6;
                }
                if(i==2){
                    name  = "8x10";
                    image_id = R.drawable.object_demo_8_10;
                }
                Point point = pointList.get(i);
                // The two corners span a box centred on the origin; for p1 (0.1524, 0.1524) they
                // are (-0.0762, 0.0762) and (0.0762, -0.0762).
                Point point2Dleft = new Point(-point.getX()/2,point.getY()/2);
                Point point2Dright = new Point(point.getX()/2,-point.getY()/2);

                // The result is an unmanaged model. Its fields are copied into a managed object
                // created under the same primary key, and Realm throws if that key already exists.
                WidgetModel widgetModel = DrawUtils.createObjectDemo(5,point2Dleft.getX(),point2Dleft.getY(),point2Dright.getX(),point2Dright.getY(), ImageUtils.drawableTBytes(image_id),0,0);
                WidgetModel widgetModelUpdate = realm.createObject(WidgetModel.class,widgetModel.getId());
                widgetModelUpdate.setDrawing_id(widgetModel.getDrawing_id());
                widgetModelUpdate.setCenter_x(widgetModel.getCenter_x());
                widgetModelUpdate.setCenter_y(widgetModel.getCenter_y());
                widgetModelUpdate.setReference_anchor_x(widgetModel.getReference_anchor_x());
                widgetModelUpdate.setReference_anchor_y(widgetModel.getReference_anchor_y());
                widgetModelUpdate.setWidget_type(widgetModel.getWidget_type());
                widgetModelUpdate.setReferenceIndex(widgetModel.getReferenceIndex());
                widgetModelUpdate.setDrIndex(widgetModel.getDrIndex());
                widgetModelUpdate.setSaved(widgetModel.isSaved());
                widgetModelUpdate.setValid(widgetModel.getValid());
                widgetModelUpdate.setPointsData(widgetModel.getPointsData());
                widgetModelUpdate.setBackground_image(widgetModel.getBackground_image());
                widgetModelUpdate.setBack_foreground_Byte(widgetModel.getBack_foreground_image());
                widgetModelUpdate.setCollected(true);
                // The library entry reuses the widget's id as its own key and links to the managed
                // widget, so both rows are written in the same transaction.
                ObjectModel objectModel = realm.createObject(ObjectModel.class, widgetModel.getId());
                objectModel.setFrontImage(widgetModel.getBack_foreground_image());
                objectModel.setName(name);
                objectModel.setCreate_time(new Date().getTime());
                objectModel.setWidgetModel(widgetModelUpdate);
                realm.commitTransaction();
                // Sent after each commit, so listeners receive one message per stored object,
                // three in all.
                Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
            }
        }
    }

    /**
     * Migration: for every stored drawing, reruns its background, widgets and, if it has a linked
     * activity, that activity's notes, marks and paths through the DrawUtils parsers with
     * "ANDROID", and writes the results back. copyFromRealm gives unmanaged copies that the
     * parsers can change outside a transaction.
     */
    private void updateDb()
    {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<DrawingModel> realmResult =  realm.where(DrawingModel.class).findAll();
        for(DrawingModel drawing : realmResult)
        {
            DrawingBackgroundImageModel drawingBackgroundImageModel = realm.where(DrawingBackgroundImageModel.class)
                    .equalTo("drawing_id", drawing.getId()).findFirst();
            if (drawingBackgroundImageModel != null) {
                // This runs before the widget parsing of the same drawing. The else branch resets
                // the static DrawUtils.cX/cY, so a drawing without a background does not inherit
                // the previous drawing's values.
                DrawingBackgroundImageModel drawingBackgroundImageModel1 = realm.copyFromRealm(drawingBackgroundImageModel);
                DrawUtils.updateBackgroundModel(drawingBackgroundImageModel1);
                DaoUtils.addOrUpdateRealmObject(drawingBackgroundImageModel1,realm);
            } else {
                // no background: this drawing's origin is 0, not the previous drawing's
                DrawUtils.cX = DrawUtils.cY = 0;
            }
            List<WidgetModel> fileWidgetModelModels = new ArrayList<>();
            RealmResults<WidgetModel> widgetModelResults = realm.where(WidgetModel.class)
                    .equalTo("drawing_id", drawing.getId()).findAll();
            // The parsers get a CopyOnWriteArrayList, whose iterators do not fail if the list is
            // changed while it is walked.
            CopyOnWriteArrayList<WidgetModel> widgetModels = new CopyOnWriteArrayList(
                    realm.copyFromRealm(widgetModelResults));
            List<WidgetModel> tempfileWidgetModelModels = DrawUtils.parseWidgetModel(widgetModels,"ANDROID");
            for(WidgetModel widgetModel : tempfileWidgetModelModels)
            {
                DaoUtils.addOrUpdateRealmObject(widgetModel,realm);
            }

            WheelActivityModel wheelActivityModel = realm.where(WheelActivityModel.class)
                    .equalTo("link_id",drawing.getId()).findFirst();
            // Drawings with no activity linked by link_id stop after their widgets. Only the first
            // matching activity is used.
            if (wheelActivityModel == null) continue;
            String wheelActid = wheelActivityModel.getId();
            List<WheelActivityModel> drawingActivityModels = new ArrayList<>();
            // The mark and path parsers take an activity list; here it holds just this drawing's
            // activity.
            drawingActivityModels.add(realm.copyFromRealm(wheelActivityModel));

            RealmResults<NoteModel> notetResules =  realm.where(NoteModel.class)
                    .equalTo("activity_id",wheelActid).findAll();
            RealmResults<MarkModel> markResules =  realm.where(MarkModel.class)
                    .equalTo("activity_id",wheelActid).findAll();
            RealmResults<WheelPathModel> pathResules =  realm.where(WheelPathModel.class)
                    .equalTo("activity_id",wheelActid).findAll();


            List<NoteModel> noteModelModels = new ArrayList<>();
            List<MarkModel> markModelModels = new ArrayList<>();
            List<WheelPathModel> wheelPathModelModels = new ArrayList<>();
            noteModelModels = DrawUtils.parseNoteModel(new CopyOnWriteArrayList<>(realm.copyFromRealm(notetResules)),"ANDROID");
            markModelModels = DrawUtils.parseMarkModel(drawingActivityModels,new CopyOnWriteArrayList<>(realm.copyFromRealm(markResules)),"ANDROID");
            wheelPathModelModels = DrawUtils.parsePathModel(drawingActivityModels,new CopyOnWriteArrayList<>(realm.copyFromRealm(pathResules)),"ANDROID");


            for(NoteModel noteModel : noteModelModels)
            {
                DaoUtils.addOrUpdateRealmObject(noteModel,realm);
            }
            for(MarkModel markModel : markModelModels)
            {
                DaoUtils.addOrUpdateRealmObject(markModel,realm);
            }
            for(WheelPathModel wheelPathModel : wheelPathModelModels)
            {
                DaoUtils.addOrUpdateRealmObject(wheelPathModel,realm);
            }
        }
        // Closed once after all drawings; every object written above is an unmanaged copy, so none
        // depends on this instance staying open.
        realm.close();
    }
    private void initGuideNope()
    {
        // NEW_PROJECT is only ever raised here, never cleared, when SMART_INSTRUCTING is true.
        if(SharedUtil.getPreferBool(SharedKey.SMART_INSTRUCTING,false)){
            SharedUtil.setPreferBool(SharedKey.NEW_PROJECT,true);
        }
    }

    /**
     * Reads demoFilePath[index] from the assets on an io thread, parses it into the shared fields,
     * and then starts the save on the main thread. Both lambdas read the index from indexHolder.
     */
    private void readFilePath(int index)
    {
        AssetManager am = context.getAssets();
        int[] indexHolder = new int[]{index};
        Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            // A missing asset or a read error surfaces through the emitter rather than in
            // onCreate.
            sharedText = FileUtil.convertStreamToString(am.open(demoFilePath.get(indexHolder[0])));
            parseMap();
            emitter.onNext(false);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectModel -> {
                    // A file without "_projects" is not saved, and because pendingDemoIndex is not
                    // advanced, the files after it are not read either.
                    if (map.containsKey("_projects")) {
                        // continue with the next demo file, if any, once this save has finished
                        pendingDemoIndex = indexHolder[0] + 1 < demoFilePath.size() ? indexHolder[0] + 1 : -1;
                        // A fresh UUID becomes the project's id. The null event makes
                        // saveShareData place every file under the project's name.
                        saveShareData(UUID.randomUUID().toString(),null);
                    }
                });
    }
    private void initErrorHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }
    @Override
    public void onTerminate() {
        Log.v("AApplication1", "onTerminate");
        // Android calls onTerminate only in emulated processes, so on devices these registrations
        // last until the process dies.
        Messenger.getDefault().unregister(this);
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes from secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    private int count = 0;
    private long firstTime = 0;

    public AppComponent getAppComponent() {
        return appComponent;
    }
    /**
     * 获取实例
     */
    public static AApplication getApplication() {
        return application;
    }

    /**
     * Parses sharedText into the shared model fields. Keys are handled in this fixed order
     * whatever their order in the file, and a field whose key is absent keeps what the previous
     * parse left in it.
     */
    public void parseMap()
    {
        map = JSON.parseObject(sharedText,new TypeReference<Map<String,String>>(){});
            LogUtil.d("sharedText=",sharedText);
            // Without this key, platform keeps its earlier value, which is null before the first
            // file.
            if (map.containsKey("platform")) {
                platform = map.get("platform");
            }
            if (map.containsKey("_projects")) {
                List<ProjectModel> list = JSON.parseArray(map.get("_projects"), ProjectModel.class);
                if (CheckUtils.isNotNullOrEmpty(list)) {
                    // Only the first project in the array is kept; an empty or missing array
                    // leaves projectModel unchanged.
                    projectModel = list.get(0);
                }
            }
            if (map.containsKey("_groups")) {
                groupModelModels = JSON.parseArray(map.get("_groups"), GroupModel.class);
            }
            if (map.containsKey("_files")) {
                fileModels = JSON.parseArray(map.get("_files"), FileModel.class);
                for(FileModel fileModel:fileModels)
                {
                    Log.v("readPLOTT","id:"+fileModel.getId()+"files:"+map.get("_files"));
                }
            }
            if (map.containsKey("_drawings")) {
                drawingModels = JSON.parseArray(map.get("_drawings"), DrawingModel.class);
            }

            if (map.containsKey("_background")) {
                drawingBackgroundImageModels = JSON.parseArray(map.get("_background"), DrawingBackgroundImageModel.class);
                // Backgrounds are converted for the source platform before the widgets that
                // follow.
                drawingBackgroundImageModels = DrawUtils.parseBackgroundModel(new CopyOnWriteArrayList<>(drawingBackgroundImageModels), platform);
            }
            if (map.containsKey("_widgets")) {
                fileWidgetModelModels = JSON.parseArray(map.get("_widgets"), WidgetModel.class);
                if (drawingBackgroundImageModels != null && drawingBackgroundImageModels.size() >= 1)
                    tempDrawingBackgroundImageModels = drawingBackgroundImageModels.get(0);
                fileWidgetModelModels = DrawUtils.parseWidgetModel(fileWidgetModelModels, platform);
            }

            if (map.containsKey("_wheelActivities")) {
                // Activities are parsed before marks and paths because both parsers take this
                // activity list.
                wheelActivityModels = JSON.parseArray(map.get("_wheelActivities"), WheelActivityModel.class);
            }
            if (map.containsKey("_marks")) {
                markModelModels = JSON.parseArray(map.get("_marks"), MarkModel.class);
                markModelModels = DrawUtils.parseMarkModel(wheelActivityModels, new CopyOnWriteArrayList<>(markModelModels), platform);
            }
            if (map.containsKey("_paths")) {
                wheelPathModelModels = JSON.parseArray(map.get("_paths"), WheelPathModel.class);
                wheelPathModelModels = DrawUtils.parsePathModel(wheelActivityModels, new CopyOnWriteArrayList<>(wheelPathModelModels), platform);
            }

            if (map.containsKey("_cubitPathModels")) {
                cubitMapPathModels = JSON.parseArray(map.get("_cubitPathModels"), CubitMapPathMode.class);
                cubitMapPathModels = DrawUtils.parseCubitPathModel(new CopyOnWriteArrayList<>(cubitMapPathModels), platform);
            }

            if (map.containsKey("_notes")) {
                noteModelModels = JSON.parseArray(map.get("_notes"), NoteModel.class);
                noteModelModels = DrawUtils.parseNoteModel(new CopyOnWriteArrayList<>(noteModelModels), platform);
            }
    }
    /**
     * Per-file import state: parseMap reassigns these lists and saveShareData rewrites their ids
     * in place before storing them.
     */
    List<FileModel> fileModels = new ArrayList<>();
    List<GroupModel> groupModelModels = new ArrayList<>();
    List<CubitMapPathMode> cubitMapPathModels = new ArrayList<>();
    ProjectModel projectModel = null;
    List<DrawingModel> drawingModels = new ArrayList<>();
    List<DrawingBackgroundImageModel> drawingBackgroundImageModels = new ArrayList<>();
    DrawingBackgroundImageModel tempDrawingBackgroundImageModels = null;
    List<WidgetModel> fileWidgetModelModels = new ArrayList<>();
    List<WheelActivityModel> wheelActivityModels = new ArrayList<>();
    List<WheelPathModel> wheelPathModelModels = new ArrayList<>();
    List<MarkModel> markModelModels = new ArrayList<>();
    List<NoteModel> noteModelModels = new ArrayList<>();

    /**
     * Stores the parsed file under new ids. The project takes newID, and each file, matching
     * drawing, activity, child path, cubit path, mark, note and widget gets a fresh random UUID,
     * with foreign keys re-pointed from the old ids to the new ones. Groups are stored unchanged.
     * It runs on an io thread and then continues the demo chain on the main thread.
     */
    public void saveShareData(String newID, CommonEvent commonEvent)
    {
        Flowable.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            Log.v("saveShareDataID","");
            if(projectModel!=null){
                Log.v("saveShareData","1");
                    projectModel.setId(newID);
                    projectModel.setIdentity(newID);

                    // For example, "/a/b" splits into three parts and becomes "/", while "/"
                    // splits into zero parts and is left as is.
                    if(projectModel.getLocation().split("/").length>=1){
                        projectModel.setLocation("/");
                    }
                    DaoUtils.addOrUpdateRealmObject(projectModel,realm);
            }
            for(FileModel fileModel : fileModels)
            {
                Log.v("saveShareData","1");
                String this_file_id = UUID.randomUUID().toString();
                String oldFileID = "";
                // Files from an iOS source are matched by identity and all others by id; for
                // example, "iOS" lower-cases to "ios" and matches.
                if (platform.toLowerCase().contains("ios")) {
                    oldFileID = fileModel.getIdentity ();
                } else {
                    oldFileID = fileModel.getId ();
                }
                // With EventData, the file takes the event's name and the first path segment.
                // "Proj/x" gives "/Proj", but "/Proj/x" gives "/" because its first segment is
                // empty.
                if(commonEvent!=null&&commonEvent.getData() instanceof  EventData){

                    EventData data = (EventData) commonEvent.getData();
                    fileModel.setId(this_file_id);
                    fileModel.setParent_id(newID);
                    fileModel.setIdentity(this_file_id);
                    fileModel.setName(data.getData2());
                    String[] location= fileModel.getLocation().split("/");
                    if(location.length>=1)
                    fileModel.setLocation("/"+location[0]);

                }else {
                    fileModel.setIdentity(this_file_id);
                    fileModel.setParent_id(newID);
                    fileModel.setId(this_file_id);
                    // Relies on parseMap having set projectModel; the file is placed under the
                    // project's name.
                    fileModel.setLocation("/"+projectModel.getName());
                }

                DaoUtils.addOrUpdateRealmObject(fileModel,realm);


                Log.v("saveShareData","drawingModels:"+(drawingModels==null)+" size: "+drawingModels.size());
                for(DrawingModel drawingModel:drawingModels)
                {
                    String can_id = UUID.randomUUID().toString();
                    String oldCanID = "";
                    if(platform.toLowerCase().contains("ios"))
                    {
                        oldCanID = drawingModel.getIdentity();
                    }else {
                        oldCanID = drawingModel.getId();
                    }
                    Log.v("saveShareData"," oldFileIDID: "+ drawingModel.getFile_id()+" oldFileID: "+oldFileID);
                    // A drawing is attached to this file only when the drawing's own old id equals
                    // the file's old id, using the same identity-or-id choice.
                    if (oldCanID.equals(oldFileID)) {
                        Log.v("ShareFileupdate", "2setFile_id:" + this_file_id);
                        drawingModel.setFile_id(this_file_id);
                        drawingModel.setIdentity(can_id);
                        drawingModel.setId(can_id);
                        DaoUtils.addOrUpdateRealmObject(drawingModel, realm);
                        String activity_directID = "";

                        // Activities belong to the drawing through link_id equal to the old
                        // drawing id. activity_directID keeps the activity's old id so its
                        // children can be found after old_act_id, a fresh UUID, replaces it.
                        for (WheelActivityModel wheelActivityModel : wheelActivityModels) {
                            // A UUID is drawn for every activity but used only when the activity
                            // matches.
                            String old_act_id = UUID.randomUUID().toString();
                            if (wheelActivityModel.getLink_id().equals(oldCanID)) {
                                activity_directID = wheelActivityModel.getId();
                                wheelActivityModel.setId(old_act_id);
                                wheelActivityModel.setIdentity(old_act_id);
                                wheelActivityModel.setLink_id(can_id);
                                DaoUtils.addOrUpdateRealmObject(wheelActivityModel, realm);
                                // Children are changed in place, so once re-pointed they no longer
                                // match the old activity id and are not rewritten again for
                                // another drawing.
                                for (WheelPathModel wheelPathModel : wheelPathModelModels) {
                                    if (activity_directID.equals(wheelPathModel.getActivity_id())) {
                                        wheelPathModel.setId(UUID.randomUUID().toString());
                                        wheelPathModel.setActivity_id(old_act_id);
                                        DaoUtils.addOrUpdateRealmObject(wheelPathModel, realm);
                                    }
                                }
                                for (CubitMapPathMode cubitMapPathMode : cubitMapPathModels) {
                                    if (activity_directID.equals(cubitMapPathMode.getActivity_id())) {
                                        cubitMapPathMode.setId(UUID.randomUUID().toString());
                                        cubitMapPathMode.setActivity_id(old_act_id);
                                        DaoUtils.addOrUpdateRealmObject(cubitMapPathMode, realm);
                                    }
                                }
                                for (MarkModel markModel : markModelModels) {
                                    if (activity_directID.equals(markModel.getActivity_id())) {
                                        markModel.setId(UUID.randomUUID().toString());
                                        markModel.setActivity_id(old_act_id);
                                        DaoUtils.addOrUpdateRealmObject(markModel, realm);
                                    }
                                }
                                for (NoteModel noteModel : noteModelModels) {
                                    if (activity_directID.equals(noteModel.getActivity_id())) {
                                        noteModel.setId(UUID.randomUUID().toString());
                                        noteModel.setActivity_id(old_act_id);
                                        DaoUtils.addOrUpdateRealmObject(noteModel, realm);
                                    }
                                }
                            }
                        }


                        Log.v("saveShareData", "drawingBackgroundImageModels:" + (drawingBackgroundImageModels == null) + " size: " + drawingBackgroundImageModels.size());
                        // Backgrounds get a new identity and the new drawing id; their id field is
                        // left as parsed.
                        for (DrawingBackgroundImageModel imageModel : drawingBackgroundImageModels) {
                            String old_image_id = UUID.randomUUID().toString();
                            if (imageModel.getDrawing_id().equals(oldCanID)) {
                                Log.v("saveShareData", "2");
                                imageModel.setDrawing_id(can_id);
                                imageModel.setIdentity(old_image_id);
                                DaoUtils.addOrUpdateRealmObject(imageModel, realm);
                            }
                        }
                        // Widgets get a new id and the new drawing id; widgets of drawings that
                        // matched no file are not stored.
                        for (WidgetModel widgetModel : fileWidgetModelModels) {
                            String old_widget_id = UUID.randomUUID().toString();
                            if (widgetModel.getDrawing_id().equals(oldCanID)) {
                                Log.v("saveShareData", "3");
                                widgetModel.setId(old_widget_id);
                                widgetModel.setDrawing_id(can_id);
                                DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
                            }

                        }
                    }
                }
            }
            // Groups keep the ids from the file.
            for(GroupModel groupModel:groupModelModels){
                DaoUtils.addOrUpdateRealmObject(groupModel,realm);
            }
            Log.v("wheelActivityModels",""+wheelActivityModels.size());
            realm.close();
            // Emitted after close, so the next file is read only once this save has finished
            // writing.
            emitter.onNext("");
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    Log.v("IMPORT_DEMO_SUC","1");
                    Messenger.getDefault().sendNoMsg("IMPORT_DEMO_SUC");
                    // Cleared before the next read, so a save started from elsewhere does not
                    // resume the demo chain.
                    if (pendingDemoIndex >= 0) {
                        int nextIndex = pendingDemoIndex;
                        pendingDemoIndex = -1;
                        readFilePath(nextIndex);
                    }
                });
    }

    /**
     * Null until the first SHORE_PROGRESS_FLOAT_IMAGE message; each later message replaces it with
     * a new view.
     */
    private DownloadFloatingView downloadFloatingView;
    private List<Boolean> maskData = new ArrayList<>();
    /**
     * Asset names of the ".plot" files, in the order AssetManager.list returned them.
     */
    List<String> demoFilePath = new ArrayList<>();
    /**
     * Index of the next demo file to read after the current save; -1 means none.
     */
    private int pendingDemoIndex = -1;

    private void showProgressView() {
        downloadFloatingView = new DownloadFloatingView();
        downloadFloatingView.showProgressView();
    }


    /**
     * Writes "android.max_aspect" into the metadata bundle of this package's ApplicationInfo. It
     * throws IllegalArgumentException when the package lookup fails.
     */
    public void setMaxAspect() {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            throw new IllegalArgumentException(" get application info = null, has no meta data! ");
        } else {
            applicationInfo.metaData.putString("android.max_aspect", "2.2");
        }

    }

    /**
     * Runs on every launch on an io thread, so onCreate does not wait for the two asset copies.
     */
    private void saveDfuFile() {
        Observable.just(1).observeOn(Schedulers.io())
                .subscribe((s)->{
                    v2.utils.FileUtil.copyAssetAndWrite("application-dfu-packet.zip");
                    v2.utils.FileUtil.copyAssetAndWrite("cubit_dfu.bin");
                });
    }

    /**
     * Registers the Nordic DFU channel and three low-importance channels without badges. File
     * notifications are private on the lock screen, and the other two are public. Creating a
     * channel whose id already exists does not change its importance.
     */
    private void setChannel(){
        DfuServiceInitiator.createDfuNotificationChannel(this);
        NotificationChannel connectedDevicesChannel = new NotificationChannel(CONNECTED_DEVICE_CHANNEL,
                getString(R.string.channel_connected_devices_title), NotificationManager.IMPORTANCE_LOW);
        connectedDevicesChannel.setDescription(getString(R.string.channel_connected_devices_description));
        connectedDevicesChannel.setShowBadge(false);
        connectedDevicesChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationChannel filesChannel = new NotificationChannel(FILE_SAVED_CHANNEL,
                getString(R.string.channel_files_title), NotificationManager.IMPORTANCE_LOW);
        filesChannel.setDescription(getString(R.string.channel_files_description));
        filesChannel.setShowBadge(false);
        filesChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationChannel proximityWarningsChannel = new NotificationChannel(PROXIMITY_WARNINGS_CHANNEL,
                getString(R.string.channel_proximity_warnings_title), NotificationManager.IMPORTANCE_LOW);
        proximityWarningsChannel.setDescription(getString(R.string.channel_proximity_warnings_description));
        proximityWarningsChannel.setShowBadge(false);
        proximityWarningsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        nm.createNotificationChannel(connectedDevicesChannel);
        nm.createNotificationChannel(filesChannel);
        nm.createNotificationChannel(proximityWarningsChannel);
    }
}
