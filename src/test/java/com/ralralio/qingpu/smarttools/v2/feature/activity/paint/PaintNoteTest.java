/*
 * Checks notes placed on the drawing: title and text, the bond to a measured path, voice
 * recordings, a photo, deletion, and distances in guide mode. addNote opens a note panel with a
 * long press on the canvas. stored reads a NoteModel by id from the default Realm. recordInto
 * drives the recorder buttons and, between them, microphoneRecords writes the file the recorder
 * would produce. The tests read saved notes from Realm by the project's activity_id and read live
 * notes from SmartWheelConfig, so each save or delete is checked in both places.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.view.NoteClickSpan;
import v2.utils.DistanceUtil;
import v2.utils.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.UUID;

import devices.StandInDevice;
import io.realm.Realm;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.VoiceModel;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.view.SmartWheelRenderView;

/** Notes on the drawing: text, title, path, voice, deletion. */
@RunWith(RobolectricTestRunner.class)
public class PaintNoteTest {

    private final StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL);

    @Rule
    public final TestRule app = freshAppWith(wheel);

    /** A long press on an empty spot of the drawing, then Note in the panel that opens. */
    private static NoteFragment addNote(PaintActivity paint) throws InterruptedException {
        View canvas = paint.findViewById(R.id.cv_paint);
        // DOWN and UP share one down time, so they form one gesture at (800, 1400). A real 950 ms
        // sleep sits between them, and UP is stamped a second after DOWN, so the press lasts about
        // a second.
        long down = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 800, 1400, 0));
        Thread.sleep(950);
        idle(100);
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 800, 1400, 0));
        idle(100);
        // rl_note is in the panel that the long press opens; settle lets the NoteFragment be shown
        // before it is looked up.
        paint.findViewById(R.id.rl_note).performClick();
        settle();
        NoteFragment note = fragment(paint, NoteFragment.class);
        assertNotNull("the note opens", note);
        // The note window is laid out before it is returned, and callers then click views inside
        // it.
        layout(note.getDialog().getWindow().getDecorView());
        idle(100);
        return note;
    }

    private static NoteModel stored(String id) {
        // Returns null when no row has the id; the delete test uses this to prove the note left
        // the store.
        return Realm.getDefaultInstance().where(NoteModel.class).equalTo("id", id).findFirst();
    }

    @Test
    public void noteWithTitleTextAndPathIsSavedByBack() throws Exception {
        PaintActivity paint = measuredPath(wheel, 3);
        // The id of the first segment of the first measured path; the saved note's bond_track_id
        // must equal it.
        String pathId = SmartWheelConfig.getInstance().getTotalWheelPaths().get(0).get(0).getId();

        NoteFragment note = addNote(paint);
        View window = note.getDialog().getWindow().getDecorView();
        window.findViewById(R.id.noteTitle).performClick();
        ((EditText) window.findViewById(R.id.noteTitleEdit)).setText("Gate");
        ((EditText) window.findViewById(R.id.richTextEditor)).setText("Code 1234");

        // the note belongs to the measured path
        window.findViewById(R.id.openListView).performClick();
        idle(400);
        layout(window);
        RecyclerView paths = window.findViewById(R.id.pathList);
        // The path list must show two entries; choosing the one labelled Path 1 bonds the note to
        // the measured path.
        assertEquals(2, paths.getAdapter().getItemCount());
        clickText(paths, "Path 1");
        idle(400);

        window.findViewById(R.id.back).performClick();
        settle();
        // The saved note is found by the current project's activity_id, not by its own id.
        NoteModel saved = Realm.getDefaultInstance().where(NoteModel.class)
                .equalTo("activity_id", SmartWheelConfig.getInstance().getActivityId()).findFirst();
        assertNotNull(saved);
        assertEquals("Gate", saved.getName());
        assertEquals(pathId, saved.getBond_track_id());
        // The message is the stored JSON, so a failure shows what was actually saved.
        assertTrue(saved.getItems_json(), saved.getItems_json().contains("Code 1234"));
    }

    @Test
    public void voiceNoteIsRecordedPlayedAndDeletedWithTheNote() throws Exception {
        // Without this grant the recorder would not start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A one-element array, so the create listener lambda can hand out the player the app
        // makes.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        // Registers a 2000 ms duration and no preparation delay for tmpRecord.wav, the file
        // playback uses, so the shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtil.VIDEO_PATH + File.separator + "tmpRecord.wav"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        NoteFragment note = addNote(paint);
        View window = note.getDialog().getWindow().getDecorView();

        // the microphone button opens the recorder; record about a second, then keep it
        window.findViewById(R.id.contentIvFl).performClick();
        idle(100);
        assertEquals(View.VISIBLE, window.findViewById(R.id.voice_fl).getVisibility());
        window.findViewById(R.id.flRecord).performClick();
        idle(100);
        // The recorder output file is written after recording starts. The real 1100 ms sleep makes
        // the recording last over a second before the second flRecord click stops it.
        microphoneRecords(new File(FileUtil.VIDEO_PATH, "record.wav"));
        Thread.sleep(1100);
        idle(100);
        window.findViewById(R.id.flRecord).performClick();
        idle(100);
        // Keeping the recording closes the recorder panel and puts the recording into the note's
        // text.
        window.findViewById(R.id.saveRecord).performClick();
        idle(400);
        assertEquals(View.GONE, window.findViewById(R.id.voice_fl).getVisibility());

        // the recording sits in the note's text; a tap on it plays it
        Spanned text = ((EditText) window.findViewById(R.id.richTextEditor)).getText();
        NoteClickSpan[] recordings = text.getSpans(0, text.length(), NoteClickSpan.class);
        assertEquals(1, recordings.length);
        // Invokes the span's onClick directly rather than touching the text; the player caught by
        // the create listener must then be playing.
        recordings[0].onClick(window.findViewById(R.id.richTextEditor));
        idle(100);
        assertTrue(player[0].isPlaying());

        // delete asks first, then the note is gone from the drawing and the project
        String noteId = SmartWheelConfig.getInstance().getNoteModels().get(0).getId();
        assertNotNull(stored(noteId));
        window.findViewById(R.id.delete).performClick();
        idle(100);
        WarnCustomerDialogFragment confirm = fragment(paint, WarnCustomerDialogFragment.class);
        // Delete first shows a confirmation; only its positive button removes the note.
        confirm.getDialog().findViewById(R.id.tv_positive).performClick();
        settle();
        // Once confirmed, the note must be gone from Realm and from the live list, and the note
        // panel must be closed.
        assertNull(stored(noteId));
        assertTrue(SmartWheelConfig.getInstance().getNoteModels().isEmpty());
        assertNull(fragment(paint, NoteFragment.class));
    }

    @Test
    public void textBeforeARecordingThatRecursAfterItIsKeptWhenSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        NoteFragment note = addNote(paint);
        View window = note.getDialog().getWindow().getDecorView();
        EditText editor = window.findViewById(R.id.richTextEditor);
        // The text becomes Gate, then a recording, then Gate 5. Both quoted pieces must appear in
        // items_json, so the first piece survives even though Gate occurs again after the
        // recording.
        editor.setText("Gate ");
        recordInto(window);
        editor.getText().append(" Gate 5");

        window.findViewById(R.id.back).performClick();
        settle();
        NoteModel saved = Realm.getDefaultInstance().where(NoteModel.class)
                .equalTo("activity_id", SmartWheelConfig.getInstance().getActivityId()).findFirst();
        assertTrue(saved.getItems_json(), saved.getItems_json().contains("\"Gate \""));
        assertTrue(saved.getItems_json(), saved.getItems_json().contains("\" Gate 5\""));
    }

    @Test
    public void savingANoteAgainKeepsOneStoredCopyOfItsRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        View window = addNote(paint).getDialog().getWindow().getDecorView();
        recordInto(window);
        window.findViewById(R.id.back).performClick();
        settle();
        // Counts recordings after the first save; opening and saving the note again must leave
        // this count unchanged.
        int recordings = Realm.getDefaultInstance().where(VoiceModel.class).findAll().size();

        // a tap on the note opens it again; back saves it again
        tap(paint.findViewById(R.id.cv_paint), 800, 1390);
        settle();
        NoteFragment again = fragment(paint, NoteFragment.class);
        assertNotNull("the note opens again", again);
        window = again.getDialog().getWindow().getDecorView();
        layout(window);
        idle(100);
        window.findViewById(R.id.back).performClick();
        settle();
        assertEquals(recordings, Realm.getDefaultInstance().where(VoiceModel.class).findAll().size());
    }

    @Test
    public void aNoteTappedInGuideModeMeasuresFromTheStartOfTheFirstPath() throws Exception {
        PaintActivity paint = measuredPath(wheel, 3, 4);
        // Saves an empty note, then enters guide mode the same way the guide test does.
        addNote(paint).getDialog().getWindow().getDecorView().findViewById(R.id.back).performClick();
        settle();
        paint.findViewById(R.id.iv_shrink).performClick();
        settle();
        layout(dialogWith(R.id.ll_guide)).findViewById(R.id.ll_guide).performClick();
        settle();

        // with no mark selected, the note counts from the path's start mark (track 0)
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        NoteModel noteModel = SmartWheelConfig.getInstance().getNoteModels().get(0);
        // Converts the note's stored drawing coordinates to screen coordinates with the canvas
        // drag offsets, then taps 10 pixels above that point.
        Point onScreen = DrawUtils.distanceToPoint(
                new Point(noteModel.getX(), noteModel.getY()), canvas.getDragX(), canvas.getDragY());
        tap(canvas, onScreen.getX(), onScreen.getY() - 10);
        idle(100);
        // Exactly one mark is selected, and its distance and tmpDistance both equal the
        // straight-line distance from the first mark of the first path to the note.
        List<MarkModel> selected = canvas.getSelectMarkModels();
        assertEquals(1, selected.size());
        MarkModel start = SmartWheelConfig.getInstance().getTotalMarks().get(0).get(0);
        double expected = DistanceUtil.getDistance(new Point(start.getX(), start.getY()),
                new Point(noteModel.getX(), noteModel.getY()));
        // A positive distance shows the note is not on the start mark, so a zero result cannot
        // pass.
        assertTrue(expected > 0);
        assertEquals(expected, selected.get(0).getDistance(), 1e-9);
        assertEquals(expected, selected.get(0).getTmpDistance(), 1e-9);
    }

    /** Records a second of voice into the open note and keeps it. */
    private static void recordInto(View window) throws Exception {
        // The same sequence as the voice test: open the recorder, start, write the output file,
        // wait over a second, stop, keep.
        window.findViewById(R.id.contentIvFl).performClick();
        idle(100);
        window.findViewById(R.id.flRecord).performClick();
        idle(100);
        microphoneRecords(new File(FileUtil.VIDEO_PATH, "record.wav"));
        Thread.sleep(1100);
        idle(100);
        window.findViewById(R.id.flRecord).performClick();
        idle(100);
        window.findViewById(R.id.saveRecord).performClick();
        idle(400);
    }

    /** The stand-in microphone: what the recorder wrote to its file. */
    private static void microphoneRecords(File file) throws Exception {
        // Creates the folder if missing, then writes 4096 zero bytes as the recorded file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
    }

    @Test
    public void photoTakenForANoteIsCroppedIntoIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        NoteFragment note = addNote(paint);
        View window = note.getDialog().getWindow().getDecorView();
        window.findViewById(R.id.takePic).performClick();
        idle(100);
        // The note's photo button must start an image-capture activity for a result.
        android.content.Intent camera = shadowOf(paint).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // the stand-in camera writes its photo where the app asked
        File shot = new File(PaintViewModel.getPhoto_image());
        shot.getParentFile().mkdirs();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(320, 100, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.RED);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An OK result from the camera makes the app start the crop screen with commandTag
        // COMMAND_ADD_NOTE.
        shadowOf(paint).receiveResult(camera, android.app.Activity.RESULT_OK, new android.content.Intent());
        android.content.Intent cropIntent = shadowOf(paint).getNextStartedActivity();
        assertEquals("COMMAND_ADD_NOTE", cropIntent.getStringExtra("commandTag"));
        // Robolectric does not run started activities, so the crop activity is built and set up
        // from the captured intent.
        org.robolectric.android.controller.ActivityController<com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity> crop =
                org.robolectric.Robolectric.buildActivity(com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity.class, cropIntent).setup();
        com.yalantis.ucrop.view.UCropView ucrop = crop.get().findViewById(R.id.ucropView);
        // Polls up to 100 times, sleeping 50 ms and idling 50 ms each time, until the crop view
        // has an image, then clicks done.
        for (int i = 0; i < 100 && ucrop.getCropImageView().getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        crop.get().findViewById(R.id.ib_done).performClick();
        // The same polling waits for the crop activity to finish after done.
        for (int i = 0; i < 100 && !crop.get().isFinishing(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        idle(300);

        // the photo sits in the note's text and is kept with the note
        Spanned text = ((EditText) window.findViewById(R.id.richTextEditor)).getText();
        // One click span in the text means the cropped photo was inserted.
        assertEquals(1, text.getSpans(0, text.length(), NoteClickSpan.class).length);
        window.findViewById(R.id.back).performClick();
        settle();
        NoteModel saved = Realm.getDefaultInstance().where(NoteModel.class)
                .equalTo("activity_id", SmartWheelConfig.getInstance().getActivityId()).findFirst();
        // The saved JSON must contain an item whose PTNoteItemTypeKey is "2".
        assertTrue(saved.getItems_json(), saved.getItems_json().contains("\"PTNoteItemTypeKey\":\"2\""));
    }
}
