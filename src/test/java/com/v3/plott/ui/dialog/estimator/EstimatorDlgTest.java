/*
 * Exercises the estimator dialog of CartaListAct under Robolectric. Every test stores a list
 * project with CartaProjects.twoPaths, whose paths measure 25.5 m and 4 m (29.5 m together), opens
 * the list on it, taps the Estimator button and keeps that dialog's window in the estimator field.
 * The helpers then build a calculation in the order the dialog needs: first a name through
 * NameCalculationDlg, then operands and operators row by row, then equal and save. Each view is
 * tapped through the dialog with a 500 ms pause after it. Results are read back from the laid-out
 * views with PaintProjects' texts and expression helpers, and from the calculation_list and
 * calculation_json of SmartWheelConfig's current file.
 */
package com.v3.plott.ui.dialog.estimator;

import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.byText;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.expression;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.idle;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.lastRow;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.layout;
import static com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects;
import com.v3.plott.ui.activity.cartaList.CartaListAct;
import com.v3.plott.ui.dialog.CartaProjects;
import com.v3.plott.ui.dialog.nameCalculation.NameCalculationDlg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.MarkModel;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;

/**
 * The estimator of the wheel's list mode (its Estimator button): a named calculation over the
 * paths' totals and typed values, saved to the project, listed in the history of the estimator and
 * of the list, and deleted after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimatorDlgTest {

    /**
     * Stays null until openEstimator runs, which is why closeList checks it. It is replaced when a
     * test reopens the estimator.
     */
    private ActivityController<CartaListAct> list;
    /**
     * The window of the EstimatorDlg that is showing now. root() lays out this window, so it has
     * to be refreshed after every reopen.
     */
    private Dialog estimator;

    @Before
    public void settings() {
        // Runs before each test, so totals show in meters, as the asserted "29.500m" expects.
        CartaProjects.settings("METER");
    }

    @After
    public void closeList() {
        // A test that fails before opening the list leaves this null, and then there is nothing to
        // tear down.
        if (list != null) {
            // Takes the activity down through pause, stop and destroy so it does not carry into
            // the next test.
            list.pause().stop().destroy();
        }
    }

    /**
     * Returns the first added fragment of the requested type, or null when there is none, so a
     * missing dialog shows up as a NullPointerException at the caller.
     */
    private <T extends DialogFragment> T shown(Class<T> type) {
        for (Fragment fragment : list.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The 300 ms idle after the click lets the EstimatorDlg be added before the fragment manager
     * is searched.
     */
    private void openEstimator(FileModel file) {
        list = CartaProjects.open(file);
        list.get().findViewById(R.id.estimator).performClick();
        idle(300);
        estimator = shown(EstimatorDlg.class).getDialog();
    }

    /**
     * Every read goes through here, so the dialog is laid out afresh after each change before its
     * views are looked up.
     */
    private View root() {
        layout(estimator);
        return layout(estimator);
    }

    /** A tap, and the half second after which the list mode's buttons take the next one. */
    private void tap(View view) throws InterruptedException {
        PaintProjects.tap(estimator, view);
        Thread.sleep(500);
    }

    /**
     * Opens the name dialog, types the name and confirms it. Only the final tap skips the 500 ms
     * pause, because the next step goes through tap() anyway.
     */
    private void newCalculation(String name) throws InterruptedException {
        tap(root().findViewById(R.id.enterProjectName));
        NameCalculationDlg ask = shown(NameCalculationDlg.class);
        View askRoot = layout(ask.getDialog());
        ((EditText) askRoot.findViewById(R.id.et_save_name)).setText(name);
        PaintProjects.tap(ask.getDialog(), askRoot.findViewById(R.id.done));
    }

    /**
     * Each character is pressed by finding the key whose text matches it on the custom input pad;
     * "2.5" presses "2", "." and "5". Then tv_input submits the value.
     */
    private void typeValue(String keys) throws InterruptedException {
        View input = root().findViewById(R.id.ll_custom_input);
        for (char key : keys.toCharArray()) {
            byText(input, String.valueOf(key)).performClick();
            idle(20);
        }
        tap(input.findViewById(R.id.tv_input));
    }

    /** An operator on the last row, then a custom value on the panel that asks for the next operand, typed. */
    private void operatorAndValue(int operator, String keys) throws InterruptedException {
        // The operator is taken from the last expression row, so each call extends the calculation
        // typed so far.
        tap(lastRow(root()).findViewById(operator));
        // The custom-value choice is taken from ll_new_choose_data, the panel that asks for the
        // next operand.
        tap(root().findViewById(R.id.ll_new_choose_data).findViewById(R.id.tv_custom));
        typeValue(keys);
    }

    /**
     * Walks the whole life of a calculation: naming it, computing it, saving it, seeing it in both
     * histories, and finding it again after the list is left and reopened.
     */
    @Test
    public void aNamedCalculationIsSavedAndListedInTheEstimatorAndTheList() throws Exception {
        FileModel file = CartaProjects.twoPaths("Track " + UUID.randomUUID());
        openEstimator(file);
        assertTrue(texts(root()).contains("History for " + file.getName()));

        // an empty name is refused: the name dialog stays
        tap(root().findViewById(R.id.enterProjectName));
        NameCalculationDlg ask = shown(NameCalculationDlg.class);
        // Done is tapped while the name field is still empty.
        PaintProjects.tap(ask.getDialog(), layout(ask.getDialog()).findViewById(R.id.done));
        assertTrue(ask.getDialog().isShowing());
        // This tap went straight through PaintProjects.tap without tap()'s pause, so the 500 ms
        // the buttons need is waited here by hand.
        Thread.sleep(500);
        ((EditText) layout(ask.getDialog()).findViewById(R.id.et_save_name)).setText("Posts");
        PaintProjects.tap(ask.getDialog(), layout(ask.getDialog()).findViewById(R.id.done));
        assertEquals("Posts", ((android.widget.TextView) root().findViewById(R.id.et_name)).getText().toString());

        // the total perimeter of both paths, divided by a typed 2.5
        tap(root().findViewById(R.id.tv_quick_fun));
        View quick = root().findViewById(R.id.ll_quick_sum);
        tap(quick.findViewById(R.id.tv_sum_path));
        // Path 1's 10 + 10 + 5.5 = 25.5 m plus Path 2's 4 m gives 29.500 m.
        assertTrue(texts(quick).contains("29.500m"));
        tap(quick.findViewById(R.id.quickSumSubmit));
        // 29.5 / 2.5 = 11.8. The empty string in the expected expression below is the operator
        // cell, which has no text.
        operatorAndValue(R.id.iv_div, "2.5");
        tap(lastRow(root()).findViewById(R.id.iv_equal));
        assertEquals(Arrays.asList("29.500m", "", "2.5", "11.800", "Save"), expression(root()));

        tap(lastRow(root()).findViewById(R.id.tv_save));
        // The saved entry maps the calculation's name to "11.8", while the rows show the same
        // value as "11.800".
        assertEquals(1, SmartWheelConfig.getInstance().getFileModel().getCalculation_list().size());
        assertEquals("11.8", SmartWheelConfig.getInstance().getFileModel().getCalculation_list().get(0).get("Posts"));
        RecyclerView history = root().findViewById(R.id.rl_his);
        assertEquals(Arrays.asList("Posts", "11.800"), texts(history.getChildAt(0)));
        // the list's estimator group shows it too
        assertEquals(Arrays.asList("Posts", "11.800"), estimatorGroupOfTheList());

        // leaving the list saves the project; the calculation is there when it is opened again
        tap(root().findViewById(R.id.hideLayout));
        // Clicks every ImageButton in the toolbar. The assertion that follows expects this to
        // finish the activity, which saves the project.
        android.view.ViewGroup toolbar = list.get().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(300);
        assertTrue(list.get().isFinishing());
        // Builds a new list screen on the same file and reassigns list and estimator, so the
        // history now comes from the reopened project.
        openEstimator(file);
        assertEquals(Arrays.asList("Posts", "11.800"), texts(((RecyclerView) root().findViewById(R.id.rl_his)).getChildAt(0)));
    }

    /**
     * 20 − 2 × 3 gives 14, not (20 − 2) × 3 = 54, so the result shows that multiplication is
     * evaluated first.
     */
    @Test
    public void multiplicationGoesBeforeSubtraction() throws Exception {
        openEstimator(CartaProjects.twoPaths("Hedge " + UUID.randomUUID()));
        newCalculation("Net");
        tap(root().findViewById(R.id.tv_custom));
        // an empty value is refused
        tap(root().findViewById(R.id.ll_custom_input).findViewById(R.id.tv_input));
        // No row was added, so submitting an empty value leaves the calculation empty.
        assertEquals(0, ((RecyclerView) root().findViewById(R.id.rv_estimator)).getAdapter().getItemCount());
        typeValue("20");
        operatorAndValue(R.id.iv_sub, "2");
        operatorAndValue(R.id.iv_mul, "3");
        tap(lastRow(root()).findViewById(R.id.iv_equal));
        // 20 − 2 × 3 = 14
        assertEquals(Arrays.asList("20.0", "", "2.0", "", "3.0", "14.000", "Save"), expression(root()));
    }

    @Test
    public void aPathSegmentIsAnOperand() throws Exception {
        openEstimator(CartaProjects.twoPaths("Lane " + UUID.randomUUID()));
        newCalculation("Edge");
        tap(root().findViewById(R.id.tv_path));
        View path = root().findViewById(R.id.ll_choose_path);
        // The path panel lists Path 1 with its perimeter, 25.500 m, and its three segments of 10,
        // 10 and 5.5 m, in the order they were stored.
        assertEquals(Arrays.asList("Path 1", "Close", "No. Path 1",
                "Perimeter", "25.500m", "1st Measurement", "10.000m", "2nd Measurement", "10.000m", "3rd Measurement", "5.500m"), texts(path));
        // The label's parent is tapped, because the whole measurement row is what takes the click.
        tap((View) byText(path, "3rd Measurement").getParent());
        // The chosen segment becomes the first operand of the calculation.
        assertEquals("5.500m", expression(root()).get(0));
    }

    /**
     * Adds two wheel tracks beside the list paths, each with marks at 0 m and 3 m. The quick sum
     * should then be 29.5 + 3 + 3 = 35.5 m. Any other total means marks were counted against the
     * wrong track.
     */
    @Test
    public void eachWheelPathCountsOnlyItsOwnMarks() throws Exception {
        FileModel file = CartaProjects.twoPaths("Yard " + UUID.randomUUID());
        Realm realm = Realm.getDefaultInstance();
        // twoPaths links its records as file, then drawing (by file_id), then wheel activity (by
        // link_id). The marks and wheel paths hang off that activity.
        String drawing = realm.where(DrawingModel.class).equalTo("file_id", file.getId()).findFirst().getId();
        String activity = realm.where(WheelActivityModel.class).equalTo("link_id", drawing).findFirst().getId();
        // wheel tracks 0 and 1, each one path with a start mark and a mark 3 m on
        for (int track = 0; track < 2; track++) {
            for (int i = 0; i < 2; i++) {
                MarkModel mark = new MarkModel();
                mark.setId(UUID.randomUUID().toString());
                mark.setActivity_id(activity);
                mark.setTrack_index(track);
                mark.setMark_index(i);
                // Mark 0 lies at 0 m and mark 1 at 3 m, so each track measures 3 m.
                mark.setDistance(i * 3);
                mark.setValid(true);
                DaoUtils.addOrUpdateRealmObject(mark, realm);
            }
            WheelPathModel path = new WheelPathModel();
            path.setId(UUID.randomUUID().toString());
            path.setActivity_id(activity);
            path.setTrack_index(track);
            path.save();
            DaoUtils.addOrUpdateRealmObject(path, realm);
        }
        openEstimator(file);
        newCalculation("Fence");
        tap(root().findViewById(R.id.tv_quick_fun));
        View quick = root().findViewById(R.id.ll_quick_sum);
        tap(quick.findViewById(R.id.tv_sum_path));
        // the list's 29.5 m and 3 m for each wheel path
        assertTrue(texts(quick).toString(), texts(quick).contains("35.500m"));
    }

    /**
     * The history entry is seeded as JSON on the file before the list opens, so deletion is tested
     * without building a calculation first.
     */
    @Test
    public void aHistoryRowIsDeletedAfterConfirming() throws Exception {
        FileModel file = CartaProjects.twoPaths("Wall " + UUID.randomUUID());
        file.setCalculation_json("[{\"Bricks\":\"7.5\"}]");
        // Stores the changed file in Realm, so the list reads the seeded calculation when it
        // opens.
        library.utils.DaoUtils.addOrUpdateRealmObject(file, io.realm.Realm.getDefaultInstance());
        openEstimator(file);
        RecyclerView history = root().findViewById(R.id.rl_his);
        assertEquals(Arrays.asList("Bricks", "7.500"), texts(history.getChildAt(0)));

        tap(history.getChildAt(0).findViewById(R.id.delHis));
        com.v3.plott.ui.dialog.hint.HiltDlg confirm = shown(com.v3.plott.ui.dialog.hint.HiltDlg.class);
        View confirmRoot = layout(confirm.getDialog());
        assertTrue(texts(confirmRoot).contains("Delete this calculation?"));
        // Confirms through HiltDlg's yes button. The assertions below expect the row, the stored
        // JSON ("[]") and the list's estimator group to be empty afterwards.
        PaintProjects.tap(confirm.getDialog(), confirmRoot.findViewById(R.id.yes));
        assertEquals(0, ((RecyclerView) root().findViewById(R.id.rl_his)).getAdapter().getItemCount());
        assertEquals("[]", SmartWheelConfig.getInstance().getFileModel().getCalculation_json());
        assertEquals(Arrays.asList(), estimatorGroupOfTheList());
    }

    /** The rows under the list's Estimator group, opened with its own button. */
    private List<String> estimatorGroupOfTheList() {
        View window = layoutList();
        android.widget.ExpandableListView groups = window.findViewById(R.id.listview);
        // Treats the last group as the Estimator group. If it is collapsed, it presses the expand
        // icon on the last visible group child and then lays the window out again.
        int last = groups.getExpandableListAdapter().getGroupCount() - 1;
        if (!groups.isGroupExpanded(last)) {
            groups.getChildAt(groups.getChildCount() - 1).findViewById(R.id.iv_expand).performClick();
            idle(300);
            layoutList();
        }
        List<String> rows = texts(groups);
        // Returns the rows after the "Estimator" label, which is an empty list when nothing is
        // saved. If the label were absent, indexOf gives −1 and the whole list would be returned.
        return rows.subList(rows.indexOf("Estimator") + 1, rows.size());
    }

    private View layoutList() {
        // Measures and lays out the whole decor view at exactly 1080 × 1920, so the
        // ExpandableListView creates its child views before they are read.
        View window = list.get().getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return window;
    }
}
