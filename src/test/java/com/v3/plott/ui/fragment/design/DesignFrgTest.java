/*
 * Drives the project list (DesignFrg) of HomeAct under Robolectric, with a Realm emptied of
 * projects before each test. home builds HomeAct with a projectType; later helpers reach the
 * screen through the controller field it sets. Projects are created through the add button, the
 * CartaModelDlg mode choice (carta only) and AddFolderFragment's name field. Tests then check the
 * stored FileModel and the started intent, consumed with nextStarted so each assertion sees the
 * right one. Rename, duplicate, delete and share go through a row's more menu, ProjectMoreDlg. Row
 * lookups lay the RecyclerView out at a fixed size first, and waits use the looper, real time or
 * waitFor as each step needs.
 */
package com.v3.plott.ui.fragment.design;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddFolderFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DuplicationOfNameDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.v3.plott.ui.activity.cartaList.CartaListAct;
import com.v3.plott.ui.activity.home.HomeAct;
import com.v3.plott.ui.dialog.cartaModel.CartaModelDlg;
import com.v3.plott.ui.dialog.projectMore.ProjectMoreDlg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import library.model.DrawingModel;
import library.model.FileModel;
import library.utils.FileUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * DesignFrg as HomeAct shows it for the projectType that DeviceFrag puts in the intent (2 carta,
 * 1 cubit, 3 AR measure).
 */
@RunWith(RobolectricTestRunner.class)
public class DesignFrgTest {

    /**
     * Opened fresh for every test by clearProjects and queried by stored and the assertions.
     */
    private Realm realm;

    @Before
    public void clearProjects() {
        realm = Screens.freshAppWithoutProjects();
    }

