/*
 * Copies, exports and deletes Realm-stored work data: projects, groups, files, and for each file
 * its drawing, background, widgets and wheel activity with that activity's marks, paths, notes,
 * carta lists and cubit map paths. Copying walks the parent_id links downwards and recursively,
 * writing new rows with fresh UUIDs; copied paths and carta lists keep their source id in oldId so
 * copied notes can be repointed to them. Export gathers the same chain into per-type lists,
 * reshapes some of them (marks, widget points, path points), serializes each list with fastjson
 * into a string map, and writes that map to a file exposed through FileProvider. Most methods work
 * on a Realm the caller passes in; the Flowable builders and createPicModel open the default Realm
 * themselves and close it when done.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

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
import library.model.NextStructure;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.ObjectModel;
import library.model.PicModel;
import library.model.Point;
import library.model.ProjectModel;
import library.model.STWheelCommonPoint;
import library.model.STWheelSharePoint;
import library.model.SelectWidgetModel;
import library.model.StructureDepth;
import library.model.VoiceModel;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.Widget3DModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.CheckUtils;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

/**
 * All members are static and the class has no fields, so the only state its methods share is the
 * Realm instance, either passed in by the caller or opened and closed inside the method.
 */
public class BusinessUtil {

    /**
     * Emits the id of the new project once the whole copy is written. Because subscribeOn uses the
     * main thread, the copying runs on the main thread when subscribed, and the Realm opened
     * inside subscribe is used and closed on that same thread.
     */
    public static Flowable duplicateProject(ProjectModel projectModel, String appPath) {
        Flowable flowable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                Realm realm = Realm.getDefaultInstance();
                String id = projectModel.getId();
                String projectId = UUID.randomUUID().toString();
                // The project row is written first, with its own fresh UUID, before any file or
                // group is attached to projectId.
                createProjectModel(projectId, projectModel, realm, appPath);
                // Top-level files of the source project are copied as children of projectId, with
                // appPath plus a trailing slash stored as each copy's location.
                findFileModels(projectId, id, appPath + "/", realm);
                // Groups are copied recursively: each copied group in turn copies its own files
                // and child groups beneath the new group id.
                findGroupModels(projectId, id, appPath + "/", realm);
                // The new project id is the single value this Flowable emits.
                e.onNext(projectId);
                realm.close();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        return flowable;
    }

    /**
     * Copies one file or one group, with everything beneath it, under the parent id given by
     * location. A non-blank name renames the top-level copy only. Emits an empty string when the
     * copy is written.
     */
    public static Flowable duplicateBaseStructureModel(BaseStructureModel model, String appPath, String location, String name) {
        Flowable flowable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                Realm realm = Realm.getDefaultInstance();

                // A model whose type string equals the name of FileType.projects is looked up and
                // copied as a FileModel; any other type is looked up by the same id as a
                // GroupModel.
                if (model.getType().equals(FileType.projects.name().toString())) {
                    duplicateFile(location, realm.where(FileModel.class).equalTo("id", model.getId()).findFirst(), appPath, realm, name);
                } else {
                    duplicateGroup(location, realm.where(GroupModel.class).equalTo("id", model.getId()).findFirst(), appPath, realm, name);
                }
                e.onNext("");
                realm.close();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        return flowable;

    }

    /**
     * Same as the file branch of duplicateBaseStructureModel, but for a FileModel the caller
     * already holds; duplicateFile only reads fields from it. The Realm is closed before the
     * empty-string value is emitted.
     */
    public static Flowable duplicateFileModel(FileModel fileModel, String appPath, String location, String name) {

        Flowable flowable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                Realm realm = Realm.getDefaultInstance();
                duplicateFile(location, fileModel, appPath, realm, name);
                realm.close();
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());

