/*
 * Robolectric test that the name typed on the save screen reaches the stored project, even when
 * the screen is closed and destroyed before the database write runs. A first async Realm
 * transaction is held on a latch, so the save's write has to queue behind it. The screen is then
 * saved, finished and destroyed, and only afterwards is the latch released. A last async
 * transaction, counted down when it runs, shows the queue has drained, and then the stored name is
 * read.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ralralio.qingpu.smarttools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import library.model.FileModel;

/** The save screen of the open drawing: the project's name and description. */
@RunWith(RobolectricTestRunner.class)
public class SavePaintViewActivityTest {

    @Before
    public void setUp() throws Exception {
        settings("METER");
    }

    @After
    public void tearDown() {
        disconnect();
    }

    @Test
    public void theNameIsSavedThoughTheScreenClosesBeforeTheWriteRuns() throws Exception {
        FileModel file = newCartaMapProject("Yard " + UUID.randomUUID());
        open(file);
        // another background write of the app is still running when the user saves
        CountDownLatch busy = new CountDownLatch(1);
        Realm.getDefaultInstance().executeTransactionAsync(r -> {
            try {
                // The wait is capped at five seconds so a missing countDown cannot hang the test;
                // an interrupt becomes an unchecked exception because the lambda cannot throw a
                // checked one.
                busy.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavePaintViewActivity.class);
        intent.putExtra("id", file.getId());
        ActivityController<SavePaintViewActivity> save = Robolectric.buildActivity(SavePaintViewActivity.class, intent).setup();
        ((EditText) save.get().findViewById(R.id.tv_name)).setText("Back yard");
        save.get().findViewById(R.id.iv_other).performClick();
        assertTrue(save.get().isFinishing());
        // The screen is destroyed before the latch is released, so the write cannot rely on it
        // being alive.
        save.pause().stop().destroy();
        busy.countDown();

        // the background writes run in order: once this one has run, so has the save
        CountDownLatch written = new CountDownLatch(1);
        Realm.getDefaultInstance().executeTransactionAsync(r -> written.countDown());
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertEquals("Back yard", Realm.getDefaultInstance().where(FileModel.class).equalTo("id", file.getId()).findFirst().getName());
    }
}
