/*
 * Tests SelectTypeActivity's type buttons. Each click stores a new FileModel in Realm and starts
 * the next screen, and the tests read both back. open builds the data bundle with this test's
 * random folder id. stored finds the saved project by name. opened polls the application's record
 * of started activities instead of expecting the start at once. Which screen the cubit button
 * leads to depends on the IS_SUPPORT_AR preference set before the activity is built.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.selectType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;

import io.realm.Realm;
import library.model.FileModel;
import library.model.FileType;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * SelectTypeActivity with the "data" bundle that FilelistActivity's quick drawing builds: the new
 * project's name and the folder it goes into; the user picks the device type.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTypeActivityTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own Realm
     * reference and its own folderId.
     */
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * A random folder id for each test, so the parent_id checks can only match the project made in
     * that test.
     */
    private final String folderId = UUID.randomUUID().toString();

    private SelectTypeActivity open(String projectName) {
        Bundle data = new Bundle();
        data.putString("from", "project");
        data.putString("id", folderId);
        data.putString("location", "/");
        data.putString("type", FileType.workspace.name());
        data.putString("projectName", projectName);
        data.putString("folderName", "Job site");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTypeActivity.class);
        intent.putExtra("data", data);
        SelectTypeActivity act = Robolectric.buildActivity(SelectTypeActivity.class, intent).setup().get();
        // Idling the main looper runs whatever setup posted before the test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private FileModel stored(String name) {
        // Returns null if no project has this name, and the first match if several share it.
        return realm.where(FileModel.class).equalTo("name", name).findFirst();
    }

    private static Intent opened() throws InterruptedException {
        // Tries up to 100 times, each time sleeping 20 ms of real time and advancing the looper 20
        // ms, which gives about 2 s before it fails. getNextStartedActivity removes the intent it
        // returns.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("nothing opened");
    }

    @Test
    public void cartaMakesAMapProjectInTheFolder() throws Exception {
        SelectTypeActivity act = open("Hedge");
        act.findViewById(R.id.miletus_type_button).performClick();
        Intent next = opened();

        FileModel project = stored("Hedge");
        // Type 2 is the carta map type, the same value PaintProjects uses for map projects.
        assertEquals(2, project.getType());
        assertEquals(folderId, project.getParent_id());
        // The location is the bundle's "/" joined with the folderName "Job site".
        assertEquals("/Job site", project.getLocation());
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(project.getId(), next.getBundleExtra("data").getString("id"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void openedWithoutDataTheProjectGoesToTheRoot() throws Exception {
        // There is no "data" extra here at all, so the project must fall back to a parent of "-1"
        // and the root location.
        SelectTypeActivity act = Robolectric.buildActivity(SelectTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectTypeActivity.class)).setup().get();
        act.findViewById(R.id.miletus_type_button).performClick();
        Intent next = opened();

        // No name came from a bundle, so the project is found by the id the started intent
        // carries.
        FileModel project = realm.where(FileModel.class).equalTo("id", next.getBundleExtra("data").getString("id")).findFirst();
        assertEquals("-1", project.getParent_id());
        assertEquals("/", project.getLocation());
    }

    @Test
    public void cubitWithArShowsTheObjectChoiceThenStartsArPaint() throws Exception {
        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, true);
        SelectTypeActivity act = open("Bookshelf");
        act.findViewById(R.id.cubit_type_button).performClick();
        // Idle so that view changes the click posted are applied before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.cubit_type_container).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.cubit_type_layout).getVisibility());

        act.findViewById(R.id.iv_start_project).performClick();
        Intent next = opened();
        FileModel project = stored("Bookshelf");
        // Type 1 is the cubit type, which the cubit button stores whichever screen follows.
        assertEquals(1, project.getType());
        assertEquals(folderId, project.getParent_id());
        assertEquals(ArpaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(project.getId(), next.getBundleExtra("data").getString("id"));
    }

    @Test
    public void cubitWithoutArOpensTheDrawingAtOnce() throws Exception {
        // With AR off, the same cubit button skips the object-choice panel and starts
        // PaintActivity directly.
        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, false);
        SelectTypeActivity act = open("Counter");
        act.findViewById(R.id.cubit_type_button).performClick();
        Intent next = opened();

        assertEquals(1, stored("Counter").getType());
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
    }
}
