/*
 * Shows a list of destinations: an optional Home row, the groups under a parent id, or all
 * workspaces. When the user picks Home, it imports a shared file into the Realm database. initUI
 * reads the screen mode from the intent extras. onResume or onNewIntent passes any incoming URI to
 * a camera permission request, and a grant stores it in uri. Tapping Home runs saveShare, which
 * picks a path by file extension: project files go through parseProject, parseMap and
 * saveShareData, and object files go through parseWidget and saveWidget. The parse step fills list
 * fields that the save step reads and rewrites with fresh UUIDs, so parsing must finish before
 * saving; the heavy work runs on RxJava worker threads and screen changes run on the main thread.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.adapter.WorkSpaceAdapter;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DuplicationNameDlg;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LoadingPop;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.v2.model.EventData;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.v3.plott.ui.activity.main.MainAct;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.enentbus.CommonEvent;
import library.base_ui.BusBasekActivity;
import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.model.CartaListModel;
import library.model.CubitMapPathMode;
import library.model.DBImage;
import library.model.DrawingBackgroundImageModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.GroupModel;
import library.model.MarkModel;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.ObjectModel;
import library.model.ProjectModel;
import library.model.VoiceModel;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.Widget3DModel;
import library.model.WidgetModel;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.IntentUtil;
import library.utils.LogUtil;
import library.utils.Static;
import library.utils.ToastUtils;

import v2.utils.PathUtils;
import v2.utils.StrUtil;

/**
 * State is kept in fields that are written on RxJava worker threads and read later on the main
 * thread or on another worker. For example, parseMap fills lists on a computation thread and
 * saveShareData consumes them on an io thread.
 */
public class WorkSpaceListActivity extends BusBasekActivity {


    /**
     * Default value of type as well as a value of function. While type keeps this default,
     * loadList only rebuilds the rows from the lists already in memory and does not query Realm.
     */
    public static final String FUNCTION_SHARE_IMPORT = "function_share_import";
    /**
     * With this function, a name arriving on CHANGE_FILE_MODEL_NAME is sent as a duplicate command
     * that also carries projectName as its third data field.
     */
    public static final String FUNCTION_DUPLICATE = "FUNCTION_DUPLICATE";

    public static final String FUNCTION_MOVE = "function_move";
    /**
     * TYPE_WORKSPACE makes loadList query every valid project. TYPE_GROUP, which is passed to
     * child screens, falls into the else branch and queries the groups under id.
     */
    public static final String TYPE_WORKSPACE = "TYPE_WORKSPACE";
    public static final String TYPE_GROUP = "TYPE_GROUP";

    private ImageView ivBack;
    private RelativeLayout rlTitle;
    private SwipeRefreshLayout crlRefresh;
    private RecyclerView rvList;
    private Button btnDone;


    @Override
    public int getRootViewId() {
        return R.layout.act_work_space_list;
    }

    /**
     * Shows baseStructureModels. Positions reported by its listener index straight into that list.
     */
    WorkSpaceAdapter adapter;

    /**
     * When true, updateView puts a synthetic Home row at index 0. Child screens opened from a row
     * get false, so Home appears only at the top level.
     */
    boolean showHome = true;

    /**
     * Replaced as a whole on an io thread by getProjectModelData and iterated on the main thread
     * by updateView. It stays empty on screens that never load projects.
     */
    CopyOnWriteArrayList<ProjectModel> projects = new CopyOnWriteArrayList<>();
    /**
     * Replaced as a whole on an io thread by getGroupModelData, in the same way as projects.
     */
    CopyOnWriteArrayList<GroupModel> groupModels = new CopyOnWriteArrayList<>();
    /**
     * Backing list for the adapter. updateView clears and refills this same instance instead of
     * replacing it.
     */
    List<BaseStructureModel> baseStructureModels = new ArrayList<>();
    /**
     * Set only from the "function" extra. Without that extra it stays null.
     */
    String function;
    private String name;
    String projectName;
    private String type = FUNCTION_SHARE_IMPORT;
    /**
     * Parent id used by the group query and sent in the import and duplicate events. saveHome
     * overwrites it with "-1".
     */
    private String id;


