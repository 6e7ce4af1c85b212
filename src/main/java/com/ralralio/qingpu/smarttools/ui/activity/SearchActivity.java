/*
 * Lists stored FileModel projects of one project type so the user can search them by name, sort
 * them by last update, name or creation date within a date range, open them in the matching
 * editor, create new ones, and rename, duplicate, share or delete them. sortByList queries Realm
 * with the chosen sort and date range into fileModels, then searchByName filters that list by a
 * case-insensitive substring and builds one row per match through addView and addItemView. A row's
 * more button sets currentSelectFileModel, and the Messenger handlers registered in initMsg act on
 * it when the operation dialogs post their tokens. The activity's Realm field is opened in initUI,
 * swapped by createFile and reame, and closed in onDestroy.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddFolderFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DelDlg;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DuplicationOfNameDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.MoreOperateDlg;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.ShareUtils;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.date.SelectDateDlg;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.v3.plott.ui.activity.cartaList.CartaListAct;
import com.v3.plott.ui.dialog.cartaModel.CartaModelDlg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.Sort;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.base_ui.AActivity;
import library.messenger.Messenger;
import library.model.CartaListModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.STWheelCommonPoint;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DateUtil;
import library.utils.DrawUtils;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

/**
 * Search and sort screen for one project type, taken from the "projectType" extra; the rows it
 * shows are rebuilt from Realm on every resume, sort change, date change and text change.
 */
public class SearchActivity extends AActivity {
    private BaseTextView recent,startTime,endTime,tvError;
    private BaseTextView name;
    private RelativeLayout createProject;
    private BaseTextView date;
    /**
     * Count of rows added during the current searchByName pass, reset to 0 there; each row
     * captures the value after its own increment, so it is a 1-based position in filterFileModels.
     */
    private int fileModelIndex = 0;
    private LinearLayout llContent;
    private BaseEditText etSearch;
    private ImageView ivClear;
    String pid;
    private SelectDateDlg selectDateDlg;
    private RelativeLayout dateLayout;
    private LinearLayout back;
    private DelDlg delDlg;
    /**
     * Realm instance owned by this activity; createFile and reame replace it with a fresh default
     * instance, and onDestroy closes whichever instance it holds last.
     */
    private Realm realm;
    /**
     * Project most recently created by createFile; the create callbacks read its id right after
     * createFile returns to fill the editor bundle.
     */
    private FileModel fileModel;
    /**
     * Project type from the launching intent, 0 when absent; it selects which projects are
     * queried, which create flow runs and which editor a new project opens in.
     */
    private int projectType;
    /**
     * Row whose more button was pressed last; the delete, share, rename and duplicate handlers in
     * initMsg read it, and it stays null until a more button is tapped.
     */
    private FileModel currentSelectFileModel = null;
    private MoreOperateDlg moreOperateDlg;
    /**
     * Matches of the current search, in display order; a row's captured index minus one points
     * back into it.
     */
    List<FileModel> filterFileModels = new ArrayList<>();
    private RxPermissions rxPermissions;
    private ScrollView scrollView;
    @Override
    public int getRootViewId() {
        return R.layout.act_serach;
    }

