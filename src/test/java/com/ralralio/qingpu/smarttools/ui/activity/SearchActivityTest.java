/*
 * Robolectric tests of the project search screen. It is reached by clicking HomeAct's search icon
 * for project type 2 or 3 and built from the intent that click records. Projects are made through
 * the screen's own create button and naming dialog. Stored FileModel rows are then read and edited
 * through the test's Realm to age them or change their update time. comeBack pauses and resumes
 * the screen so it queries again, and shownNames reads the rows' names from ll_content. The tests
 * cover opening by type, text search, the recent, name and date tabs with the range picker, and
 * the row menu's rename, duplicate, delete and share actions.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddFolderFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DelDlg;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.DuplicationOfNameDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.MoreOperateDlg;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.date.SelectDateDlg;
import com.v3.plott.ui.activity.cartaList.CartaListAct;
import com.v3.plott.ui.activity.home.HomeAct;
import com.v3.plott.ui.dialog.cartaModel.CartaModelDlg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.VoiceModel;
import library.model.WheelActivityModel;
import library.utils.FileUtil;

/**
 * SearchActivity as HomeAct's search button opens it, for the projectType that HomeAct holds
 * (2 Carta, 3 AR measure); the projects are made with the screen's own "New project" button.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Opened by Screens.freshAppWithoutProjects before each test; every stored lookup and edit
     * below goes through it.
     */
    private Realm realm;
    /**
     * Set by search; leave checks it for null before driving the lifecycle down.
     */
    private ActivityController<SearchActivity> controller;

    @Before
    public void clearProjects() {
        // Each test starts with no projects, so the lists asserted below hold only that test's own
        // creations.
        realm = Screens.freshAppWithoutProjects();
    }

    @After
    public void leave() {
        // The screen's Messenger handlers go with it, as when the user leaves it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // The looper is idled after the click, so work the click posted has run before the next
        // assertion.
        view.performClick();
        idle();
    }

    /** Taps HomeAct's search button and opens the screen it starts. */
    private SearchActivity search(int projectType) {
        // HomeAct is created for the given projectType, which decides the kind of project the
        // search screen lists and creates.
        HomeAct homeAct = Screens.home(projectType).get();
        idle();
        click(homeAct.findViewById(R.id.iv_search));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so leave and comeBack can drive the screen's lifecycle.
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Only added fragments count, so a dismissed dialog still listed by the manager is
            // ignored; the first match in the manager's order is returned, and null when none
            // matches.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private <T extends Fragment> T waitShown(Class<T> type) throws InterruptedException {
        // Polls until the fragment is added, for dialogs that appear only after queued work.
        waitFor(() -> shown(type) != null);
        return shown(type);
    }

    /** The name dialogs bring the keyboard up 300 ms after they open; a user types after that. */
    private static void typingTime() {
        // Advances the main looper clock by 500 ms, past the 300 ms delay, so the delayed keyboard
        // task has run before text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** New project, named, through the screen's own button; returns the screen it opens. */
    private Intent create(String name, int mode) throws InterruptedException {
        SearchActivity act = controller.get();
        click(act.findViewById(R.id.ll_create_project));
        CartaModelDlg modes = shown(CartaModelDlg.class);
        // Carta projects first ask for a mode; AR measure projects show no mode dialog, so modes
        // is null and mode is ignored, which is why those tests pass 0.
        if (modes != null) {
            click(modes.getView().findViewById(mode));
        }
        // The naming dialog is read without waiting, so it must be added once the clicks' posted
        // work has run.
        AddFolderFragment dialog = shown(AddFolderFragment.class);
        typingTime();
        ((EditText) dialog.getContentView().findViewById(R.id.et_project_name)).setText(name);
        click(dialog.getContentView().findViewById(R.id.btn_ok));
        return nextOpened();
    }

    private static Intent nextOpened() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled, since captured locals
        // must be effectively final; each poll consumes a recorded intent, so the first non-null
        // one must be kept.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The names in the result list, top to bottom. */
    private List<String> shownNames() {
        LinearLayout content = controller.get().findViewById(R.id.ll_content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            // Each child of ll_content is taken as one row holding a tv_name; a child without one
            // would throw here.
            names.add(((TextView) content.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        LinearLayout content = controller.get().findViewById(R.id.ll_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            // The first row whose name matches exactly is returned; otherwise the error message
            // includes the names shown.
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + shownNames());
    }

    /** The row's "more" menu, then one of its actions. */
    private void more(String name, int action) {
        // The menu is looked up right after the icon click, so it must be shown by then.
        click(row(name).findViewById(R.id.iv_more));
        MoreOperateDlg menu = shown(MoreOperateDlg.class);
        assertNotNull("more menu shown", menu);
        click(menu.getContentView().findViewById(action));
    }

    private void enterNewName(String name) throws InterruptedException {
        // Rename and duplicate both use AddProjectDialogFragment with et_projectName, unlike
        // creation's AddFolderFragment with et_project_name.
        AddProjectDialogFragment dialog = waitShown(AddProjectDialogFragment.class);
        typingTime();
        ((EditText) dialog.getContentView().findViewById(R.id.et_projectName)).setText(name);
        click(dialog.getContentView().findViewById(R.id.btn_ok));
    }

    private FileModel stored(String name) {
        // Returns the first project with exactly this name, or null when none is stored; the
        // rename and delete tests rely on that null.
        return realm.where(FileModel.class).equalTo("name", name).findFirst();
    }

    /** Moves a project's creation (and last change) back by some days, as if made earlier. */
    private void age(String name, int days) {
        realm.beginTransaction();
        FileModel model = stored(name);
        // Each time goes back by days × 86,400,000 ms; for 30 days that is 2,592,000,000 ms, past
        // the int range, so the 24L keeps the product in long.
        model.setCreate_time(model.getCreate_time() - days * 24L * 3600 * 1000);
        model.setUpdate_time(model.getUpdate_time() - days * 24L * 3600 * 1000);
        realm.commitTransaction();
    }

    /** Resumes the screen, which queries the list again. */
    private void comeBack() {
        controller.pause().resume();
        idle();
    }

    @Test
    public void newCartaProjectsOpenTheScreenOfTheirMode() throws Exception {
        search(2);
        // Mapping-mode projects are stored as type 2 and open PaintActivity with the id in the
        // "data" bundle; list-mode ones are stored as type 4 and open CartaListAct with a plain
        // "id" extra.
        Intent map = create("Lawn", R.id.mapping_mode);
        assertEquals(PaintActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(stored("Lawn").getId(), map.getBundleExtra("data").getString("id"));
        assertEquals(2, stored("Lawn").getType());

        Intent list = create("Fence line", R.id.list_mode);
        assertEquals(CartaListAct.class.getName(), list.getComponent().getClassName());
        assertEquals(stored("Fence line").getId(), list.getStringExtra("id"));
        assertEquals(4, stored("Fence line").getType());

        // The new Carta projects are checked in the list only after the screen resumes and queries
        // again.
        comeBack();
        assertTrue(shownNames().containsAll(List.of("Lawn", "Fence line")));
    }

    @Test
    public void aRowOpensItsProjectByType() throws Exception {
        search(2);
        create("Pool", R.id.mapping_mode);
        create("Path list", R.id.list_mode);
        comeBack();

        // Opening an existing row sends the id in the same two ways as creation, read here as
        // serializable extras.
        click(row("Pool").findViewById(R.id.tv_content));
        Intent next = nextOpened();
        assertEquals(PaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Pool").getId(), next.getBundleExtra("data").getSerializable("id"));
        click(row("Path list").findViewById(R.id.tv_content));
        next = nextOpened();
        assertEquals(CartaListAct.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Path list").getId(), next.getSerializableExtra("id"));
    }

    @Test
    public void newArMeasureProjectOpensArMeasuring() throws Exception {
        search(3);
        Intent next = create("Stairs", 0);
        assertEquals(ArActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("Stairs").getId(), next.getBundleExtra("data").getString("id"));
        // The AR project is already listed without a resume.
        assertEquals(List.of("Stairs"), shownNames());
    }

    @Test
    public void searchKeepsTheNamesThatContainTheText() throws Exception {
        SearchActivity act = search(3);
        create("Garden", 0);
        create("Roof", 0);
        create("Old garage", 0);
        comeBack();
        EditText field = act.findViewById(R.id.et_search);

        // Matching ignores case, so GAR finds both names; the recent tab lists them latest first,
        // and Old garage was made after Garden.
        field.setText("GAR");
        idle();
        assertEquals(List.of("Old garage", "Garden"), shownNames());

        // With no match, the list is empty and tv_error is shown.
        field.setText("cellar");
        idle();
        assertEquals(List.of(), shownNames());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void sortsByRecentNameAndDate() throws Exception {
        SearchActivity act = search(3);
        create("Beta", 0);
        create("Alpha", 0);
        create("Gamma", 0);
        // Gamma made long ago, Beta changed most recently
        age("Gamma", 30);
        // Beta's update time is set one minute ahead, so it ranks first by last change although
        // Gamma was made last.
        realm.beginTransaction();
        stored("Beta").setUpdate_time(System.currentTimeMillis() + 60_000);
        realm.commitTransaction();
        comeBack();

        assertTrue(act.findViewById(R.id.recent).isSelected());
        // The recent tab orders by last change: Beta leads with its later time, and Gamma, aged 30
        // days, ends.
        assertEquals(List.of("Beta", "Alpha", "Gamma"), shownNames());
        click(act.findViewById(R.id.name));
        // The name tab sorts alphabetically.
        assertEquals(List.of("Alpha", "Beta", "Gamma"), shownNames());
        click(act.findViewById(R.id.date));
        // the date tab lists what was made in its range, which starts as today
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_date).getVisibility());
        // Gamma, created 30 days back, falls outside the starting range of today.
        assertEquals(List.of("Alpha", "Beta"), shownNames());
        click(act.findViewById(R.id.recent));
        // Leaving the date tab hides the range row and lists every project again in recent order.
        assertEquals(View.GONE, act.findViewById(R.id.ll_date).getVisibility());
        assertEquals(List.of("Beta", "Alpha", "Gamma"), shownNames());
    }

    @Test
    public void dateRangeFromTheDatePickerFiltersByCreationDay() throws Exception {
        SearchActivity act = search(3);
        create("Shed roof", 0);
        create("Patio", 0);
        // Shed roof is moved ten days back, so only Patio is made within today's starting range.
        age("Shed roof", 10);
        comeBack();
        click(act.findViewById(R.id.date));
        assertEquals(List.of("Patio"), shownNames());

        click(act.findViewById(R.id.startTime));
        SelectDateDlg picker = shown(SelectDateDlg.class);
        Calendar day = Calendar.getInstance();
        // The chosen start day is the same ten days back, so the range now reaches Shed roof's
        // creation day.
        day.add(Calendar.DAY_OF_MONTH, -10);
        DatePicker datePicker = picker.getView().findViewById(R.id.datePicker);
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getView().findViewById(R.id.sure));

        // The start button shows month/day/year with two digits each; the year is reduced by % 100
        // and zero-padded by %02d.
        assertEquals(String.format("%02d/%02d/%02d", day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.YEAR) % 100),
                ((TextView) act.findViewById(R.id.startTime)).getText().toString());
        // Patio, the later creation, is listed before Shed roof.
        assertEquals(List.of("Patio", "Shed roof"), shownNames());
    }

    @Test
    public void renameStoresTheNameAndRefusesATakenOne() throws Exception {
        search(3);
        create("Den", 0);
        create("Loft", 0);
        comeBack();

        more("Den", R.id.rename);
        // A taken name shows the duplication dialog and leaves Den stored under its old name.
        enterNewName("Loft");
        assertNotNull(shown(DuplicationOfNameDialogFragment.class));
        assertNotNull(stored("Den"));

        more("Den", R.id.rename);
        enterNewName("Study");
        // The rename shows up after queued work, so the test waits for the new name in the list
        // before checking the store.
        waitFor(() -> shownNames().contains("Study"));
        assertNull(stored("Den"));
        assertNotNull(stored("Study"));
    }

    @Test
    public void duplicateAddsACopyWithItsDrawing() throws Exception {
        search(3);
        create("Corridor", 0);
        comeBack();

        more("Corridor", R.id.dulicate);
        enterNewName("Corridor 2");
        waitFor(() -> shownNames().contains("Corridor 2"));
        // The copy keeps type 3 and gets its own DrawingModel, found by the copy's new id, while
        // the original stays stored.
        FileModel copy = stored("Corridor 2");
        assertEquals(3, copy.getType());
        assertNotNull(realm.where(DrawingModel.class).equalTo("file_id", copy.getId()).findFirst());
        assertNotNull(stored("Corridor"));
    }

    /** The notes of a file's drawing, through its activity. */
    private NoteModel noteOf(FileModel file) {
        // Follows file to drawing by file_id, drawing to activity by link_id, and activity to note
        // by activity_id; each step takes the first match and would throw on a missing link.
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", file.getId()).findFirst();
        WheelActivityModel activity = realm.where(WheelActivityModel.class).equalTo("link_id", drawing.getId()).findFirst();
        return realm.where(NoteModel.class).equalTo("activity_id", activity.getId()).findFirst();
    }

    @Test
    public void duplicateGivesACopiedVoiceNoteItsOwnRecording() throws Exception {
        search(3);
        create("Hall", 0);
        comeBack();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", stored("Hall").getId()).findFirst();
        WheelActivityModel activity = realm.where(WheelActivityModel.class).equalTo("link_id", drawing.getId()).findFirst();
        // A VoiceModel and a note whose single item holds that recording's identity as its value
        // key are stored in one transaction, attached to Hall's drawing activity.
        realm.beginTransaction();
        VoiceModel voice = new VoiceModel();
        voice.setIdentity("hall-voice");
        voice.setData(new byte[]{1, 2, 3});
        realm.copyToRealmOrUpdate(voice);
        NoteContentModel item = new NoteContentModel();
        item.setPTNoteItemTypeKey("1");
        item.setPTNoteItemValueKey("hall-voice");
        NoteModel note = new NoteModel();
        note.setId("hall-note");
        note.setActivity_id(activity.getId());
        note.setItems_json(JSON.toJSONString(List.of(item)));
        realm.copyToRealmOrUpdate(note);
        realm.commitTransaction();

        more("Hall", R.id.dulicate);
        enterNewName("Hall 2");
        waitFor(() -> shownNames().contains("Hall 2"));
        String copied = JSON.parseArray(noteOf(stored("Hall 2")).getItems_json(), NoteContentModel.class).get(0).getPTNoteItemValueKey();
        // The copy's item must name a different recording that exists, while Hall's own note still
        // points at hall-voice.
        assertNotEquals("hall-voice", copied);
        assertNotNull(realm.where(VoiceModel.class).equalTo("identity", copied).findFirst());
        assertEquals("hall-voice", JSON.parseArray(noteOf(stored("Hall")).getItems_json(), NoteContentModel.class).get(0).getPTNoteItemValueKey());
    }

    @Test
    public void deleteAsksThenRemovesTheProject() throws Exception {
        search(3);
        create("Closet", 0);
        create("Landing", 0);
        comeBack();

        more("Closet", R.id.delete);
        DelDlg confirm = waitShown(DelDlg.class);
        // Only the yes click removes the project, and the list updates without a resume.
        click(confirm.getContentView().findViewById(R.id.yes));

        assertEquals(List.of("Landing"), shownNames());
        assertNull(stored("Closet"));
    }

    @Test
    public void shareMailsThePlotFile() throws Exception {
        SearchActivity act = search(3);
        create("Balcony", 0);
        comeBack();

        // Every recorded for-result start is drained, so only intents started by the share action
        // remain recorded.
        while (shadowOf(act).getNextStartedActivityForResult() != null) {
            // the project's own screen, opened above
        }
        more("Balcony", R.id.share);
        Intent send = Screens.shared(act);
        // The attached file is named after the project with a .plot extension.
        assertEquals("Balcony.plot", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        String text;
        // The same file is read from the app's external "file" directory and parsed as a map of
        // strings, whose "_files" entry holds a JSON array of FileModel with this project first.
        try (InputStream in = new FileInputStream(new File(act.getExternalFilesDir("file"), "Balcony.plot"))) {
            text = FileUtil.convertStreamToString(in);
        }
        Map<String, String> plot = JSON.parseObject(text, new TypeReference<Map<String, String>>() { });
        assertEquals("Balcony", JSON.parseArray(plot.get("_files"), FileModel.class).get(0).getName());
    }
}