        return flowable;
    }

    /**
     * Orders the valid projects by the saved sort choice (SharedKey.SAVE_SORT, default 0): 0 and 1
     * sort by name ascending and 3 by create_time, newest first. A value outside 0 to 3 leaves
     * realmResults null and gives an empty list. Rows are detached with copyFromRealm, so the list
     * outlives the Realm and edits to it are not stored.
     */
    public static CopyOnWriteArrayList<ProjectModel> getSortProjectModels(Realm realm) {
        RealmResults<ProjectModel> realmResults = null;
        CopyOnWriteArrayList<ProjectModel> projectModels;
        int sort = SharedUtil.getPreferInt(SharedKey.SAVE_SORT, 0);
        switch (sort) {
            case 0:
                realmResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("name", Sort.ASCENDING);
                break;
            case 1:
                realmResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("name", Sort.ASCENDING);
                break;
            case 2:
                realmResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
                realmResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("create_time", Sort.DESCENDING);
                break;
            case 3:
                realmResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("create_time", Sort.DESCENDING);
                break;
            default:
                break;
        }

        if (realmResults != null) {
            projectModels = new CopyOnWriteArrayList<>(realm.copyFromRealm(realmResults));
        } else {
            projectModels = new CopyOnWriteArrayList<>();
        }
        return projectModels;
    }


    /**
     * Valid projects ordered by update_time, newest first, detached and wrapped in a
     * CopyOnWriteArrayList, which tolerates changes while it is being iterated.
     */
    public static CopyOnWriteArrayList<ProjectModel> getProjectModels(Realm realm) {
        RealmResults<ProjectModel> realmResults = realm.where(ProjectModel.class).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        CopyOnWriteArrayList<ProjectModel> projectModels;
        if (realmResults != null) {
            projectModels = new CopyOnWriteArrayList<>(realm.copyFromRealm(realmResults));
        } else {
            projectModels = new CopyOnWriteArrayList<>();
        }
        return projectModels;
    }


    /**
     * Returns only the direct children of the given parent that are still valid; nested groups are
     * reached by callers recursing on each result's id.
     */
    public static List<GroupModel> getGroupModelModels(String projectId, Realm realm) {
        RealmResults<GroupModel> realmResults = realm.where(GroupModel.class).equalTo("parent_id", projectId).equalTo("valid", true).findAll();
        List<GroupModel> realmList = realm.copyFromRealm(realmResults);
        return realmList;
    }

    /**
     * paprntId is the source parent whose groups are read, projectId the new parent for the
     * copies. The recursion through duplicateGroup stops at groups that have no valid child
     * groups.
     */
    public static void findGroupModels(String projectId, String paprntId, String appPath, Realm realm) {
        List<GroupModel> realmList = getGroupModelModels(paprntId, realm);
        for (GroupModel model : realmList) {
            duplicateGroup(projectId, model, appPath, realm, "");
        }
    }

    /**
     * The new group id is generated first so that the child groups and files copied next can be
     * attached to it, while the children themselves are read from the source id model.getId().
     * Nested calls pass an empty name, so only the group copied at the top can be renamed.
     */
    public static void duplicateGroup(String projectId, GroupModel model, String appPath, Realm realm, String name) {
        String groupId = UUID.randomUUID().toString();
        createGroupModel(projectId, groupId, model, realm, name);
        findGroupModels(groupId, model.getId(), appPath, realm);
        findFileModels(groupId, model.getId(), appPath, realm);
    }

    /**
     * Valid files directly under parentId, newest update first, as detached copies.
     */
    public static List<FileModel> getFileModels(String parentId, Realm realm) {
        RealmResults<FileModel> results = realm.where(FileModel.class).equalTo("parent_id", parentId).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        if (results != null) {
            List<FileModel> fileModels = realm.copyFromRealm(results);
            return fileModels;
        }
        return new ArrayList<>();
    }

    /**
     * Only top-level files count here, those whose parent_id is the string "-1". With sort value 1
     * the result is two name-ordered runs joined together: all type 2 files first, then all type 1
     * files, so files of other types are left out in that mode. For example B (type 1), A (type 2)
     * and C (type 2) come back as A, C, B. Values outside 0 to 3 give an empty list.
     */
    public static List<FileModel> getSortFileModels(Realm realm) {
        RealmResults<FileModel> results = null;
        RealmResults<FileModel> results2 = null;
        List<FileModel> list = new ArrayList<>();
        int sort = SharedUtil.getPreferInt(SharedKey.SAVE_SORT, 0);
        switch (sort) {
            case 0:
                results = realm.where(FileModel.class).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("name", Sort.ASCENDING);
                break;
            case 1:
                results = realm.where(FileModel.class).equalTo("type", 2).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("name", Sort.ASCENDING);
                results2 = realm.where(FileModel.class).equalTo("type", 1).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("name", Sort.ASCENDING);
                break;
            case 2:
                results = realm.where(FileModel.class).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("update_time", Sort.DESCENDING);
                results = realm.where(FileModel.class).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("create_time", Sort.DESCENDING);
                break;
            case 3:
                results = realm.where(FileModel.class).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("create_time", Sort.DESCENDING);
                break;
            default:
                break;
        }
        if (results != null) {
            list.addAll(realm.copyFromRealm(results));
            if (results2 != null) {
                list.addAll(realm.copyFromRealm(results2));
            }
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * index 2 matches files of type 2 or 4, while index 1 and index 3 each match their own type.
     * The query covers files under any parent, not only top level, and is ordered newest update
     * first.
     */
    public static List<FileModel> getTypeFileModels(Realm realm, int index) {
        List<FileModel> list = new ArrayList<>();
        RealmResults<FileModel> results = null;
        if (index == 2) {
            results = realm.where(FileModel.class).in("type", new Integer[]{2, 4}).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        } else if (index == 1) {
            results = realm.where(FileModel.class).equalTo("type", 1).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        } else if (index == 3) {
            results = realm.where(FileModel.class).equalTo("type", 3).equalTo("valid", true).findAll().sort("update_time", Sort.DESCENDING);
        }
        return realm.copyFromRealm(results);
    }


    /**
     * Top-level valid files only (parent_id "-1"), newest update first, as detached copies.
     */
    public static List<FileModel> getFileModels(Realm realm) {
        RealmResults<FileModel> results = realm.where(FileModel.class).equalTo("valid", true).equalTo("parent_id", "-1").findAll().sort("update_time", Sort.DESCENDING);
        if (results != null) {
            List<FileModel> fileModels = realm.copyFromRealm(results);
            return fileModels;
        }
        return new ArrayList<>();
    }


    /**
     * Copies each valid file under the source parentId to the new parent projectId; the empty name
     * keeps every file's own name.
     */
    public static void findFileModels(String projectId, String parentId, String appPath, Realm realm) {
        List<FileModel> realmList = getFileModels(parentId, realm);
        for (FileModel model : realmList) {
            duplicateFile(projectId, model, appPath, realm, "");
        }
    }

    /**
     * Builds a full copy of one file: the file row, its drawing, background, 2D and 3D widgets,
     * then the wheel activity and everything keyed by the activity id. Each copied row gets a
     * fresh UUID and the new owner id, so the chain file, drawing (file_id), activity (link_id),
     * and marks, paths and notes (activity_id) is rebuilt with new ids. The source file must
     * already have a drawing, a background row for that drawing and a wheel activity linked to it.
     */
    public static void duplicateFile(String projectId, FileModel model, String appPath, Realm realm, String name) {
        String fileId = UUID.randomUUID().toString();
        // projectId is the new parent id, which may belong to a project or to a group.
        createFileModel(projectId, fileId, model, appPath, realm, name);

        // The source drawing is found through the old file id; only the first match is used.
        DrawingModel beforeDrawingModel = realm.where(DrawingModel.class).equalTo("file_id", model.getId()).findFirst();
        String drawingId = UUID.randomUUID().toString();
        // The new drawing only links the new file id; the background, widgets and activity copied
        // below point at drawingId.
        createDrawingModel(fileId, drawingId, realm);
        DrawingBackgroundImageModel beforeBg = realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", beforeDrawingModel.getId()).findFirst();
        createDrawingBackgroundImageModel(drawingId, beforeBg, realm);
        // Widgets are read by the old drawing id and written under the new one.
        findWidgetModels(drawingId, beforeDrawingModel.getId(), realm);
        findWidget3DModels(drawingId, beforeDrawingModel.getId(), realm);

        WheelActivityModel wheelActivityModel = realm.where(WheelActivityModel.class).equalTo("link_id", beforeDrawingModel.getId()).findFirst();
        String wheelActivityId = UUID.randomUUID().toString();
        // Only total_distance is carried over to the new activity; its link_id becomes the new
        // drawing id.
        createWheelActivityModel(drawingId, wheelActivityId, wheelActivityModel.getTotal_distance(), realm);
        findMarkModels(wheelActivityId, wheelActivityModel.getId(), realm);
        // Paths and carta lists are copied before the notes because the returned copies hold
        // oldId, which the note copiers need to repoint bond_track_id from an old path or list id
        // to the matching new one.
        List<WheelPathModel> pathModels = findWheelPathModels(wheelActivityId, wheelActivityModel.getId(), realm);
        List<CartaListModel> listModels = findCartaListModel(wheelActivityId, wheelActivityModel.getId(), realm);
        // Notes of type 2 files are repointed against the copied WheelPathModels; notes of any
        // other file type against the copied CarteListModels.
        if (model.getType() == 2) {
            findNoteModels(wheelActivityId, wheelActivityModel.getId(), realm, pathModels);
        } else {
            findNoteModelsWithCartaListModel(wheelActivityId, wheelActivityModel.getId(), realm, listModels);
        }

        createCubitPathModel(wheelActivityId, wheelActivityModel.getId(), realm);
    }

    /**
     * link_id ties the activity to its drawing; the lookups in this class find an activity by that
     * field.
     */
    private static void createWheelActivityModel(String drawingId, String activityId, double totalDistance, Realm realm) {
        WheelActivityModel wheelActivityModel = new WheelActivityModel();
        wheelActivityModel.setId(activityId);
        wheelActivityModel.setLink_id(drawingId);
        wheelActivityModel.setTotal_distance(totalDistance);
        DaoUtils.addOrUpdateRealmObject(wheelActivityModel, realm);
    }

    /**
     * Copies the map type and point bytes of each cubit map path under the old activity id into a
     * new row with a fresh id under WheelActivityId.
     */
    private static void createCubitPathModel(String WheelActivityId, String beforeId, Realm realm) {
        List<CubitMapPathMode> cubitMapPathModeList = getCubitPathModel(beforeId, realm);
        for (CubitMapPathMode cubitMapPathModel : cubitMapPathModeList) {
            CubitMapPathMode model = new CubitMapPathMode();
            model.setId(UUID.randomUUID().toString());
            model.setActivity_id(WheelActivityId);
            model.setMapType(cubitMapPathModel.getMapType());
            model.setPoint_data(cubitMapPathModel.getPoint_data());
            DaoUtils.addOrUpdateRealmObject(model, realm);
        }
    }


    /**
     * Returns only the valid widgets of the drawing, detached, so the export code can set
     * pointsJson on them without touching stored rows.
     */
    public static List<WidgetModel> getWidgetModels(String drawingId, Realm realm) {
        RealmResults<WidgetModel> realmResults = realm.where(WidgetModel.class).equalTo("drawing_id", drawingId).equalTo("valid", true).findAll();
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Carta lists are matched on the activityId field, not activity_id as the other activity-owned
     * models are.
     */
    public static List<CartaListModel> getCartaListModels(String activityId, Realm realm) {
        RealmResults<CartaListModel> realmResults = realm.where(CartaListModel.class).equalTo("activityId", activityId).findAll();
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Unlike getWidgetModels, no valid filter is applied to the 3D widgets.
     */
    public static List<Widget3DModel> getWidget3DModels(String drawingId, Realm realm) {
        RealmResults<Widget3DModel> realmResults = realm.where(Widget3DModel.class).equalTo("drawing_id", drawingId).findAll();
        return realm.copyFromRealm(realmResults);
    }


    public static void findWidgetModels(String drawingId, String beforeDrawingId, Realm realm) {
        List<WidgetModel> realmList = getWidgetModels(beforeDrawingId, realm);
        for (WidgetModel model : realmList) {
            createWidgetModel(drawingId, model, realm);
        }
    }


    public static void findWidget3DModels(String drawingId, String beforeDrawingId, Realm realm) {
        List<Widget3DModel> realmList = getWidget3DModels(beforeDrawingId, realm);
        for (Widget3DModel model : realmList) {
            create3dWidget(drawingId, model, realm);
        }
    }

    /**
     * All notes of the activity, valid or not, as detached copies that callers may change freely.
     */
    public static List<NoteModel> getNoteModels(String actId, Realm realm) {
        RealmResults<NoteModel> realmResults = realm.where(NoteModel.class).equalTo("activity_id", actId).findAll();
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Detached cubit map paths of one activity; getCubitPathModels below runs the same query.
     */
    public static List<CubitMapPathMode> getCubitPathModel(String actId, Realm realm) {
        RealmResults<CubitMapPathMode> realmResults = realm.where(CubitMapPathMode.class).equalTo("activity_id", actId).findAll();
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Each note is a detached copy, so rewriting bond_track_id here changes only the object handed
     * to createNoteModel and never the stored source note. The match is on oldId, which
     * createWheelPathModel sets; when no copied path has that oldId the note keeps the old id.
     * Example: a note bound to path p1 whose copy is p9 with oldId p1 is saved bound to p9.
     */
    public static void findNoteModels(String actId, String beforeActId, Realm realm, List<WheelPathModel> wheelPathModeList) {
        List<NoteModel> realmList = getNoteModels(beforeActId, realm);
        for (NoteModel model : realmList) {
            // Notes with an empty bond id are copied unchanged; the inner loop stops at the first
            // matching path.
            if (!StrUtil.isEmpty(model.getBond_track_id())) {
                for (WheelPathModel wheelPathModel : wheelPathModeList) {
                    if (wheelPathModel.getOldId().equals(model.getBond_track_id())) {
                        model.setBond_track_id(wheelPathModel.getId());
                        break;
                    }
                }
            }
            createNoteModel(actId, model, realm);
        }
    }

    /**
     * Same remapping as findNoteModels, but against the copied CartaListModels, whose oldId comes
     * from createCartaListModel.
     */
    public static void findNoteModelsWithCartaListModel(String actId, String beforeActId, Realm realm, List<CartaListModel> cartaListModels) {
        List<NoteModel> realmList = getNoteModels(beforeActId, realm);
        for (NoteModel model : realmList) {
            if (!StrUtil.isEmpty(model.getBond_track_id())) {
                for (CartaListModel wheelPathModel : cartaListModels) {
                    if (wheelPathModel.getOldId().equals(model.getBond_track_id())) {
                        model.setBond_track_id(wheelPathModel.getId());
                        break;
                    }
                }
            }
            createNoteModel(actId, model, realm);
        }
    }


    public static List<MarkModel> getMarkModels(String actId, Realm realm) {
        RealmResults<MarkModel> realmResults = realm.where(MarkModel.class).equalTo("activity_id", actId).findAll();
        return realm.copyFromRealm(realmResults);
    }

    /**
     * Returns a detached copy of the image whose identity matches, or null when none does.
     */
    public static DBImage getDbImage(String identify, Realm realm) {
        DBImage dbImage = realm.where(DBImage.class).equalTo("identity", identify).findFirst();
        DBImage cpDbImage = null;
        if (dbImage != null) {
            cpDbImage = realm.copyFromRealm(dbImage);
        }
        return cpDbImage;
    }

    /**
     * Returns a detached copy of the voice whose identity matches, or null when none does.
     */
    public static VoiceModel getVoice(String identify, Realm realm) {
        VoiceModel voiceModel = realm.where(VoiceModel.class).equalTo("identity", identify).findFirst();
        VoiceModel cpVoiceModel = null;
        if (voiceModel != null) {
            cpVoiceModel = realm.copyFromRealm(voiceModel);
        }
        return cpVoiceModel;
    }


    /**
     * Copies every mark of the old activity, valid or not, under the new activity id.
     */
    public static void findMarkModels(String actId, String beforeActId, Realm realm) {
        List<MarkModel> realmList = getMarkModels(beforeActId, realm);
        for (MarkModel model : realmList) {
            createMarkModel(actId, model, realm);
        }
    }

    /**
     * All paths of the activity, detached, with no valid filter.
     */
    public static List<WheelPathModel> getWheelPathModels(String actId, Realm realm) {
        RealmResults<WheelPathModel> realmResults = realm.where(WheelPathModel.class).equalTo("activity_id", actId).findAll();
        return realm.copyFromRealm(realmResults);
    }

    public static List<CubitMapPathMode> getCubitPathModels(String actId, Realm realm) {
        RealmResults<CubitMapPathMode> realmResults = realm.where(CubitMapPathMode.class).equalTo("activity_id", actId).findAll();
        return realm.copyFromRealm(realmResults);
    }


    /**
     * Returns the new rows in the order the source query gave them, each carrying its source id in
     * oldId; duplicateFile passes this list on for note remapping.
     */
    public static List<WheelPathModel> findWheelPathModels(String actId, String beforeActId, Realm realm) {
        List<WheelPathModel> realmList = getWheelPathModels(beforeActId, realm);
        List<WheelPathModel> list = new ArrayList<>();
        for (WheelPathModel model : realmList) {
            WheelPathModel pathModel = createWheelPathModel(actId, model, realm);
            list.add(pathModel);
        }
        return list;
    }


    /**
     * Returns the new carta lists, each holding the source id in oldId, for
     * findNoteModelsWithCartaListModel to match against.
     */
    public static List<CartaListModel> findCartaListModel(String actId, String beforeActId, Realm realm) {
        List<CartaListModel> realmList = getCartaListModels(beforeActId, realm);
        List<CartaListModel> list = new ArrayList<>();
        for (CartaListModel model : realmList) {
            CartaListModel listModel = createCartaListModel(actId, model, realm);
            list.add(listModel);
        }
        return list;
    }

    /**
     * Keeps the source's validity, times and thumbnail, sets location to "/", and takes id and
     * name from the caller.
     */
    public static void createProjectModel(String newProId, ProjectModel beforePro, Realm realm, String name) {
        ProjectModel project = new ProjectModel();
        project.setId(newProId);
        project.setName(name);
        project.setValid(beforePro.getValid());
        project.setCreate_time(beforePro.getCreate_time());
        project.setLocation("/");
        project.setThumb_image(beforePro.getThumb_image());
        project.setUpdate_time(beforePro.getUpdate_time());
        DaoUtils.addOrUpdateRealmObject(project, realm);
    }


    /**
     * Unlike createFileModel, update_time is set to the current time while create_time is copied.
     * A blank name keeps the source name.
     */
    public static void createGroupModel(String projectId, String groupId, GroupModel model, Realm realm, String name) {
        GroupModel newGroupModel = new GroupModel();
        newGroupModel.setParent_id(projectId);
        newGroupModel.setId(groupId);
        newGroupModel.setLocation(model.getLocation());
        newGroupModel.setUpdate_time(new Date().getTime());
        newGroupModel.setCreate_time(model.getCreate_time());
        newGroupModel.setIs_root(model.is_root());
        newGroupModel.setValid(model.getValid());
        newGroupModel.setName(library.utils.StrUtil.isBlank(name) ? model.getName() : name);
        newGroupModel.setLevel(model.getLevel());
        DaoUtils.addOrUpdateRealmObject(newGroupModel, realm);
    }

    /**
     * Location is set to appPath rather than copied, the parent becomes projectId, and update_time
     * and create_time are copied from the source. A blank name keeps the source name.
     */
    public static void createFileModel(String projectId, String fileId, FileModel model, String appPath, Realm realm, String name) {
        FileModel project = new FileModel();
        project.setId(fileId);
        String strName = library.utils.StrUtil.isBlank(name) ? model.getName() : name;
        project.setAuthor(model.getAuthor());
        project.setName(strName);
        project.setType(model.getType());
        project.setLocation(appPath);
        project.setThumb_image(model.getThumb_image());
        project.setCreate_time(model.getCreate_time());
        project.setScale(model.getScale());
        project.setDesc(model.getDesc());
        project.setIs_root(model.is_root());
        project.setValid(model.getValid());
        project.setParent_id(projectId);
        project.setUpdate_time(model.getUpdate_time());
        project.setCalculation_json(model.getCalculation_json());
        DaoUtils.addOrUpdateRealmObject(project, realm);
    }

    /**
     * Opens and closes its own default Realm. The copy gets a fresh UUID, and its update_time is
     * set from the source's create_time, not from its update_time.
     */
    public static void createPicModel(PicModel model) {
        String newProId = UUID.randomUUID().toString();
        Realm realm = Realm.getDefaultInstance();
        PicModel picModel = new PicModel();
        picModel.setName(model.getName());
        picModel.setId(newProId);
        picModel.setCreate_time(model.getCreate_time());
        picModel.setUpdate_time(model.getCreate_time());
        picModel.setThumb_image(model.getThumb_image());
        picModel.setPicPath(model.getPicPath());
        DaoUtils.addOrUpdateRealmObject(picModel, realm);
        realm.close();
    }

    /**
     * Only id and file_id are set; the background, widgets and activity copied afterwards
     * reference this drawing by its id.
     */
    private static void createDrawingModel(String fileId, String drawingId, Realm realm) {
        DrawingModel model = new DrawingModel();
        model.setId(drawingId);
        model.setFile_id(fileId);
        DaoUtils.addOrUpdateRealmObject(model, realm);
    }


    /**
     * lindId is the new drawing id. The identity is a fresh UUID, and deleteFile later removes the
     * background by that identity.
     */
    private static void createDrawingBackgroundImageModel(String lindId, DrawingBackgroundImageModel old, Realm realm) {
        DrawingBackgroundImageModel model = new DrawingBackgroundImageModel();
        model.setDrawing_id(lindId);
        model.setImg_scale(old.getImg_scale());
        model.setImage(old.getImage());
        model.setRotateAngle(old.getRotateAngle());
        model.setCenter_x(old.getCenter_x());
        model.setCenter_y(old.getCenter_y());
        model.setIdentity(UUID.randomUUID().toString());
        model.setHeight(old.getHeight());
        model.setLength(old.getLength());
        model.setValid(old.getValid());
        DaoUtils.addOrUpdateRealmObject(model, realm);
    }


    /**
     * Both point fields, point_data and pointData, are copied to the new 3D widget.
     */
    private static void create3dWidget(String drawingId, Widget3DModel old, Realm realm) {
        Widget3DModel model = new Widget3DModel();
        model.setIdentity(UUID.randomUUID().toString());
        model.setDrawing_id(drawingId);
        model.setClosed(old.isClosed());
        model.setPoint_data(old.getPoint_data());
        model.setPointData(old.getPointData());
        DaoUtils.addOrUpdateRealmObject(model, realm);
    }


    /**
     * Copies geometry, colors, layer, reference and selection state; the id is a fresh UUID and
     * drawing_id the new drawing.
     */
    private static void createWidgetModel(String drawingId, WidgetModel old, Realm realm) {
        WidgetModel model = new WidgetModel();
        model.setId(UUID.randomUUID().toString());
        model.setDrawing_id(drawingId);
        model.setBold(old.isBold());
        model.setBackground_image(old.getBackground_image());
        model.setBack_foreground_image(old.getBack_foreground_image());
        model.setValid(old.getValid());
        model.setDrIndex(old.getDrIndex());
        model.setCenter_x(old.getCenter_x());
        model.setCenter_y(old.getCenter_y());
        model.setColor_A(old.getColor_A());
        model.setColor_B(old.getColor_B());
        model.setColor_G(old.getColor_G());
        model.setColor_R(old.getColor_R());
        model.setLayer_index(old.getLayer_index());
        model.setPointsData(old.getPointsData());
        model.setAnchorsJson(old.getAnchorsJson());
        model.setReference_anchor_x(old.getReference_anchor_x());
        model.setReference_anchor_y(old.getReference_anchor_y());
        model.setReferenced(old.isReferenced());
        model.setReferenceIndex(old.getReferenceIndex());
        model.setSaved(old.isSaved());
        model.setSelected(old.isSelected());
        model.setValid(old.getValid());
        model.setWidget_type(old.getWidget_type());
        DaoUtils.addOrUpdateRealmObject(model, realm);
    }


    /**
     * Copies a note under a fresh id and the new activity, with update_time set to now. When the
     * note has items JSON, each voice item (type key "1") and each image item (type key "2") gets
     * its media row duplicated under a fresh identity and the item is pointed at that new row, so
     * copy and source do not share media rows. An item whose media row is not found keeps its old
     * key.
     */
    private static void createNoteModel(String activityId, NoteModel old, Realm realm) {
        NoteModel model = new NoteModel();
        model.setId(UUID.randomUUID().toString());
        model.setActivity_id(activityId);
        model.setColor_hex(old.getColor_hex());
        model.setName(old.getName());
        model.setText(old.getText());
        model.setValid(old.getValid());
        model.setSaved(old.isSaved());
        model.setX(old.getX());
        model.setY(old.getY());
        model.setPic(old.getPic());
        model.setBond_track_id(old.getBond_track_id());
        model.setItems_json(old.getItems_json());
        model.setUpdate_time(new Date().getTime());

        if (library.utils.StrUtil.isNotBlank(model.getItems_json())) {
            List<NoteContentModel> noteContentModels = DrawUtils.deserialization(old.getItems_json(), NoteContentModel.class);
            for (NoteContentModel itemModel : noteContentModels) {
                // A fresh identity is drawn for every item but is only used when a voice or image
                // row is actually copied.
                String identity = UUID.randomUUID().toString();
                if (itemModel.getPTNoteItemTypeKey().equals("1")) {
                    VoiceModel voiceModel = realm.where(VoiceModel.class).equalTo("identity", itemModel.getPTNoteItemValueKey()).findFirst();
                    if (voiceModel != null) {
                        VoiceModel old_copy = realm.copyFromRealm(realm.where(VoiceModel.class).equalTo("identity", itemModel.getPTNoteItemValueKey()).findFirst());
                        VoiceModel voice = new VoiceModel();
                        voice.setIdentity(identity);
                        voice.setType(old_copy.getType());
                        voice.setSeek(old_copy.getSeek());
                        voice.setMeters(old_copy.getMeters());
                        voice.setData(old_copy.getData());
                        voice.setDuration(old_copy.getDuration());
                        itemModel.setPTNoteItemValueKey(identity);
                        DaoUtils.addOrUpdateRealmObject(voice, realm);
                    }


                }
                if (itemModel.getPTNoteItemTypeKey().equals("2")) {
                    DBImage dbImageModel = realm.where(DBImage.class).equalTo("identity", itemModel.getPTNoteItemValueKey()).findFirst();
                    if (dbImageModel != null) {
                        DBImage image = realm.copyFromRealm(realm.where(DBImage.class).equalTo("identity", itemModel.getPTNoteItemValueKey()).findFirst());
                        // Only identity and data are carried into the new DBImage row.
                        image.setIdentity(identity);
                        DBImage dbImage = new DBImage();
                        dbImage.setIdentity(identity);
                        dbImage.setData(image.getData());
                        DaoUtils.addOrUpdateRealmObject(dbImage, realm);
                        itemModel.setPTNoteItemValueKey(identity);
                    }

                }
            }
            // The rewritten items are stored both in the items list and as items_json, so both
            // carry the new media identities.
            model.getItems().clear();
            model.getItems().addAll(noteContentModels);
            model.setItems_json(JSON.toJSONString(noteContentModels));
        }
        DaoUtils.addOrUpdateRealmObject(model, realm);
    }


    /**
     * Copies position, heading, coordinates, distance and both indexes under a fresh id and the
     * new activity.
     */
    private static void createMarkModel(String activityId, MarkModel old, Realm realm) {
        MarkModel model = new MarkModel();
        model.setId(UUID.randomUUID().toString());
        model.setActivity_id(activityId);
        model.setPic(old.getPic());
        model.setStyle(old.getStyle());
        model.setShape(old.getShape());
        model.setHeading(old.getHeading());
        model.setLongitude(old.getLongitude());
        model.setLatitude(old.getLatitude());
        model.setText(old.getText());
        model.setX(old.getX());
        model.setY(old.getY());
        model.setSaved(old.isSaved());
        model.setDistance(old.getDistance());
        model.setMark_index(old.getMark_index());
        model.setTrack_index(old.getTrack_index());
        model.setValid(old.getValid());
        DaoUtils.addOrUpdateRealmObject(model, realm);
    }


    /**
     * oldId records the source path id, which findNoteModels matches on. The parameter projectId
     * receives the new activity id from findWheelPathModels.
     */
    private static WheelPathModel createWheelPathModel(String projectId, WheelPathModel old, Realm realm) {
        WheelPathModel model = new WheelPathModel();
        model.setOldId(old.getId());
        model.setId(UUID.randomUUID().toString());
        model.setActivity_id(projectId);
        model.setTrack_index(old.getTrack_index());
        model.setName(old.getName());
        model.setFake(old.isFake());
        model.setColorHex(old.getColorHex());
        model.setCalculation_json(old.getCalculation_json());
        model.setPath_index(old.getPath_index());
        model.setValid(old.getValid());
        model.setPoint_data(old.getPoint_data());
        model.setAnchor_distance(old.getAnchor_distance());
        model.setSaved(old.isSaved());
        model.setStart_x(old.getStart_x());
        model.setStart_y(old.getStart_y());
        model.setTrack_closed(old.isTrack_closed());
        model.setStyle(old.getStyle());
        DaoUtils.addOrUpdateRealmObject(model, realm);
        return model;
    }


    /**
     * As with paths, oldId keeps the source id for note remapping; projectId here is the new
     * activity id.
     */
    private static CartaListModel createCartaListModel(String projectId, CartaListModel old, Realm realm) {
        CartaListModel model = new CartaListModel();
        model.setOldId(old.getId());
        model.setId(UUID.randomUUID().toString());
        model.setActivityId(projectId);
        model.setDistance(old.getDistance());
        model.setName(old.getName());
        model.setColorHex(old.getColorHex());
        DaoUtils.addOrUpdateRealmObject(model, realm);
        return model;
    }

    /**
     * Builds a JSON export of a project on an io thread and emits a content Uri for the written
     * file. Files are gathered from the project itself and from its direct groups only; deeper
     * groups are not walked. Lists returned by the getter helpers are detached copies and may be
     * reshaped, while drawing and activity rows are live Realm objects, so all serialization
     * happens before realm.close().
     */
    public static Flowable shareProject(Context context, ProjectModel projectModel) {
        Flowable flowable = Flowable.just(projectModel.getId()).map((String value) -> {
            Realm realm = Realm.getDefaultInstance();
            ProjectModel projectModel1 = realm.where(ProjectModel.class).equalTo("id", value).findFirst();
            List<FileModel> fileModelList = new ArrayList<>();
            fileModelList.addAll(getFileModels(projectModel1.getId(), realm));
            List<ProjectModel> projectModelList = new ArrayList<>();
            projectModelList.add(projectModel1);
            List<GroupModel> groupModels = getGroupModelModels(projectModel1.getId(), realm);

            for (GroupModel groupModel : groupModels) {
                fileModelList.addAll(getFileModels(groupModel.getId(), realm));
            }

            Map<String, String> param = new HashMap<>();
            param.put("_projects", JSON.toJSONString(projectModelList));
            param.put("_groups", JSON.toJSONString(groupModels));
            param.put("_files", JSON.toJSONString(fileModelList));

            List<DrawingModel> drawingModels = new ArrayList<>();
            List<DrawingBackgroundImageModel> drawingBackgroundImageModels = new ArrayList<>();
            List<WidgetModel> widgetModels = new ArrayList<>();
            List<Widget3DModel> widget3DModels = new ArrayList<>();
            List<WheelActivityModel> wheelActivityModels = new ArrayList<>();
            List<WheelPathModel> wheelPathModels = new ArrayList<>();
            List<MarkModel> markModels = new ArrayList<>();
            List<NoteModel> noteModels = new ArrayList<>();
            for (FileModel model : fileModelList) {
                // Each gathered file is expected to have a drawing and a background row for it.
                DrawingModel drawingModel = realm.where(DrawingModel.class).equalTo("file_id", model.getId()).findFirst();
                drawingModels.add(drawingModel);
                // The background is detached before its angle is converted with
                // DeviceUtil.angleToRadian, so the stored row keeps its value and only the export
                // carries the converted one.
                DrawingBackgroundImageModel backgroundImageModel = realm.copyFromRealm(realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawingModel.getId()).findFirst());
                Log.v("TAG1", ":" + backgroundImageModel.getRotateAngle());
                backgroundImageModel.setRotateAngle(DeviceUtil.angleToRadian(backgroundImageModel.getRotateAngle()));
                Log.v("TAG11", ":" + backgroundImageModel.getRotateAngle());
                drawingBackgroundImageModels.add(backgroundImageModel);
                widgetModels.addAll(getWidgetModels(drawingModel.getId(), realm));
                widget3DModels.addAll(getWidget3DModels(drawingModel.getId(), realm));

                // The activity is added even when null, so the _wheelActivities array stays
                // index-aligned with _drawings.
                WheelActivityModel activityModel = realm.where(WheelActivityModel.class).equalTo("link_id", drawingModel.getId()).findFirst();
                wheelActivityModels.add(activityModel);
                if (activityModel != null) {
                    List<MarkModel> markModelList = new ArrayList<>();
                    wheelPathModels.addAll(getWheelPathModels(activityModel.getId(), realm));
                    markModelList.addAll(getMarkModels(activityModel.getId(), realm));
                    noteModels.addAll(getNoteModels(activityModel.getId(), realm));

                    // Marks are sorted by track_index, split into runs of equal track_index, each
                    // run sorted by mark_index, and each distance replaced by the running total
                    // within its run. Example: a run with distances 2, 3 and 5 exports 2, 5 and
                    // 10.
                    List<List<MarkModel>> markModelLists = new ArrayList<>();
                    Collections.sort(markModelList, new Comparator<MarkModel>() {
                        @Override
                        public int compare(MarkModel lhs, MarkModel rhs) {
                            if (lhs.getTrack_index() > rhs.getTrack_index()) {
                                return 1;
                            } else if (lhs.getTrack_index() < rhs.getTrack_index()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    // current starts at 0, so marks of track 0 fill the list added first; if the
                    // smallest track index is not 0, that first list stays empty and contributes
                    // nothing.
                    CopyOnWriteArrayList<MarkModel> listSub = new CopyOnWriteArrayList<>();
                    int current = 0;
                    for (MarkModel markModel : markModelList) {
                        // contains compares lists by content, which keeps each run list in
                        // markModelLists once.
                        if (!markModelLists.contains(listSub)) {
                            markModelLists.add(listSub);
                        }

                        if (markModel.getTrack_index() == current) {
                            listSub.add(markModel);
                        } else {
                            listSub = new CopyOnWriteArrayList<>();
                            current = markModel.getTrack_index();
                            listSub.add(markModel);
                            if (!markModelLists.contains(listSub)) {
                                markModelLists.add(listSub);
                            }
                        }
                    }

                    for (List<MarkModel> list : markModelLists) {
                        Collections.sort(list, new Comparator<MarkModel>() {
                            @Override
                            public int compare(MarkModel lhs, MarkModel rhs) {
                                if (lhs.getMark_index() > rhs.getMark_index()) {
                                    return 1;
                                } else if (lhs.getMark_index() < rhs.getMark_index()) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                        double distance = 0;
                        for (int j = 0; j < list.size(); j++) {
                            distance += list.get(j).getDistance();
                            list.get(j).setDistance(distance);
                        }
                        // Runs are appended per file, so marks of all files end up in one list
                        // grouped by file, then track.
                        markModels.addAll(list);
                    }
                }
            }

            param.put("platform", "AndroidNew");
            param.put("_drawings", JSON.toJSONString(drawingModels));
            // assembleWidgetModel sets pointsJson on the detached widgets; the
            // CopyOnWriteArrayList lets it replace entries as it goes.
            param.put("_widgets", JSON.toJSONString(assembleWidgetModel(new CopyOnWriteArrayList<WidgetModel>(widgetModels))));
            Log.v("Share", "_widgets");
            param.put("_background", JSON.toJSONString(drawingBackgroundImageModels));
            Log.v("Share", "_background");
            List<MarkModel> markModelList = new ArrayList<>();
            markModelList.addAll(markModels);
            param.put("_marks", JSON.toJSONString(markModelList));
            Log.v("Share", "_marks");
            param.put("_notes", JSON.toJSONString(noteModels));
            Log.v("Share", "_notes");
            // The paths are rewritten so their point bytes become pointsJson and point_data is
            // emptied before serialization.
            param.put("_paths", JSON.toJSONString(assemblePathModel(new CopyOnWriteArrayList<WheelPathModel>(wheelPathModels))));
            Log.v("Share", "_paths:" + param.get("_path"));
            param.put("_wheelActivities", JSON.toJSONString(wheelActivityModels));
            param.put("_arWidgets", JSON.toJSONString(widget3DModels));
            Log.v("Share", "_wheelActivities");

            // The map is serialized again as a whole, so each value in the file is a JSON string
            // holding an array, not a nested array.
            String mapJson = JSON.toJSONString(param);
            Log.v("mapJson0", ":" + mapJson);
            // The file is named after the project.
            File file = library.utils.FileUtil.getFileFromBytes(context, mapJson, projectModel1.getName());
            Log.v("Share", "file");
            // The authority is the app package name plus ".fileprovider"; FileProvider only
            // resolves it if a provider with that authority is declared.
            Uri uri = FileProvider.getUriForFile(Static.CONTEXT, Static.CONTEXT.getApplicationContext().getPackageName() + ".fileprovider", file);
            Log.v("Share", "uri");

            // Closing only here keeps the live DrawingModel and WheelActivityModel rows readable
            // while toJSONString runs above.
            realm.close();
            return uri;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return flowable;
    }

    /**
     * For each widget, turns the point list in pointsData into NextStructure records that
     * reference neighbours by position, treating the points as a ring, and stores them as
     * pointsJson. A link is added only where the source point has one: next when its nextPoints is
     * non-empty, prev when prevPoint is set. Widgets whose points deserialize empty keep their
     * pointsJson. The widget objects in the list are changed in place.
     */
    public static List<WidgetModel> assembleWidgetModel(CopyOnWriteArrayList<WidgetModel> searchModels) {

        for (int i = 0; i < searchModels.size(); i++) {
            WidgetModel widgetModel = searchModels.get(i);
            CopyOnWriteArrayList<NextStructure> nextStructures = new CopyOnWriteArrayList<>();
            int type = widgetModel.getWidget_type();

            CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
            if (!CheckUtils.isNullOrEmpty(points)) {
                // Example with three fully linked points: point 0 gets next 1 and prev 2, point 1
                // gets next 2 and prev 0, point 2 gets next 0 and prev 1.
                for (int index = 0; index < points.size(); index++) {
                    WidgetPoint wp = points.get(index);
                    List<StructureDepth> nextPoints = new ArrayList<>();
                    StructureDepth prevPoint = null;
                    NextStructure next = null;
                    if (index == 0) {//第一个node 只需要计算与第二个的关系及与最后一个的关系
                        if (wp.getNextPoints() != null && wp.getNextPoints().size() >= 1) {
                            StructureDepth ds = new StructureDepth(index + 1, 0);
                            nextPoints.add(ds);
                        }
                        if (wp.getPrevPoint() != null) {
                            prevPoint = new StructureDepth(points.size() - 1, 0);
                        }
                        // createNext takes the position as deep and 0 as index, so every record
                        // here has index 0 and its position in deep.
                        next = createNext(wp, nextPoints, prevPoint, index, 0);//第一个node 的引用
                    } else if (index == points.size() - 1) {//最后一个node 的次序不要搞错
                        if (wp.getNextPoints() != null && wp.getNextPoints().size() >= 1) {
                            StructureDepth ds = new StructureDepth(0, 0);
                            nextPoints.add(ds);
                        }
                        if (wp.getPrevPoint() != null) {
                            prevPoint = new StructureDepth(index - 1, 0);
                        }
                        next = createNext(wp, nextPoints, prevPoint, index, 0);//最后一个node 的引用
                    } else {
                        if (wp.getNextPoints() != null && wp.getNextPoints().size() >= 1) {
                            StructureDepth ds = new StructureDepth(index + 1, 0);
                            nextPoints.add(ds);
                        }
                        if (wp.getPrevPoint() != null) {
                            prevPoint = new StructureDepth(index - 1, 0);
                        }
                        next = createNext(wp, nextPoints, prevPoint, index, 0);//中间node 的引用
                    }
                    nextStructures.add(next);
                }
                widgetModel.setPointsJson(JSON.toJSONString(nextStructures));
                searchModels.set(i, widgetModel);
            }
        }

        return searchModels;
    }

    /**
     * Variant for widget sharing: each widget is cloned, its center and points are multiplied by
     * 100, its anchors become fractions of the points' bounding box, and every point is linked to
     * both ring neighbours whatever its own links say. The clones replace the list entries.
     */
    public static List<WidgetModel> assembleShareWidgetModel(CopyOnWriteArrayList<WidgetModel> searchModels) {

        for (int i = 0; i < searchModels.size(); i++) {

            WidgetModel oldWidgetModel = searchModels.get(i);
            WidgetModel widgetModel = null;
            try {
                widgetModel = (WidgetModel) oldWidgetModel.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            CopyOnWriteArrayList<NextStructure> nextStructures = new CopyOnWriteArrayList<>();
            int type = widgetModel.getWidget_type();

            CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);

            // Scaling is applied to the clone, not to the widget object the caller passed in.
            widgetModel.setCenter_x(widgetModel.getCenter_x() * 100);
            widgetModel.setCenter_y(widgetModel.getCenter_y() * 100);

            // The bounding box is taken before the points are scaled, so anchors are expressed
            // relative to the unscaled box.
            Point minPoint = DrawUtils.getRectMinPoint(points);
            Point maxPoint = DrawUtils.getRectMaxPoint(points);

            CopyOnWriteArrayList<Point> anchorList = new CopyOnWriteArrayList<>();

            if (widgetModel.getAnchorsJson() != null) {
                anchorList = new CopyOnWriteArrayList<>(JSON.parseArray(widgetModel.getAnchorsJson(), Point.class));
                for (int index = 0; index < anchorList.size(); index++) {
                    Point point = anchorList.get(index);
                    float tempX = point.getX();
                    float tempY = point.getY();
                    float w = maxPoint.getX() - minPoint.getX();
                    float h = maxPoint.getY() - minPoint.getY();
                    // Example: a box from (0,0) to (4,2) turns anchor (1,1) into (0.25, 0.5).
                    float relX = (tempX - minPoint.getX()) / w;
                    float relY = (tempY - minPoint.getY()) / h;
                    point.setX(relX);
                    point.setY(relY);
                    anchorList.set(index, point);
                }
                widgetModel.setAnchorsJson(JSON.toJSONString(anchorList));
            }

            for (WidgetPoint point : points) {
                point.setX(point.getX() * 100);
                point.setY(point.getY() * 100);
            }
            if (!CheckUtils.isNullOrEmpty(points)) {
                for (int index = 0; index < points.size(); index++) {

                    WidgetPoint wp = points.get(index);

                    List<StructureDepth> nextPoints = new ArrayList<>();

                    StructureDepth prevPoint;

                    NextStructure next;
                    // Unlike assembleWidgetModel, next and prev are set for every point: next is
                    // index+1 with the last wrapping to 0, prev is index-1 with the first wrapping
                    // to the last index.
                    if (index == 0) {//第一个node 只需要计算与第二个的关系及与最后一个的关系
                        StructureDepth ds = new StructureDepth(index + 1, 0);
                        prevPoint = new StructureDepth(points.size() - 1, 0);
                        nextPoints.add(ds);
                        next = createNext(wp, nextPoints, prevPoint, index, 0);//第一个node 的引用

                    } else if (index == points.size() - 1) {//最后一个node 的次序不要搞错
                        StructureDepth ds = new StructureDepth(0, 0);
                        prevPoint = new StructureDepth(index - 1, 0);
                        nextPoints.add(ds);
                        next = createNext(wp, nextPoints, prevPoint, index, 0);//最后一个node 的引用
                    } else {
                        StructureDepth ds = new StructureDepth(index + 1, 0);
                        prevPoint = new StructureDepth(index - 1, 0);
                        nextPoints.add(ds);
                        next = createNext(wp, nextPoints, prevPoint, index, 0);//中间node 的引用
                    }
                    nextStructures.add(next);
                }

                widgetModel.setPointsJson(JSON.toJSONString(nextStructures));
                searchModels.set(i, widgetModel);
            }
        }

        return searchModels;
    }


    /**
     * Copies the point's coordinates and flags into a NextStructure and stores the given links;
     * deep and index are written as passed, and the callers in this class pass the point's
     * position as deep.
     */
    public static NextStructure createNext(WidgetPoint wp, List<StructureDepth> nextPoints, StructureDepth prevPoint,
                                           int deep, int index) {
        NextStructure next = new NextStructure();
        next.setTravelFlag(wp.isTravelFlag());
        next.setIndex(index);
        next.setX(wp.getX());
        next.setY(wp.getY());
        next.setDeep(deep);
        next.setBorderClicked(wp.isBorderClicked());
        next.setNextPoints(nextPoints);
        next.setPrevPoint(prevPoint);
        next.setShowAdsorptionCircle(wp.isShowAdsorptionCircle());

        return next;
    }


    /**
     * Exports one file on an io thread and emits a content Uri. The Realm is closed in finally, so
     * it is released even when getFileMap throws, and by then the map holds only strings.
     */
    public static Flowable shareDrawing(Context context, String fileId, String fileName) {
        Flowable flowable = Flowable.just(fileId).map(value -> {
            Realm realm = Realm.getDefaultInstance();
            Map<String, String> mapJsonStrings;
            try {
                mapJsonStrings = getFileMap(realm, fileId);//所有json 文件
            } finally {
                realm.close();
            }
            String mapJson = JSON.toJSONString(mapJsonStrings);
            Log.v("mapJson1", ":" + mapJson);
            File file = library.utils.FileUtil.getFileFromBytes(context, mapJson, fileName);
            // The Uri uses the authority CameraUtil.FILE_CONTENT_FILEPROVIDER, unlike
            // shareProject, which builds its authority from the package name.
            return FileProvider.getUriForFile(context, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return flowable;
    }

    /**
     * Blocking counterpart of shareDrawing that runs on the caller's thread and returns the Uri
     * directly.
     */
    public static Uri shareFileModel(Context context, String fileId, String fileName) {
        Realm realm = Realm.getDefaultInstance();
        Map<String, String> mapJsonStrings;
        try {
            mapJsonStrings = getFileMap(realm, fileId);//所有json 文件
        } finally {
            realm.close();
        }
        String mapJson = JSON.toJSONString(mapJsonStrings);
        Log.v("mapJson1", ":" + mapJson);
        File file = library.utils.FileUtil.getFileFromBytes(context, mapJson, fileName);
        return FileProvider.getUriForFile(context, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);
    }

    /**
     * Exports the widgets currently selected in SmartWheelConfig as a .plobject file. Each widget
     * is cloned and the clone's bitmaps are cleared before serialization. Each clone is named with
     * the current time in milliseconds at its turn in the loop, and the file takes the name set
     * last.
     */
    public static Flowable shareWidget() {
        Flowable flowable = Flowable.just(true).map(value -> {

            Map<String, String> stringMap = new HashMap<>();
            List<WidgetModel> exportWidgetModel = new ArrayList<>();
            String fileName = "";
            for (SelectWidgetModel selectWidgetModel : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
                fileName = System.currentTimeMillis() + "";
                WidgetModel item = (WidgetModel) selectWidgetModel.getWidgetModel().clone();
                item.setBack_foreground_bitmap(null);
                item.setBackground_bitmap(null);
                item.setName(fileName);
                exportWidgetModel.add(item);
            }

            stringMap.put("platform", "AndroidNew");
            stringMap.put("version", "1");
            // _widgets goes through the share variant, which scales coordinates by 100 and
            // rewrites anchors as box fractions.
            stringMap.put("_widgets", JSON.toJSONString(assembleShareWidgetModel(new CopyOnWriteArrayList<WidgetModel>(exportWidgetModel))));
            //控件名字要改的与文件名字一致

            String shareFileName = fileName + ".plobject";
            String json = JSON.toJSONString(stringMap);
            File file = library.utils.FileUtil.getFileFromBytes(json, shareFileName);
            return FileProvider.getUriForFile(Static.CONTEXT, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return flowable;
    }


    /**
     * Gathers everything exported for a single file into a map from key to JSON array string. An
     * unknown id, or a drawing with no linked activity, leaves the related lists empty. Notes are
     * detached copies whose items get parsed, and the voice and image rows they reference are
     * added to _voices and _images; a reference with no matching row adds a null entry.
     */
    public static Map<String, String> getFileMap(Realm realm, String modelId) {
        Map<String, String> map = new HashMap<>();
        List<FileModel> fileModelList = new ArrayList<>();
        List<DrawingModel> drawingModelList = new ArrayList<>();
        List<DrawingBackgroundImageModel> drawingBackgroundImageModels = new ArrayList<>();
        List<WidgetModel> widgetModels = new ArrayList<>();
        List<Widget3DModel> widget3DModels = new ArrayList<>();

        List<WheelActivityModel> activityModels = new ArrayList<>();
        List<WheelPathModel> wheelPathModels = new ArrayList<>();
        List<MarkModel> markModels = new ArrayList<>();
        List<NoteModel> noteModels = new ArrayList<>();
        List<DBImage> dbImageModelList = new ArrayList<>();
        List<VoiceModel> voiceModelList = new ArrayList<>();
        List<CubitMapPathMode> cubitMapPathModels = new ArrayList<>();
        List<CartaListModel> cartaListModels = new ArrayList<>();


        FileModel fileModel = realm.where(FileModel.class).equalTo("id", modelId).findFirst();
        DrawingModel drawingModel = null;
        if (fileModel != null) {
            // fileModel and drawingModel stay live Realm rows; they are serialized before this
            // method returns, while the caller still holds the Realm open.
            drawingModel = realm.where(DrawingModel.class).equalTo("file_id", fileModel.getId()).findFirst();
            fileModelList.add(fileModel);
        }

        if (drawingModel != null) {
            DrawingBackgroundImageModel backgroundImageModel = realm.copyFromRealm(realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawingModel.getId()).findFirst());

            if (backgroundImageModel != null) {
                drawingBackgroundImageModels.add(backgroundImageModel);
                // The angle is converted on the detached copy, so the stored background keeps its
                // value.
                backgroundImageModel.setRotateAngle(DeviceUtil.angleToRadian(backgroundImageModel.getRotateAngle()));
            }

            // These assignments replace the empty lists made above with detached query results.
            widgetModels = getWidgetModels(drawingModel.getId(), realm);
            widget3DModels = getWidget3DModels(drawingModel.getId(), realm);

            WheelActivityModel activityModel = realm.where(WheelActivityModel.class).equalTo("link_id", drawingModel.getId()).findFirst();
            drawingModelList.add(drawingModel);

            if (activityModel != null) {
                cartaListModels = getCartaListModels(activityModel.getId(), realm);
                cubitMapPathModels = getCubitPathModels(activityModel.getId(), realm);
                wheelPathModels = getWheelPathModels(activityModel.getId(), realm);
                markModels = getMarkModels(activityModel.getId(), realm);
                noteModels = getNoteModels(activityModel.getId(), realm);

                activityModels.add(activityModel);

                if (noteModels != null) {
                    for (NoteModel model : noteModels) {
                        if (library.utils.StrUtil.isNotBlank(model.getItems_json())) {
                            List<NoteContentModel> noteContentModels = JSON.parseArray(model.getItems_json(), NoteContentModel.class);
                            for (NoteContentModel itemModel : noteContentModels) {
                                if (itemModel.getPTNoteItemTypeKey().equals("1")) {
                                    voiceModelList.add(getVoice(itemModel.getPTNoteItemValueKey(), realm));
                                }
                                if (itemModel.getPTNoteItemTypeKey().equals("2")) {
                                    dbImageModelList.add(getDbImage(itemModel.getPTNoteItemValueKey(), realm));
                                }
                            }
                            // setItems on the detached note only affects the exported copy.
                            model.setItems(noteContentModels);
                        }
                    }
                }
            }
        }

        // The marks are sorted on an array snapshot, and the sorted order is then written back
        // into markModels.
        List<MarkModel> markModelList = Arrays.asList(markModels.toArray(new MarkModel[0]));
        List<List<MarkModel>> markModelLists = new ArrayList<>();
        Collections.sort(markModelList, new Comparator<MarkModel>() {
            @Override
            public int compare(MarkModel lhs, MarkModel rhs) {
                if (lhs.getTrack_index() > rhs.getTrack_index()) {
                    return 1;
                } else if (lhs.getTrack_index() < rhs.getTrack_index()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        markModels.clear();
        markModels.addAll(markModelList);

        // Same run grouping as in shareProject: consecutive marks with equal track_index share one
        // list.
        CopyOnWriteArrayList<MarkModel> listSub = new CopyOnWriteArrayList<>();
        int current = 0;
        for (MarkModel markModel : markModels) {
            if (!markModelLists.contains(listSub)) {
                markModelLists.add(listSub);
            }

            if (markModel.getTrack_index() == current) {
                listSub.add(markModel);
            } else {
                listSub = new CopyOnWriteArrayList<>();
                current = markModel.getTrack_index();
                listSub.add(markModel);
                if (!markModelLists.contains(listSub)) {
                    markModelLists.add(listSub);
                }
            }
        }

        // markModels is refilled run by run, so the export lists marks grouped by track and
        // ordered by mark_index, with each distance turned into the running total of its track.
        markModels.clear();
        for (List<MarkModel> list : markModelLists) {
            Collections.sort(list, new Comparator<MarkModel>() {
                @Override
                public int compare(MarkModel lhs, MarkModel rhs) {
                    if (lhs.getMark_index() > rhs.getMark_index()) {
                        return 1;
                    } else if (lhs.getMark_index() < rhs.getMark_index()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            double distance = 0;
            for (int j = 0; j < list.size(); j++) {
                distance += list.get(j).getDistance();
                list.get(j).setDistance(distance);
            }
            markModels.addAll(list);
        }

        map.put("platform", "AndroidNew");
        map.put("version", "1");
        map.put("_files", JSON.toJSONString(fileModelList));
        map.put("_drawings", JSON.toJSONString(drawingModelList));
        // Each value is serialized separately, and shareDrawing then serializes the whole map
        // again, so values are JSON strings holding arrays.
        map.put("_widgets", JSON.toJSONString(assembleWidgetModel(new CopyOnWriteArrayList<WidgetModel>(widgetModels))));
        map.put("_background", JSON.toJSONString(drawingBackgroundImageModels));
        map.put("_marks", JSON.toJSONString(markModels));
        map.put("_arWidgets", JSON.toJSONString(widget3DModels));
        map.put("_notes", JSON.toJSONString(noteModels));
        map.put("_paths", JSON.toJSONString(assemblePathModel(new CopyOnWriteArrayList<WheelPathModel>(wheelPathModels))));
        map.put("_wheelActivities", JSON.toJSONString(activityModels));
        map.put("_cubitPathModels", JSON.toJSONString(assembleCubitPathModel(new CopyOnWriteArrayList<CubitMapPathMode>(cubitMapPathModels))));
        map.put("_voices", JSON.toJSONString(voiceModelList));
        map.put("_images", JSON.toJSONString(dbImageModelList));
        map.put("_cartaListModels", JSON.toJSONString(cartaListModels));


        // Sizes are logged in whole kilobytes using integer division; a 1500-byte value logs 1.
        Log.v("size:_files ", map.get("_files").getBytes().length / 1024 + "");
        Log.v("size:_drawings ", map.get("_drawings").getBytes().length / 1024 + "");
        Log.v("size:_background ", map.get("_background").getBytes().length / 1024 + "");
        Log.v("size:_marks ", map.get("_marks").getBytes().length / 1024 + "");
        Log.v("size:_arWidgets ", map.get("_arWidgets").getBytes().length / 1024 + "");
        Log.v("size:_notes", map.get("_notes").getBytes().length / 1024 + "");
        Log.v("size:_paths", map.get("_paths").getBytes().length / 1024 + "");
        Log.v("size:_wheelActivities", map.get("_wheelActivities").getBytes().length / 1024 + "");
        Log.v("size:_cubitPathModels", map.get("_cubitPathModels").getBytes().length / 1024 + "");
        Log.v("size:_voices", map.get("_voices").getBytes().length / 1024 + "");
        Log.v("size:_images", map.get("_images").getBytes().length / 1024 + "");


        return map;
    }

    /**
     * Rewrites each path's binary point data for export: non-empty point_data is deserialized into
     * STWheelCommonPoint, reduced to the fields of STWheelSharePoint, and serialized again. Those
     * bytes, read as a string in the platform default charset, are wrapped in square brackets into
     * pointsJson, and point_data is then emptied so only the JSON form is exported. A zero-length
     * point_data yields "[]". The models are changed in place.
     */
    public static List<WheelPathModel> assemblePathModel(CopyOnWriteArrayList<WheelPathModel> models) {
        for (int i = 0; i < models.size(); i++) {
            WheelPathModel model = models.get(i);
            List<STWheelSharePoint> list = new ArrayList<>();
            if (model.getPoint_data() != null && model.getPoint_data().length >= 1) {
                CopyOnWriteArrayList<STWheelCommonPoint> points = DrawUtils.deserialization(model.getPoint_data(), STWheelCommonPoint.class);
                for (int j = 0; j < points.size(); j++) {
                    STWheelCommonPoint commonPoint = points.get(j);
                    STWheelSharePoint sharePoint = new STWheelSharePoint();
                    sharePoint.setIndex(commonPoint.getIndex());
                    sharePoint.setDistance(commonPoint.getDistance());
                    sharePoint.setAnchorDistance(commonPoint.getAnchorDistance());
                    sharePoint.setRawData(commonPoint.getRawData());
                    sharePoint.setIsOut(commonPoint.getIsOut());
                    sharePoint.setNotchIndex(commonPoint.getNotchIndex());
                    sharePoint.setNotch(commonPoint.isNotch());
                    sharePoint.setStyle(commonPoint.getStyle());
                    sharePoint.setIsAdjustObstruction(commonPoint.getIsAdjustObstruction());
                    list.add(sharePoint);
                }
                model.setPoint_data(DrawUtils.serialize(list));
            }
            model.setPointsJson("[" + new String(model.getPoint_data()) + "]");
            model.setPoint_data(new byte[0]);
            Log.v("assemblePathMode2", "json:" + model.getPointsJson());
            models.set(i, model);
            Log.v("size:_pathModel ", " list size:" + list.size() + "-list Kb:" + model.getPointsJson().getBytes().length / 1024);
        }
        return models;

    }


    /**
     * Copies each model's point bytes, read as a string in the platform default charset, into
     * pointsJson; unlike assemblePathModel, point_data is kept and no brackets are added.
     */
    public static List<CubitMapPathMode> assembleCubitPathModel(CopyOnWriteArrayList<CubitMapPathMode> models) {
        for (int i = 0; i < models.size(); i++) {
            CubitMapPathMode model = models.get(i);
            model.setPointsJson(new String(model.getPoint_data()));
            Log.v("CubitMapPathMode", new String(model.getPoint_data()));
            models.set(i, model);
        }
        return models;

    }

    /**
     * Deletes, through deleteFile, every file whose parent_id is groupId, then recurses into each
     * child group, so files at any depth below the group are removed. Files and groups are matched
     * whether or not they are valid.
     */
    public static void deleteGroup(String groupId, Realm realm) {
        RealmResults<FileModel> fileModels = realm.where(FileModel.class).equalTo("parent_id", groupId).findAll();
        for (FileModel fileModel : fileModels) {
            //删除文件
            deleteFile(fileModel.getId(), realm);
        }

        RealmResults<GroupModel> childGroups = realm.where(GroupModel.class).equalTo("parent_id", groupId).findAll();
        for (GroupModel groupModel : childGroups) {
            //删除分组
            deleteGroup(groupModel.getId(), realm);
        }
    }

    /**
     * Removes a file and its data, returning at once when no file has this id. The file row goes
     * first, then the drawing's widgets, its background, the drawing itself, and finally the
     * activity's notes, marks and paths.
     */
    public static void deleteFile(String fileId, Realm realm) {
        FileModel fileModel = realm.where(FileModel.class).equalTo("id", fileId).findFirst();
        if (fileModel == null) {
            return;
        }
        DaoUtils.deleteAll(FileModel.class, "id", fileId, realm);
        DrawingModel drawingModel = realm.where(DrawingModel.class).equalTo("file_id", fileId).findFirst();
        if (drawingModel != null) {
            List<WidgetModel> widgetModels = realm.copyFromRealm(realm.where(WidgetModel.class).equalTo("drawing_id", drawingModel.getId()).findAll());
            // Collected widgets are kept as invalid rows instead of being deleted; since they are
            // detached copies, the change is written back through addOrUpdateRealmObject.
            for (WidgetModel widgetModel : widgetModels) {
                //保存进常用控件
                if (widgetModel.isCollected()) {
                    widgetModel.setValid(false);
                    DaoUtils.addOrUpdateRealmObject(widgetModel, realm);
                } else {
                    DaoUtils.deleteAll(WidgetModel.class, "id", widgetModel.getId(), realm);
                }
            }
            DrawingBackgroundImageModel realmBg = realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawingModel.getId()).findFirst();
            if (realmBg != null) {
                // The background is deleted by its identity, the field
                // createDrawingBackgroundImageModel fills with a fresh UUID.
                DaoUtils.deleteAll(DrawingBackgroundImageModel.class, "identity", realmBg.getIdentity(), realm);
            }

            // The activity is looked up while drawingModel is still a live row, because a deleted
            // Realm object can no longer be read.
            WheelActivityModel activityModel = realm.where(WheelActivityModel.class).equalTo("link_id", drawingModel.getId()).findFirst();

            DaoUtils.deleteAll(DrawingModel.class, "id", drawingModel.getId(), realm);

            //没有记录的activityModel 就不在这里
            if (activityModel != null) {
                RealmResults<NoteModel> noteModels = realm.where(NoteModel.class).equalTo("activity_id", activityModel.getId()).findAll();
                for (NoteModel noteModel : noteModels) {
                    DaoUtils.deleteAll(NoteModel.class, "id", noteModel.getId(), realm);
                }
                RealmResults<MarkModel> markModels = realm.where(MarkModel.class).equalTo("activity_id", activityModel.getId()).findAll();
                for (MarkModel markModel : markModels) {
                    DaoUtils.deleteAll(MarkModel.class, "id", markModel.getId(), realm);
                }

                RealmResults<WheelPathModel> pathModels = realm.where(WheelPathModel.class).equalTo("activity_id", activityModel.getId()).findAll();
                for (WheelPathModel pathModel : pathModels) {
                    DaoUtils.deleteAll(WheelPathModel.class, "id", pathModel.getId(), realm);
                }

                DaoUtils.deleteAll(WheelActivityModel.class, "id", activityModel.getId(), realm);
            }
        }
    }


    /**
     * Does nothing when no ObjectModel has this id; otherwise deletes the rows with that id
     * through DaoUtils.
     */
    public static void deleteObject(String objectId, Realm realm) {
        ObjectModel object = realm.where(ObjectModel.class).equalTo("id", objectId).findFirst();
        if (object == null) {
            return;
        }
        DaoUtils.deleteAll(ObjectModel.class, "id", objectId, realm);
    }

    /**
     * Does nothing when no WidgetModel has this id; otherwise deletes the rows with that id
     * through DaoUtils.
     */
    public static void deleteWidget(String widgetId, Realm realm) {
        WidgetModel widget = realm.where(WidgetModel.class).equalTo("id", widgetId).findFirst();
        if (widget == null) {
            return;
        }
        DaoUtils.deleteAll(WidgetModel.class, "id", widgetId, realm);
    }

    /**
     * Returns the live RealmResults rather than detached copies, so the list reflects later
     * changes and can only be used while the Realm stays open on its thread. A blank sortFiled
     * falls back to update_time. fileType 2 matches types 2 and 4, and any other value matches its
     * own type. When sortType is 3, files are also limited to a create_time between start and end.
     */
    public static List<FileModel> getTypeFileModels(Realm realm, int fileType, int sortType, String sortFiled, Sort sort, long start, long end) {
        RealmResults<FileModel> results = null;

        if (library.utils.StrUtil.isBlank(sortFiled)) {
            sortFiled = "update_time";
        }

        if (sortType != 3) {
            if (fileType == 2) {
                results = realm.where(FileModel.class)
                        .in("type", new Integer[]{2, 4})
                        .equalTo("valid", true).findAll().sort(sortFiled, sort);
            } else {
                results = realm.where(FileModel.class).equalTo("type", fileType).equalTo("valid", true).findAll().sort(sortFiled, sort);
            }
        } else {
            if (fileType == 2) {
                results = realm.where(FileModel.class)
                        .in("type", new Integer[]{2, 4})
                        .equalTo("valid", true).between("create_time", start, end).findAll().sort(sortFiled, sort);
            } else {
                results = realm.where(FileModel.class).equalTo("type", fileType).equalTo("valid", true).between("create_time", start, end).findAll().sort(sortFiled, sort);
            }
        }

        return results;
    }
}
