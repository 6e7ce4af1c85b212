/*
 * Fills Realm with a folder and its projects, then opens the folder's project list. Its grid is
 * measured and laid out at a fixed size so that the cells exist as views. The first test checks
 * that projects are listed newest first and that tapping one starts PaintActivity with that
 * project's id. The second test checks that quick drawing shows an AddFolderFragment for the name,
 * and that confirming it starts SelectTypeActivity with the folder id, project name, folder name
 * and type.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.fileList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddFolderFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.FileModel;
import library.model.FileType;
import library.model.ProjectModel;
import library.utils.DaoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * FilelistActivity, started as FilelistActivity.instance(context, data) with the folder's "id" and
 * "type" in the "data" bundle: the projects of one folder.
 */
@RunWith(RobolectricTestRunner.class)
public class FilelistActivityTest {

    /**
     * One Realm instance per test object. folder() writes through it, and the first test reads the
     * tapped project back through it.
     */
    private final Realm realm = Realm.getDefaultInstance();

    private static void idle() {
        // Runs every task pending on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A folder (workspace) holding the named projects, newest last. */
    private ProjectModel folder(String name, String... projects) {
        ProjectModel folder = new ProjectModel();
        folder.setId(UUID.randomUUID().toString());
        folder.setName(name);
        // The folder sits at "/", and each of its projects at "/" plus the folder name.
        folder.setLocation("/");
        folder.setValid(true);
        folder.setCreate_time(System.currentTimeMillis());
        folder.setUpdate_time(System.currentTimeMillis());
        DaoUtils.addOrUpdateRealmObject(folder, realm);
        // Each project's update time is one millisecond later than the one before it. "Front wall"
        // gets t and "Back yard" gets t + 1, so the newest-first grid shows "Back yard" in
        // position 0.
        long time = System.currentTimeMillis();
        for (String project : projects) {
            FileModel file = new FileModel();
            file.setId(UUID.randomUUID().toString());
            file.setName(project);
            file.setParent_id(folder.getId());
            file.setLocation("/" + name);
            file.setType(2);
            file.setValid(true);
            file.setCreate_time(time);
            file.setUpdate_time(time++);
            DaoUtils.addOrUpdateRealmObject(file, realm);
        }
        return folder;
    }

    private static FilelistActivity open(ProjectModel folder) {
        Bundle data = new Bundle();
        data.putString("id", folder.getId());
        data.putString("type", FileType.workspace.name());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilelistActivity.class);
        intent.putExtra("data", data);
        FilelistActivity act = Robolectric.buildActivity(FilelistActivity.class, intent).setup().get();
        idle();
        return act;
    }

    private static List<View> cells(FilelistActivity act) {
        RecyclerView grid = act.findViewById(R.id.rv_list);
        // RecyclerView creates child views only when it is laid out, so the grid is measured and
        // laid out at an exact 1080 × 1920 before its children are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(grid.getChildAt(i));
        }
        return cells;
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.tv_projectName)).getText().toString();
    }

    @Test
    public void listsTheFolderProjectsAndOpensOne() {
        // AR support is switched on before the activity opens. With it on, the tap is expected to
        // start PaintActivity.
        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, true);
        ProjectModel folder = folder("Job site", "Front wall", "Back yard");
        FilelistActivity act = open(folder);

        List<View> cells = cells(act);
        assertEquals(2, cells.size());
        assertEquals("Back yard", name(cells.get(0)));
        assertEquals("Front wall", name(cells.get(1)));

        cells.get(1).performClick();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
        FileModel front = realm.where(FileModel.class).equalTo("name", "Front wall").findFirst();
        // The started PaintActivity receives the tapped project's Realm id in its "data" bundle.
        assertEquals(front.getId(), next.getBundleExtra("data").getString("id"));
    }

    @Test
    public void quickDrawingNamesAProjectAndChoosesItsType() {
        ProjectModel folder = folder("Garage job");
        FilelistActivity act = open(folder);

        act.findViewById(R.id.tv_quick_drawing).performClick();
        idle();
        AddFolderFragment name = null;
        // Searches the shown fragments for the name dialog; the last match is kept.
        for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddFolderFragment) {
                name = (AddFolderFragment) fragment;
            }
        }
        assertNotNull(name);
        // Moves the main looper's clock on by 500 ms so that delayed dialog work has run before
        // the name is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((EditText) name.getContentView().findViewById(R.id.et_project_name)).setText("Workbench");
        name.getContentView().findViewById(R.id.btn_ok).performClick();
        idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), next.getComponent().getClassName());
        // The new project has no Realm row yet, so the next screen receives everything it needs in
        // this bundle: the folder id, the typed name, the folder name and the type.
        Bundle data = next.getBundleExtra("data");
        assertEquals(folder.getId(), data.getString("id"));
        assertEquals("Workbench", data.getString("projectName"));
        assertEquals("Garage job", data.getString("folderName"));
        assertEquals(FileType.workspace.name(), data.getString("type"));
    }
}
