/*
 * Robolectric test for ManageActivity that saves one collected project, one uncollected project
 * and one picture through DaoUtils, then opens the screen. It checks the main list's names, then
 * types a search and polls the search list until it shows results. names() forces a full-screen
 * layout so the RecyclerView builds its rows, then reads each row's label.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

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
import library.model.PicModel;
import library.utils.DaoUtils;

/**
 * ManageActivity as ManageActivity.instance(context) starts it: the collected projects and the
 * pictures, and a search over them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageActivityTest {

    /**
     * Each test instance gets its own Realm handle, and the helpers write through it.
     */
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * A 5-character random tag is appended to every name so that rows left in the Realm by other
     * tests cannot match the assertions.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 5);

    /**
     * Saves a root project (parent "-1") of type 2 marked valid, with the collect flag as given
     * and the current time as its update time.
     */
    private void project(String name, boolean collected) {
        FileModel file = new FileModel();
        file.setId(UUID.randomUUID().toString());
        file.setName(name);
        file.setParent_id("-1");
        file.setType(2);
        file.setValid(true);
        file.setCollect(collected);
        file.setUpdate_time(System.currentTimeMillis());
        DaoUtils.addOrUpdateRealmObject(file, realm);
    }

    private void picture(String name) {
        PicModel pic = new PicModel();
        pic.setId(UUID.randomUUID().toString());
        pic.setName(name);
        pic.setUpdate_time(System.currentTimeMillis());
        DaoUtils.addOrUpdateRealmObject(pic, realm);
    }

    /** The names a list shows; the list must be on screen. */
    private static List<String> names(RecyclerView list) {
        assertTrue("list on screen", list.isShown());
        // Lays the list out at 1080x1920 so the RecyclerView creates row views; only rows that fit
        // this height are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // collected rows name their label; a search result shows its name second, after the icon
            TextView label = row.findViewById(R.id.tv_projectName);
            if (label == null) {
                // Search rows have no tv_projectName, so the second child is taken. The cast fails
                // if the row is not a ViewGroup.
                label = (TextView) ((ViewGroup) row).getChildAt(1);
            }
            names.add(label.getText().toString());
        }
        return names;
    }

    @Test
    public void listsCollectedProjectsAndPicturesAndSearchesThem() throws Exception {
        project("Deck " + tag, true);
        project("Shed " + tag, false);
        picture("Site photo " + tag);
        ManageActivity act = Robolectric.buildActivity(ManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = names(act.findViewById(R.id.recycler_view));
        assertEquals(true, shown.contains("Deck " + tag));
        assertEquals(true, shown.contains("Site photo " + tag));
        // The uncollected project must not appear, so the main list filters on the collect flag.
        assertEquals(false, shown.contains("Shed " + tag));

        act.findViewById(R.id.go_search_tv).performClick();
        ((android.widget.EditText) act.findViewById(R.id.search_edit)).setText("deck " + tag.toUpperCase());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = act.findViewById(R.id.search_recycler);
        // Polls up to 100 rounds of 20 ms of sleep plus 20 ms of looper time. Each call to names()
        // also asserts the search list is on screen.
        for (int i = 0; i < 100 && names(results).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Exactly one result: the picture and the uncollected project, though in the Realm, do not
        // match the query.
        assertEquals(List.of("Deck " + tag), names(results));
    }
}
