/*
 * Drives a two-column grid screen that lists the valid file records whose parent_id equals the id
 * passed in the launching intent's "data" bundle, with the newest update first. initUI reads that
 * bundle, opens the shared Realm, wires the adapter, the drawer menu and the Messenger and
 * EventBus handlers, and then calls initData, which rebuilds fileModels and the display rows in
 * models for the adapter. A long press stores the row in longPressModel and shows a ShowcaseView
 * overlay whose buttons duplicate, rename, move, share, show info for or delete that row, and the
 * follow-up handlers read longPressModel. Each change is written to Realm and followed by another
 * initData call, often after a fixed delay, so the grid shows the stored state.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.fileList;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActFilelistBinding;
import com.ralralio.qingpu.smarttools.ui.activity.HelpListActivity;
import com.ralralio.qingpu.smarttools.ui.activity.ProjectInfoActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SettingActivity;
import com.ralralio.qingpu.smarttools.ui.activity.WorkSpaceListActivity;
import com.ralralio.qingpu.smarttools.ui.adapter.FileAdapter;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AboutDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddFolderFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DuplicationOfNameDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.DeleteProjectPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.ErrorInfoPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LoadingPop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.MoreOperatorProjectPop;
import com.ralralio.qingpu.smarttools.ui.view.SpaceItemDecoration;
import com.ralralio.qingpu.smarttools.utils.AnimationUtil;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupDialog;
import com.ralralio.qingpu.smarttools.v2.model.EventData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.base.enentbus.CommonEvent;
import library.listener.OnListItemLongClickListener;
import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.GroupModel;
import library.model.ProjectModel;
import library.servise.ble.WriteToBle3_0_3;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.IntentUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.utils.TrackEvent;
import library.weight.showcaseview.ShowcaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GridSpacingItemDecoration;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DeviceUtil;

@PerActivity
public class FilelistViewModel extends BAViewModel<ActFilelistBinding> implements OnListItemLongClickListener {

    /**
     * Created in initUI; initData and the click listeners use it, so initData must not run before
     * initUI has set it.
     */
    FileAdapter adapter;
    /**
     * Detached copies of the file records loaded by initData, replaced on every load;
     * updateProjectThumb_image does nothing while this is empty.
     */
    List<FileModel> fileModels = new ArrayList<>();
    /**
     * Display rows, one per file record, in the adapter's order, so adapter positions index
     * straight into this list; their selection flags decide what moveFile moves.
     */
    List<BaseStructureModel> models = new ArrayList<>();
    int level = 0;

    /**
     * Overlay from the most recent long press; it stays null until the first long press, which is
     * why the delete-confirm handler checks for null.
     */
    private ShowcaseView ShowcaseView;
    private MoreOperatorProjectPop moreOperatorProjectPop;
    /**
     * Loading indicator, created lazily by showLoad.
     */
    LoadingPop dialog;
    private boolean isFirst = true;
    /**
     * Shared main-thread Realm opened in initUI and closed in onDestroy; several methods reopen it
     * if it was closed, and projectModel and groupModel are live objects read through it.
     */
    Realm realm;
    private String newType;
    /**
     * Bound title, set to the workspace name when the parent is a workspace; addProject reads it
     * as the folder name.
     */
    public ObservableField<String> toolTitle = new ObservableField<>();
    /**
     * Parent id from the bundle key "id"; initData queries children by it, and duplicate(String)
     * uses it as the parent of the copy.
     */
    String pid;
    /**
     * When not blank, initUI opens this item's editor one second after setup.
     */
    String childId;
    /**
     * Item type from the bundle, or -1 when the key is absent; the value 1 together with the AR
     * preference picks the AR editor.
     */
    int fileModelType;
    /**
     * Compared with the workspace FileType name to decide whether pid is looked up as a
     * ProjectModel or as a GroupModel.
     */
    String ParentType;
    /**
     * Copied from projectModel in initUI, so it stays null when the parent is not a workspace;
     * passed on when adding and duplicating.
     */
    String location;
    /**
     * At most one of projectModel and groupModel is looked up in initUI, chosen by ParentType.
     */
    ProjectModel projectModel;
    GroupModel groupModel;
    /**
     * Row whose overlay is open; the duplicate, rename, move, share, info and delete paths all act
     * on it, so a long press must set it before they run.
     */
    BaseStructureModel longPressModel;
    /**
     * Injected target picker for moves; shown from the move bar and dismissed by moveFile.
     */
    private MakegroupDialog makegroupDialog;
    /**
     * Shown when the FILE_NAME_USED message arrives, and only if it is not already showing.
     */
    private ErrorInfoPop errorInfoPop;

    /**
     * Built per activity by injection, with the activity and the group picker dialog.
     */
    @Inject
    public FilelistViewModel(RxAppCompatActivity activity, MakegroupDialog makegroupDialog) {
        super(activity);
        this.makegroupDialog = makegroupDialog;
    }


    /**
     * initUI runs before initMsg, so the adapter and the Realm exist before any message handler
     * can call initData.
     */
    @Override
    public void afterViews() {
        initUI();
        initMsg();
    }

    /**
     * Asks for a project name in a dialog labelled with the project string and tied to pid, then
     * passes the caption together with the parent id, location, parent type and current title to
     * SelectTypeActivity; no record is written here.
     */
    public ReplyCommand addProject = new ReplyCommand(() -> {

        AddFolderFragment dialogFragment = AddFolderFragment.newInstanse(Static.CONTEXT.getString(R.string.project), pid);
        dialogFragment.show(activity.getSupportFragmentManager(), "AddProjectDialogFragment");
        dialogFragment.setListener(new AddFolderFragment.CreateListener() {
            @Override
            public void back(String content, String caption) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "project");
                bundle.putString("id", pid);
                bundle.putString("location", location);
                bundle.putString("type", ParentType);
                bundle.putString("projectName", caption);
                // An unset title becomes an empty string, so the bundle never holds null for
                // "folderName".
                bundle.putString("folderName", toolTitle.get() == null ? "" : toolTitle.get().toString().trim());
                SelectTypeActivity.instance(activity, bundle);
            }
        });
    });

    /**
     * Registers handlers for copy results, new-folder requests and confirmed moves; each handler
     * works on longPressModel or on the selected rows.
     */
    private void initMsg() {
        Messenger.getDefault().register(this, "COMMAND_DUPLICATE_FILE", CommonEvent.class, event -> {
            // The message is ignored while the list is empty or when its payload is not EventData.
            if (CheckUtils.isNotNullOrEmpty(fileModels)) {
                if (null != event) {
                    if (event.getData() instanceof EventData) {
                        EventData data = (EventData) event.getData();
                        String parentId = data.getData1();
                        // data3 is treated as a folder name, so a folder named Kitchen gives the
                        // location "/Kitchen"; the parent id "-1" overrides this with the root
                        // "/".
                        String location = "/" + data.getData3();
                        if (parentId.equals("-1")) {
                            location = "/";
                        }
                        String projectName = data.getData2();
                        showLoad();
                        // Copies the long-pressed row into the chosen parent and waits 2000 ms
                        // after the copy emits before it hides the loader and reloads the grid.
                        BusinessUtil.duplicateBaseStructureModel(longPressModel, location, parentId, projectName)
                                .delay(2000L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    hideLoad();
                                    initData();
                                });

                    }
                }
            }
        });
        // Starts the flow that creates a new root folder and moves the selected rows into it.
        Messenger.getDefault().register(this, "ADD_NEW_GROUP", () -> {
            createProjectModel();
        });
        // Receives the chosen target folder and moves the selected rows there.
        Messenger.getDefault().register(this, "MOVE_GROUP_SURE", ProjectModel.class, model -> {
            moveFile(model);
        });
    }

    /**
     * Creates a root-level ProjectModel with a random UUID, create and update times set to now,
     * valid true and location "/", saves it, moves the selected rows into it and then finishes the
     * activity.
     */
    public void createProjectModel() {
        AddFolderFragment dialogFragment = AddFolderFragment.newInstanse(Static.CONTEXT.getString(R.string.folder));
        dialogFragment.show(activity.getSupportFragmentManager(), "AddProjectDialogFragment");
        dialogFragment.setListener(new AddFolderFragment.CreateListener() {
            @Override
            public void back(String content, String caption) {
                ProjectModel model = new ProjectModel();
                model.setName(content);
                model.setId(UUID.randomUUID().toString());
                model.setCreate_time(new Date().getTime());
                model.setUpdate_time(new Date().getTime());
                model.setValid(true);
                model.setLocation("/");
                // The shared Realm may have been closed, so it is reopened before the write.
                if (realm == null || realm.isClosed()) {
                    realm = Realm.getDefaultInstance();
                }
                DaoUtils.addOrUpdateRealmObject(model, realm);
                moveFile(model);
                activity.finish();
            }
        });
    }

    /**
     * For each selected row that has a file record, sets its location and parent_id to the target
     * and saves it. Rows without a file record are skipped. The target id "-1" means the root and
     * gives the location "/"; any other target named Kitchen with id X gives the location
     * "/Kitchen" and the parent_id X.
     */
    private void moveFile(ProjectModel model) {
        if (null != makegroupDialog) {
            makegroupDialog.dismiss();
        }
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        for (BaseStructureModel model1 : models) {
            if (model1.isSelect() && null != model1.getFileModel()) {
                if (model.getId().equals("-1")) {
                    model1.getFileModel().setLocation("/");
                } else {

                    model1.getFileModel().setLocation("/" + model.getName());
                }
                model1.getFileModel().setParent_id(model.getId());
                DaoUtils.addOrUpdateRealmObject(model1.getFileModel(), realm);

            }
        }

        // Waits 200 ms and then reloads on the main thread, so the grid is rebuilt from the saved
        // records.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initData();
                });
    }

    /**
     * Sets up the screen in a fixed order: the bundle fields and the Realm must be ready before
     * the parent lookups, and the adapter must exist before initData runs at the end.
     */
    public void initUI() {
        // The guard keeps a second initUI call from registering this object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first argument matches the two-column GridLayoutManager set up below.
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2, 17, true);
        binding.rvList.addItemDecoration(spacingItemDecoration);
        binding.rvList.setHasFixedSize(true);
        errorInfoPop = new ErrorInfoPop(activity);
        // The cancel message is registered with an empty action, so cancelling the delete changes
        // nothing.
        Messenger.getDefault().register(this, "DELTE_PROJECT_CACEL", () -> {
        });
        Messenger.getDefault().register(this, "UPDATE_PROJECT_LIST", () -> {
            initData();
        });

        // Confirms deletion of longPressModel: the overlay is removed and the loader stays visible
        // until deleteSelectModel finishes on the io thread.
        Messenger.getDefault().register(this, "DELTE_PROJECT_SURE", () -> {
            if (null != ShowcaseView) {
                ShowcaseView.removeFromWindow();
            }
            showLoad();
            deleteSelectModel();
        });

        Messenger.getDefault().register(this, "FILE_NAME_USED", () -> {
            if (errorInfoPop!=null&&!errorInfoPop.isShowing()) {
                errorInfoPop.show();
            }
        });

        // Keys missing from the bundle leave pid, ParentType and childId null, and leave
        // fileModelType at -1.
        if (activity.getIntent() != null && activity.getIntent().getBundleExtra("data") != null) {
            Bundle data = activity.getIntent().getBundleExtra("data");
            pid = data.getString("id");
            ParentType = data.getString("type");
            childId = data.getString("childId");
            fileModelType = data.getInt("fileModelType", -1);
        }
        realm = Realm.getDefaultInstance();

        // ParentType is dereferenced here, so it must arrive in the bundle under "type".
        if (ParentType.equals(FileType.workspace.name())) {
            projectModel = realm.where(ProjectModel.class).equalTo("id", pid).findFirst();
        } else {
            groupModel = realm.where(GroupModel.class).equalTo("id", pid).findFirst();
        }

        // Only a workspace parent sets the title and the location; a group parent leaves both
        // unset.
        if (null != projectModel) {
            toolTitle.set(projectModel.getName());
            location = projectModel.getLocation();
        }

        binding.rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new FileAdapter();
        binding.rvList.addItemDecoration(new SpaceItemDecoration(0));
        binding.rvList.setAdapter(adapter);

        // Opens the editor for the given item after a one-second timer. Example: with
        // fileModelType 1 and IS_SUPPORT_AR true it opens ArpaintActivity; with any other type, or
        // with the preference off or unset, it opens PaintActivity.
        if (StrUtil.isNotBlank(childId)) {
            Flowable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", childId);
                        bundle.putInt("projectType", fileModelType);
                        if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && fileModelType == 1) {
                            ArpaintActivity.instance(activity, bundle);
                        } else {
                            PaintActivity.instance(activity, bundle);
                        }
                    });
        }
        // A tap looks up the row by adapter position and ignores rows with a blank name. After
        // opening the editor it stamps update_time, and because initData sorts by update_time
        // descending, the tapped item comes first on the next load.
        adapter.setItemSelectedListener(position -> {
            BaseStructureModel baseStructureModel1 = models.get(position);
            if (StrUtil.isNotBlank(baseStructureModel1.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", baseStructureModel1.getId());
                // Every row built by initData carries its FileModel, so getFileModel is set for
                // any row reached through this listener.
                bundle.putInt("projectType", baseStructureModel1.getFileModel().getType());
                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && baseStructureModel1.getFileModel().getType() == 1) {
                    ArpaintActivity.instance(activity, bundle);
                } else {
                    PaintActivity.instance(activity, bundle);
                }
                updateTime(baseStructureModel1);
            }
        });
        // Long presses come back to onItemSelected on this object.
        adapter.setLongClickListener(this);
        binding.crlRefresh.setEnabled(false);
        // The menu items are looked up in the drawer's last header view.
        View headerView = binding.leftDrawer.getHeaderView(binding.leftDrawer.getHeaderCount() - 1);
        View view = headerView.findViewById(R.id.tv_device);
        // Each menu item records a tracking event and closes the drawer before it acts; the device
        // entry also stops with a toast when the device lacks Bluetooth LE.
        view.setOnClickListener(v -> {
            Map<String, String> click = new HashMap<>();
            click.put("clickMenuDevice", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", click);
            closeDrawler();
            if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported));
                return;
            }
            ScanActivity.instance(activity);
        });

        // Settings entry: tracks the click, closes the drawer and opens SettingActivity.
        View set = headerView.findViewById(R.id.tv_setting);
        set.setOnClickListener(v -> {
            Map<String, String> click = new HashMap<>();
            click.put("clickMenusSettings", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", click);
            closeDrawler();
            IntentUtil.startActivity(activity, SettingActivity.class);
        });
        // Help entry: tracks the click, closes the drawer and opens HelpListActivity.
        View help = headerView.findViewById(R.id.tv_help);
        help.setOnClickListener(v -> {
            Map<String, String> click = new HashMap<>();
            click.put("clickMenuHelp", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", click);
            closeDrawler();
            IntentUtil.startActivity(activity, HelpListActivity.class);
        });
        // About entry: tracks the click, closes the drawer and shows the about dialog.
        View about = headerView.findViewById(R.id.tv_about);
        about.setOnClickListener(v -> {
            Map<String, String> click = new HashMap<>();
            click.put("clickMenuAbout", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", click);
            closeDrawler();
            AboutDialogFragment.newInstance().show(activity.getSupportFragmentManager(), Tag);
        });
        // The first load runs last, after the adapter and its listeners are in place.
        initData();
    }


    /**
     * Handles a long press. It resets every row's state, records the row in longPressModel, and
     * after a 100 ms timer on the main thread measures the pressed item on screen and builds the
     * action overlay around it.
     */
    @Override
    public void onItemSelected(int position, int[] xy, View view) {
        for (BaseStructureModel baseStructureModel : models) {
            baseStructureModel.resetValue();
        }
        longPressModel = models.get(position);
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A detached View is laid out to the item's screen rectangle so the overlay
                    // can target that area. Example: an item at (40, 300) sized 500x400 gives the
                    // bounds 40, 300, 540, 700.
                    int[] location = new int[4];
                    int[] location2 = new int[2];
                    view.getLocationOnScreen(location2);
                    int tlx = location2[0];
                    int tly = location2[1];
                    int brx = tlx + view.getWidth();
                    location[0] = location2[0];
                    location[1] = location2[1];
                    location[2] = brx;
                    View rect = new View(activity);
                    location[3] = location2[1] + view.getHeight();
                    rect.layout(location[0], location[1], location[2], location[3]);
                    ShowcaseView = new ShowcaseView.Builder(activity)
                            .addTarget(rect, 3)
                            .setMaskColor("#BBDADADA")
                            .setDuration(300, 300)
                            .addViewClickListener(new ShowcaseView.ViewClickListener() {
                                @Override
                                public void click(View view) {
                                    // Dispatches on the id of the overlay button that was clicked;
                                    // every action reads longPressModel.
                                    switch (view.getId()) {
                                        case R.id.iv_duplicate:
                                            ShowcaseView.removeFromWindow();
                                            // Opens the target picker; the copy itself is made
                                            // later by the COMMAND_DUPLICATE_FILE handler.
                                            duplicate(longPressModel.getFileModel());
                                            break;
                                        case R.id.iv_rename:
                                            ShowcaseView.removeFromWindow();
                                            // Index 0 selects rename in renameProject.
                                            renameProject(0, longPressModel);

                                            break;
                                        case R.id.iv_move:
                                            // Limit touches to the list area above the move bar
                                            int[] moveBordLocation = new int[4];
                                            // Worked bound: a list at screen top 200 with height
                                            // 1600 and a move bar 150 high gives a touch rect
                                            // bottom of 200 + 1600 - 150 = 1650.
                                            int[] moveRerecy = new int[2];
                                            binding.rvList.getLocationOnScreen(moveRerecy);
                                            int tlxs = moveRerecy[0];
                                            int tlys = moveRerecy[1];
                                            int brxs = tlxs + binding.rvList.getWidth();
                                            moveBordLocation[0] = tlxs;
                                            moveBordLocation[1] = tlys;
                                            moveBordLocation[2] = brxs;
                                            moveBordLocation[3] = moveRerecy[1] + binding.rvList.getHeight() - ShowcaseView.getmContentView().findViewById(R.id.rl_move).getHeight();
                                            Rect moveBound = new Rect();
                                            moveBound.top = moveBordLocation[1];
                                            moveBound.bottom = moveBordLocation[3];
                                            moveBound.left = moveBordLocation[0];
                                            moveBound.right = moveBordLocation[2];
                                            // The single-item target is swapped for the whole
                                            // list, and the top and bottom action bars are hidden,
                                            // which puts the overlay into multi-select mode.
                                            ShowcaseView.getmTargets().clear();
                                            ShowcaseView.addTarget(binding.rvList, 3, false, null);
                                            ShowcaseView.setTouchRect(moveBound);
                                            ShowcaseView.invalidate();
                                            ShowcaseView.getmContentView().findViewById(R.id.ll_bottom_operate).setVisibility(View.GONE);
                                            ShowcaseView.getmContentView().findViewById(R.id.layout_top_root).setVisibility(View.GONE);
                                            // Every row is made selectable again and only the
                                            // long-pressed row starts out selected.
                                            for (BaseStructureModel m : models) {
                                                m.initSelect();
                                            }
                                            longPressModel.setSelect(true);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        // Proceeds only if at least one row is selected; otherwise
                                        // nothing happens. The break inside the loop leaves the
                                        // row loop, so the picker opens once however many rows are
                                        // selected.
                                        case R.id.tv_move:
                                            for (BaseStructureModel m : models) {
                                                if (m.isSelect()) {
                                                    ShowcaseView.removeFromWindow();
                                                    for (BaseStructureModel m1 : models) {
                                                        m1.resetCanSelect();
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                    if (makegroupDialog != null) {
                                                        makegroupDialog.show();
                                                    }
                                                    break;
                                                }
                                            }
                                            break;
                                        // The loader stays up until shareDrawing emits a Uri,
                                        // which is then sent through the mail share.
                                        case R.id.iv_share:
                                            showLoad();
                                            BusinessUtil.shareDrawing(AApplication.getContext(), longPressModel.getId(), longPressModel.getName()).subscribe(uri -> {
                                                ShowcaseView.removeFromWindow();
                                                hideLoad();
                                                ShareUtils.sendMail(activity, (Uri) uri, "Drawing Share");
                                            });
                                            break;

                                        // Opens the info screen for the long-pressed row, typed as
                                        // projects.
                                        case R.id.tv_info:
                                            ShowcaseView.removeFromWindow();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", longPressModel.getId());
                                            bundle.putString("type", FileType.projects.name().toString());
                                            IntentUtil.startActivity(activity, ProjectInfoActivity.class, bundle);
                                            break;
                                        // Only shows the confirmation popup; the deletion itself
                                        // runs from the DELTE_PROJECT_SURE handler registered in
                                        // initUI.
                                        case R.id.iv_delete:
                                            View deleteDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_item, null);
                                            DeleteProjectPop pop = new DeleteProjectPop(binding.crlRefresh, deleteDialog, activity, -1);
                                            if (!pop.isShowing()) {
                                                pop.show(6);
                                            }
                                            break;
                                        default:
                                            ShowcaseView.removeFromWindow();
                                            break;
                                    }
                                }
                            })
                            .setContentView(R.layout.layot_file_list_showcase)
                            .setDismissOnTouch(true)
                            .setTargetDismiss(false)
                            .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                                @Override
                                public void onDisplay(ShowcaseView showcaseView) {
                                }

                                @Override
                                public void onDismiss(ShowcaseView showcaseView) {
                                    for (BaseStructureModel m : models) {
                                        m.resetCanSelect();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .build();
                    FrameLayout bottom = (FrameLayout) ShowcaseView.getmContentView().findViewById(R.id.layout_bottom);
                    RelativeLayout top = (RelativeLayout) ShowcaseView.getmContentView().findViewById(R.id.layout_top_root);
                    // Padding the bottom bar by the navigation bar height keeps the buttons above
                    // the system bar.
                    bottom.setPadding(0, 0, 0, DeviceUtil.getNavigationBarHeight());
                    DeviceUtil.isDisplayCutout();
                    ShowcaseView.show();
                });
    }


    /**
     * Deletes longPressModel on an io thread with its own Realm, closed before emitting. A
     * projects row goes to deleteFile, and any other row has its GroupModel removed by id and is
     * then passed to deleteGroup. On the main thread it then hides the loader, reloads, and sends
     * UPDATE_LIBRARY with the widget and projects type names. move also ends here, so a move is a
     * copy followed by deleting the original.
     */
    public void deleteSelectModel() {
        Log.v("move", "7");
        Flowable.create(emitter -> {
            Log.v("move", "8");
            Realm realm = Realm.getDefaultInstance();
            if (longPressModel.getType().equals(FileType.projects.name().toString())) {
                BusinessUtil.deleteFile(longPressModel.getId(), realm);
            } else {
                DaoUtils.deleteById(GroupModel.class, "id", longPressModel.getId(), realm);
                BusinessUtil.deleteGroup(longPressModel.getId(), realm);
            }
            realm.close();
            emitter.onNext("");
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Log.v("move", "9");
                    hideLoad();
                    initData();
                    Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
                    Messenger.getDefault().send(FileType.projects.name().toString(), "UPDATE_LIBRARY");
                });
    }

    /**
     * Opens the workspace list in duplicate mode with the file's id and name; nothing is copied at
     * this point.
     */
    public void duplicate(FileModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("id", model.getId());
        bundle.putString("type", "TYPE_WORKSPACE");
        bundle.putString("name", model.getName());
        bundle.putBoolean("parseExternalFile", true);
        bundle.putString("function", "FUNCTION_DUPLICATE");
        IntentUtil.startActivity(activity, WorkSpaceListActivity.class, bundle);
    }


    /**
     * Index 0 renames the row and index 1 makes a copy under the new name; any other index does
     * nothing. A name equal to the name of any row in the current list, including this row's own
     * unchanged name, shows the duplicate-name dialog and stops.
     */
    public void renameProject(int index, BaseStructureModel modelz) {
        AddProjectDialogFragment dialogFragment = AddProjectDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.rename), modelz.getName());
        dialogFragment.show(activity.getSupportFragmentManager(), "AddProjectDialogFragment");
        dialogFragment.setListener(newName -> {
            for (BaseStructureModel model : models) {
                if (newName.equals(model.getName())) {
                    DuplicationOfNameDialogFragment.newInstance().show(activity.getSupportFragmentManager(), Tag);
                    return;
                }
            }
            if (index == 1) {
                duplicate(newName);
            }
            if (index == 0) {
                rename(modelz, newName);
            }
        });
    }


    /**
     * Copies longPressModel into the same parent and location under the given name, with the same
     * 2000 ms delay before the reload.
     */
    public void duplicate(String name) {
        showLoad();
        BusinessUtil.duplicateBaseStructureModel(longPressModel, location, pid, name)
                .delay(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    hideLoad();
                    initData();
                });
    }

    /**
     * Runs on the main thread. For a workspace parent the location is reset to "/" plus the
     * workspace name; for any other parent the location is kept.
     */
    public void rename(BaseStructureModel model, String name) {
        // The whole edit is one transaction on the shared Realm, so the lookup and both setters
        // commit together before initData runs.
        Flowable.create(emitter -> {
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            realm.beginTransaction();
            // The row type decides the table: projects rows are FileModel records and any other
            // type is a GroupModel record, both found by the row's id.
            if (model.getType().equals(FileType.projects.name().toString())) {
                FileModel fileModel = realm.where(FileModel.class).equalTo("id", model.getId()).findFirst();
                fileModel.setName(name);
                fileModel.setUpdate_time(new Date().getTime());
                if (projectModel != null) {
                    fileModel.setLocation("/" + projectModel.getName());
                }
                fileModel.setUpdate_time(new Date().getTime());
            } else {
                GroupModel groupModel = realm.where(GroupModel.class).equalTo("id", model.getId()).findFirst();
                groupModel.setName(name);
                groupModel.setUpdate_time(new Date().getTime());
                if (projectModel != null) {
                    groupModel.setLocation("/" + projectModel.getName());
                }
            }
            realm.commitTransaction();
            emitter.onNext("");
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    initData();
                });
    }

    /**
     * Stamps update_time on an io thread with its own Realm, and nothing consumes the result. The
     * paperFile type is looked up as a GroupModel and any other type as a FileModel; rows built by
     * initData are all typed projects, so they take the FileModel branch. A missing record is
     * skipped, but the transaction still commits.
     */
    public void updateTime(BaseStructureModel model) {
        Flowable.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            if (model.getType().equals(FileType.paperFile.name().toString())) {
                GroupModel groupModel = realm.where(GroupModel.class).equalTo("id", model.getId()).findFirst();
                if (groupModel != null) {
                    groupModel.setUpdate_time(new Date().getTime());
                }
            } else {
                FileModel fileModel = realm.where(FileModel.class).equalTo("id", model.getId()).findFirst();
                if (fileModel != null) {
                    fileModel.setUpdate_time(new Date().getTime());
                }
            }
            realm.commitTransaction();
            realm.close();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * The guide animation plays while the NEW_PROJECT preference is true, which is also the
     * default when it is unset; onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedUtil.getPreferBool(SharedKey.NEW_PROJECT, true)) {
            AnimationUtil.guideNope(this.binding.tvQuickDrawing);
        }
    }

    /**
     * Clears both lists and hands the empty list to the adapter before loading, so stale rows are
     * not shown during the reload. The map step runs on the main thread because of the main-thread
     * subscribeOn.
     */
    private void initData() {
        fileModels.clear();
        models.clear();
        adapter.setProjectList(models);
        Flowable.just("")
                .map(p -> {
                    Realm realm1 = Realm.getDefaultInstance();
                    // copyFromRealm detaches the results, so realm1 can be closed right after and
                    // the rows remain readable.
                    fileModels = realm1.copyFromRealm(realm1.where(FileModel.class).equalTo("parent_id", pid).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING));
                    realm1.close();
                    for (FileModel model : fileModels) {
                        BaseStructureModel modelz = new BaseStructureModel();
                        modelz.setType(FileType.projects.name().toString());
                        modelz.setDevicetType(model.getType());
                        modelz.setName(model.getName());
                        modelz.setId(model.getId());
                        // The row's create_time field receives the record's update_time.
                        modelz.setCreate_time(model.getUpdate_time());
                        modelz.setThumb_image(model.getThumb_image());
                        modelz.setFileModel(model);
                        models.add(modelz);
                    }
                    // The rows were added to the same list object that was cleared above, so the
                    // assignment in subscribe keeps that instance.
                    return models;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models1 -> {
                    this.models = models1;
                    updateProjectThumb_image();
                    adapter.setProjectList(this.models);
                    adapter.notifyDataSetChanged();
                });
    }

    /**
     * Only for a workspace parent whose list is not empty. On an io thread it sets the workspace
     * thumbnail to the first record returned by BusinessUtil.getFileModels, or to null when that
     * returns nothing, and stamps the workspace's update_time, all in one transaction.
     */
    public void updateProjectThumb_image() {
        if (projectModel != null) {
            if (CheckUtils.isNotNullOrEmpty(fileModels)) {
                Flowable.just(pid)
                        .observeOn(Schedulers.io())
                        .subscribe(oid -> {
                            Realm bgRealm = Realm.getDefaultInstance();
                            bgRealm.executeTransaction(realm -> {
                                ProjectModel projectModel1 = realm.where(ProjectModel.class).equalTo("id", oid).findFirst();
                                List<FileModel> fileModels = BusinessUtil.getFileModels(oid, realm);
                                if (CheckUtils.isNotNullOrEmpty(fileModels)) {
                                    projectModel1.setThumb_image(fileModels.get(0).getThumb_image());
                                } else {
                                    projectModel1.setThumb_image(null);
                                }
                                projectModel1.setUpdate_time(new Date().getTime());

                            });
                            bgRealm.close();

                        });
            }
        }

    }

    /**
     * Copies longPressModel into the target oid inside one transaction on the shared Realm and,
     * 2000 ms after the copy emits, deletes the original through deleteSelectModel. The pid
     * parameter hides the field and is passed last to duplicateFile or duplicateGroup; update
     * passes either the replacement name or "".
     */
    public void move(String pid, String oid) {
        Log.v("move", "4");
        Flowable.create(emitter -> {
            Log.v("move", "5");
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            realm.beginTransaction();
            ProjectModel projectModel1 = realm.where(ProjectModel.class).equalTo("id", oid).findFirst();
            String location;
            // An oid that is not found as a ProjectModel is looked up as a GroupModel to find the
            // target location.
            if (projectModel1 == null) {
                location = realm.where(GroupModel.class).equalTo("id", oid).findFirst().getLocation();
            } else {
                location = projectModel1.getLocation();
            }
            if (longPressModel.getType().equals(FileType.projects.name().toString())) {
                BusinessUtil.duplicateFile(oid, realm.where(FileModel.class).equalTo("id", longPressModel.getId()).findFirst(), location, realm, pid);
            } else {
                BusinessUtil.duplicateGroup(oid, realm.where(GroupModel.class).equalTo("id", longPressModel.getId()).findFirst(), location, realm, pid);
            }
            realm.commitTransaction();
            emitter.onNext("");
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
                .delay(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Log.v("move", "6");
                    deleteSelectModel();
                });
    }

    /**
     * Runs on an io thread from update with its own short-lived Realm and detached copies. It
     * returns true when any valid group or file under pid has exactly the same name as
     * longPressModel; the loops keep scanning after a match.
     */
    public boolean hasSameName(String pid) {
        Log.v("move", "3");
        Realm realm = Realm.getDefaultInstance();
        List<GroupModel> GroupModels = realm.copyFromRealm(realm.where(GroupModel.class).equalTo("parent_id", pid).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING));
        List<FileModel> FileModels = realm.copyFromRealm(realm.where(FileModel.class).equalTo("parent_id", pid).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING));
        realm.close();
        boolean isSame = false;
        for (GroupModel model : GroupModels) {
            if (model.getName().equals(longPressModel.getName())) {
                isSame = true;
            }
        }
        for (FileModel fileModel : FileModels) {
            if (fileModel.getName().equals(longPressModel.getName())) {
                isSame = true;
            }
        }
        return isSame;
    }

    /**
     * Delivered on the main thread by EventBus; tags other than the two handled here are ignored.
     * For command_move_file the data is the target id as a string, and it is checked for a name
     * clash on an io thread first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(CommonEvent event) {

        if (event.getTag().equals("Command_update_filelist")) {
            initData();
        } else if (event.getTag().equals("command_move_file")) {
            Log.v("move", "1");
            Log.v("move", "2");
            Flowable.just(event.getData().toString())
                    .map(pid -> hasSameName(pid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isSame -> {
                        Log.v("move", "4");
                        // On a clash the user must enter a name that differs from the current one;
                        // that name is passed to move, otherwise the move passes "".
                        if (isSame) {
                            AddProjectDialogFragment dialogFragment = AddProjectDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.rename), longPressModel.getName());
                            FrgmentManageUtil.changeDialogFragment(activity.getSupportFragmentManager(), dialogFragment, Tag);
                            dialogFragment.setListener(newName -> {
                                if (newName.equals(longPressModel.getName())) {
                                    DuplicationOfNameDialogFragment.newInstance().show(activity.getSupportFragmentManager(), Tag);
                                    return;
                                }
                                showLoad();
                                move(newName, event.getData().toString());
                            });
                            return;
                        }
                        showLoad();
                        move("", event.getData().toString());
                    });
        }
    }

    /**
     * Stops the guide animation started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        AnimationUtil.stopGuideNope();
    }

    /**
     * Records a menu tracking event and toggles the right-hand drawer between open and closed.
     */
    private void openDrawler() {
        Map<String, String> click = new HashMap<>();
        click.put("clickMenu", "NULL");
        TrackEvent.EVENT_TRACK("General Menu", click);
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Closes the right-hand drawer only if it is open; the menu item handlers call it before
     * acting.
     */
    private void closeDrawler() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }


    @Override
    public void onItemMoreClick(int position) {
    }

    /**
     * Unregisters from EventBus and closes the shared Realm if it is still open, then calls the
     * base class last.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WriteToBle3_0_3.newInstanse().clearBytesArrary();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Creates the loading popup on first use, and every later call reuses it.
     */
    public void showLoad() {
        if (dialog == null) {
            dialog = new LoadingPop(activity);
        }
        Log.v("pictureCat", "1");
        dialog.show();
    }

    /**
     * Does nothing if showLoad was never called.
     */
    public void hideLoad() {
        if (dialog != null) {
            Log.v("pictureCat", "2");
            dialog.dismiss();
        }
    }

}