    /**
     * Binds the views and wires the two buttons. The LoadingPop is created here because the import
     * paths show and dismiss it.
     */
    private void initView() {
        loadingDialog = new LoadingPop(this);
        rvList = findViewById(R.id.rv_list);
        btnDone = findViewById(R.id.btn_done);
        crlRefresh = findViewById(R.id.crl_refresh);
        ivBack = findViewById(R.id.iv_back);
        rlTitle = findViewById(R.id.rl_title);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });

    }


    /**
     * Each string extra replaces its field only when it is non-empty, so a missing or empty extra
     * keeps the field's default. showHome falls back to true when absent.
     */
    @Override
    public void initUI() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!StrUtil.isEmpty(bundle.getString("function"))) {
                function = bundle.getString("function");
            }
            if (!StrUtil.isEmpty(bundle.getString("type"))) {
                type = bundle.getString("type");
            }

            if (!StrUtil.isEmpty(bundle.getString("name"))) {
                name = bundle.getString("name");
            }
            if (!StrUtil.isEmpty(bundle.getString("projectName"))) {
                projectName = bundle.getString("projectName");
            }
            showHome = bundle.getBoolean("showHome", true);
            if (!StrUtil.isEmpty(bundle.getString("id"))) {
                id = bundle.getString("id");
            }


        }
        // Swipe-to-refresh reloads the list the same way onResume does.
        crlRefresh.setOnRefreshListener(this::loadList);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkSpaceAdapter();
        rvList.setAdapter(adapter);

        // A tapped row becomes the parent of a new list screen. Its id goes in with TYPE_GROUP, so
        // the child loads the groups under it, and with showHome false, so the child has no Home
        // row. function and name are carried along.
        adapter.setListener(position -> {
            Bundle itemBundle = new Bundle();
            BaseStructureModel project = baseStructureModels.get(position);

            itemBundle.putString("id", project.getId());
            itemBundle.putString("type", TYPE_GROUP);
            itemBundle.putString("function", function);
            itemBundle.putString("function", function);
            itemBundle.putString("name", name);

            itemBundle.putString("projectName", project.getName());
            itemBundle.putBoolean("showHome", false);

            // The Home row is recognised by its type string, not by its position. It starts the
            // import instead of navigating.
            if (project.getType().equals(FileType.home.name().toString())) {
                saveHome();
            } else {
                // The current screen finishes before the child starts, so only one list screen
                // stays on the stack as the user goes deeper.
                finish();

                IntentUtil.startActivity(WorkSpaceListActivity.this, WorkSpaceListActivity.class, itemBundle);
            }
        });

        // When another component posts a new name on CHANGE_FILE_MODEL_NAME, the screen sends the
        // import or duplicate command with that name and closes. The lambda parameter name hides
        // the field name, so the field value is not used here.
        Messenger.getDefault().register(this, "CHANGE_FILE_MODEL_NAME", String.class, name -> {
            if (function.equals(FUNCTION_SHARE_IMPORT)) {
                EventData data = new EventData(id, name);
                Messenger.getDefault().send(new CommonEvent("command_import_file", data), "COMMAND_IMPORT_FILE");
                finish();
            } else if (function.equals(FUNCTION_DUPLICATE)) {
                EventData data = new EventData(id, name);
                data.setData3(projectName);
                Messenger.getDefault().send(new CommonEvent("COMMAND_DUPLICATE_FILE", data), "COMMAND_DUPLICATE_FILE");
                finish();
            }
        });

    }


    /**
     * Dispatches on type. For example, type TYPE_GROUP with id "abc" calls getGroupModelData,
     * which shows the groups whose parent_id is "abc" and are still valid.
     */
    private void loadList() {
        if (type.equals(TYPE_WORKSPACE)) {
            getProjectModelData();
        } else if (type.equals(FUNCTION_SHARE_IMPORT)) {
            updateView();
        } else {
            getGroupModelData();
        }
    }

    /**
     * Reloads the list on every resume. If the launching intent carries data, it is kept in the
     * intent field and the activity's own intent is cleared with setIntent(null), so later resumes
     * do not ask for permission again for the same data.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadList();
        if (getIntent() != null && getIntent().getData() != null) {

            intent = getIntent();
            setIntent(null);
            applyforPermissions();

        }

    }

    /**
     * An already running instance that receives a new share keeps that intent and asks for
     * permission right away. The URI is stored only after the permission is granted.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.v("mainPage1", "onNewIntent" + intent.getData());
        super.onNewIntent(intent);
        this.intent = intent;

        applyforPermissions();


    }

    /**
     * Opens a Realm instance on the io thread. It copies the results out with copyFromRealm so the
     * detached objects can be used after close and on the main thread. Rows are sorted newest
     * update_time first. A single onNext triggers the main-thread rebuild.
     */
    public void getGroupModelData() {
        Flowable.create((FlowableOnSubscribe<CopyOnWriteArrayList<GroupModel>>) emitter -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<GroupModel> groupResults = realm.where(GroupModel.class).equalTo("parent_id", id).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
            groupModels = new CopyOnWriteArrayList<>(realm.copyFromRealm(groupResults));
            realm.close();
            emitter.onNext(groupModels);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedGroups -> {
                    updateView();
                });
    }

    /**
     * Same pattern as getGroupModelData, but it loads every valid project without filtering by id.
     */
    public void getProjectModelData() {
        Flowable.create((FlowableOnSubscribe<CopyOnWriteArrayList<ProjectModel>>) emitter -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<ProjectModel> modelResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
            projects = new CopyOnWriteArrayList<>(realm.copyFromRealm(modelResults));
            realm.close();
            emitter.onNext(projects);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedProjects -> {
                    updateView();
                });
    }


    /**
     * Builds rows in a fixed order: Home if showHome, then groups tagged paperFile, then projects
     * tagged workspace with their thumbnail. For example, showHome true, two groups and no
     * projects gives three rows, with the groups at positions 1 and 2. The refresh spinner is
     * stopped here, which ends a swipe refresh.
     */
    public void updateView() {
        baseStructureModels.clear();
        if (showHome) {
            BaseStructureModel homep = new BaseStructureModel();
            homep.setType(FileType.home.name().toString());
            homep.setName(Static.CONTEXT.getString(R.string.home));
            baseStructureModels.add(0, homep);
        }
        for (GroupModel groupModel : groupModels) {
            BaseStructureModel model = new BaseStructureModel();
            model.setType(FileType.paperFile.name().toString());
            model.setName(groupModel.getName());
            model.setId(groupModel.getId());
            model.setCreate_time(groupModel.getCreate_time());
            baseStructureModels.add(model);
        }
        for (ProjectModel project : projects) {
            BaseStructureModel model = new BaseStructureModel();
            model.setType(FileType.workspace.name().toString());
            model.setName(project.getName());
            model.setId(project.getId());
            model.setCreate_time(project.getCreate_time());
            model.setThumb_image(project.getThumb_image());
            baseStructureModels.add(model);
        }
        adapter.setProjects(baseStructureModels);
        crlRefresh.setRefreshing(false);

    }

    /**
     * The done button only shows the import_file message. The import itself starts from the Home
     * row.
     */
    public void onViewClicked() {

        ToastUtils.ShowToast(getString(R.string.import_file));

    }

    private void doneProject() {

        if (function.equals(FUNCTION_SHARE_IMPORT)) {
            if (hasSameName(id, name)) {
                new DuplicationNameDlg(WorkSpaceListActivity.this, name, id).show();
                return;
            }
            EventData data = new EventData(id, name);
            Messenger.getDefault().send(new CommonEvent("command_import_file", data), "COMMAND_IMPORT_FILE");
            finish();
        } else if (function.equals(FUNCTION_DUPLICATE)) {
            if (hasSameName(id, name)) {
                new DuplicationNameDlg(WorkSpaceListActivity.this, name, id).show();
                return;
            }
            EventData data = new EventData(id, name);
            data.setData3(projectName);
            Messenger.getDefault().send(new CommonEvent("COMMAND_DUPLICATE_FILE", data), "COMMAND_DUPLICATE_FILE");
            finish();

        }
    }

    /**
     * The Home row carries no id of its own (updateView never sets one), so id is set to "-1"
     * before the import starts.
     */
    private void saveHome() {
        id = "-1";

        saveShare();
    }


    public void onClicked() {
        finish();

    }

    @Override
    public void update(CommonEvent eventBusModel) {
        super.update(eventBusModel);

    }

    /**
     * Looks up both the groups and the files directly under the parent id and reports whether any
     * has exactly this name. The comparison is case-sensitive: "Plan" matches "Plan" but not
     * "plan". The loops keep going after a match, and the result is the same either way.
     */
    public boolean hasSameName(String id, String name) {
        boolean has = false;

        realm = Realm.getDefaultInstance();
        RealmResults<GroupModel> groupResults = realm.where(GroupModel.class).equalTo("parent_id", id).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        List<GroupModel> groupModels = realm.copyFromRealm(groupResults);
        RealmResults<FileModel> realmFiles = realm.where(FileModel.class).equalTo("parent_id", id).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        List<FileModel> projects = realm.copyFromRealm(realmFiles);


        for (GroupModel groupModel : groupModels) {
            if (groupModel.getName().equals(name)) {
                has = true;
            }
        }
        for (FileModel fileModel : projects) {
            if (fileModel.getName().equals(name)) {
                has = true;
            }

        }
        return has;

    }

    /**
     * Compares the name against every file model returned by BusinessUtil.getFileModels, with an
     * exact, case-sensitive match.
     */
    public boolean hasSameHomeFileName(String id, String name) {
        boolean has = false;


        realm = Realm.getDefaultInstance();


        List<FileModel> projects = BusinessUtil.getFileModels(realm);
        for (FileModel fileModel : projects) {
            if (fileModel.getName().equals(name)) {
                has = true;
            }

        }
        return has;

    }

    Realm realm;

    /**
     * parseExternalFile runs only when the camera permission is granted. A denial leaves uri as it
     * was.
     */
    public void applyforPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted->{
                    if (granted) {
                        parseExternalFile();
                    }
                });



    }

    /**
     * Latest intent with data, kept apart from getIntent because onResume clears the activity's
     * own intent.
     */
    Intent intent = null;

    /**
     * First entry of "_projects" from parseMap. saveShareData creates an empty one when no project
     * was parsed.
     */
    ProjectModel projectModel = null;

    /**
     * Does nothing without a uri or when the scheme is "letsplott". Otherwise it resolves a file
     * path and uses the text after the last dot as the extension. For example,
     * "/Download/site.PLOT" splits into ["/Download/site", "PLOT"], and the last part lowercased
     * is "plot", so parseProject runs. "plobject" goes to parseWidget. A path with no dot or any
     * other extension starts nothing.
     */
    private void saveShare() {
        if (uri == null || uri.getScheme().toLowerCase().equals("letsplott")) {

            return;
        }
        String inUrl = "";
        if (uri != null) {
            try {
                // Path resolution may throw. The failure is only printed, and inUrl stays empty so
                // nothing is imported.
                inUrl = PathUtils.getPath(this, uri);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (!StrUtil.isEmpty(inUrl)) {
            String[] pathArray = inUrl.split("\\.");
            if (pathArray == null || pathArray.length < 1) {
                return;
            }
            if (pathArray[pathArray.length - 1].trim().toLowerCase().equals("plot")) {
                loadingDialog.show();
                parseProject();


            } else if (pathArray[pathArray.length - 1].toLowerCase().equals("plobject")) {
                loadingDialog.show();

                String name = "";
                // An empty name makes saveWidget keep each widget's own name.
                parseWidget(name);

            }

        }

    }

    /**
     * Only records the URI. The import waits until the user taps the Home row.
     */
    public void parseExternalFile() {


        if (intent != null) {
            uri = intent.getData();
        } else {
            uri = null;

        }

    }

    /**
     * sharedText holds the raw shared JSON. The lists below are filled by parseMap and consumed by
     * saveShareData, which rewrites their ids in place while saving.
     */
    String sharedText;
    List<FileModel> fileModels = new ArrayList<>();
    List<GroupModel> groupModelModels = new ArrayList<>();
    List<DrawingModel> drawingModels = new ArrayList<>();
    List<CartaListModel> cartaListModels = new ArrayList<>();

    List<DrawingBackgroundImageModel> drawingBackgroundImageModels = new ArrayList<>();
    List<WidgetModel> fileWidgetModelModels = new ArrayList<>();
    List<Widget3DModel> widget3DModels = new ArrayList<>();
    List<WheelActivityModel> wheelActivityModels = new ArrayList<>();
    List<CubitMapPathMode> cubitMapPathModels = new ArrayList<>();
    List<WheelPathModel> wheelPathModelModels = new ArrayList<>();
    List<MarkModel> markModelModels = new ArrayList<>();
    List<NoteModel> noteModelModels = new ArrayList<>();
    List<VoiceModel> voiceModels = new ArrayList<>();
    List<DBImage> dbImages = new ArrayList<>();
    Uri uri = null;
    /**
     * Top-level keys of the shared JSON mapped to the JSON text of each section.
     */
    Map<String, String> map;
    /**
     * Source platform from the shared file. It decides how records are converted and which field
     * serves as the old key when relinking.
     */
    String platform;
    LoadingPop loadingDialog = null;

    /**
     * Runs on a computation thread. Empty text or text that is not a JSON object ends in onError,
     * where the subscriber dismisses the dialog. Otherwise parseMap fills the lists, and the
     * main-thread subscriber saves everything under a fresh random project id.
     */
    private void parseProject() {
        try {
            Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
                Boolean isSame = false;

                // Reads the shared content through this activity's context from the uri stored by
                // parseExternalFile.
                sharedText = CameraUtil.readTextFromUri(uri, this);
                if (StrUtil.isEmpty(sharedText)) {
                    emitter.onError(new IOException("Shared file is empty"));
                    return;
                }
                // Only text starting with "{" goes on to parsing. Anything else ends with an
                // error without touching map.
                if (!StrUtil.isEmpty(sharedText) && !sharedText.startsWith("{")) {
                    emitter.onError(new IOException("Shared file has unsupported content"));
                    return;
                }

                parseMap();
                // Compares the shared project's name with every valid existing project, setting
                // isSame on an exact match.
                if (map.containsKey("_projects")) {
                    Realm realm = Realm.getDefaultInstance();

                    RealmResults<ProjectModel> modelResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
                    for (ProjectModel model : realm.copyFromRealm(modelResults)) {
                        if (model.getName().equals(projectModel.getName())) {
                            isSame = true;
                        }
                    }
                    realm.close();

                }

                emitter.onNext(isSame);
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isSameName -> {
                        loadingDialog.dismiss();
                        // Clears the activity's intent so a later resume does not start the import
                        // again.
                        setIntent(null);
                        // A null event makes saveShareData take its branch that places files under
                        // the project's name.
                        saveShareData(UUID.randomUUID().toString(), null);
                        Log.v("SAVE_HOME", "  _subscribe");


                    }, throwable -> {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the shared text as a map of keys to JSON strings. If that fails, it rereads the file
     * with readNewTextFromUri and parses again. A second failure throws out of the emitter, and
     * Flowable.create turns it into onError. Every section key is optional; a missing key leaves
     * its list as it already was.
     */
    public void parseMap() {
        Log.v("parseMap", "1");
        try {
            map = JSON.parseObject(sharedText, new TypeReference<Map<String, String>>() {
            });

        } catch (Exception e) {
            Log.v("parseMap", "2");

            try {
                sharedText = CameraUtil.readNewTextFromUri(uri, this);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            map = JSON.parseObject(sharedText, new TypeReference<Map<String, String>>() {
            });

        }
        Log.v("parseMap", "3");
        LogUtil.d("sharedText=", sharedText);

        // Platform must be known before the DrawUtils conversions below, which all take it. Shared
        // data without a platform is treated as "AndroidNew", as in saveWidget.
        if (map.containsKey("platform")) {
            platform = map.get("platform");
            LogUtil.d("platform=", platform);

        } else {
            platform = "AndroidNew";
        }

        if (map.containsKey("_projects")) {

            // Only the first project of the array is kept. An empty or missing array leaves
            // projectModel as it was.
            List<ProjectModel> projectModels = JSON.parseArray(map.get("_projects"), ProjectModel.class);

            if (CheckUtils.isNotNullOrEmpty(projectModels)) {
                projectModel = projectModels.get(0);
            }
        }
        if (map.containsKey("_groups")) {

            groupModelModels = JSON.parseArray(map.get("_groups"), GroupModel.class);

        }
        if (map.containsKey("_files")) {

            fileModels = JSON.parseArray(map.get("_files"), FileModel.class);

        }
        if (map.containsKey("_drawings")) {

            drawingModels = JSON.parseArray(map.get("_drawings"), DrawingModel.class);

        }
        if (map.containsKey("_background")) {

            drawingBackgroundImageModels = JSON.parseArray(map.get("_background"), DrawingBackgroundImageModel.class);
            drawingBackgroundImageModels = DrawUtils.parseBackgroundModel(new CopyOnWriteArrayList<>(drawingBackgroundImageModels), platform);

        }
        if (map.containsKey("_widgets")) {

            fileWidgetModelModels = JSON.parseArray(map.get("_widgets"), WidgetModel.class);
            fileWidgetModelModels = DrawUtils.parseWidgetModel(fileWidgetModelModels, platform);
        }
        if (map.containsKey("_arWidgets")) {

            widget3DModels = JSON.parseArray(map.get("_arWidgets"), Widget3DModel.class);

        }
        // Wheel activities must be parsed before marks and paths, because the conversions for
        // those two take wheelActivityModels as input.
        if (map.containsKey("_wheelActivities")) {

            wheelActivityModels = JSON.parseArray(map.get("_wheelActivities"), WheelActivityModel.class);

        }
        if (map.containsKey("_marks")) {

            markModelModels = JSON.parseArray(map.get("_marks"), MarkModel.class);
            markModelModels = DrawUtils.parseMarkModel(wheelActivityModels, new CopyOnWriteArrayList<>(markModelModels), platform);

        }
        if (map.containsKey("_notes")) {
            if (map.containsKey("_notes")) {

                // Notes are parsed one by one because each note's "items" is read as its own JSON
                // text and turned into NoteContentModel objects, which are then set on the note.
                // Converted notes are appended to noteModelModels.
                JSONArray jsonArray = JSON.parseArray(map.get("_notes"));
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    List<NoteContentModel> itemModels = JSON.parseArray(jsonObject.getString("items"), NoteContentModel.class);
                    NoteModel model = JSON.toJavaObject(jsonObject, NoteModel.class);
                    model.setItems(itemModels);
                    noteModelModels.add(model);
                }
                noteModelModels = DrawUtils.parseNoteModel(new CopyOnWriteArrayList<>(noteModelModels), platform);
            }
        }
        if (map.containsKey("_paths")) {

            wheelPathModelModels = JSON.parseArray(map.get("_paths"), WheelPathModel.class);
            wheelPathModelModels = DrawUtils.parsePathModel(wheelActivityModels, new CopyOnWriteArrayList<>(wheelPathModelModels), platform);
        }
        if (map.containsKey("_cubitPathModels")) {

            cubitMapPathModels = JSON.parseArray(map.get("_cubitPathModels"), CubitMapPathMode.class);
            cubitMapPathModels = DrawUtils.parseCubitPathModel(new CopyOnWriteArrayList<>(cubitMapPathModels), platform);
        }
        if (map.containsKey("_voices")) {

            voiceModels = JSON.parseArray(map.get("_voices"), VoiceModel.class);

        }

        if (map.containsKey("_images")) {

            dbImages = JSON.parseArray(map.get("_images"), DBImage.class);

        }
        if (map.containsKey("_cartaListModels")) {

            cartaListModels = JSON.parseArray(map.get("_cartaListModels"), CartaListModel.class);

        }
    }

    /**
     * Copies the parsed tree into Realm under new UUIDs so the imported records do not clash with
     * existing ones. Children are relinked through their parents' old keys: files to drawings by
     * file_id, drawings to wheel activities by link_id, activities to paths, marks, carta lists
     * and notes by activity_id, and drawings to backgrounds, widgets and 3D widgets by drawing_id.
     * It runs on an io thread and emits once when done.
     */
    public void saveShareData(String projectId, CommonEvent eventBusModel) {
        Flowable.create(emitter -> {


            Realm realm = Realm.getDefaultInstance();
            // A project file without a "_projects" section still gets a project record to hold its
            // files.
            if (projectModel == null) {
                projectModel = new ProjectModel();
            }
            if (projectModel != null) {
                // The project takes the caller's id as both id and identity and sits at location
                // "/".
                projectModel.setUpdate_time(new Date().getTime());
                projectModel.setId(projectId);
                projectModel.setIdentity(projectId);
                projectModel.setLocation("/");
                DaoUtils.addOrUpdateRealmObject(projectModel, realm);
            }

            // Each file's old key is captured before its id is replaced, since drawings still
            // refer to that old value. iOS data keys by identity and other platforms key by id.
            for (FileModel fileModel : fileModels) {
                String file_id = "";
                if (platform.toLowerCase().contains("ios")) {
                    file_id = fileModel.getIdentity();

                } else {
                    file_id = fileModel.getId();

                }

                String newFileId = UUID.randomUUID().toString();
                fileModel.setPuzzle_in_save_objs(true);
                Log.v("saveShareData1", "fileID:" + fileModel.getId() + "getIdentity:" + fileModel.getIdentity() + " save：" + fileModel.isPuzzle_in_save_objs());
                // With an EventData event, the file takes the event's name, and its location keeps
                // only the first segment of the old path. For example, "/Site/A" splits into ["",
                // "Site", "A"], so the location becomes "/". Without an event, the location
                // becomes "/" plus the project name.
                if (eventBusModel != null && eventBusModel.getData() instanceof EventData) {
                    EventData eventData = (EventData) eventBusModel.getData();
                    fileModel.setId(newFileId);
                    fileModel.setUpdate_time(new Date().getTime());
                    fileModel.setIdentity(newFileId);
                    fileModel.setParent_id(projectId);
                    fileModel.setName(eventData.getData2());
                    String[] locations = fileModel.getLocation().split("/");
                    if (locations.length >= 1) {
                        fileModel.setLocation("/" + locations[0]);
                    }

                } else {
                    fileModel.setUpdate_time(new Date().getTime());
                    fileModel.setParent_id(projectId);
                    fileModel.setId(newFileId);
                    fileModel.setIdentity(newFileId);
                    fileModel.setLocation("/" + projectModel.getName());

                }
                // Stored with its new id, parent and location before its drawings are handled.
                DaoUtils.addOrUpdateRealmObject(fileModel, realm);

                // All drawings are scanned for each file. Only those whose file_id equals this
                // file's old key are moved and saved, so drawings of other files wait for their
                // own file's pass.
                for (DrawingModel drawingModel : drawingModels) {
                    String newDrawingId = UUID.randomUUID().toString();
                    Log.v("saveShareData2", "fileID:" + drawingModel.getId() + "getIdentity:" + drawingModel.getIdentity());
                    // The old drawing key is taken before the id is overwritten below, because
                    // activities, backgrounds and widgets are matched against it.
                    String drawingModelID = "";
                    if (platform.toLowerCase().contains("ios")) {
                        drawingModelID = drawingModel.getIdentity();

                    } else {
                        drawingModelID = drawingModel.getId();
                    }
                    if (drawingModel.getFile_id().equals(file_id)) {
                        drawingModel.setFile_id(newFileId);
                        drawingModel.setIdentity(newDrawingId);
                        drawingModel.setId(newDrawingId);
                        DaoUtils.addOrUpdateRealmObject(drawingModel, realm);


                        // Activities linked to the old drawing key get a new id. oldId is saved
                        // first because paths, marks, carta lists and notes still carry the old
                        // activity id.
                        for (WheelActivityModel activityModel : wheelActivityModels) {
                            String newWheelActivityID = UUID.randomUUID().toString();

                            if (activityModel.getLink_id().equals(drawingModelID)) {
                                String oldId = activityModel.getId();
                                activityModel.setId(newWheelActivityID);
                                activityModel.setIdentity(newWheelActivityID);
                                activityModel.setLink_id(newDrawingId);
                                DaoUtils.addOrUpdateRealmObject(activityModel, realm);

                                // Paths of this activity get new ids and point at the new activity
                                // id.
                                for (WheelPathModel wheelPathModel : wheelPathModelModels) {
                                    if (oldId.equals(wheelPathModel.getActivity_id())) {
                                        wheelPathModel.setId(UUID.randomUUID().toString());
                                        wheelPathModel.setActivity_id(newWheelActivityID);
                                        DaoUtils.addOrUpdateRealmObject(wheelPathModel, realm);
                                    }
                                }
                                // The counter only feeds the log output.
                                int _t = 0;
                                Log.v("SAVE_HOME", "  _t_ " + markModelModels.size());
                                for (MarkModel markModel : markModelModels) {
                                    _t++;
                                    Log.v("SAVE_HOME", "  _t_ " + _t);
                                    if (oldId.equals(markModel.getActivity_id())) {
                                        markModel.setId(UUID.randomUUID().toString());
                                        markModel.setActivity_id(newWheelActivityID);

                                        DaoUtils.addOrUpdateRealmObject(markModel, realm);

                                    }
                                }

                                // The carta list's previous key is kept in oldId, taken from
                                // identity when id is empty. Notes on non-type-2 files are
                                // relinked through it further down.
                                for (CartaListModel cartaListModel : cartaListModels) {
                                    if (oldId.equals(cartaListModel.getActivityId())) {
                                        String newID = UUID.randomUUID().toString();
                                        if (StrUtil.isEmpty(cartaListModel.getId())) {
                                            cartaListModel.setOldId(cartaListModel.getIdentity());
                                        } else {
                                            cartaListModel.setOldId(cartaListModel.getId());
                                        }
                                        cartaListModel.setId(newID);
                                        cartaListModel.setActivityId(newWheelActivityID);
                                        DaoUtils.addOrUpdateRealmObject(cartaListModel, realm);

                                    }
                                }

                                // Every note is visited for every matched activity, but only notes
                                // whose activity_id equals oldId are saved at the end.
                                // bond_track_id is remapped to a path's new id when the file type
                                // is 2, and to a carta list's new id otherwise.
                                for (NoteModel noteModel : noteModelModels) {
                                    if (!StrUtil.isEmpty(noteModel.getBond_track_id())) {
                                        if (fileModel.getType() == 2) {
                                            for (WheelPathModel wheelPathModel : wheelPathModelModels) {
                                                if (noteModel.getBond_track_id().equals(wheelPathModel.getOldId())) {
                                                    noteModel.setBond_track_id(wheelPathModel.getId());
                                                    break;
                                                }
                                            }
                                        } else {
                                            for (CartaListModel cartaListModel : cartaListModels) {
                                                if (noteModel.getBond_track_id().equals(cartaListModel.getOldId())) {
                                                    noteModel.setBond_track_id(cartaListModel.getId());
                                                    break;
                                                }
                                            }

                                        }
                                    }
                                    // Plain note text becomes an item of type "0" stamped with the
                                    // note's update time. Clearing the text makes later passes
                                    // over the same note skip this step.
                                    if (!StrUtil.isEmpty(noteModel.getText())) {
                                        NoteContentModel contentModel = new NoteContentModel();
                                        contentModel.setPTNoteItemTypeKey("0");
                                        contentModel.setPTNoteItemValueKey(noteModel.getText());
                                        contentModel.setPTNoteItemTimeKey(noteModel.getUpdate_time() + "");
                                        noteModel.getItems().add(contentModel);
                                        noteModel.setText("");
                                    }
                                    // A picture is stored as a new DBImage and referenced by an
                                    // item of type "2" through its identity. Setting pic to null
                                    // prevents a second copy on later passes.
                                    if (noteModel.getPic() != null) {
                                        DBImage dbImage = new DBImage();
                                        dbImage.setData(noteModel.getPic());
                                        dbImage.setIdentity(UUID.randomUUID().toString());
                                        DaoUtils.addOrUpdateRealmObject(dbImage, realm);


                                        NoteContentModel contentModel = new NoteContentModel();
                                        contentModel.setPTNoteItemTypeKey("2");
                                        contentModel.setPTNoteItemValueKey(dbImage.getIdentity());
                                        noteModel.getItems().add(contentModel);

                                        noteModel.setPic(null);
                                    }
                                    // Items of type "1" point at voices and items of type "2"
                                    // point at images. Each matched record gets a new identity,
                                    // and the item value is updated to match so the link holds.
                                    for (NoteContentModel noteContentModel : noteModel.getItems()) {
                                        if (noteContentModel.getPTNoteItemTypeKey().equals("1")
                                                || noteContentModel.getPTNoteItemTypeKey().equals("2")) {
                                            for (VoiceModel voiceModel : voiceModels) {
                                                if (noteContentModel.getPTNoteItemTypeKey().equals("1")
                                                        && noteContentModel.getPTNoteItemValueKey().equals(voiceModel.getIdentity())) {
                                                    String newID = UUID.randomUUID().toString();
                                                    voiceModel.setIdentity(newID);

                                                    noteContentModel.setPTNoteItemValueKey(newID);
                                                    DaoUtils.addOrUpdateRealmObject(voiceModel, realm);
                                                    Log.v("saveData voiceData", ":" + voiceModel.getIdentity());
                                                }
                                            }
                                            for (DBImage dbImage : dbImages) {
                                                if (noteContentModel.getPTNoteItemTypeKey().equals("2")
                                                        && noteContentModel.getPTNoteItemValueKey().equals(dbImage.getIdentity())) {
                                                    String newID = UUID.randomUUID().toString();
                                                    dbImage.setIdentity(newID);

                                                    noteContentModel.setPTNoteItemValueKey(newID);
                                                    DaoUtils.addOrUpdateRealmObject(dbImage, realm);
                                                    Log.v("saveData dvImage", ":" + dbImage.getIdentity());
                                                }
                                            }

                                        }
                                    }
                                    // Items are also stored as JSON text, rebuilt after all the
                                    // remapping above.
                                    noteModel.setItems_json(JSON.toJSONString(noteModel.getItems()));
                                    Log.v("saveData item_json", ":" + noteModel.getItems_json());
                                    if (oldId.equals(noteModel.getActivity_id())) {
                                        noteModel.setId(UUID.randomUUID().toString());
                                        noteModel.setActivity_id(newWheelActivityID);

                                        DaoUtils.addOrUpdateRealmObject(noteModel, realm);

                                    }
                                }


                            }
                        }

                        // Backgrounds of the old drawing key move to the new drawing under a new
                        // identity.
                        for (DrawingBackgroundImageModel backgroundImageModel : drawingBackgroundImageModels) {
                            String newDrawingBackgroundId = UUID.randomUUID().toString();
                            if (backgroundImageModel.getDrawing_id().equals(drawingModelID)) {
                                backgroundImageModel.setDrawing_id(newDrawingId);
                                backgroundImageModel.setIdentity(newDrawingBackgroundId);
                                DaoUtils.addOrUpdateRealmObject(backgroundImageModel, realm);
                            }
                        }


                        // Widgets keep their content and get a new id and the new drawing id.
                        for (WidgetModel widgetModel : fileWidgetModelModels) {
                            String newWidgetModelId = UUID.randomUUID().toString();

                            if (widgetModel.getDrawing_id().equals(drawingModelID)) {
                                widgetModel.setId(newWidgetModelId);
                                widgetModel.setDrawing_id(newDrawingId);

                                DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
                            }
                        }

                        // 3D widgets are matched like 2D ones but are renamed through identity.
                        for (Widget3DModel widget3DModel : widget3DModels) {
                            String newWidget3DModelId = UUID.randomUUID().toString();
                            if (widget3DModel.getDrawing_id().equals(drawingModelID)) {
                                widget3DModel.setIdentity(newWidget3DModelId);
                                widget3DModel.setDrawing_id(newDrawingId);

                                DaoUtils.addOrUpdateRealmObject(widget3DModel, realm);
                            }
                        }

                    }
                }


            }

            // Groups are stored as parsed, with their original ids and parents.
            for (GroupModel groupModel : groupModelModels) {

                DaoUtils.addOrUpdateRealmObject(groupModel, realm);
            }

            Log.v("wheelActivityModels", wheelActivityModels.size() + "");
            realm.close();


            // The empty string only wakes the subscriber on the main thread.
            emitter.onNext("");
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    Log.v("SAVE_HOME", "1: " + Thread.currentThread().getName());
                    startActivity(new Intent(WorkSpaceListActivity.this, MainAct.class));
                    finish();
                    new Handler().postDelayed(() -> {
                        Messenger.getDefault().send(projectId, "GET_PROJECT_MODEL_DATA");
                        loadingDialog.dismiss();
                    }, 1500);
                });
    }


    /**
     * Reads the object file with readNewTextFromUri and saves its widgets on a computation thread.
     * A read or parse failure thrown inside the emitter reaches the error callback. On success it
     * opens the main screen and posts SHARE_WIDGET_UPDATE_LIBRARY.
     */
    private void parseWidget(String name1) {
        try {
            Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
                sharedText = CameraUtil.readNewTextFromUri(uri, this);
                map = JSON.parseObject(sharedText, new TypeReference<Map<String, String>>() {
                });

                saveWidget(name1);

                emitter.onNext(true);
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        startActivity(new Intent(WorkSpaceListActivity.this, MainAct.class));
                        finish();
                        Messenger.getDefault().sendNoMsg("SHARE_WIDGET_UPDATE_LIBRARY");
                    }, throwable -> {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each shared widget is stored with valid set to false and a fresh id, together with an
     * ObjectModel that has the same id and points to it. Widget types 1 and 3 also get a rendered
     * rectangle bitmap as the front image. A non-empty name argument replaces every object's name.
     * Without "_widgets", the loop runs over the list left from any earlier parse, which is empty
     * at first.
     */
    private void saveWidget(String name) {

        // Same platform rule as parseMap: a missing "platform" key counts as "AndroidNew".
        if (map.containsKey("platform")) {
            platform = map.get("platform");
        } else {
            platform = "AndroidNew";
        }

        if (map.containsKey("_widgets")) {

            fileWidgetModelModels = JSON.parseArray(map.get("_widgets"), WidgetModel.class);


            fileWidgetModelModels = DrawUtils.parseShareWidgetModel(fileWidgetModelModels, platform);
        }


        Realm realm = Realm.getDefaultInstance();
        for (WidgetModel widgetModel : fileWidgetModelModels) {
            widgetModel.setValid(false);
            widgetModel.setId(UUID.randomUUID().toString());

            ObjectModel objectModel = new ObjectModel();
            objectModel.setId(widgetModel.getId());
            if (widgetModel.getWidget_type() == 1 || widgetModel.getWidget_type() == 3) {
                objectModel.setFrontImage(ImageUtils.bitmapToByte(ImageUtils.createRectBitmap(widgetModel)));


            }
            objectModel.setCreate_time(new Date().getTime());
            if (StrUtil.isEmpty(name)) {
                objectModel.setName(widgetModel.getName());
            } else {
                objectModel.setName(name);
            }
            objectModel.setWidgetModel(widgetModel);
            DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
            DaoUtils.addOrUpdateRealmObject(objectModel, realm);
        }
        realm.close();
    }
}
