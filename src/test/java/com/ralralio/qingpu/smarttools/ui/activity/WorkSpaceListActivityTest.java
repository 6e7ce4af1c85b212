/*
 * Imports shared project and object files through WorkSpaceListActivity. Each test writes a file
 * into the app's external "file" directory, either with the BusinessUtil share methods or as
 * hand-made JSON. It then starts the screen with a VIEW intent for that file's Uri and taps the
 * Home row, which for a readable file starts MainAct. After that the tests query Realm. They
 * expect a second, newly-identified copy of a shared project with its drawing, list rows and
 * shapes, library objects stored as ObjectModel, and nothing at all for an empty file. setUp
 * starts from a fresh app and grants the camera permission the screen checks before reading the
 * file.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.v3.plott.ui.activity.home.HomeAct;
import com.v3.plott.ui.activity.main.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.CartaListModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.ObjectModel;
import library.model.ProjectModel;
import library.model.SelectWidgetModel;
import library.model.WheelActivityModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;

/**
 * WorkSpaceListActivity as the system opens it for a shared .plot / .plobject file (VIEW with the
 * file's Uri), then the user's tap on "Home".
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSpaceListActivityTest {

    /**
     * Opened in setUp and used by every test for its Realm queries.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        support.FreshApp.start();
        realm = Realm.getDefaultInstance();
        // the screen asks for the camera before it reads the file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted work finishes before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeAct home(int projectType) {
        // Screens.home opens the home screen for the given project type, and the idle lets its
        // lists load before the caller reads them.
        HomeAct act = Screens.home(projectType).get();
        idle();
        return act;
    }

    /** Opens the file as a file manager or mail app does, and taps the "Home" destination. */
    private static void importIntoHome(File file) throws InterruptedException {
        tapHome(file);
        Intent[] next = new Intent[1];
        // waitFor polls until a started activity is recorded; the one-element array carries the
        // intent out of the lambda, which can only capture effectively final locals.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainAct.class.getName(), next[0].getComponent().getClassName());
    }

    private static void tapHome(File file) {
        // The Uri comes from the file itself, and setClass makes the intent explicit so
        // Robolectric can build the screen from it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        view.setClass(RuntimeEnvironment.getApplication(), WorkSpaceListActivity.class);
        WorkSpaceListActivity act = Robolectric.buildActivity(WorkSpaceListActivity.class, view).setup().get();
        idle();
        RecyclerView list = act.findViewById(R.id.rv_list);
        // The list is measured and laid out at 1080 by 1920, so it creates its row views; without
        // this, getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View homeRow = list.getChildAt(0);
        // The first row must be labelled with the home string before it is clicked.
        assertEquals(act.getString(R.string.home),
                ((TextView) homeRow.findViewById(R.id.tv_projectName)).getText().toString());
        homeRow.performClick();
    }

    @Test
    public void anEmptySharedProjectFileAddsNoProject() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("file"), "Empty.plot");
        file.getParentFile().mkdirs();
        // Creates a zero-byte file.
        new FileOutputStream(file).close();
        int before = realm.where(ProjectModel.class).findAll().size();

        tapHome(file);
        // There is no started activity to wait for here, so the test runs 20 rounds of 100 ms
        // sleep and looper idle, about two seconds, before it checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
        // An empty file starts no MainAct and leaves the project count as it was before the
        // import.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(before, realm.where(ProjectModel.class).findAll().size());
    }

    @Test
    public void aSharedProjectImportsBackWithItsMeasurements() throws Exception {
        // a Carta list project as DesignFrg creates it, with one measured row
        HomeAct home = home(2);
        String name = "Yard " + UUID.randomUUID().toString().substring(0, 6);
        // The file is created with type 4, the type the imported copy is later expected to keep.
        home.designFrg.createFile(name, 4);
        FileModel original = realm.where(FileModel.class).equalTo("name", name).findFirst();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", original.getId()).findFirst();
        // The list row hangs off the WheelActivityModel whose link_id is the drawing's id, the
        // same chain used to find the imported row later.
        WheelActivityModel activity = realm.where(WheelActivityModel.class).equalTo("link_id", drawing.getId()).findFirst();
        CartaListModel row = new CartaListModel();
        row.setId(UUID.randomUUID().toString());
        row.setActivityId(activity.getId());
        row.setName("Path 1");
        // The distance is stored as a JSON array string, and the import must bring back the same
        // text.
        row.setDistance("[12.5,3.25]");
        DaoUtils.addOrUpdateRealmObject(row, realm);
        // what the share button writes
        Uri shared = BusinessUtil.shareFileModel(RuntimeEnvironment.getApplication(), original.getId(), name);
        // The shared Uri's last path segment is the file's name in the external "file" directory,
        // where the import reads it from.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("file"), shared.getLastPathSegment());

        importIntoHome(file);

        List<FileModel> both = realm.where(FileModel.class).equalTo("name", name).findAll();
        assertEquals(2, both.size());
        // Two files share the name, and the copy is whichever one has an id different from the
        // original's.
        FileModel imported = both.get(0).getId().equals(original.getId()) ? both.get(1) : both.get(0);
        assertEquals(4, imported.getType());
        DrawingModel importedDrawing = realm.where(DrawingModel.class).equalTo("file_id", imported.getId()).findFirst();
        // The imported drawing gets a new id and is not linked to the original drawing.
        assertNotEquals(drawing.getId(), importedDrawing.getId());
        WheelActivityModel importedActivity = realm.where(WheelActivityModel.class)
                .equalTo("link_id", importedDrawing.getId()).findFirst();
        CartaListModel importedRow = realm.where(CartaListModel.class)
                .equalTo("activityId", importedActivity.getId()).findFirst();
        assertEquals("Path 1", importedRow.getName());
        assertEquals("[12.5,3.25]", importedRow.getDistance());
        // The imported row gets a new id as well, while its name and distance are kept.
        assertNotEquals(row.getId(), importedRow.getId());

        // and the Carta home lists it beside the original
        HomeAct after = home(2);
        RecyclerView projects = after.designFrg.getView().findViewById(R.id.rv_list);
        // The project list is laid out the same way as the Home list, so its rows exist and can be
        // counted.
        projects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 1080, 1920);
        int shown = 0;
        for (int i = 0; i < projects.getChildCount(); i++) {
            TextView label = projects.getChildAt(i).findViewById(R.id.tv_projectName);
            if (name.equals(label.getText().toString())) {
                shown++;
            }
        }
        // Both the original and the import appear under the same name.
        assertEquals(2, shown);
    }

    @Test
    public void aSharedProjectFileWithoutAPlatformImportsItsFiles() throws Exception {
        String name = "Shed " + UUID.randomUUID().toString().substring(0, 6);
        FileModel shared = new FileModel();
        shared.setId(UUID.randomUUID().toString());
        shared.setName(name);
        shared.setType(2);
        java.util.Map<String, String> map = new java.util.HashMap<>();
        // The file is a JSON map with a single "_files" entry holding a one-element list of
        // FileModel, serialized with fastjson.
        map.put("_files", JSON.toJSONString(java.util.Collections.singletonList(shared)));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("file"), name + ".plot");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as UTF-8 bytes.
            out.write(JSON.toJSONString(map).getBytes("UTF-8"));
        }

        importIntoHome(file);

        assertNotNull(realm.where(FileModel.class).equalTo("name", name).findFirst());
    }

    @Test
    public void aSharedDrawingImportsItsShapesWhenAnEarlierOneHasNoPoints() throws Exception {
        HomeAct home = home(2);
        String name = "Plan " + UUID.randomUUID().toString().substring(0, 6);
        home.designFrg.createFile(name, 4);
        FileModel original = realm.where(FileModel.class).equalTo("name", name).findFirst();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", original.getId()).findFirst();
        // a shape with no points, stored before a drawn line
        for (int i = 0; i < 2; i++) {
            WidgetModel shape = new WidgetModel();
            shape.setId(UUID.randomUUID().toString());
            shape.setDrawing_id(drawing.getId());
            shape.setWidget_type(2);
            shape.setValid(true);
            if (i == 1) {
                List<WidgetPoint> points = new ArrayList<>();
                points.add(new WidgetPoint(0, 0));
                points.add(new WidgetPoint(2, 0));
                shape.setPointsData(DrawUtils.serialize(points));
            }
            DaoUtils.addOrUpdateRealmObject(shape, realm);
        }
        Uri shared = BusinessUtil.shareFileModel(RuntimeEnvironment.getApplication(), original.getId(), name);

        importIntoHome(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("file"), shared.getLastPathSegment()));

        List<FileModel> both = realm.where(FileModel.class).equalTo("name", name).findAll();
        assertEquals(2, both.size());
        FileModel imported = both.get(0).getId().equals(original.getId()) ? both.get(1) : both.get(0);
        DrawingModel importedDrawing = realm.where(DrawingModel.class).equalTo("file_id", imported.getId()).findFirst();
        // Only the shape with points arrives under the imported drawing, so one of the two stored
        // shapes is expected.
        assertEquals(1, realm.where(WidgetModel.class).equalTo("drawing_id", importedDrawing.getId()).findAll().size());
    }

    @Test
    public void sharedLibraryObjectsImportIntoTheLibrary() throws Exception {
        // a drawn shape, selected and shared as a .plobject file
        WidgetModel shape = new WidgetModel();
        shape.setId(UUID.randomUUID().toString());
        shape.setWidget_type(2);
        shape.setValid(true);
        List<WidgetPoint> points = new ArrayList<>();
        points.add(new WidgetPoint(0, 0));
        points.add(new WidgetPoint(200, 0));
        points.add(new WidgetPoint(200, 100));
        points.add(new WidgetPoint(0, 100));
        // Points are set with setPointsJson here, a 200 by 100 rectangle.
        shape.setPointsJson(JSON.toJSONString(points));
        SelectWidgetModel selected = new SelectWidgetModel();
        selected.setWidgetModel(shape);
        // The selection is cleared first, so shareWidget writes this shape alone.
        SmartWheelConfig.getInstance().getSelectWidgetModels().clear();
        SmartWheelConfig.getInstance().getSelectWidgetModels().add(selected);
        Uri[] written = new Uri[1];
        // The subscriber stores the written Uri, and waitFor then polls until it is set.
        BusinessUtil.shareWidget().subscribe(uri -> written[0] = (Uri) uri);
        waitFor(() -> written[0] != null);
        Uri shared = written[0];
        // The selection is cleared again, so this shape does not stay selected in the shared
        // SmartWheelConfig instance.
        SmartWheelConfig.getInstance().getSelectWidgetModels().clear();
        String fileName = shared.getLastPathSegment();
        assertTrue(fileName, fileName.endsWith(".plobject"));
        // The object's name is the file name minus ".plobject", so "Box.plobject" is looked up as
        // "Box".
        String objectName = fileName.substring(0, fileName.length() - ".plobject".length());
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("file"), fileName);

        importIntoHome(file);

        ObjectModel object = realm.where(ObjectModel.class).equalTo("name", objectName).findFirst();
        assertNotNull(object);
        assertEquals(2, object.getWidgetModel().getWidget_type());
        // The stored object keeps widget type 2, but its valid flag reads false even though the
        // shared shape was valid.
        assertFalse(object.getWidgetModel().getValid());
    }
}