    private static void idle() {
        // Runs every task on the main looper that is due now, without moving the looper clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by home(). comeBack, row, more and enterNewName all go through it, so home must be
     * called first in each test.
     */
    private ActivityController<HomeAct> controller;

    /** HomeAct as DeviceFrag starts it: the projectType extra only. */
    private HomeAct home(int projectType) {
        // Screens.home builds HomeAct for the given projectType; the idle lets DesignFrg load its
        // list.
        controller = Screens.home(projectType);
        idle();
        return controller.get();
    }

    /** Back from the screen a project opened: DesignFrg reloads its list on resume. */
    private void comeBack() {
        controller.pause().resume();
        idle();
    }

    /** Creates a project through the add button, as the user does, and returns from its screen. */
    private void create(String name) {
        HomeAct act = controller.get();
        // The mode dialog only appears for carta projects, so it is null for other types and the
        // mapping mode is picked only when it shows.
        tapAdd(act);
        CartaModelDlg mode = shown(act, CartaModelDlg.class);
        if (mode != null) {
            click(mode.getView().findViewById(R.id.mapping_mode));
        }
        nameIt(act, name);
        // Consumes the project screen's start, so later nextStarted calls see only what the test
        // itself triggers.
        nextStarted();
        comeBack();
    }

    /** The list row that shows this name. */
    private View row(String name) {
        // Lays the list out at exactly 1080 × 1920 so the RecyclerView creates its rows. Only rows
        // that fit are searched, names must match exactly, and null means no row shows the name.
        RecyclerView list = controller.get().designFrg.getView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_projectName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Opens the row's "more" menu and picks one of its actions. */
    private void more(String name, int action) {
        // Taps the row's more icon; a null menu fails the test before the action is clicked.
        click(row(name).findViewById(R.id.iv_more));
        ProjectMoreDlg menu = shown(controller.get(), ProjectMoreDlg.class);
        assertNotNull("more menu shown", menu);
        click(menu.getView().findViewById(action));
    }

    /** Types into the open AddProjectDialogFragment (rename / duplicate) and confirms it. */
    private void enterNewName(String name) {
        AddProjectDialogFragment dialog = shown(controller.get(), AddProjectDialogFragment.class);
        assertNotNull("name dialog shown", dialog);
        // Waits past the keyboard delay before typing, the same way nameIt does.
        typingTime();
        EditText field = dialog.getContentView().findViewById(R.id.et_projectName);
        field.setText(name);
        click(dialog.getContentView().findViewById(R.id.btn_ok));
    }

    /**
     * Returns the first fragment of the type that is currently added, or null, which lets callers
     * use it for optional dialogs as well.
     */
    private static <T extends Fragment> T shown(HomeAct act, Class<T> type) {
        for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void click(View view) {
        // Runs the due main-looper work right after the click, so dialogs and list changes it
        // posts are in place for the next lookup.
        view.performClick();
        idle();
    }

    /** The add button ignores a tap that comes within 500 ms of the one before. */
    private static void tapAdd(HomeAct act) {
        try {
            // Real time is slept here, not looper time, and an interrupt is turned into a test
            // failure.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(act.designFrg.getView().findViewById(R.id.iv_add_project));
    }

    /** The name dialogs bring the keyboard up 300 ms after they open; a user types after that. */
    private static void typingTime() {
        // Moves the looper clock 500 ms forward, past the 300 ms delay, and runs what became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Intent nextStarted() {
        // Pops the oldest activity start recorded by the application, or returns null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types a name into the open AddFolderFragment and confirms it. */
    private static void nameIt(HomeAct act, String name) {
        AddFolderFragment dialog = shown(act, AddFolderFragment.class);
        assertNotNull("name dialog shown", dialog);
        typingTime();
        ((EditText) dialog.getContentView().findViewById(R.id.et_project_name)).setText(name);
        click(dialog.getContentView().findViewById(R.id.btn_ok));
    }

    private FileModel stored(String name) {
        // The first FileModel with exactly this name, or null, which the delete and duplicate
        // tests rely on.
        return realm.where(FileModel.class).equalTo("name", name).findFirst();
    }

    /**
     * Mapping mode stores type 2 and opens PaintActivity with the id and isNew = true inside the
     * "data" bundle.
     */
    @Test
    public void cartaMapProjectIsStoredAndOpensTheDrawing() {
        HomeAct act = home(2);
        tapAdd(act);
        CartaModelDlg mode = shown(act, CartaModelDlg.class);
        assertNotNull("mode dialog shown", mode);
        click(mode.getView().findViewById(R.id.mapping_mode));
        nameIt(act, "Backyard fence");

        FileModel project = stored("Backyard fence");
        assertEquals(2, project.getType());
        Intent next = nextStarted();
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(project.getId(), next.getBundleExtra("data").getString("id"));
        assertTrue(next.getBundleExtra("data").getBoolean("isNew"));
    }

    /**
     * List mode stores type 4, and CartaListAct gets the id as a plain string extra, not inside a
     * bundle.
     */
    @Test
    public void cartaListProjectIsStoredAsType4AndOpensTheList() {
        HomeAct act = home(2);
        tapAdd(act);
        click(shown(act, CartaModelDlg.class).getView().findViewById(R.id.list_mode));
        nameIt(act, "Driveway");

        FileModel project = stored("Driveway");
        assertEquals(4, project.getType());
        Intent next = nextStarted();
        assertEquals(CartaListAct.class.getName(), next.getComponent().getClassName());
        assertEquals(project.getId(), next.getStringExtra("id"));
    }

    /**
     * Cubit projects (type 1) skip the mode dialog and open ArpaintActivity.
     */
    @Test
    public void cubitProjectOpensArPaint() {
        HomeAct act = home(1);
        tapAdd(act);
        nameIt(act, "Kitchen");

        assertEquals(1, stored("Kitchen").getType());
        Intent next = nextStarted();
        assertEquals(ArpaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Kitchen").getId(), next.getBundleExtra("data").getString("id"));
    }

    /**
     * The AR measure type opens ArActivity both on creation and when its row is tapped. On the tap
     * the id is read as a Serializable from the "data" bundle.
     */
    @Test
    public void arMeasureProjectOpensArMeasuringWhenCreatedAndWhenTapped() {
        HomeAct act = home(3);
        tapAdd(act);
        nameIt(act, "Hallway");

        assertEquals(3, stored("Hallway").getType());
        Intent next = nextStarted();
        assertEquals(ArActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Hallway").getId(), next.getBundleExtra("data").getString("id"));

        comeBack();
        click(row("Hallway"));
        // The row tap's start is read only after 200 ms of looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        next = nextStarted();
        assertEquals(ArActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Hallway").getId(), next.getBundleExtra("data").getSerializable("id"));
    }

    @Test
    public void cartaProjectsOpenByTheirMode() {
        HomeAct act = home(2);
        create("Map one");
        tapAdd(act);
        click(shown(act, CartaModelDlg.class).getView().findViewById(R.id.list_mode));
        nameIt(act, "List one");
        // Drops the list screen's start from creation so the row taps below are the next intents
        // read.
        nextStarted();
        comeBack();

        click(row("Map one"));
        Intent next = nextStarted();
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Map one").getId(), next.getBundleExtra("data").getSerializable("id"));
        click(row("List one"));
        next = nextStarted();
        assertEquals(CartaListAct.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("List one").getId(), next.getStringExtra("id"));
    }

    /**
     * A cubit row opens ArpaintActivity while IS_SUPPORT_AR allows it and PaintActivity once it is
     * false, with the same id in both cases.
     */
    @Test
    public void cubitProjectOpensInArPaintOrInPaintWhereArIsNotSupported() {
        HomeAct act = home(1);
        create("Bathroom");
        assertEquals("the Carta hand guide stays off the list", View.GONE,
                act.designFrg.getView().findViewById(R.id.cartaGuide).getVisibility());
        click(row("Bathroom"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted();
        assertEquals(ArpaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Bathroom").getId(), next.getBundleExtra("data").getSerializable("id"));

        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, false);
        click(row("Bathroom"));
        next = nextStarted();
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Bathroom").getId(), next.getBundleExtra("data").getSerializable("id"));
    }

    /**
     * An empty name and "office" against the stored "Office" both keep OK disabled, so the
     * taken-name check ignores case. "Office 2" enables OK and hides the warning.
     */
    @Test
    public void aTakenOrEmptyNameCannotBeConfirmed() {
        HomeAct act = home(1);
        create("Office");
        tapAdd(act);
        AddFolderFragment dialog = shown(act, AddFolderFragment.class);
        typingTime();
        View ok = dialog.getContentView().findViewById(R.id.btn_ok);
        TextView info = dialog.getContentView().findViewById(R.id.tv_project_info);
        EditText field = dialog.getContentView().findViewById(R.id.et_project_name);
        assertFalse("empty name refused", ok.isEnabled());

        field.setText("office");
        assertFalse("taken name refused", ok.isEnabled());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(act.getString(R.string.folder_name_exist), info.getText().toString());

        field.setText("Office 2");
        assertTrue(ok.isEnabled());
        assertEquals(View.GONE, info.getVisibility());
    }

    /**
     * The rename dialog starts filled with the current name. The record with the same id then
     * carries the new name, and only the new name appears as a row.
     */
    @Test
    public void renameStoresAndShowsTheNewName() {
        home(2);
        create("Porch");
        String id = stored("Porch").getId();
        more("Porch", R.id.tv_rename);
        AddProjectDialogFragment dialog = shown(controller.get(), AddProjectDialogFragment.class);
        assertEquals("Porch", ((EditText) dialog.getContentView().findViewById(R.id.et_projectName)).getText().toString());
        enterNewName("Front porch");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("Front porch", realm.where(FileModel.class).equalTo("id", id).findFirst().getName());
        assertNotNull(row("Front porch"));
        assertNull(row("Porch"));
    }

    /**
     * Renaming to a name another project uses opens DuplicationOfNameDialogFragment and changes
     * nothing: Basement stays and only one Attic exists.
     */
    @Test
    public void renameToATakenNameShowsTheDuplicateDialog() {
        home(2);
        create("Attic");
        create("Basement");
        more("Basement", R.id.tv_rename);
        enterNewName("Attic");

        assertNotNull(shown(controller.get(), DuplicationOfNameDialogFragment.class));
        assertNotNull(stored("Basement"));
        assertEquals(1, realm.where(FileModel.class).equalTo("name", "Attic").findAll().size());
    }

    /**
     * The copy keeps type 2 and gets a drawing of its own, linked by file_id, while the original
     * stays. waitFor covers the copy appearing in the list later.
     */
    @Test
    public void duplicateCopiesTheProjectWithItsDrawing() throws Exception {
        home(2);
        create("Garage");
        more("Garage", R.id.tv_dulicate);
        enterNewName("Garage copy");
        waitFor(() -> row("Garage copy") != null);

        FileModel copy = stored("Garage copy");
        assertNotNull(copy);
        assertEquals(2, copy.getType());
        assertNotNull(realm.where(DrawingModel.class).equalTo("file_id", copy.getId()).findFirst());
        assertNotNull(stored("Garage"));
        assertNotNull(row("Garage copy"));
    }

    /**
     * Delete first shows the remove warning. After it is confirmed, the list's empty-state flag
     * shows, and both the FileModel and its drawing are gone.
     */
    @Test
    public void deleteAsksFirstThenRemovesTheProject() throws Exception {
        HomeAct act = home(2);
        create("Shed");
        String id = stored("Shed").getId();
        more("Shed", R.id.tv_delete);
        WarnCustomerDialogFragment warn = shown(act, WarnCustomerDialogFragment.class);
        assertEquals(act.getString(R.string.warning_info_remove_item),
                ((TextView) warn.getContentView().findViewById(R.id.tv_wran_info)).getText().toString());
        click(warn.getContentView().findViewById(R.id.tv_positive));
        View empty = act.designFrg.getView().findViewById(R.id.ivFlag);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertNull(stored("Shed"));
        assertNull(realm.where(DrawingModel.class).equalTo("file_id", id).findFirst());
    }

    @Test
    public void shareMailsThePlotFileOfTheProject() throws Exception {
        HomeAct act = home(2);
        create("Deck");
        // Each call pops one start-for-result intent, so the loop drains them all before the share
        // is triggered.
        while (shadowOf(act).getNextStartedActivityForResult() != null) {
            // the project's own screen, opened above
        }
        more("Deck", R.id.tv_share);
        Intent send = Screens.shared(act);
        assertEquals("Deck", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("Deck.plot", file.getLastPathSegment());
        // the FileProvider serves it from the "file" folder of the app's external files
        String text;
        try (InputStream in = new FileInputStream(new File(act.getExternalFilesDir("file"), "Deck.plot"))) {
            text = FileUtil.convertStreamToString(in);
        }
        // The .plot file is a JSON object of string values. "_files" holds a JSON array of
        // FileModels whose first entry is this project.
        Map<String, String> plot = JSON.parseObject(text, new TypeReference<Map<String, String>>() { });
        List<FileModel> files = JSON.parseArray(plot.get("_files"), FileModel.class);
        assertEquals("Deck", files.get(0).getName());
        assertEquals(stored("Deck").getId(), files.get(0).getId());
    }
}
