/*
 * Tests the measurement sheet of the drawing screen on the square-with-object project, plus the
 * formatting rules behind its rows. openSheet opens PaintActivity, taps iv_shrink and keeps the
 * latest dialog. rows() is that dialog's rl_list, and expand taps a row's button and reads its
 * texts. openVolumeKeypad goes through the first row's Volume entry to the ll_depth keypad, which
 * type feeds key by key. The tests cover the listed rows, the perimeter and area in each unit, the
 * volume from a typed depth, saving a named volume to Realm and seeing it after reopening, and
 * deleting a saved calculation only after confirming.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.byText;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.idle;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.layout;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.FileModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.utils.SharedUtil;
import v2.utils.DistanceUtil;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

/**
 * The measurement sheet of the drawing screen (its "shrink" button): every path and object with
 * perimeter, area and segments, the volume keypad behind an area, and the volume saved by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurepathDialogTest {

    private ActivityController<PaintActivity> controller;
    private PaintActivity paint;
    private Dialog sheet;

    @After
    public void closePaint() {
        // controller stays null when a test never opens the sheet, as the pure formatting test
        // does, so there is nothing to close.
        if (controller != null) {
            PaintProjects.close(controller);
        }
    }

    /**
     * May be called again on the same file after the first activity finished, as the save test
     * does; controller, paint and sheet are then replaced.
     */
    private Dialog openSheet(FileModel file) throws Exception {
        controller = PaintProjects.openPaint(file);
        paint = controller.get();
        paint.findViewById(R.id.iv_shrink).performClick();
        idle(300);
        sheet = ShadowDialog.getLatestDialog();
        // the rows bind on the first pass and show their values on the next
        layout(sheet);
        idle(100);
        layout(sheet);
        return sheet;
    }

    private RecyclerView rows() {
        return layout(sheet).findViewById(R.id.rl_list);
    }

    /** Opens a row's measurement list with its own button and returns the texts of that row. */
    private List<String> expand(int row) {
        // Rows are addressed as RecyclerView children, so an index matches the adapter position
        // only while every row is laid out on screen.
        PaintProjects.tap(sheet, rows().getChildAt(row).findViewById(R.id.iv_close));
        return texts(rows().getChildAt(row));
    }

    /** Taps the Volume button of the path's area row. */
    private View openVolumeKeypad() {
        expand(0);
        // Volume is an entry inside the first row's own list_view, so the row has to be expanded
        // first.
        RecyclerView measurements = rows().getChildAt(0).findViewById(R.id.list_view);
        PaintProjects.tap(sheet, byText(measurements, "Volume"));
        // The keypad is part of the sheet's own layout rather than a new dialog.
        return layout(sheet).findViewById(R.id.ll_depth);
    }

    private void type(View keypad, String keys) {
        // Each character is a key label, so "⌫" taps the key with that label; the idle runs once
        // after all keys.
        for (char key : keys.toCharArray()) {
            byText(keypad, String.valueOf(key)).performClick();
        }
        idle(50);
    }

    @Test
    public void listsEachPathAndObjectWithPerimeterAreaAndSegments() throws Exception {
        PaintProjects.settings("METER");
        openSheet(PaintProjects.squareWithObject("Yard " + UUID.randomUUID()));

        // Two rows, the path and the object; a third appears only after a calculation is saved.
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals(Arrays.asList("Path 1", "Perimeter", "40.000m", "Area", "100.000m²", "Volume",
                "1st Measurement", "10.000m", "2nd Measurement", "10.000m",
                "3rd Measurement", "10.000m", "4th Measurement", "10.000m"), expand(0));
        assertEquals(Arrays.asList("Object 1", "Perimeter", "14.000m", "Area", "12.000m²", "Volume"), expand(1));
    }

    /** The rows' rules: the area of the closed track's points, and its figures in each unit. */
    @Test
    public void perimeterAndAreaOfTheSquareInEachUnit() {
        List<STWheelCommonPoint> track = new ArrayList<>();
        // Each side is given by its start and end point, so corners repeat: eight points make the
        // four sides of the 10 by 10 square, and calArea must return exactly 100.
        float[][] corners = {{0, 0}, {10, 0}, {10, 0}, {10, 10}, {10, 10}, {0, 10}, {0, 10}, {0, 0}};
        for (float[] corner : corners) {
            STWheelCommonPoint point = new STWheelCommonPoint();
            point.setRawData(new Point(corner[0], corner[1]));
            track.add(point);
        }
        assertEquals(100f, DistanceUtil.calArea(track), 0f);

        // Each entry is a unit, then the texts for a 40 m perimeter and a 100 m² area. For
        // example, 40 / 0.9144 = 43.744 yd and 100 / 0.9144² = 119.599 yd². FEETANDINCH shows the
        // same feet figures as FEET.
        String[][] units = {
                {"METER", "40.000m", "100.000m²"},
                {"YARD", "43.744yd", "119.599yd²"},
                {"FEET", "131.233ft", "1076.391ft²"},
                {"FEETANDINCH", "131.233ft", "1076.391ft²"}};
        for (String[] unit : units) {
            SharedUtil.setPreferStr("MEASURE_UNIT", unit[0]);
            // Values go in as metre strings; by the expected texts, dataType 2 formats a length
            // and 0 formats an area.
            MeasurementData perimeter = new MeasurementData("Perimeter", "40.0");
            perimeter.setDataType(2);
            MeasurementData area = new MeasurementData("Area", "100.0");
            area.setDataType(0);
            // unit[0] is the assertion message, so a failure names the unit.
            assertEquals(unit[0], unit[1], new PathMeasurementItemCalViewModel(perimeter).value.get());
            assertEquals(unit[0], unit[2], new PathMeasurementItemCalViewModel(area).value.get());
        }
    }

    @Test
    public void aDepthGivesTheVolumeInEachUnit() throws Exception {
        PaintProjects.settings("METER");
        openSheet(PaintProjects.squareWithObject("Pond " + UUID.randomUUID()));
        View keypad = openVolumeKeypad();
        assertEquals(View.VISIBLE, keypad.getVisibility());

        // 100 m² and 36 in: 1 yd deep
        type(keypad, "36");
        assertTrue(texts(keypad).containsAll(Arrays.asList("36", "119.598", "yd3")));
        // Each tap of the unit button moves to the next unit: from yards to feet, then to metric.
        keypad.findViewById(R.id.unit).performClick();
        idle(50);
        assertTrue(texts(keypad).toString(), texts(keypad).containsAll(Arrays.asList("3229.153", "ft3")));
        // metric takes the depth in cm
        keypad.findViewById(R.id.unit).performClick();
        idle(50);
        // Metric keeps the typed 36 but reads it as centimetres: 100 m² × 0.36 m = 36.000 m3.
        assertTrue(texts(keypad).containsAll(Arrays.asList("36.000", "m3", "Depth (cm)")));
        type(keypad, "⌫⌫");
        // Two backspaces clear the depth, and the volume falls to 0.000.
        assertTrue(texts(keypad).contains("0.000"));
    }

    @Test
    public void aVolumeIsSavedUnderItsNameAndComesBackAfterReopening() throws Exception {
        PaintProjects.settings("METER");
        FileModel file = PaintProjects.squareWithObject("Bed " + UUID.randomUUID());
        openSheet(file);
        View keypad = openVolumeKeypad();

        // no volume yet: Save asks for no name
        byText(keypad, "Save").performClick();
        idle(300);
        // The latest dialog is still the sheet, which shows that no name dialog opened.
        assertSame(sheet, ShadowDialog.getLatestDialog());

        type(keypad, "36");
        byText(keypad, "Save").performClick();
        idle(300);
        // With a volume typed, the same Save opens the name dialog.
        Dialog name = ShadowDialog.getLatestDialog();
        View nameRoot = layout(name);
        // an empty name is refused and the dialog stays
        byText(nameRoot, "Save").performClick();
        idle(100);
        assertTrue(name.isShowing());
        ((EditText) nameRoot.findViewById(R.id.et_save_name)).setText("Mulch");
        byText(nameRoot, "Save").performClick();
        idle(300);
        assertFalse(name.isShowing());
        // A successful save closes the keypad and adds a third row holding the name and the
        // volume.
        assertEquals(View.GONE, layout(sheet).findViewById(R.id.ll_depth).getVisibility());
        assertEquals(Arrays.asList("Mulch", "119.598"), texts(rows().getChildAt(2)));

        // leaving the drawing saves the project; the volume is listed when it is opened again
        sheet.dismiss();
        paint.findViewById(R.id.fl_back).performClick();
        // Waits up to 40 rounds of a 100 ms sleep plus a 100 ms idle for the back tap to finish
        // the activity.
        for (int i = 0; i < 40 && !paint.isFinishing(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue(paint.isFinishing());
        // The stored file is read from Realm by id; its calculation_json must hold the pair
        // "Mulch":"119.598".
        FileModel stored = Realm.getDefaultInstance().where(FileModel.class).equalTo("id", file.getId()).findFirst();
        assertTrue(stored.getCalculation_json(), stored.getCalculation_json().contains("\"Mulch\":\"119.598\""));
        openSheet(file);
        assertEquals(Arrays.asList("Mulch", "119.598"), texts(rows().getChildAt(2)));
    }

    @Test
    public void aSavedCalculationIsDeletedOnlyAfterConfirming() throws Exception {
        PaintProjects.settings("METER");
        FileModel file = PaintProjects.squareWithObject("Lawn " + UUID.randomUUID());
        // A calculation is put on the file and written to Realm before the sheet opens; it shows
        // as row 2, with 12.5 formatted as 12.500.
        file.addCalculationData(new java.util.HashMap<>(java.util.Collections.singletonMap("Seed", "12.5")));
        library.utils.DaoUtils.addOrUpdateRealmObject(file, Realm.getDefaultInstance());
        openSheet(file);
        assertEquals(Arrays.asList("Seed", "12.500"), texts(rows().getChildAt(2)));

        rows().getChildAt(2).findViewById(R.id.tv_del).performClick();
        idle(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        View confirmRoot = layout(confirm);
        assertTrue(texts(confirmRoot).contains("Delete this calculation?"));
        byText(confirmRoot, "Cancel").performClick();
        idle(100);
        // Cancel leaves the calculation, so there are still three rows.
        assertEquals(3, rows().getAdapter().getItemCount());

        rows().getChildAt(2).findViewById(R.id.tv_del).performClick();
        idle(100);
        // Confirming Delete removes the row, and the file held by SmartWheelConfig then keeps an
        // empty JSON array as its calculations.
        byText(layout(ShadowDialog.getLatestDialog()), "Delete").performClick();
        idle(100);
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("[]", library.servise.SmartWheelConfig.getInstance().getFileModel().getCalculation_json());
    }
}
