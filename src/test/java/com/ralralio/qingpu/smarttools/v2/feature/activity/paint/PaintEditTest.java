/*
 * Tests editing on PaintActivity: the path list, the background image, line breaks, mark edit
 * mode, panning, undo and redo, and placing a library object. Drawings come either from
 * measuredPath with the wheel or from Realm rows written directly by storedProjectWithPaths. State
 * is checked in SmartWheelConfig's in-memory tracks (getTotalWheelPaths, getTotalMarks) and in
 * Realm. Taps on the canvas turn model points into view coordinates through
 * DrawUtils.distanceToPoint, using the canvas's current drag offsets. That way the tap lands on
 * the same spot however the drawing is panned.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.ui.dialog.CommonTwoBtnlDlg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import devices.StandInDevice;
import io.realm.Realm;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.LineBreakStyle;
import library.view.SmartWheelRenderView;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;

/** Editing the drawing: paths, the background image, leaving with a thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class PaintEditTest {

    /**
     * A new wheel for each test, handed to the rule below.
     */
    private final StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL);

    @Rule
    public final TestRule app = freshAppWith(wheel);

    /**
     * The path list dialog is found by its rl_list view and laid out, so its rows exist before any
     * test reads them.
     */
    private static Dialog openPathList(PaintActivity paint) throws InterruptedException {
        paint.findViewById(R.id.ll_addPath).performClick();
        settle();
        Dialog paths = dialogWith(R.id.rl_list);
        assertNotNull("the path list shows", paths);
        layout(paths);
        return paths;
    }

    /**
     * Lays the dialog out again on each call, because clicks can rebind rows. The index is a
     * position among the laid-out children, not an adapter position.
     */
    private static View row(Dialog paths, int index) {
        RecyclerView list = paths.findViewById(R.id.rl_list);
        layout(paths);
        return list.getChildAt(index);
    }

    /**
     * One track is a list of WheelPathModel segments, so track(0).get(0) is the first segment of
     * the first path.
     */
    private static List<WheelPathModel> track(int index) {
        return SmartWheelConfig.getInstance().getTotalWheelPaths().get(index);
    }

    @Test
    public void pathListAddsRenamesRecoloursAndHidesPaths() throws Exception {
        PaintActivity paint = measuredPath(wheel, 2);
        Dialog paths = openPathList(paint);
        // The list shows a title, one row per path, and a trailing "New path" row.
        assertEquals(List.of("Paths", "Path 1", "New path"), texts(paths.findViewById(R.id.ll_root)));

        // With one path, row 1 is the "New path" row; its add control creates "Path 2" above it.
        row(paths, 1).findViewById(R.id.fl_add_path).performClick();
        settle();
        assertEquals(List.of("Paths", "Path 1", "Path 2", "New path"), texts(paths.findViewById(R.id.ll_root)));
        assertEquals(2, SmartWheelConfig.getInstance().getTotalWheelPaths().size());

        View first = row(paths, 0);
        first.findViewById(R.id.tv_name).performClick();
        settle();
        EditText name = first.findViewById(R.id.et_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText("Fence");
        first.findViewById(R.id.fl_color).performClick();
        idle(50);
        // The colour is picked by its content description; the test expects the stored hex to
        // equal path_color_2.
        clickDescribed(first, paint.getString(R.string.colour_green));
        first.findViewById(R.id.fl_hide).performClick();
        // closing the list keeps the typed name
        paths.onBackPressed();
        settle();
        assertFalse(paths.isShowing());

        WheelPathModel path = track(0).get(0);
        assertEquals("Fence", path.getName());
        assertEquals(paint.getString(R.string.path_color_2), path.getColorHex());
        assertTrue(path.isHide());
    }

    /**
     * Matches views by content description and requires exactly one match, so an ambiguous
     * description fails with that description as the message instead of clicking the wrong view.
     */
    private static void clickDescribed(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(description, 1, found.size());
        found.get(0).performClick();
        idle(50);
    }

    @Test
    public void deletingAPathAsksFirstAndRemovesItsStoredSegments() throws Exception {
        PaintActivity paint = measuredPath(wheel, 3);
        // The id is taken before deleting, so the stored row can be looked up afterwards.
        String pathId = track(0).get(0).getId();
        assertNotNull(Realm.getDefaultInstance().where(WheelPathModel.class).equalTo("id", pathId).findFirst());
        Dialog paths = openPathList(paint);

        row(paths, 0).findViewById(R.id.fl_delete).performClick();
        settle();
        // The confirmation dialog is found by its message, and its delete button by its label
        // inside the decor view.
        Dialog confirm = dialogWithText(paint.getString(R.string.hint_delete_path));
        assertNotNull(confirm);
        clickText(confirm.getWindow().getDecorView(), paint.getString(R.string.label_delete));
        settle();

        assertNull(Realm.getDefaultInstance().where(WheelPathModel.class).equalTo("id", pathId).findFirst());
        // Only the title and the "New path" row remain once the single path is gone.
        assertEquals(List.of("Paths", "New path"), texts(paths.findViewById(R.id.ll_root)));
    }

    @Test
    public void backgroundFromTheGalleryIsCroppedRotatedAndKept() throws Exception {
        FileModel project = newCartaMapProject("Yard " + UUID.randomUUID());
        PaintActivity paint = open(project).get();
        paint.findViewById(R.id.ll_bg).performClick();
        settle();
        View addBg = paint.findViewById(R.id.ll_addBg);
        assertNotNull("the background panel shows", addBg);
        // With no background yet, delete is disabled.
        assertFalse(paint.findViewById(R.id.ll_delBg).isEnabled());
        addBg.performClick();
        // Add background asks for content for a result; the test feeds back a file Uri as the
        // gallery's answer, and that starts CropImageActivity.
        Intent pick = shadowOf(paint).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = photo(Color.BLUE);
        shadowOf(paint).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(paint).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        // Robolectric does not start the crop activity on its own, so it is built from the
        // recorded intent and run here.
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        com.yalantis.ucrop.view.UCropView ucrop = crop.get().findViewById(R.id.ucropView);
        // Polls up to 100 times, sleeping 50 ms and idling each time, until the crop view has a
        // drawable, so done is not pressed before the photo appears.
        for (int i = 0; i < 100 && ucrop.getCropImageView().getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        crop.get().findViewById(R.id.ib_done).performClick();
        // The same bounded wait, this time until the crop screen is finishing and has returned its
        // result.
        for (int i = 0; i < 100 && !crop.get().isFinishing(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        settle();

        // back on the drawing, the background is being edited: rotate it, then keep it
        View bgBar = paint.findViewById(R.id.iv_bg_rotate);
        // The grandparent of the rotate button is the background edit bar, which shows while the
        // background is being edited.
        assertEquals(View.VISIBLE, ((View) bgBar.getParent().getParent()).getVisibility());
        // One rotate press gives the 90 degrees checked below.
        bgBar.performClick();
        paint.findViewById(R.id.iv_bg_complete).performClick();
        settle();
        // the confirmation is laid over the screen
        paint.findViewById(R.id.tv_yes).performClick();
        settle();
        assertEquals(View.GONE, ((View) bgBar.getParent().getParent()).getVisibility());
        assertEquals(90f, SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getRotateAngle(), 0f);

        // leaving the drawing stores it with the project
        String drawingId = SmartWheelConfig.getInstance().getDrawingId();
        paint.findViewById(R.id.fl_back).performClick();
        settle();
        DrawingBackgroundImageModel stored = Realm.getDefaultInstance().where(DrawingBackgroundImageModel.class)
                .equalTo("drawing_id", drawingId).findFirst();
        assertNotNull(stored.getImage());
        assertEquals(90f, stored.getRotateAngle(), 0f);
    }

    /**
     * Writes a 400 x 300 single-colour bitmap as a quality-90 JPEG into the cache directory; the
     * random name keeps each call's file separate.
     */
    private static File photo(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void backSavesTheDrawingsThumbnailAndCloses() throws Exception {
        PaintActivity paint = measuredPath(wheel, 4);
        FileModel before = SmartWheelConfig.getInstance().getFileModel();
        paint.findViewById(R.id.fl_back).performClick();
        settle();
        settle();
        FileModel stored = Realm.getDefaultInstance().where(FileModel.class).equalTo("id", before.getId()).findFirst();
        // Going back must both store a thumbnail on the project's FileModel and finish the screen.
        assertNotNull(stored.getThumb_image());
        assertTrue(paint.isFinishing());
    }

    /** Rolls steadily (0.1 m every 0.3 s) for this long. */
    private void rollSteadily(long ms) throws InterruptedException {
        // Runs ceil(ms / 300) rounds of 0.1 m each: 3600 ms gives 12 rounds (1.2 m), 1500 ms gives
        // 5 rounds (0.5 m) and 600 ms gives 2 rounds (0.2 m).
        for (long t = 0; t < ms; t += 300) {
            wheel.roll(0.1);
            idle(20);
            Thread.sleep(280);
            idle(20);
        }
    }

    /** Measures with a line break in the chosen style in the middle, then stops (not closing the shape). */
    private PaintActivity measureWithALineBreak(int styleButton) throws Exception {
        PaintActivity paint = measuringWith(wheel);
        // after three seconds of steady rolling the export button offers a line break
        rollSteadily(3600);
        // 3600 ms gives 12 rounds, a margin over the three seconds after which the label reads
        // line_break.
        assertEquals(paint.getString(R.string.line_break), text(paint, R.id.tv_export));

        // The style is chosen before the break starts. The first export press starts the break and
        // the second one, after 1.5 s of rolling, asks to complete it.
        paint.findViewById(styleButton).performClick();
        paint.findViewById(R.id.cv_export).performClick();
        rollSteadily(1500);
        paint.findViewById(R.id.cv_export).performClick();
        idle(100);
        CommonTwoBtnlDlg complete = fragment(paint, CommonTwoBtnlDlg.class);
        assertNotNull("completing the break asks first", complete);
        complete.getDialog().findViewById(R.id.tvYes).performClick();
        rollSteadily(600);

        stop(paint);
        // asked whether to close the shape: no (the first button)
        WarnCustomerDialogFragment closeShape = fragment(paint, WarnCustomerDialogFragment.class);
        // The close-shape question does not always appear, so the test answers it only when the
        // fragment is present.
        if (closeShape != null) {
            closeShape.getDialog().findViewById(R.id.tv_positive).performClick();
            settle();
        }
        return paint;
    }

    /**
     * Returns the first segment of track 0 whose style is not 0, or null if there is none;
     * segments with style 0 are taken as ordinary path.
     */
    private static WheelPathModel lineBreak() {
        for (WheelPathModel path : track(0)) {
            if (path.getStyle() != 0) {
                return path;
            }
        }
        return null;
    }

    @Test
    public void lineBreakIsDrawnInTheChosenStyleWhileTheWheelRolls() throws Exception {
        measureWithALineBreak(R.id.line_break_style_line);
        // Reads the Realm copy by id, so the style must have been stored, not only held in memory.
        WheelPathModel stored = Realm.getDefaultInstance().where(WheelPathModel.class)
                .equalTo("id", lineBreak().getId()).findFirst();
        assertEquals(LineBreakStyle.LineBreakStyleLine.getValue(), stored.getStyle());
    }

    @Test
    public void lineBreakIsRestyledAndTheChangeUndoneInLineBreakMode() throws Exception {
        PaintActivity paint = measureWithALineBreak(R.id.line_break_style_line);
        paint.findViewById(R.id.ll_line_break).performClick();
        idle(100);
        assertEquals(View.VISIBLE, paint.findViewById(R.id.rlLineBreak).getVisibility());
        // Undo stays disabled until a change is made in this mode.
        assertFalse("nothing to undo yet", paint.findViewById(R.id.cvLineBreak).isEnabled());

        // a tap on the break selects it; a style applies to it
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        // The break's second point is turned into view coordinates with the current drag offsets,
        // so the tap lands on the break.
        library.model.STWheelCommonPoint vertex = lineBreak().getStWheelCommonPoints().get(1);
        library.model.Point at = library.utils.DrawUtils.distanceToPoint(vertex.getRawData(), canvas.getDragX(), canvas.getDragY());
        tap(canvas, at.getX(), at.getY());
        assertTrue(lineBreak().isSelect());
        paint.findViewById(R.id.line_break_style_dot).performClick();
        idle(100);
        assertEquals(LineBreakStyle.LineBreakStyleShortDot.getValue(), lineBreak().getStyle());
        // After the restyle, undo is enabled.
        assertTrue(paint.findViewById(R.id.cvLineBreak).isEnabled());

        paint.findViewById(R.id.cvLineBreak).performClick();
        idle(100);
        // Undo asks first; tv_positive confirms, and the style goes back to the solid line.
        fragment(paint, WarnCustomerDialogFragment.class).getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        assertEquals(LineBreakStyle.LineBreakStyleLine.getValue(), lineBreak().getStyle());

        // Done leaves line-break mode and brings back the bottom bar.
        paint.findViewById(R.id.ivLineBreakComplete).performClick();
        idle(100);
        assertEquals(View.GONE, paint.findViewById(R.id.rlLineBreak).getVisibility());
        assertEquals(View.VISIBLE, paint.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** A 6 m path with a mark at 3 m, in mark edit mode (a double tap on the path). */
    private PaintActivity inMarkEditModeOnAPathWithAMiddleMark() throws Exception {
        // Two legs of 3 m each: marks at 0, 3 and 6 m on one track.
        PaintActivity paint = measuredPath(wheel, 3, 3);

        // a double tap on the path edits its marks
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        library.model.STWheelCommonPoint onPath = track(0).get(0).getStWheelCommonPoints().get(1);
        library.model.Point at = library.utils.DrawUtils.distanceToPoint(onPath.getRawData(), canvas.getDragX(), canvas.getDragY());
        // Two taps at the same spot, one after the other, count as a double tap. That hides the
        // bottom bar and shows the mark edit bar.
        tap(canvas, at.getX(), at.getY());
        tap(canvas, at.getX(), at.getY());
        assertEquals(View.VISIBLE, paint.findViewById(R.id.rlMarkEdit).getVisibility());
        assertEquals(View.GONE, paint.findViewById(R.id.ll_bottom).getVisibility());
        return paint;
    }

    /** The screen position of the middle mark of the first path. */
    private static library.model.Point middleMarkOnScreen(SmartWheelRenderView canvas) {
        // Index 0 of the first track's marks is the start mark, so index 1 is the mark at 3 m.
        library.model.MarkModel middle = SmartWheelConfig.getInstance().getTotalMarks().get(0).get(1);
        return library.utils.DrawUtils.distanceToPoint(new library.model.Point(middle.getX(), middle.getY()), canvas.getDragX(), canvas.getDragY());
    }

    @Test
    public void markStyleIsChangedInMarkEditModeAndKept() throws Exception {
        PaintActivity paint = inMarkEditModeOnAPathWithAMiddleMark();
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);

        // a long press on the middle mark offers the styles
        library.model.MarkModel middle = SmartWheelConfig.getInstance().getTotalMarks().get(0).get(1);
        library.model.Point markAt = middleMarkOnScreen(canvas);
        // A long press is built by hand: DOWN, then 950 ms of real time passes, then UP with an
        // event time 1000 ms after DOWN.
        long down = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, markAt.getX(), markAt.getY(), 0));
        Thread.sleep(950);
        idle(100);
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_UP, markAt.getX(), markAt.getY(), 0));
        idle(100);
        assertEquals(View.VISIBLE, paint.findViewById(R.id.ll_change_mark_style).getVisibility());
        // Picking the star closes the style panel at once.
        paint.findViewById(R.id.starMarkViewChange).performClick();

        assertEquals(View.GONE, paint.findViewById(R.id.ll_change_mark_style).getVisibility());

        // done asks, then keeps the change
        paint.findViewById(R.id.ivMarkEditComplete).performClick();
        idle(100);
        fragment(paint, CommonTwoBtnlDlg.class).getDialog().findViewById(R.id.tvYes).performClick();
        idle(100);
        assertEquals(View.GONE, paint.findViewById(R.id.rlMarkEdit).getVisibility());
        // saveAllPath writes the in-memory tracks to Realm before the query. The edited mark is
        // found by matching the captured x and y, and the last match wins.
        SmartWheelConfig.getInstance().saveAllPath();
        library.model.MarkModel kept = null;
        for (library.model.MarkModel m : Realm.getDefaultInstance().where(library.model.MarkModel.class)
                .equalTo("activity_id", SmartWheelConfig.getInstance().getActivityId()).findAll()) {
            if (m.getX() == middle.getX() && m.getY() == middle.getY()) {
                kept = m;
            }
        }
        assertEquals(library.view.MarkType.WheelMarkStyleStar.getValue(), kept.getShape());
    }

    /** In mark edit mode a first tap on a mark takes it into the edit, a second one ticks it; Delete asks. */
    private static void deleteMiddleMark(PaintActivity paint) {
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        library.model.Point markAt = middleMarkOnScreen(canvas);
        tap(canvas, markAt.getX(), markAt.getY());
        // The two taps on the mark are kept apart by idle(400): the first takes the mark into the
        // edit and the second ticks it.
        idle(400);
        tap(canvas, markAt.getX(), markAt.getY());
        paint.findViewById(R.id.ivMarkEditDel).performClick();
        idle(100);
        CommonTwoBtnlDlg confirm = fragment(paint, CommonTwoBtnlDlg.class);
        assertNotNull("deleting asks first", confirm);
        assertNotNull(dialogWithText(paint.getString(R.string.mark_edit_del)));
        confirm.getDialog().findViewById(R.id.tvYes).performClick();
        idle(100);
    }

    @Test
    public void markDeletedInMarkEditModeJoinsItsTwoLegs() throws Exception {
        PaintActivity paint = inMarkEditModeOnAPathWithAMiddleMark();
        // Before deleting there are three marks: start, middle and end.
        assertEquals(3, SmartWheelConfig.getInstance().getTotalMarks().get(0).size());
        deleteMiddleMark(paint);

        paint.findViewById(R.id.ivMarkEditComplete).performClick();
        idle(100);
        fragment(paint, CommonTwoBtnlDlg.class).getDialog().findViewById(R.id.tvYes).performClick();
        idle(100);
        assertEquals(View.GONE, paint.findViewById(R.id.rlMarkEdit).getVisibility());
        List<library.model.MarkModel> marks = SmartWheelConfig.getInstance().getTotalMarks().get(0);
        assertEquals(2, marks.size());
        // Deleting the middle mark joins the legs: the end mark now holds 3 + 3 = 6 m, and a
        // single segment is left.
        assertEquals(6.0, marks.get(1).getDistance(), 1e-3);
        assertEquals(1, track(0).size());
    }

    @Test
    public void markDraggedOntoThePathInMarkEditModeSplitsItsLeg() throws Exception {
        PaintActivity paint = inMarkEditModeOnAPathWithAMiddleMark();
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        View add = paint.findViewById(R.id.ivMarkAdd);
        assertEquals(View.VISIBLE, add.getVisibility());
        // The view is drawn first so that the add button and the canvas have screen positions to
        // read.
        draw(paint);
        int[] addAt = new int[2];
        int[] canvasAt = new int[2];
        add.getLocationOnScreen(addAt);
        canvas.getLocationOnScreen(canvasAt);
        // The button's centre in canvas coordinates is its screen position minus the canvas's,
        // plus half its size. For example, a 96 x 96 button at (900, 1500) over a canvas at (0,
        // 200) gives (948, 1348).
        float fromX = addAt[0] - canvasAt[0] + add.getWidth() / 2f;
        float fromY = addAt[1] - canvasAt[1] + add.getHeight() / 2f;
        // the add button turns into a mark on the drawing where the button was
        add.performClick();
        draw(paint);

        // drag the new mark to the middle of the first leg (1.5 m)
        List<library.model.STWheelCommonPoint> firstLeg = track(0).get(0).getStWheelCommonPoints();
        // The drag target is the middle point of the first leg's point list (index size / 2),
        // mapped to the view with the drag offsets.
        library.model.Point to = library.utils.DrawUtils.distanceToPoint(firstLeg.get(firstLeg.size() / 2).getRawData(), canvas.getDragX(), canvas.getDragY());
        long down = android.os.SystemClock.uptimeMillis();
        // DOWN at the button's old centre, where the new mark sits, then MOVE and UP at the target
        // drag the mark onto the path.
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_MOVE, to.getX(), to.getY(), 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200, android.view.MotionEvent.ACTION_UP, to.getX(), to.getY(), 0));
        idle(100);

        paint.findViewById(R.id.ivMarkEditComplete).performClick();
        idle(100);
        fragment(paint, CommonTwoBtnlDlg.class).getDialog().findViewById(R.id.tvYes).performClick();
        idle(100);
        // The added mark splits the first leg: four marks, and three segments counting the
        // untouched second leg.
        assertEquals(4, SmartWheelConfig.getInstance().getTotalMarks().get(0).size());
        assertEquals(3, track(0).size());
    }

    @Test
    public void backInMarkEditModeAsksAndDropsTheChanges() throws Exception {
        PaintActivity paint = inMarkEditModeOnAPathWithAMiddleMark();
        deleteMiddleMark(paint);

        // Back in mark edit mode asks to drop the changes instead of leaving the screen.
        paint.findViewById(R.id.fl_back).performClick();
        idle(100);
        assertNotNull(dialogWithText(paint.getString(R.string.mark_edit_drop)));
        fragment(paint, CommonTwoBtnlDlg.class).getDialog().findViewById(R.id.tvYes).performClick();
        idle(100);
        assertEquals(View.GONE, paint.findViewById(R.id.rlMarkEdit).getVisibility());
        assertFalse(paint.isFinishing());
        // Dropping restores the state from before the delete: three marks and two segments.
        assertEquals(3, SmartWheelConfig.getInstance().getTotalMarks().get(0).size());
        assertEquals(2, track(0).size());
    }

    @Test
    public void backgroundIsDeletedFromTheBackgroundPanelAfterAsking() throws Exception {
        // A stored project with a background, opened from storage, so the panel starts with add
        // disabled and delete enabled.
        FileModel project = storedProjectWithRectangle("Field " + UUID.randomUUID(), 2);
        storedBackground(project);
        PaintActivity paint = openStored(project).get();
        paint.findViewById(R.id.ll_bg).performClick();
        settle();
        assertFalse("a background is there: add is off", paint.findViewById(R.id.ll_addBg).isEnabled());

        paint.findViewById(R.id.ll_delBg).performClick();
        idle(100);
        // The warning text sits in the activity's tv_content, and tv_yes confirms it.
        assertEquals(paint.getString(R.string.del_bg_warn), text(paint, R.id.tv_content));
        paint.findViewById(R.id.tv_yes).performClick();
        idle(100);
        assertTrue(paint.findViewById(R.id.ll_addBg).isEnabled());
        assertFalse(paint.findViewById(R.id.ll_delBg).isEnabled());

        String drawingId = SmartWheelConfig.getInstance().getDrawingId();
        paint.findViewById(R.id.fl_back).performClick();
        settle();
        // After leaving, the stored background row for the drawing still exists, but its image is
        // null.
        assertNull(Realm.getDefaultInstance().where(DrawingBackgroundImageModel.class)
                .equalTo("drawing_id", drawingId).findFirst().getImage());
    }

    @Test
    public void quickDragBeforeTheFirstFramePansTheDrawing() throws Exception {
        // The activity is built directly from an intent whose "data" bundle holds projectType 2
        // and the project id, so no frame has been drawn before the drag.
        android.os.Bundle data = new android.os.Bundle();
        data.putInt("projectType", 2);
        data.putSerializable("id", storedProjectWithRectangle("Field " + UUID.randomUUID(), 2).getId());
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class).putExtra("data", data)).setup().get();
        settle();
        // no frame drawn yet, so the canvas has not taken the drawing's background
        SmartWheelRenderView canvas = paint.findViewById(R.id.cv_paint);
        float dragX = canvas.getDragX();
        long down = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_MOVE, 200, 100, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200, android.view.MotionEvent.ACTION_UP, 200, 100, 0));
        idle(100);
        // A 100 px move in x must shift dragX by exactly 100, so panning follows the finger one to
        // one.
        assertEquals(dragX + 100, canvas.getDragX(), 1e-3);
    }

    /** A stored map project with this many measured paths, each one 2 m leg between two marks. */
    private static FileModel storedProjectWithPaths(int count) {
        Realm realm = Realm.getDefaultInstance();
        FileModel file = storedProjectWithRectangle("Field " + UUID.randomUUID(), 2);
        library.model.DrawingModel drawing = realm.where(library.model.DrawingModel.class).equalTo("file_id", file.getId()).findFirst();
        library.model.WheelActivityModel activity = new library.model.WheelActivityModel();
        activity.setId(UUID.randomUUID().toString());
        activity.setLink_id(drawing.getId());
        // The activity is linked to the drawing's id, and every mark and path below refers to this
        // activity's id.
        library.utils.DaoUtils.addOrUpdateRealmObject(activity, realm);
        for (int track = 0; track < count; track++) {
            for (int m = 0; m < 2; m++) {
                library.model.MarkModel mark = new library.model.MarkModel();
                mark.setId(UUID.randomUUID().toString());
                mark.setActivity_id(activity.getId());
                mark.setTrack_index(track);
                mark.setMark_index(m);
                mark.setX(track);
                mark.setY(2 * m);
                mark.setDistance(2 * m);
                mark.setValid(true);
                library.utils.DaoUtils.addOrUpdateRealmObject(mark, realm);
            }
            WheelPathModel path = new WheelPathModel();
            path.setId(UUID.randomUUID().toString());
            path.setActivity_id(activity.getId());
            path.setTrack_index(track);
            path.setPath_index(0);
            path.setColorHex(RuntimeEnvironment.getApplication().getString(R.string.path_color_1));
            path.setAnchor_distance(2);
            java.util.concurrent.CopyOnWriteArrayList<library.model.STWheelCommonPoint> points = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (int y = 0; y <= 2; y += 2) {
                library.model.STWheelCommonPoint point = new library.model.STWheelCommonPoint();
                point.setRawData(new library.model.Point(track, y));
                points.add(point);
            }
            path.setStWheelCommonPoints(points);
            path.save();
            library.utils.DaoUtils.addOrUpdateRealmObject(path, realm);
        }
        return file;
    }

    @Test
    public void pathListHoldsAtMostFifteenPaths() throws Exception {
        PaintActivity fourteen = openStored(storedProjectWithPaths(14)).get();
        Dialog paths = openPathList(fourteen);
        RecyclerView list = paths.findViewById(R.id.rl_list);
        // Fourteen paths plus the "New path" row make 15 items.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(List.of("New path"), texts(lastRow(paths)));
        // the fifteenth path takes the last place; no more can be added
        lastRow(paths).findViewById(R.id.fl_add_path).performClick();
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Path 15", texts(lastRow(paths)).get(0));
        assertEquals(15, SmartWheelConfig.getInstance().getTotalWheelPaths().size());
    }

    /**
     * Scrolls to the last adapter position and lays the dialog out, so the last laid-out child is
     * the list's final row.
     */
    private static View lastRow(Dialog paths) {
        RecyclerView list = paths.findViewById(R.id.rl_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(paths);
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void undoAndRedoStepThroughTheSavedStatesOfTheDrawing() throws Exception {
        measuredPath(wheel, 2);
        String before = track(0).get(0).getColorHex();
        String green = RuntimeEnvironment.getApplication().getString(R.string.path_color_2);
        // SmartWheelConfigSave is a single shared history: it is cleared first, then two snapshots
        // are taken, one before and one after the colour change.
        library.utils.SmartWheelConfigSave history = library.utils.SmartWheelConfigSave.getInstance();
        history.clear();
        history.addSaveData(SmartWheelConfig.getInstance());
        track(0).get(0).setColorHex(green);
        history.addSaveData(SmartWheelConfig.getInstance());

        // Trace: the snapshots are [original, green]. The first undo gives the original; a second
        // undo has nothing earlier and only shows undo_error; redo brings back green.
        history.undo();
        assertEquals(before, track(0).get(0).getColorHex());
        history.undo();
        idle(50);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.undo_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        history.redo();
        assertEquals(green, track(0).get(0).getColorHex());
    }

    @Test
    public void aChangeAfterUndoReplacesTheUndoneState() throws Exception {
        measuredPath(wheel, 2);
        String before = track(0).get(0).getColorHex();
        String yellow = RuntimeEnvironment.getApplication().getString(R.string.path_color_3);
        library.utils.SmartWheelConfigSave history = library.utils.SmartWheelConfigSave.getInstance();
        history.clear();
        // Undo with an empty history changes nothing and only shows the toast.
        history.undo();   // nothing saved yet: only the toast
        history.addSaveData(SmartWheelConfig.getInstance());
        track(0).get(0).setColorHex(RuntimeEnvironment.getApplication().getString(R.string.path_color_2));
        history.addSaveData(SmartWheelConfig.getInstance());
        // Trace: save the original, save green, undo back to the original, then set yellow and
        // save. Yellow replaces green, so undo gives the original and redo gives yellow, not
        // green.
        history.undo();
        track(0).get(0).setColorHex(yellow);
        history.addSaveData(SmartWheelConfig.getInstance());

        history.undo();
        assertEquals(before, track(0).get(0).getColorHex());
        history.redo();
        assertEquals(yellow, track(0).get(0).getColorHex());
    }

    @Test
    public void objectFromTheLibraryIsPlacedOnTheDrawing() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // A 2 x 2 square widget from (-1, -1) to (1, 1). The ObjectModel takes the widget's id and
        // a 40 x 40 blank front image, and is stored before the screen opens.
        java.util.List<library.model.WidgetPoint> square = library.utils.DrawUtils.getRectanglePoint(
                new library.model.Point(-1, -1), new library.model.Point(1, 1));
        library.model.WidgetModel shape = library.utils.DrawUtils.createWidgetModel("", 0, 0, square, 1);
        library.model.ObjectModel object = new library.model.ObjectModel();
        object.setId(shape.getId());
        object.setName("Table " + UUID.randomUUID());
        object.setFrontImage(library.utils.ImageUtils.bitmapToByte(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        object.setWidgetModel(shape);
        library.utils.DaoUtils.addOrUpdateRealmObject(object, realm);

        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        int before = SmartWheelConfig.getInstance().getWidgetModels().size();
        // what the add-object panel's Library entry sends (no control of this screen shows that panel)
        library.messenger.Messenger.getDefault().sendNoMsg("ADD_LIBRARY");
        idle(100);
        RecyclerView list = paint.findViewById(R.id.ll_list);
        assertNotNull("the library shows", list);
        // The test expects the new object's row near the end of the library list, so it scrolls
        // there and lays out the window before clicking by name.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(paint.getWindow().getDecorView());
        clickText(list, object.getName());
        idle(100);
        assertEquals(before + 1, SmartWheelConfig.getInstance().getWidgetModels().size());
        // Choosing the object adds one widget model and closes the library list.
        assertNull(paint.findViewById(R.id.ll_list));
    }
}
