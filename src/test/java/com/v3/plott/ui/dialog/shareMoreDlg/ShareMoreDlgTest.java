/*
 * Covers the two exports of CartaListAct under Robolectric: the cv_export chooser (ShareMoreDlg)
 * and the tv_export PDF button. openExport sets meters, stores a twoPaths project in file, opens
 * the list on it in list, taps cv_export and returns the dialog. The PDF test does the same setup
 * inline but taps tv_export. Screens.shared returns the share intent, whose subject and attached
 * Uri are checked. The .plot file is read back from the app's external "file" folder and parsed as
 * fastjson. closeList has no null check, so every test has to assign list.
 */
package com.v3.plott.ui.dialog.shareMoreDlg;

import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.byText;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.idle;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.layout;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.texts;
import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects;
import com.v3.plott.ui.activity.cartaList.CartaListAct;
import com.v3.plott.ui.dialog.CartaProjects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import library.model.FileModel;

/**
 * The exports of the wheel's list mode: its Export button's chooser (the project file; its name
 * step) and its PDF button, each handed to the share chooser with the file attached.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMoreDlgTest {

    /**
     * Every test assigns this before it ends, since closeList dereferences it unconditionally.
     */
    private ActivityController<CartaListAct> list;
    /**
     * Kept so the assertions can compare names in the intent and the file with the stored
     * project's name.
     */
    private FileModel file;

    @After
    public void closeList() {
        list.pause().stop().destroy();
    }

    private ShareMoreDlg openExport() {
        CartaProjects.settings("METER");
        file = CartaProjects.twoPaths("Run " + UUID.randomUUID());
        list = CartaProjects.open(file);
        list.get().findViewById(R.id.cv_export).performClick();
        idle(300);
        // Returns the first ShareMoreDlg among the added fragments, or fails the test when the
        // export dialog did not appear.
        for (Fragment fragment : list.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareMoreDlg) {
                return (ShareMoreDlg) fragment;
            }
        }
        throw new AssertionError("no export dialog");
    }

    @Test
    public void theProjectFileIsSharedWithThePaths() throws Exception {
        ShareMoreDlg export = openExport();
        View root = layout(export.getDialog());
        // The chooser's title followed by its three exports, in display order.
        assertEquals(Arrays.asList("Export", "DXF drawing", "JPG image", "Project file (.plot)"), texts(root));

        PaintProjects.tap(export.getDialog(), byText(root, "Project file (.plot)"));
        Intent share = shared(list.get());
        assertEquals(file.getName(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(file.getName() + ".plot", uri.getLastPathSegment());
        // The Uri's last segment names the file inside the external "file" folder, which is where
        // the test reads the shared project from.
        File plot = new File(list.get().getExternalFilesDir("file"), uri.getLastPathSegment());
        JSONObject project = JSON.parseObject(new String(Files.readAllBytes(plot.toPath()), StandardCharsets.UTF_8));
        // "_cartaListModels" is itself a JSON string holding an array, so it is parsed a second
        // time. There are two entries, and the first keeps Path 1's distance string exactly as
        // twoPaths stored it.
        assertEquals(2, JSON.parseArray(project.getString("_cartaListModels")).size());
        assertEquals("[10.0,10.0,5.5]", JSON.parseArray(project.getString("_cartaListModels")).getJSONObject(0).getString("distance"));
    }

    @Test
    public void aFileNameIsAskedBeforeAnExportAndAnEmptyOneIsRefused() throws Exception {
        ShareMoreDlg export = openExport();
        // DXF leads to the name step, so the assertions below expect rl_name to show, rl_share to
        // hide and done to stay disabled while the name is empty.
        PaintProjects.tap(export.getDialog(), byText(layout(export.getDialog()), "DXF drawing"));
        View root = layout(export.getDialog());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_name).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_share).getVisibility());
        assertTrue(texts(root).contains("Enter a file name"));
        assertFalse(root.findViewById(R.id.iv_done).isEnabled());
        ((EditText) root.findViewById(R.id.ed_name)).setText("lane");
        assertTrue(root.findViewById(R.id.iv_done).isEnabled());
        ((EditText) root.findViewById(R.id.ed_name)).setText("");
        assertFalse(root.findViewById(R.id.iv_done).isEnabled());
    }

    @Test
    public void thePdfButtonSharesTheReport() throws Exception {
        CartaProjects.settings("METER");
        file = CartaProjects.twoPaths("Loop " + UUID.randomUUID());
        list = CartaProjects.open(file);
        // The PDF button opens no chooser: the share intent is read straight away.
        list.get().findViewById(R.id.tv_export).performClick();

        Intent share = shared(list.get());
        // Unlike the .plot share, the subject here carries the ".pdf" extension.
        assertEquals(file.getName() + ".pdf", share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(file.getName() + ".pdf", uri.getLastPathSegment());
        // The report has to exist under v2.utils.FileUtil.FILE_PATH, the folder the attached Uri
        // names.
        assertTrue(new File(v2.utils.FileUtil.FILE_PATH, uri.getLastPathSegment()).exists());
    }
}
