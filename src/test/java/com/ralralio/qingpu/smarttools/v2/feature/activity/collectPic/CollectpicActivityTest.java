/*
 * Tests the screen that receives an image shared with ACTION_SEND. Before each test, random bytes
 * are written to a temporary file, and RowsProvider serves that file's path in the DATA column
 * under the gallery.test authority. openShare() then sends a content URI under that authority, as
 * a share sheet would. Tests type a name, press post and look up PicModel rows in Realm by that
 * name. They cover the copied file and thumbnail, the 20-character limit and its counter, a file
 * inside the app's own files directory, and cancel.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.PicModel;
import support.RowsProvider;

@RunWith(RobolectricTestRunner.class)
public class CollectpicActivityTest {
    /**
     * The provider authority served by RowsProvider. openShare() builds its content URI on the
     * same authority.
     */
    private static final String GALLERY = "gallery.test";

    /**
     * Random content for each test, so comparing bytes proves the copy came from this share's
     * file.
     */
    private byte[] pictureBytes;

    @Before
    public void shareAPicture() throws Exception {
        pictureBytes = ("picture " + UUID.randomUUID()).getBytes();
        share(new File(Files.createTempDirectory("gallery").toFile(), "garden.jpg"));
    }

    /** The gallery's side of a share: the picture's file, which its content Uri names. */
    private void share(File picture) throws Exception {
        Files.write(picture.toPath(), pictureBytes);
        // One row whose DATA column holds the absolute path. Calling share() again replaces the
        // served file, as the dots and app-data tests do.
        RowsProvider.serve(GALLERY, new String[]{MediaStore.Images.Media.DATA}, new Object[]{picture.getAbsolutePath()});
    }

    /** The share sheet's intent: ACTION_SEND of an image with its content Uri. */
    private static CollectpicActivity openShare() {
        // setClassName sends the intent straight to the collect screen rather than through a
        // chooser.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .setClassName(RuntimeEnvironment.getApplication(), CollectpicActivity.class.getName())
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + GALLERY + "/images/1"));
        return Robolectric.buildActivity(CollectpicActivity.class, share).setup().get();
    }

    private static void type(CollectpicActivity act, String name) {
        ((EditText) act.findViewById(R.id.et_collect_name)).setText(name);
        // Runs pending main-looper work so the screen has reacted to the new text, for example its
        // characters-left counter, before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Names carry random suffixes, so a query by name finds only rows this test created.
     */
    private static List<PicModel> stored(String name) {
        return Realm.getDefaultInstance().where(PicModel.class).equalTo("name", name).findAll();
    }

    @Test
    public void theAppTakesSharedImages() {
        // Setting the package limits resolution to this app. The test thereby checks that its
        // manifest declares the screen for shared JPEGs.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(CollectpicActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(share, 0).activityInfo.name);
    }

    @Test
    public void aSharedImageIsCopiedAndStoredUnderItsName() throws Exception {
        CollectpicActivity act = openShare();
        // "pic" plus 8 UUID characters gives 11 characters, so the counter shows 20 − 11 = 9.
        String name = "pic" + UUID.randomUUID().toString().substring(0, 8);
        type(act, name);
        assertEquals(String.valueOf(20 - name.length()),
                ((TextView) act.findViewById(R.id.tv_collect_left)).getText().toString());

        act.findViewById(R.id.tv_collect_post).performClick();
        // Lets the post's main-thread work finish before Realm and the file system are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<PicModel> pics = stored(name);
        assertEquals(1, pics.size());
        File copy = new File(pics.get(0).getPicPath());
        // The copy is named after the typed name plus an underscore and keeps the .jpg extension.
        assertTrue(copy.getName().startsWith(name + "_") && copy.getName().endsWith(".jpg"));
        assertArrayEquals(pictureBytes, Files.readAllBytes(copy.toPath()));
        // The stored thumbnail holds the same bytes as the shared file.
        assertArrayEquals(pictureBytes, pics.get(0).getThumb_image());
        // The first broadcast sent asks the media scanner to scan the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(act.isFinishing());
    }

    @Test
    public void aPictureWhoseNameHasSeveralDotsKeepsItsExtension() throws Exception {
        // A file name containing more than one dot. The stored path must still end in .jpg.
        share(new File(Files.createTempDirectory("gallery").toFile(), "garden.2024.jpg"));
        CollectpicActivity act = openShare();
        String name = "dots" + UUID.randomUUID().toString().substring(0, 8);
        type(act, name);
        act.findViewById(R.id.tv_collect_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<PicModel> pics = stored(name);
        assertEquals(1, pics.size());
        assertTrue(pics.get(0).getPicPath().endsWith(".jpg"));
        // removed again: the list that ManageActivityTest reads keeps its length
        Realm.getDefaultInstance().executeTransaction(r -> r.where(PicModel.class).equalTo("name", name).findFirst().deleteFromRealm());
    }

    @Test
    public void aNameOverTwentyCharactersIsRefused() {
        CollectpicActivity act = openShare();
        // "n" plus 22 hex characters is 23 characters, so the counter reads 20 − 23 = −3.
        String name = "n" + UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        type(act, name);
        assertEquals("-3", ((TextView) act.findViewById(R.id.tv_collect_left)).getText().toString());

        act.findViewById(R.id.tv_collect_post).performClick();
        // Posting an over-long name stores nothing and leaves the screen open.
        assertTrue(stored(name).isEmpty());
        assertFalse(act.isFinishing());
    }

    @Test
    public void aPictureFromTheAppsOwnDataIsRefused() throws Exception {
        // The shared path lies inside the app's files directory, and posting it stores no row.
        share(new File(RuntimeEnvironment.getApplication().getFilesDir(), "inside.jpg"));
        CollectpicActivity act = openShare();
        String name = "in" + UUID.randomUUID().toString().substring(0, 8);
        type(act, name);
        act.findViewById(R.id.tv_collect_post).performClick();
        assertTrue(stored(name).isEmpty());
    }

    @Test
    public void cancelCloses() {
        CollectpicActivity act = openShare();
        act.findViewById(R.id.tv_collect_cancel).performClick();
        assertTrue(act.isFinishing());
    }
}
