/*
 * Robolectric test that stores one project in the default Realm and opens ProjectInfoActivity with
 * that project's "id" and the "type" name. It checks that the text views show the stored name,
 * type, location and description, and that the cancel icon then finishes the screen.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import io.realm.Realm;
import library.model.FileModel;
import library.model.FileType;
import library.utils.DaoUtils;

/**
 * ProjectInfoActivity with the extras that FilelistActivity's info action gives it: the item's
 * "id" and its "type".
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectInfoActivityTest {

    private static String text(ProjectInfoActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAProjectsDetailsAndCloses() {
        FileModel file = new FileModel();
        file.setId(UUID.randomUUID().toString());
        file.setName("Front wall");
        file.setDesc("South side, with the gate");
        file.setLocation("/Job site");
        file.setType(2);
        file.setValid(true);
        file.setCreate_time(1_700_000_000_000L);
        file.setUpdate_time(1_700_000_000_000L);
        // The record is written before the screen is built, because its values must already be
        // shown when setup returns.
        DaoUtils.addOrUpdateRealmObject(file, Realm.getDefaultInstance());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectInfoActivity.class);
        intent.putExtra("id", file.getId());
        // The type extra is the enum constant's name, which is also the text expected in
        // tv_fileType.
        intent.putExtra("type", FileType.projects.name());

        ProjectInfoActivity act = Robolectric.buildActivity(ProjectInfoActivity.class, intent).setup().get();

        assertEquals("Front wall", text(act, R.id.tv_name));
        assertEquals("projects", text(act, R.id.tv_fileType));
        assertEquals("/Job site", text(act, R.id.tv_fileLocation));
        assertEquals("South side, with the gate", text(act, R.id.tv_fileDescription));
        // Only part of the formatted creation time is compared, so the test does not depend on the
        // exact format or time zone.
        assertTrue(text(act, R.id.tv_fileCreate).contains("2023"));
        act.findViewById(R.id.iv_cancel).performClick();
        assertTrue(act.isFinishing());
    }
}