    @Override
    public void initUI() {

        // The dialogs are built once and reused, so repeated taps show the same fragment instance;
        // the isVisible checks elsewhere keep it from being shown twice.
        delDlg = new DelDlg();
        selectDateDlg = new SelectDateDlg();
        moreOperateDlg = new MoreOperateDlg();
        rxPermissions = new RxPermissions(this);
        recent = (BaseTextView) findViewById(R.id.recent);
        startTime = (BaseTextView) findViewById(R.id.startTime);
        endTime = (BaseTextView) findViewById(R.id.endTime);
        name = (BaseTextView) findViewById(R.id.name);
        date = (BaseTextView) findViewById(R.id.date);

        createProject = (RelativeLayout) findViewById(R.id.ll_create_project);
        tvError = (BaseTextView) findViewById(R.id.tv_error);
        dateLayout = (RelativeLayout) findViewById(R.id.ll_date);
        etSearch = findViewById(R.id.et_search);
        ivClear = findViewById(R.id.ivClear);
        llContent = findViewById(R.id.ll_content);
        scrollView = findViewById(R.id.scrollView);
        back = (LinearLayout) findViewById(R.id.back);
        Drawable searcg = Static.CONTEXT.getResources().getDrawable(R.drawable.search_icon);
        //调用setBounds()之后 大小就显示正常了
        searcg.setBounds(0,0,60,60);
        // Setting the drawable this way places the sized icon at the left of the search field.
        etSearch.setCompoundDrawables(searcg,null,null,null);
        // Opened here and closed in onDestroy; every query in sortByList and every delete goes
        // through this field.
        realm = Realm.getDefaultInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pid = bundle.getString("id");
            projectType = bundle.getInt("projectType",0);
        }
        // Both range ends start with the text from DateUtil.getMmDDYyTime, which sortByList parses
        // with the pattern MM/dd/yy plus a time, so this text must stay in that shape or the query
        // is skipped.
        startTime.setText(DateUtil.getMmDDYyTime());
        endTime.setText(DateUtil.getMmDDYyTime());
        // Touching the field shows the clear button and makes the field focusable again after the
        // clear button disabled focus; returning false lets the EditText still handle the touch
        // itself.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ivClear.setVisibility(View.VISIBLE);
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClear.setVisibility(View.GONE);
                // Emptying the text fires afterTextChanged, so the list is re-filtered with an
                // empty query and every loaded project is shown again.
                etSearch.setText("");
                DeviceUtil.hideSoftKeyboard(SearchActivity.this,etSearch);
                etSearch.setFocusable(false);
                etSearch.setFocusableInTouchMode(false);
            }
        });
        initClick();
        initMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits, new projects and deletions from the launched
        // editors appear when the user comes back.
        sortByList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance the field holds now, which may be a replacement opened by createFile
        // or reame.
        realm.close();
    }

    /**
     * Binds Messenger tokens posted by the operation dialogs to actions on currentSelectFileModel;
     * each handler is registered with this activity as the owner.
     */
    private void initMsg() {
        // Confirmation from the delete dialog: the selected project is removed through
        // BusinessUtil with this activity's Realm, then the list is reloaded so the row
        // disappears.
        Messenger.getDefault().register(this, "DLG_DEL_SURE", () -> {
            if (currentSelectFileModel != null) {
                BusinessUtil.deleteFile(currentSelectFileModel.getId(),realm);
                sortByList();
            }
        });
        Messenger.getDefault().register(this, "DLG_FILE_SHARE", () -> {
            if (currentSelectFileModel != null) {
                // shareDrawing emits a Uri for the selected drawing, which is handed to
                // ShareUtils.sendMail as an email attachment; errors and completion are ignored,
                // so a failed export shows nothing.
                BusinessUtil.shareDrawing(AApplication.getContext(),currentSelectFileModel.getId(),
                        currentSelectFileModel.getName())
                        .subscribe(uri -> ShareUtils.sendMail(this,(Uri)uri,currentSelectFileModel.getName()),throwable -> {

                },()->{

                });
            }
        });

        // The Rx timer fires on a background scheduler, so observeOn moves the dialog call back to
        // the main thread, where fragment transactions must run; rename opens after 300 ms.
        Messenger.getDefault().register(this, "DLG_FILE_RENAME", () ->

                Observable.timer(300,TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            renameProject(0,currentSelectFileModel);
                        })
        );
        // Same as rename but with mode 1, so the confirmed name produces a copy instead of
        // changing the original.
        Messenger.getDefault().register(this, "DLG_FILE_DULICATE", () ->

                Observable.timer(300,TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            renameProject(1,currentSelectFileModel);
                        })
        );
        // Shows the confirmation dialog after 400 ms on the main thread; the actual deletion
        // happens only when that dialog posts DLG_DEL_SURE.
        Messenger.getDefault().register(this, "DLG_FILE_DELETE", () ->

                Observable.timer(400,TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (!delDlg.isVisible()) delDlg.show(getSupportFragmentManager(),"del");
                        })
        );
    }

    /**
     * Opens the name dialog prefilled with the current name (empty when fileModels is null) and,
     * on confirmation, renames when type is 0 or duplicates when type is 1; other values do
     * nothing.
     */
    public void renameProject(int type,FileModel fileModels){
        String generateName = "";
        if (fileModels != null) {
            generateName = fileModels.getName();
        }
        AddProjectDialogFragment newFragment = AddProjectDialogFragment.newInstanse(Static.CONTEXT.getString(R.string.rename),
                generateName);
        newFragment.show(getSupportFragmentManager(), "AddProjectDialogFragment");
        // The listener's argument is the entered name, a String, despite its parameter name.
        newFragment.setListener(fileModel -> {
            boolean isnull = false;
            // A name is taken only if it exactly equals, case included, a name in the list last
            // loaded by sortByList, so only projects of this type and date range are checked.
            for (FileModel fileModel1 : this.fileModels) {
                if (fileModel.equals(fileModel1.getName())) {
                    isnull = true;
                    break;
                }
            }
            if (isnull) {
                // On a clash no change is made; the user only sees the duplicate-name dialog.
                DuplicationOfNameDialogFragment mNewFragment = DuplicationOfNameDialogFragment.newInstance();
                mNewFragment.show(getSupportFragmentManager(),Tag);
            }else {
                if (type==0) {
                    reame(fileModels,fileModel);
                }
                if (type==1) {
                    duplicate(fileModels,fileModel);
                }
            }

        });


    }
    /**
     * Renames the stored project inside a Realm transaction, stamps update_time with the current
     * time, then reloads the list so the recent sort puts it first.
     */
    public void reame(FileModel currentSelectFileModel1,String name){
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            // A new default instance is opened before the old one is closed, so the field never
            // points at a closed Realm while the write runs.
            Realm previous = realm;
            realm = Realm.getDefaultInstance();
            previous.close();
            realm.beginTransaction();
            // The copy held by the caller is not edited; the record is looked up again by id in
            // the fresh instance and changed there.
            FileModel fileModel1 = realm.where(FileModel.class).equalTo("id", currentSelectFileModel1.getId()).findFirst();
            fileModel1.setName(name);
            fileModel1.setUpdate_time((new Date()).getTime());
            realm.commitTransaction();
            emitter.onNext("");
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    sortByList();
                });

    }
    /**
     * Copies the project into the root location "/" under the same parent with the new name, waits
     * 300 ms after the copy emits, then reloads the list on the main thread.
     */
    public void duplicate(FileModel currentSelectFileModel1,String name){
        BusinessUtil.duplicateFileModel(currentSelectFileModel1, "/", currentSelectFileModel1.getParent_id(), name)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    sortByList();
                });
    }
    /**
     * Create flow for the non-carta types: asks for a project name, stores a root project of
     * projectType, refreshes the list, then opens the editor for that type.
     */
    private void createProject() {


        AddFolderFragment newFragment = AddFolderFragment.newInstanse(Static.CONTEXT.getString(R.string.project),
                "-1",projectType);
        newFragment.show(getSupportFragmentManager(), "AddProjectDialogFragment");
        // back is called with the name entered in the dialog in its second argument, which
        // createFile stores as the project name.
        newFragment.setListener(new AddFolderFragment.CreateListener(){

            @Override
            public void back(String name,String type) {
                // createFile sets the fileModel field, which the bundle below reads, so this call
                // must come first.
                createFile(type,projectType);
                sortByList();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNew", true);
                bundle.putString("from", "SelectTypeViewModel");
                bundle.putString("id", fileModel.getId());
                bundle.putSerializable("fileModel", fileModel);
                // The editor opens after 300 ms on the main thread: type 1 opens the AR paint
                // screen only when the AR preference is set and camera permission is granted, type
                // 2 opens the paint screen, type 3 opens the AR measure screen without a
                // permission request, and any other type opens nothing.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (projectType==1) {
                                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR,false)) {
                                    rxPermissions
                                            .request(Manifest.permission.CAMERA)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {
                                                    ArpaintActivity.instance(SearchActivity.this, bundle);
                                                }
                                            });
                                }
                            }else if (projectType==2) {

                                PaintActivity.instance(SearchActivity.this, bundle);
                            } else if (projectType==3){
                                ArActivity.instance(SearchActivity.this, bundle);
                            }
                        });
            }
        });
    }
    /**
     * Carta flow, used when projectType is 2: a model dialog lets the user pick a map project or a
     * list project, each with its own create routine.
     */
    private void createCartaProject() {


        CartaModelDlg mCartaModelDlg = new CartaModelDlg();
        mCartaModelDlg.show(getSupportFragmentManager(), "");
        mCartaModelDlg.setMapListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                createCartaMapModelProject();
                // Returning null from a Kotlin Function0<Unit> is accepted from Java; the caller
                // does not use the value.
                return null;
            }
        });
        mCartaModelDlg.setListListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                createCartaListModelProject();
                return null;
            }
        });
    }
    /**
     * Wires the back button, the create button, the date range pickers, the search box and the
     * three mutually exclusive sort tabs.
     */
    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        createProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 goes through the carta model choice; every other type uses the plain
                // create flow.
                if (projectType==2) {
                    createCartaProject();
                } else {
                    createProject();
                }

            }
        });
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both time labels share one dialog, so each tap installs its own listener before
                // showing it; only the label that opened the dialog is updated.
                selectDateDlg.setTimeListener(new SelectDateDlg.TimeListener() {
                    @Override
                    public void sure(String time) {
                        startTime.setText(time);
                        sortByList();
                    }
                });
                selectDateDlg.show(getSupportFragmentManager(), "selectDateDlg");
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDateDlg.setTimeListener(new SelectDateDlg.TimeListener() {
                    @Override
                    public void sure(String time) {
                        endTime.setText(time);
                        sortByList();
                    }
                });
                selectDateDlg.show(getSupportFragmentManager(), "selectDateDlg");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String data = editable.toString();
                // Unlike sortByList, the raw text is passed here without trimming, so leading or
                // trailing spaces take part in the match.
                searchByName(data);
            }
        });
        // Recent is the default sort and the date range row stays hidden until the date tab is
        // chosen.
        recent.setSelected(true);
        dateLayout.setVisibility(View.GONE);
        // Each tab selects itself and clears the other two, because sortByList checks them in
        // order and the last selected one in that order would win.
        recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recent.setSelected(true);
                name.setSelected(false);
                date.setSelected(false);
                dateLayout.setVisibility(View.GONE);
                sortByList();
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recent.setSelected(false);
                name.setSelected(true);
                date.setSelected(false);
                dateLayout.setVisibility(View.GONE);
                sortByList();
            }

        });
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recent.setSelected(false);
                name.setSelected(false);
                date.setSelected(true);
                // Only the date tab shows the start and end pickers, though sortByList passes the
                // range on every query.
                dateLayout.setVisibility(View.VISIBLE);
                sortByList();
            }
        });
    }

    /**
     * Shows the empty-result message and hides the list; removing all rows also drops their click
     * listeners.
     */
    public void addErrorInfoView() {
        tvError.setVisibility(View.VISIBLE);
        llContent.removeAllViews();
        scrollView.setVisibility(View.GONE);

    }

    /**
     * Builds one project row with its creation time as the date shown and the current
     * fileModelIndex as its position, so fileModelIndex must already be incremented.
     */
    public void addView(FileModel fileModel) {
        tvError.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        addItemView(fileModel,FileType.projects.name().toString(),fileModel.getName(),
                fileModel.getCreate_time(),fileModel.getId(),fileModelIndex);
    }

    /**
     * Appends a left-aligned 18sp heading with the given text to the list container.
     */
    public void addTypeView(String projects) {
            BaseTextView textView = new BaseTextView(this);


            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT;

            textView.setTextSize(18);
            textView.setGravity(Gravity.LEFT);

            textView.setTextColor(Static.CONTEXT.getColor(R.color.app_text_black333));
            textView.setText(projects);

            llContent.addView(textView, params);

    }

    /**
     * Inflates one result row: thumbnail, name and date label, a click that opens the project in
     * the editor for its type, a more button that selects it for the operation dialogs, and a path
     * count for types 2 and 4.
     */
    public void addItemView(FileModel model, String typeStr, final String nameStr, long lastModified, final String idStr, int modelIndex) {
        Log.v("modelIndex3", ":"+modelIndex);
        Log.v("test1:3", ":"+lastModified);
        LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.item_search, null);
        ImageView thumbNail = itemView.findViewById(R.id.iv_thumbnail);
        LinearLayout content = itemView.findViewById(R.id.tv_content);
        ImageView moreOperate = itemView.findViewById(R.id.iv_more);
        BaseTextView name = itemView.findViewById(R.id.tv_name);
        BaseTextView modifyTime = itemView.findViewById(R.id.tv_time);
        BaseTextView tvPath = itemView.findViewById(R.id.tv_path);

        // Thumbnails apply only to project rows; type 1 with AR support replaces the stored image
        // with the AR background and type 4 always uses the carta list image.
        if (model != null && typeStr.equals(FileType.projects.name().toString())) {
            if (model.getThumb_image() != null)
                thumbNail.setImageBitmap(ImageUtils.byteToBitmap(model.getThumb_image()));
            else
                thumbNail.setImageBitmap(null);
            if (model.getType()==1) {
                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR,false)){
                    thumbNail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    thumbNail.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.ar_bg));
                }
            }
            if (model.getType()==4) {
                thumbNail.setImageResource(R.drawable.carta_list_thumbnail);
            }
        }

        name.setText(nameStr);
        // The label shows the date part only, formatted MM/dd/yyyy from the millisecond value
        // passed in.
        modifyTime.setText(Static.CONTEXT.getString(R.string.date) + com.ralralio.qingpu.smarttools.utils.DateUtil.dateToString(new Date(lastModified), "MM/dd/yyyy"));

        // In type 2 and type 4 screens tapping the thumbnail toggles the path count label; in
        // other types it does nothing.
        thumbNail.setOnClickListener(view -> {
            if (projectType == 2 || projectType == 4) {
                if (tvPath.getVisibility() == View.VISIBLE) {
                    tvPath.setVisibility(View.GONE);
                } else {
                    tvPath.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens the project by its stored type: 1 needs the AR preference and camera permission, 3
        // needs camera permission, 2 opens directly, 4 starts the carta list screen, and other
        // types open nothing. The bundle carries the id and this screen's projectType.
        content.setOnClickListener(view -> {
            //按项目类型进入对应页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", idStr);
            bundle.putInt("projectType", projectType);
            if (model.getType()==1) {
                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR,false)) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    ArpaintActivity.instance(this, bundle);
                                }
                            });

                }
            } else if (model.getType()==3) {

                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                ArActivity.instance(this, bundle);
                            }
                        });
            } else if (model.getType() ==2){
                PaintActivity.instance(this, bundle);
            } else if (model.getType()==4) {

                Intent i = new Intent(SearchActivity.this, CartaListAct.class);
                i.putExtras(bundle);
                startActivity(i);
            }


        });

        moreOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // modelIndex was captured after the increment in searchByName, so the first row
                // holds 1 and selects filterFileModels.get(0).
                currentSelectFileModel = filterFileModels.get(modelIndex - 1);
                if (moreOperateDlg != null && !moreOperateDlg.isVisible()) {
                    moreOperateDlg.show(getSupportFragmentManager(), "moreOperate");
                }
            }
        });
        // For drawings the path count is read through a separate local Realm instance, closed at
        // the end of the branch: file id to DrawingModel, its id to WheelActivityModel, then that
        // activity's paths copied out of Realm so they can be edited freely.
        if (model.getType()==2) {
            Realm realm1 = Realm. getDefaultInstance();
            DrawingModel mDrawingModel = realm1.where(DrawingModel.class).equalTo("file_id",model.getId()).findFirst();
            WheelActivityModel currentWheelActivity = realm1.where(WheelActivityModel.class).equalTo("link_id",mDrawingModel.getId()).findFirst();
            List<WheelPathModel> wheelPathModels = realm1.copyFromRealm(realm1.where(WheelPathModel.class).equalTo("activity_id",currentWheelActivity.getId()).findAll());
            CopyOnWriteArrayList<WheelPathModel> paths = new CopyOnWriteArrayList<>(wheelPathModels);
            // Sorting by track index puts paths of the same track next to each other, which the
            // grouping loop below depends on.
            DeviceUtil.pathSortByTrackIndex(paths, 0, paths.size() - 1);


            // An empty list leaves the loop unrun and the group count at 0; otherwise grouping
            // starts at the first path's track index.
            int sinPathTrackIndex = paths.isEmpty() ? 0 : paths.get(0).getTrack_index();
            CopyOnWriteArrayList<WheelPathModel> mSinPaths = new CopyOnWriteArrayList<>();
            List<CopyOnWriteArrayList<WheelPathModel>> sinPathGroups = new ArrayList<>();
            // Each pass rebuilds the point list and the calculation maps from the stored JSON onto
            // the detached path, then places the path in the current group or starts a new group
            // when the track index changes. For sorted track indices 0, 0, 1, 2, 2 this gives
            // groups {0,0}, {1}, {2,2}, so the label shows 3.
            for (WheelPathModel mSinPath : paths) {
                CopyOnWriteArrayList<STWheelCommonPoint> wcps = DrawUtils.deserialization(mSinPath.getPoint_data(), STWheelCommonPoint.class);
                //由json计算结果转为计算数据
                if (!StrUtil.isEmpty(mSinPath.getCalculation_json())) {
                    List<HashMap<String, String>> calculates = DrawUtils.getMapListForJson(mSinPath.getCalculation_json());
                    if (calculates != null && calculates.size() >= 1) {
                        mSinPath.setCalculation_list(calculates);
                    }
                }
                mSinPath.setStWheelCommonPoints(wcps);

                // The first group is registered on the first pass while still empty, so the first
                // path joins it instead of starting a second group.
                if (!sinPathGroups.contains(mSinPaths)) {
                    sinPathGroups.add(mSinPaths);
                }
                //同一track_index的路径，放在同一个集合中
                if (mSinPath.getTrack_index() == sinPathTrackIndex) {
                    mSinPaths.add(mSinPath);
                } else {
                    mSinPaths = new CopyOnWriteArrayList<>();
                    sinPathTrackIndex = mSinPath.getTrack_index();
                    mSinPaths.add(mSinPath);
                    if (!sinPathGroups.contains(mSinPaths)) {
                        sinPathGroups.add(mSinPaths);//新track_index的路径放在新集合中
                    }
                }

            }
            // The label shows the number of track groups, not the number of path rows.
            tvPath.setText(Static. CONTEXT.getString(R.string.action_paths1) + sinPathGroups.size());
            realm1.close();
        } else if (model.getType()==4) {
            Realm realm1 = Realm. getDefaultInstance();
            DrawingModel mDrawingModel = realm1.where(DrawingModel.class).equalTo("file_id",model.getId()).findFirst();
            WheelActivityModel currentWheelActivity = realm1.where(WheelActivityModel.class).equalTo("link_id",mDrawingModel.getId()).findFirst();
            List<CartaListModel> cartaListModels = realm1.copyFromRealm(realm1.where(CartaListModel.class).equalTo("activityId",currentWheelActivity.getId()).findAll());

            CopyOnWriteArrayList<CartaListModel> paths = new CopyOnWriteArrayList<>(cartaListModels);
            tvPath.setText(Static. CONTEXT.getString(R.string.action_paths1) + paths.size());
            realm1.close();
        }


        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llContent.addView(itemView, params);

    }
    /**
     * Unfiltered result of the last sortByList query; searchByName filters it and renameProject
     * checks names against it.
     */
    List<FileModel> fileModels = new ArrayList<>();

    /**
     * Maps the selected tab to a sort code and Realm field: recent is 1 on update_time descending,
     * name is 2 on name ascending, date is 3 on create_time descending; with no tab selected the
     * code stays 0 on update_time descending.
     */
    private void sortByList() {
        int sort = 0;
        Sort sortDirection = Sort.DESCENDING;
        String sortBy = "update_time";
        if (recent.isSelected()) {
            sort = 1;
            sortBy = "update_time";
        }
        if (name.isSelected()) {
            sort = 2;
            sortDirection = Sort.ASCENDING;
            sortBy = "name";
        }
        if (date.isSelected()) {
            sort = 3;
            sortBy = "create_time";
        }
        try {
            // The start label is read as the first second of its day and the end label as the last
            // second of its day, so a range with the same day at both ends covers that whole day.
            long startMillis = com.ralralio.qingpu.smarttools.utils.DateUtil.stringToLong(startTime.getText().toString()+" 00:00:00","MM/dd/yy HH:mm:ss");
            long endMillis = com.ralralio.qingpu.smarttools.utils.DateUtil.stringToLong(endTime.getText().toString()+" 23:59:59","MM/dd/yy HH:mm:ss");
            Log.v("test1:0", ":"+startMillis);
            Log.v("test1:1", ":"+endMillis);
            fileModels = BusinessUtil.getTypeFileModels(realm,
                    projectType,sort,sortBy,sortDirection,startMillis,endMillis);
            // The current search text is applied to the fresh result right away, so a query typed
            // earlier survives a sort or date change.
            searchByName(etSearch.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the rows from fileModels: clears the container, resets the counter and match list,
     * keeps models whose name contains the query ignoring case, and adds a row for each match.
     */
    private void searchByName(String data) {
        llContent.removeAllViews();
        // An empty query result shows the message at once; the completion check below covers
        // results where nothing matches the text.
        if (fileModels.size() == 0) {
            addErrorInfoView();
        }
        fileModelIndex = 0;
        filterFileModels.clear();
        Observable.fromIterable(fileModels).filter(new Predicate<FileModel>() {
            @Override
            public boolean test(FileModel model) throws Exception {
                // A blank query matches every model; otherwise both sides are lowercased with
                // Locale.ROOT so case does not affect the match.
                if (library.utils.StrUtil.isBlank(data)) return true;
                return model.getName().toLowerCase(Locale.ROOT).contains(data.toLowerCase(Locale.ROOT));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileModel -> {
                    fileModelIndex++;
                    filterFileModels.add(fileModel);
                            addView(fileModel);

                }, throwable -> {
                }, () -> {
                    // With no rows added after every match has been delivered, the empty-result
                    // message is shown.
                    if (llContent.getChildCount() == 0) {
                        addErrorInfoView();
                    }
                });

    }
    /**
     * Map choice of the carta flow: stores a root project of projectType and, after 300 ms, opens
     * the editor for that type; it is reached only when projectType is 2, so the paint screen
     * opens. Unlike createProject it does not reload the list first, so the new project shows up
     * on the next resume.
     */
    public void createCartaMapModelProject() {


        HashMap<String, String> map = new HashMap();
        map.put("clickLetsPlott", "NULL");


        AddFolderFragment newFragment = AddFolderFragment.newInstanse(Static.CONTEXT.getString(R.string.project),
                "-1", projectType);
        newFragment.show(getSupportFragmentManager(), "AddProjectDialogFragment");
        newFragment.setListener(new AddFolderFragment.CreateListener(){

            @Override
            public void back(String name,String type) {
                createFile(type,projectType);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNew", true);
                bundle.putString("from", "SelectTypeViewModel");
                bundle.putString("id", fileModel.getId());
                bundle.putSerializable("fileModel", fileModel);
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (projectType==1) {
                                if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR,false)) {
                                    rxPermissions
                                            .request(Manifest.permission.CAMERA)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {
                                                    ArpaintActivity.instance(SearchActivity.this, bundle);
                                                }
                                            });

                                }
                            } else if (projectType==2) {

                                PaintActivity.instance(SearchActivity.this, bundle);
                            } else if (projectType==3){
                                ArActivity.instance(SearchActivity.this, bundle);
                            }
                        });
            }
        });


    }
    /**
     * List choice of the carta flow: the project is stored with type 4 whatever projectType holds,
     * and the carta list screen opens after 300 ms with the new id.
     */
    public void createCartaListModelProject() {


        HashMap<String, String> map = new HashMap();
        map.put("clickLetsPlott", "NULL");


        AddFolderFragment newFragment = AddFolderFragment.newInstanse(Static.CONTEXT.getString(R.string.project),
                "-1",4);
        newFragment.show(getSupportFragmentManager(), "AddProjectDialogFragment");
        newFragment.setListener(new AddFolderFragment.CreateListener(){

            @Override
            public void back(String name,String type) {
                createFile(type,4);

                Bundle bundle = new Bundle();
                bundle.putBoolean("isNew", true);
                bundle.putString("from", "SelectTypeViewModel");
                bundle.putString("id", fileModel.getId());
                bundle.putSerializable("fileModel", fileModel);
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            Intent i = new Intent(SearchActivity.this, CartaListAct.class);
                            i.putExtras(bundle);
                            startActivity(i);
                        });
            }
        });


    }

    /**
     * Stores a new root project with a random UUID id, both timestamps set to now, parent "-1",
     * location "/" and the given type, keeps it in the fileModel field and hands it to
     * SmartWheelConfig as the current project.
     */
    public void createFile(String name,int type) {
        Realm previous = realm;
        // The replacement instance is opened before the previous one is closed, so the activity
        // always holds an open Realm for the write below and for later queries.
        realm = Realm.getDefaultInstance();
        previous.close();
        fileModel = new FileModel();
        fileModel.setId(UUID.randomUUID().toString());
        fileModel.setUpdate_time((new Date()).getTime());
        fileModel.setCreate_time((new Date()).getTime());
        fileModel.setParent_id("-1");
        fileModel.setLocation("/");
        fileModel.setName(name);
        fileModel.setIs_root(true);
        fileModel.setValid(true);
        fileModel.setType(type);
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);
        SmartWheelConfig.getInstance().setFileModel(fileModel);
    }
}
