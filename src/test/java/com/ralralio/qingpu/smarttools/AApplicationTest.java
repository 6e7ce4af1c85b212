/*
 * Robolectric tests that boot the application and check what its start-up leaves behind. They
 * cover the app component, three notification channels, the preference flags and stored version
 * name, the demo objects in Realm, and the firmware files copied from the assets to
 * FileUtil.FILE_PATH. Each test depends on Robolectric creating AApplication before the test
 * method runs.
 */
package com.ralralio.qingpu.smarttools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import io.realm.Realm;
import library.model.ObjectModel;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/** What the application's start leaves behind before the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AApplicationTest {

    @Test
    public void theFirstStartPreparesTheApp() throws Exception {
        // Robolectric builds the manifest's application class, so the cast holds.
        AApplication app = (AApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String channel : new String[]{AApplication.CONNECTED_DEVICE_CHANNEL,
                AApplication.FILE_SAVED_CHANNEL, AApplication.PROXIMITY_WARNINGS_CHANNEL}) {
            // The channel id is the assertion message, so a failure names the missing channel.
            assertNotNull(channel, notifications.getNotificationChannel(channel));
        }
        // the survey is asked after an install, and the version is remembered
        assertTrue(SharedUtil.getPreferBool("PSQ_SHOW", false));
        assertEquals("3.3.13", SharedUtil.getPreferStr(SharedKey.CURRENT_VERSION_NAME));
        // Read with a default of true, so false proves start-up wrote the flag.
        assertFalse(SharedUtil.getPreferBool(SharedKey.FIRST_UPDATE_DB, true));
    }

    @Test
    public void theObjectLibraryGetsItsThreeDemoObjects() {
        // Same pattern: the default is true, so false shows the demo import ran.
        assertFalse(SharedUtil.getPreferBool(SharedKey.FIRST_IMPORT_OBJECT_DEMO, true));
        Realm realm = Realm.getDefaultInstance();
        for (String name : new String[]{"5x7", "6x6", "8x10"}) {
            ObjectModel demo = realm.where(ObjectModel.class).equalTo("name", name).findFirst();
            assertNotNull(name, demo);
            // Each demo must carry non-empty front image bytes and be marked as collected.
            assertTrue(demo.getFrontImage().length > 0);
            assertTrue(demo.getWidgetModel().isCollected());
        }
    }

    @Test
    public void theFirmwareFilesAreCopiedFromTheAssets() throws Exception {
        for (String asset : new String[]{"application-dfu-packet.zip", "cubit_dfu.bin"}) {
            File copy = new File(v2.utils.FileUtil.FILE_PATH, asset);
            // Polls for up to 100 x 20 ms = 2 s, since the copy is made off the test thread.
            for (int i = 0; i < 100 && !copy.isFile(); i++) {
                Thread.sleep(20);
            }
            Thread.sleep(100); // the io thread may still be writing
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
                // The copy must equal the asset byte for byte.
                assertArrayEquals(asset, in.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
        }
    }
}
