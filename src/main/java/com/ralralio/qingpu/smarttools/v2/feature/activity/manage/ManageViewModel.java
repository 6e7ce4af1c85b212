/*
 * Backs the collection management screen: it lists every stored picture plus every project flagged
 * as collected, filters them by name as the user types, and removes entries after a delete dialog.
 * onResume rebuilds the list each time by reading Realm, copying the rows out, and wrapping each
 * as a BaseStructureModel inside a ManageItemViewModel. Search queries run on an io thread and
 * only the newest query's results reach the main thread. Item view models talk back through
 * Messenger tags, which afterViews registers: open a project, ask to cancel a collection (this
 * stores delData), and confirm deletion (this acts on delData).
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.manage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActManageBinding;
import com.ralralio.qingpu.smarttools.utils.FileUtil;
import com.ralralio.qingpu.smarttools.utils.InputUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.GroupModel;
import library.model.PicModel;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.StrUtil;

@PerActivity
public class ManageViewModel extends BAViewModel<ActManageBinding> {

    /**
     * 工具标题
     */
    public final ObservableField<String> toolTitle = new ObservableField<>(Static.CONTEXT.getString(R.string.quick_collect));
    /**
     * 右侧 标题
     */
    public ObservableField<String> rightText = new ObservableField<>(Static.CONTEXT.getString(R.string.edit));
    /**
     * 收藏列表
     */
    public List<ManageItemViewModel> itemViewModels = new ArrayList<>();

    public ItemView itemView = ItemView.of(17, R.layout.item_manage);
    /**
     * 搜索输入框
     */
    public ObservableInt showSearchLl = new ObservableInt(View.VISIBLE);
    /**
     * 空
     */
    public ObservableInt showEmpty = new ObservableInt(View.VISIBLE);
    /**
     * 搜索 结果项
     */
    public List<SearchItemViewModel> searchItemViewModels = new ArrayList<>();
    public ItemView searchItemView = ItemView.of(17, R.layout.item_search_project);
    /**
     * 工程
     */
    List<FileModel> fileModels = new ArrayList<>();
    /**
     * 图片
     */
    List<PicModel> picModels = new ArrayList<>();
    /**
     * 图片 搜索结果
     */
    List<PicModel> searchPicModels = new ArrayList<>();
    /**
     * 工程 搜索结果
     */
    List<FileModel> searchFileModels = new ArrayList<>();
    /**
     * 组
     */
    List<GroupModel> groupModels = new ArrayList<>();
    /**
     * 加载 收藏列表 第一步 组装数据
     */
    List<BaseStructureModel> models = new ArrayList<>();

    /**
     * 新 搜索结果 组
     */
    List<BaseStructureModel> searchModels = new ArrayList<>();
    /**
     * Counts search requests so that a result can tell whether a newer keystroke has replaced it;
     * it only increases and is read on the main thread.
     */
    private int searchSeq;
    /**
     * 切换 搜索栏
     */
    public ReplyCommand goSearchPage = new ReplyCommand(() -> {
        // When the search layout is GONE, it is shown again and the edit box stops taking focus;
        // otherwise the box gets focus and the layout is hidden.
        if (showSearchLl.get() == View.GONE) {
            showSearchLl.set(View.VISIBLE);
            binding.searchEdit.setFocusable(false);
            binding.searchEdit.setFocusableInTouchMode(false);
        } else {
            binding.searchEdit.setFocusable(true);
            binding.searchEdit.setFocusableInTouchMode(true);
            binding.searchEdit.requestFocus();
            showSearchLl.set(View.GONE);
        }
        InputUtil.manageInput();
    });
    /**
     * 取消
     */
    public ReplyCommand cancel = new ReplyCommand(() -> {
        InputUtil.manageInput();
        if (showSearchLl.get() == View.GONE) {
            showSearchLl.set(View.VISIBLE);
        } else {
            showSearchLl.set(View.GONE);
        }
    });
    /**
     * 右侧文字 点击 编辑/完成
     */
    public final ReplyCommand rightTvClick = new ReplyCommand(() -> {
        // The mode is read back from the displayed label, so it matches the localized edit string.
        // Switching to done shows each item's delete button, and switching back hides them.
        if (rightText.get().equals(Static.CONTEXT.getString(R.string.edit))) {
            rightText.set(Static.CONTEXT.getString(R.string.done));
            updateViewMode(View.VISIBLE);
        } else {
            rightText.set(Static.CONTEXT.getString(R.string.edit));
            updateViewMode(View.GONE);
        }
    });
    /**
     * 搜索输入 改变
     */
    public ReplyCommand<String> afterTextChangedCommand = new ReplyCommand<String>((s) -> {

        // The emptied list is replaced later by the subscriber below, so a stale match never stays
        // visible alongside new results.
        searchModels.clear();
        // Each change, even one that empties the box, takes a new number. For example, typing a
        // then ab gives seq 1 and 2; if the query for a finishes last, 1 != 2 and its result is
        // dropped.
        final int seq = ++searchSeq;
        // An empty query clears the results at once and starts no Realm query. The bump above
        // still makes any pending query stale.
        if (StrUtil.isEmpty(s)) {
            searchModels.clear();
            searchItemViewModels.clear();
            if (binding.searchRecycler.getAdapter() != null) {
                binding.searchRecycler.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        // The ignored string only starts the chain. map runs the Realm work on the io thread
        // picked by subscribeOn, so this Realm instance is opened and closed on that same thread.
        Flowable.just("").map(new Function<String, List<BaseStructureModel>>() {
            @Override
            public List<BaseStructureModel> apply(String ignored) throws Exception {
                Realm realm = Realm.getDefaultInstance();
                // The like pattern wraps the text in wildcards, so it matches anywhere in the name
                // and ignores case. Projects must also be collected, but pictures match by name
                // alone.
                RealmResults<FileModel> fileModelRealmResults = realm.where(FileModel.class).equalTo("isCollect", true).like("name", "*" + s + "*", Case.INSENSITIVE).findAll();
                List<PicModel> searchPicModels = realm.copyFromRealm(realm.where(PicModel.class).like("name", "*" + s + "*", Case.INSENSITIVE).findAll());
                // copyFromRealm detaches the rows so they can still be read after realm.close()
                // and on the main thread.
                List<FileModel> searchFileModels = realm.copyFromRealm(fileModelRealmResults);
                realm.close();
                List<BaseStructureModel> results = new ArrayList<>();
                for (PicModel picModel : searchPicModels) {
                    BaseStructureModel structureModel = new BaseStructureModel();
                    // Pictures come first in the results, then projects. Only pictures carry a
                    // file path, which the delete handler needs in order to remove the file.
                    structureModel.setType(FileType.picture.name().toString());
                    structureModel.setName(picModel.getName());
                    structureModel.setId(picModel.getId());
                    structureModel.setCreate_time(picModel.getUpdate_time());
                    structureModel.setThumb_image(picModel.getThumb_image());
                    structureModel.setFilePath(picModel.getPicPath());
                    results.add(structureModel);
                }
                for (FileModel fileModel : searchFileModels) {
                    BaseStructureModel structureModel = new BaseStructureModel();
                    structureModel.setType(FileType.projects.name().toString());
                    structureModel.setName(fileModel.getName());
                    structureModel.setId(fileModel.getId());
                    structureModel.setCreate_time(fileModel.getUpdate_time());
                    structureModel.setThumb_image(fileModel.getThumb_image());
                    results.add(structureModel);
                }
                return results;
            }
            // 在 io 线程查询，主线程更新
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(models -> {
            // Results from an older keystroke are discarded here, on the main thread where
            // searchSeq is also bumped.
            if (seq != searchSeq) {
                return;
            }
            searchModels = models;
            updateSearchList();
        });
    });
    /**
     * Position counter used by updateSearchList to alternate item backgrounds.
     */
    private int index;
    /**
     * The item picked by the last CANCEL_COLLECTION message; the DELETE_ITEM handler reads it.
     */
    private BaseStructureModel delData;

    private DelDialog delDialog;

    @Inject
    public ManageViewModel(RxAppCompatActivity activity, DelDialog delDialog) {
        super(activity);
        this.delDialog = delDialog;
    }

    @Override
    public void afterViews() {
        // This instance stays open and is captured by the DELETE_ITEM handler below, which runs
        // its delete transactions on it.
        Realm realm = Realm.getDefaultInstance();
        /**
         *  选中 不同类型 工程 分别进入不同类型工程
         */
        Messenger.getDefault().register(this, "GO_PAINT_ROUTE_ACT", BaseStructureModel.class, baseStructureModel -> {

            Bundle bundle = new Bundle();
            bundle.putString("id", baseStructureModel.getId());
            bundle.putInt("projectType", baseStructureModel.getDevicetType());
            bundle.putString("from", "ManageViewModel");
            // The AR screen opens only when the AR preference is set and the project's device type
            // is 1; every other case opens PaintActivity.
            if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                if (baseStructureModel.getDevicetType() == 1) {
                    ArpaintActivity.instance(activity, bundle);
                } else {
                    PaintActivity.instance(activity, bundle);
                }
            } else {
                PaintActivity.instance(activity, bundle);
            }

        });
        Messenger.getDefault().register(this, "DELETE_ITEM", () -> {
            // A picture is really deleted: its file goes, then its Realm row. A project is only
            // uncollected, so its row stays.
            if (delData.getType().equals(FileType.picture.name().toString())) {
                // The media scanner broadcast for the deleted file's URI lets the system media
                // index drop it. It is sent only when a path exists.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                if (!StrUtil.isEmpty(delData.getFilePath())) {
                    intent.setData(Uri.fromFile(new File(delData.getFilePath())));
                    FileUtil.delFile(delData.getFilePath());
                    activity.sendBroadcast(intent);
                }
                PicModel picModel = realm.where(PicModel.class).equalTo("id", delData.getId()).findFirst();
                realm.beginTransaction();
                picModel.deleteFromRealm();
                realm.commitTransaction();
                ManageItemViewModel manageItemViewModel = new ManageItemViewModel();
                // Finds the list entry by id. If none matches, the placeholder model is removed
                // instead, which leaves the list unchanged.
                for (ManageItemViewModel mivm : itemViewModels) {
                    if (mivm.data.get().getId().equals(delData.getId())) {
                        manageItemViewModel = mivm;
                        break;
                    }
                }
                itemViewModels.remove(manageItemViewModel);
                if (binding.recyclerView.getAdapter() != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }

            } else {
                FileModel fileModel = realm.where(FileModel.class).equalTo("id", delData.getId()).findFirst();
                realm.beginTransaction();
                fileModel.setCollect(false);
                realm.commitTransaction();
                ManageItemViewModel manageItemViewModel = new ManageItemViewModel();
                for (ManageItemViewModel mivm : itemViewModels) {
                    if (mivm.data.get().getId().equals(delData.getId())) {
                        manageItemViewModel = mivm;
                        break;
                    }
                }
                itemViewModels.remove(manageItemViewModel);
                if (binding.recyclerView.getAdapter() != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
        /**
         * 删除
         */
        Messenger.getDefault().register(this, "CANCEL_COLLECTION", BaseStructureModel.class, data -> {
            // The choice is kept until the dialog confirms. A second request while the dialog is
            // open overwrites delData without reopening the dialog.
            delData = data;
            if (!delDialog.isShowing()) {
                delDialog.show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens appear when the user returns.
        initData();
    }

    /**
     * 加载数据
     */
    private void initData() {
        getList();
    }

    /**
     * 获取 收藏 列表
     */
    private void getList() {
        // All caches are cleared first because getList appends to them; without this, each resume
        // would duplicate every entry.
        itemViewModels.clear();
        groupModels.clear();
        fileModels.clear();
        models.clear();
        Realm realm = Realm.getDefaultInstance();
        //查询 所有 收藏
        RealmResults<FileModel> fileModelRealmResults = realm.where(FileModel.class).equalTo("isCollect", true).findAll();
        // Every picture is listed, unlike projects, which are filtered by their collect flag.
        RealmResults<PicModel> picModelRealmResults = realm.where(PicModel.class).findAll();
        for (FileModel fileModel : fileModelRealmResults) {
            Log.v("fileModelRealmResults", "" + fileModel.isCollect());
        }
        Log.v("fileModelRealmResults", "" + fileModelRealmResults.size());

        // Copies are taken before close, so the loops below read plain objects rather than closed
        // Realm rows.
        fileModels = realm.copyFromRealm(fileModelRealmResults);
        picModels = realm.copyFromRealm(picModelRealmResults);
        realm.close();
        for (PicModel picModel : picModels) {
            BaseStructureModel structureModel = new BaseStructureModel();
            structureModel.setType(FileType.picture.name().toString());
            structureModel.setName(picModel.getName());
            structureModel.setId(picModel.getId());
            structureModel.setCreate_time(picModel.getUpdate_time());
            structureModel.setThumb_image(picModel.getThumb_image());
            structureModel.setFilePath(picModel.getPicPath());
            models.add(structureModel);
        }
        for (FileModel fileModel : fileModels) {
            BaseStructureModel structureModel = new BaseStructureModel();
            structureModel.setType(FileType.projects.name().toString());
            structureModel.setName(fileModel.getName());
            structureModel.setId(fileModel.getId());
            structureModel.setCreate_time(fileModel.getUpdate_time());
            structureModel.setThumb_image(fileModel.getThumb_image());
            models.add(structureModel);
        }
        updateList();
    }

    /**
     * 更新收藏列表
     */
    private void updateList() {
        // On completion, the delete buttons of the rebuilt items are set to match the current
        // edit/done mode, and then the adapter is refreshed.
        Observable.fromIterable(models).observeOn(AndroidSchedulers.mainThread()).subscribe(itemModel ->
                        itemViewModels.add(new ManageItemViewModel(itemModel))
                , throwable -> {
                }, () -> {
                    updateViewMode(rightText.get().equals(Static.CONTEXT.getString(R.string.done)) ? View.VISIBLE : View.GONE);
                    if (binding.recyclerView.getAdapter() != null) {
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * 更新搜索结果列表
     */
    private void updateSearchList() {
        // The counter restarts at 0, so alternate backgrounds follow list position: entries 0, 2,
        // 4 get one drawable and 1, 3 the other.
        searchItemViewModels.clear();
        index = 0;
        Observable.fromIterable(searchModels).observeOn(AndroidSchedulers.mainThread()).subscribe(itemModel ->
                {
                    searchItemViewModels.add(new SearchItemViewModel(itemModel, index));
                    index++;
                }
                , throwable -> {
                }, () -> {
                    if (binding.searchRecycler.getAdapter() != null) {
                        binding.searchRecycler.getAdapter().notifyDataSetChanged();
                    }
                    // The empty view is shown only when the filtered list has no entries.
                    if (searchItemViewModels.size() == 0) {
                        showEmpty.set(View.VISIBLE);
                    } else {
                        showEmpty.set(View.GONE);
                    }
                });
    }

    /**
     * 更新视图模式
     *
     * @param viewMode 删除按钮的可见性
     */
    private void updateViewMode(int viewMode) {
        // Applies one visibility to every item's delete button; it is used both by the edit toggle
        // and after reloads.
        for (ManageItemViewModel manageItemViewModel : itemViewModels) {
            manageItemViewModel.showDel.set(viewMode);
        }
    }


}
