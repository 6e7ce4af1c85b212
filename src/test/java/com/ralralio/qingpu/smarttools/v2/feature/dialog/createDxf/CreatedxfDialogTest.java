/*
 * Checks each export of the drawing screen on a project made by PaintProjects.squareWithObject,
 * whose figures below show a 10 m square path and a 4 m by 3 m object. openExport stores the unit,
 * creates the project under a random title, opens PaintActivity, taps its export card and keeps
 * the chooser dialog. Each test then picks a kind of file, names it where the chooser asks, and
 * reads the share intent back through Screens.shared. DXF, CSV and JPG files are read from
 * v2.utils.FileUtil.FILE_PATH by name. The PDF is only checked to exist. The .plot file is parsed
 * as JSON from the activity's external "file" directory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf;

import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.byText;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.idle;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.layout;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.tap;
import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import library.messenger.Messenger;
import library.model.FileModel;
import library.servise.SmartWheelConfig;

/**
 * The export chooser of the drawing screen (its Export button): each kind of file is written from
 * the project's paths, marks and objects and handed to the share chooser with the file attached.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatedxfDialogTest {

    /**
     * Filled by openExport and handed to PaintProjects.close after every test.
     */
    private ActivityController<PaintActivity> paint;
    private Dialog chooser;

    @After
    public void closePaint() {
        PaintProjects.close(paint);
    }

    /**
     * A fresh UUID gives each test's project its own title; the PDF and .plot tests read that
     * title back from tv_title.
     */
    private void openExport(String unit) throws Exception {
        PaintProjects.settings(unit);
        FileModel file = PaintProjects.squareWithObject("Garden " + UUID.randomUUID());
        paint = PaintProjects.openPaint(file);
        paint.get().findViewById(R.id.cv_export).performClick();
        idle(100);
        // The chooser is taken as the latest dialog after a 100 ms idle, so it must be the last
        // dialog the export tap opened.
        chooser = ShadowDialog.getLatestDialog();
    }

    /** Picks a kind of file, names it and confirms. */
    private void export(String kind, String name) {
        tap(chooser, byText(layout(chooser), kind));
        // The layout is fetched again after the kind is tapped, and the name field and done button
        // are looked up in it.
        View root = layout(chooser);
        ((EditText) root.findViewById(R.id.ed_name)).setText(name);
        tap(chooser, root.findViewById(R.id.iv_done));
    }

    /**
     * Checks that the share intent names the file both as its subject and as the last segment of
     * the stream Uri, then returns that file's contents as UTF-8 text. A missing file makes
     * readAllBytes throw, which fails the test.
     */
    private static String attached(Intent share, String fileName) throws Exception {
        assertEquals(fileName, share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(fileName, uri.getLastPathSegment());
        File file = new File(v2.utils.FileUtil.FILE_PATH, fileName);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void dxfDrawsThePathsMarksAndObjectInMillimetres() throws Exception {
        openExport("METER");
        // no name, no export
        tap(chooser, byText(layout(chooser), "DXF drawing"));
        assertFalse(layout(chooser).findViewById(R.id.iv_done).isEnabled());
        ((EditText) layout(chooser).findViewById(R.id.ed_name)).setText("yard");
        // Once a name is typed, done is tapped and the file is written and shared as yard.dxf.
        tap(chooser, layout(chooser).findViewById(R.id.iv_done));

        String dxf = attached(shared(paint.get()), "yard.dxf");
        // DXF writes each group code and its value on separate lines, so the file must open with
        // the HEADER section and close with ENDSEC and EOF.
        assertTrue(dxf.startsWith("0\nSECTION\n2\nHEADER\n"));
        assertTrue(dxf.endsWith("0\nENDSEC\n0\nEOF\n"));
        // Five polylines and five circles, counted as whole lines.
        assertEquals(5, count(dxf, "\nPOLYLINE\n"));
        assertEquals(5, count(dxf, "\nCIRCLE\n"));
        // the first side of the square, (0,0) to (10 m,0), in millimetres with y turned over
        assertTrue(dxf.contains("VERTEX\n8\n1\n100\nAcDb2dVertex\n10\n0.0\n20\n-0.0\n30\n0\n0\nVERTEX\n8\n1\n100\nAcDb2dVertex\n10\n10000.0\n20\n-0.0\n"));
        // the object's far corner (24 m, 3 m), and the unit text
        assertTrue(dxf.contains("10\n24000.0\n20\n-3000.0\n"));
        // Coordinates are in millimetres, and the drawing says so in a text entity.
        assertTrue(dxf.contains("1\nUNIT:MM\n"));
    }

    @Test
    public void csvListsPathsObjectsAndCalculations() throws Exception {
        openExport("METER");
        export("CSV table", "table");

        // Rows are split on CRLF and the first two lines are not checked. Row 3 holds the path's
        // name, area, perimeter and first three sides, and row 4 carries the fourth side under
        // empty name, area and perimeter cells. The object follows in the same layout at rows 8
        // and 9.
        String[] lines = attached(shared(paint.get()), "table.csv").split("\r\n");
        assertEquals("Path name,Area,Perimeter,Measurements", lines[2]);
        assertEquals("Path 1,100.000m²,40.000m,10.000m,10.000m,10.000m", lines[3]);
        assertEquals(",,,10.000m", lines[4]);
        assertEquals("Object 1,12.000m²,14.000m,4.000m,3.000m", lines[8]);
        assertEquals(",,,4.000m,3.000m", lines[9]);
    }

    @Test
    public void csvQuotesANameWithAComma() throws Exception {
        openExport("METER");
        // Renames the first path of the first group held by SmartWheelConfig and posts
        // UPDATE_MEASUREMENT_DIALOG_LIST before exporting. The CSV must then show the new name
        // wrapped in double quotes, because it contains a comma.
        SmartWheelConfig.getInstance().getTotalWheelPaths().get(0).get(0).setName("Front, back");
        Messenger.getDefault().sendNoMsg("UPDATE_MEASUREMENT_DIALOG_LIST");
        export("CSV table", "quoted");

        String[] lines = attached(shared(paint.get()), "quoted.csv").split("\r\n");
        assertEquals("\"Front, back\",100.000m²,40.000m,10.000m,10.000m,10.000m", lines[3]);
    }

    @Test
    public void jpgIsTheDrawingAsAnImage() throws Exception {
        openExport("METER");
        export("JPG image", "picture");

        Intent share = shared(paint.get());
        // Only checks that the JPG file is not empty; its bytes are read as text just to test the
        // length.
        assertFalse(attached(share, "picture.jpg").isEmpty());
    }

    /**
     * The report's pages are drawn into the file by android.graphics.pdf.PdfDocument half a second
     * later; Robolectric has no PdfDocument (its document reports itself closed), so the bytes are
     * not checked here.
     */
    @Test
    public void pdfIsTheMeasurementReport() throws Exception {
        openExport("METER");
        // PDF asks for no name: the tap alone shares a file named after the drawing's title.
        tap(chooser, byText(layout(chooser), "PDF report"));

        Intent share = shared(paint.get());
        String name = paint.get().<android.widget.TextView>findViewById(R.id.tv_title).getText() + ".pdf";
        assertEquals(name, share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(name, uri.getLastPathSegment());
        assertTrue(new File(v2.utils.FileUtil.FILE_PATH, name).exists());
    }

    @Test
    public void plotFileCarriesTheWholeProject() throws Exception {
        openExport("METER");
        // .plot also skips naming. Its subject is the fixed "Drawing Share", and the file lives in
        // getExternalFilesDir("file") rather than FILE_PATH.
        tap(chooser, byText(layout(chooser), "Project file (.plot)"));
        Intent share = shared(paint.get());
        assertEquals("Drawing Share", share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getLastPathSegment().endsWith(".plot"));
        File file = new File(paint.get().getExternalFilesDir("file"), uri.getLastPathSegment());
        // Each top-level entry holds a JSON array stored as a string, so it is read with getString
        // and then parsed again with parseArray.
        JSONObject plot = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(4, JSON.parseArray(plot.getString("_paths")).size());
        assertEquals(5, JSON.parseArray(plot.getString("_marks")).size());
        assertEquals(1, JSON.parseArray(plot.getString("_widgets")).size());
        assertEquals(1, JSON.parseArray(plot.getString("_drawings")).size());
        assertEquals(paint.get().<android.widget.TextView>findViewById(R.id.tv_title).getText().toString(),
                JSON.parseArray(plot.getString("_files")).getJSONObject(0).getString("name"));
    }

    /**
     * Counts with indexOf, restarting one character past each match, so overlapping matches count
     * too; for example, count("aaa", "aa") finds index 0, then index 1, and returns 2.
     */
    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
