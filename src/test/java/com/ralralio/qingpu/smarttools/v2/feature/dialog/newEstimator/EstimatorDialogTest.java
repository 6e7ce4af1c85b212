/*
 * Robolectric tests of the estimator dialog reached from the paint screen. openEstimator opens
 * PaintActivity for a project built by PaintProjects, clicks the shrink button to bring up the
 * measurement sheet, taps its Estimator entry and keeps the newest dialog. Tests then drive that
 * dialog only through taps and typed keys, reading its layout again through root() after every
 * step. They check the expression rows, the history list and the calculation JSON stored on
 * SmartWheelConfig's current file model. Every test opens its own project, and the @After hook
 * closes the paint screen.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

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

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import library.model.FileModel;
import library.servise.SmartWheelConfig;

/**
 * The estimator of the drawing screen (Estimator on the measurement sheet): a named calculation
 * built from quick sums, typed values and operators, saved to the project and deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimatorDialogTest {

    /**
     * Set by openEstimator and handed to PaintProjects.close after each test.
     */
    private ActivityController<PaintActivity> paint;
    private Dialog estimator;

    @Before
    public void settings() {
        // Each test runs with the METER unit, which the m and m² values asserted below are written
        // in.
        PaintProjects.settings("METER");
    }

    @After
    public void closePaint() {
        PaintProjects.close(paint);
    }

    /** Drawing screen, measurement sheet, its Estimator button. */
    private void openEstimator(FileModel file) throws Exception {
        paint = PaintProjects.openPaint(file);
        paint.get().findViewById(R.id.iv_shrink).performClick();
        // The 300 ms of looper time run before getLatestDialog is read, so the dialog returned is
        // the sheet the click opened.
        idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        PaintProjects.tap(sheet, layout(sheet).findViewById(R.id.tv_estimator));
        estimator = ShadowDialog.getLatestDialog();
    }

    private View root() {
        // Takes the layout before and after 50 ms of looper time and returns the second, so a
        // helper calling root() after a tap sees the dialog as that tap left it.
        View root = layout(estimator);
        idle(50);
        return layout(estimator);
    }

    private void tap(View view) {
        PaintProjects.tap(estimator, view);
    }

    /** New calculation, then the name asked by the name dialog. */
    private void newCalculation(String name) {
        tap(byText(root(), "New calculation"));
        // The name dialog opened by New calculation is the newest dialog here; it is filled in and
        // saved through its own layout, not the estimator's.
        Dialog ask = ShadowDialog.getLatestDialog();
        View askRoot = layout(ask);
        ((EditText) askRoot.findViewById(R.id.et_save_name)).setText(name);
        PaintProjects.tap(ask, byText(askRoot, "Save"));
    }

    private void typeValue(String keys) {
        View input = root().findViewById(R.id.ll_custom_input);
        // Each key is clicked by its one-character label, so "36" clicks 3 and then 6; these
        // clicks bypass tap, so a single 50 ms idle follows them before Add.
        for (char key : keys.toCharArray()) {
            byText(input, String.valueOf(key)).performClick();
        }
        idle(50);
        tap(byText(input, "Add"));
    }

    /** An operator on the last row, then Custom value on the panel that asks for the next operand, typed. */
    private void operatorAndValue(int operator, String keys) {
        // The operator comes from the expression's last row, after which the dialog shows a panel
        // for the next operand; Custom value on it opens the keypad that typeValue uses.
        tap(lastRow(root()).findViewById(operator));
        tap(byText(root().findViewById(R.id.ll_new_choose_data), "Custom value"));
        typeValue(keys);
    }

    @Test
    public void aNamedQuickSumPlusATypedValueIsSavedToTheHistory() throws Exception {
        FileModel file = PaintProjects.squareWithObject("Fence " + UUID.randomUUID());
        openEstimator(file);
        assertTrue(texts(root()).contains("History for " + file.getName()));

        // an empty name is refused: the name dialog stays
        tap(byText(root(), "New calculation"));
        Dialog ask = ShadowDialog.getLatestDialog();
        PaintProjects.tap(ask, byText(layout(ask), "Save"));
        assertTrue(ask.isShowing());
        ((EditText) layout(ask).findViewById(R.id.et_save_name)).setText("Fence");
        PaintProjects.tap(ask, byText(layout(ask), "Save"));
        assertEquals("Fence", ((android.widget.TextView) root().findViewById(R.id.et_name)).getText().toString());

        // quick sum: the perimeters of the path (40 m) and the object (14 m)
        tap(root().findViewById(R.id.tv_quick_fun));
        View quick = root().findViewById(R.id.ll_quick_sum);
        // Add with no quick sum chosen adds nothing, so the expression list stays empty.
        tap(byText(quick, "Add"));
        assertEquals(0, ((RecyclerView) root().findViewById(R.id.rv_estimator)).getAdapter().getItemCount());
        tap(quick.findViewById(R.id.tv_sum_path));
        // Shown with three decimals and the unit.
        assertTrue(texts(quick).contains("54.000m"));
        tap(byText(quick, "Add"));
        assertEquals("54.000m", expression(root()).get(0));

        operatorAndValue(R.id.iv_add, "6");
        tap(lastRow(root()).findViewById(R.id.iv_equal));
        // The rows in order: the quick-sum operand, the operator row whose text is empty, the
        // typed 6 shown as 6.0, the result 54 + 6 = 60.000, and the Save entry of the last row.
        assertEquals(Arrays.asList("54.000m", "", "6.0", "60.000", "Save"), expression(root()));

        tap(lastRow(root()).findViewById(R.id.tv_save));
        // Saving stores a JSON array holding one object that maps the calculation's name to its
        // result, written as 60.0.
        assertEquals("[{\"Fence\":\"60.0\"}]", SmartWheelConfig.getInstance().getFileModel().getCalculation_json());
        RecyclerView history = root().findViewById(R.id.rl_his);
        assertEquals(Arrays.asList("Fence", "60.000"), texts(history.getChildAt(0)));
    }

    @Test
    public void multiplicationGoesBeforeAddition() throws Exception {
        openEstimator(PaintProjects.squareWithObject("Sum " + UUID.randomUUID()));
        newCalculation("Order");
        // tv_custom opens the keypad directly for the first operand, without the operand panel
        // that operatorAndValue goes through.
        tap(root().findViewById(R.id.tv_custom));
        // an empty value is refused
        tap(byText(root().findViewById(R.id.ll_custom_input), "Add"));
        assertEquals(0, ((RecyclerView) root().findViewById(R.id.rv_estimator)).getAdapter().getItemCount());
        typeValue("2");
        operatorAndValue(R.id.iv_add, "3");
        operatorAndValue(R.id.iv_mul, "4");
        operatorAndValue(R.id.iv_div, "8");
        tap(lastRow(root()).findViewById(R.id.iv_equal));
        // 2 + 3 × 4 ÷ 8 = 3.5
        List<String> rows = expression(root());
        // The last row is the Save entry, as in the first test, so the result is second to last. 3
        // × 4 = 12 and 12 ÷ 8 = 1.5 go first, giving 2 + 1.5 = 3.5; strict left-to-right would
        // give (2 + 3) × 4 ÷ 8 = 2.5. The row list is the failure message.
        assertEquals(rows.toString(), "3.500", rows.get(rows.size() - 2));
    }

    @Test
    public void aCarriedResultOfMinusOneIsAddedTo() throws Exception {
        openEstimator(PaintProjects.squareWithObject("Carry " + UUID.randomUUID()));
        newCalculation("Carry");
        tap(root().findViewById(R.id.tv_custom));
        typeValue("2");
        operatorAndValue(R.id.iv_sub, "3");
        tap(lastRow(root()).findViewById(R.id.iv_equal));
        // After the first equals, the new operator continues from the carried result, -1.
        operatorAndValue(R.id.iv_add, "5");
        tap(lastRow(root()).findViewById(R.id.iv_equal));
        // (2 - 3) + 5 = 4
        List<String> rows = expression(root());
        assertEquals(rows.toString(), "4.000", rows.get(rows.size() - 2));
    }

    @Test
    public void areaXMinusYIsSavedStraightFromTheQuickPanel() throws Exception {
        FileModel file = PaintProjects.squareWithObject("Lawn " + UUID.randomUUID());
        openEstimator(file);
        newCalculation("Turf");
        tap(root().findViewById(R.id.tv_quick_fun));
        View quick = root().findViewById(R.id.ll_quick_sum);
        // X starts on the first area (the path's 100 m²), Y on the last (the object's 12 m²)
        tap(quick.findViewById(R.id.tv_sub_area));
        // X minus Y starts as 100 − 12 = 88, shown with three decimals and m².
        assertTrue(texts(quick).toString(), texts(quick).contains("88.000m²"));

        // Save on the quick panel stores the result at once, with no expression built.
        tap(byText(quick, "Save"));
        assertEquals("[{\"Turf\":\"88.0\"}]", SmartWheelConfig.getInstance().getFileModel().getCalculation_json());
        RecyclerView history = root().findViewById(R.id.rl_his);
        assertEquals(Arrays.asList("Turf", "88.000"), texts(history.getChildAt(0)));
    }

    @Test
    public void aDepthUnderAnAreaGivesAVolumeOperand() throws Exception {
        openEstimator(PaintProjects.squareWithObject("Pit " + UUID.randomUUID()));
        newCalculation("Soil");
        tap(root().findViewById(R.id.tv_quick_fun));
        tap(root().findViewById(R.id.ll_quick_sum).findViewById(R.id.tv_volume));
        View volume = root().findViewById(R.id.ll_covert_volume);
        assertTrue(texts(volume).contains("Path 1"));
        // 100 m² and 36 in: 1 yd deep
        for (char key : "36".toCharArray()) {
            byText(volume, String.valueOf(key)).performClick();
        }
        idle(50);
        assertTrue(texts(volume).toString(), texts(volume).contains("119.598yd3"));

        tap(byText(volume, "Add"));
        // Once added to the expression, the volume is the first operand and carries no unit text,
        // unlike the quick sum's 54.000m.
        assertEquals("119.598", expression(root()).get(0));
    }

    @Test
    public void aHistoryRowIsDeletedAfterConfirming() throws Exception {
        FileModel file = PaintProjects.squareWithObject("Patio " + UUID.randomUUID());
        // The entry is copied into a HashMap for addCalculationData, and the file is written to
        // the default Realm so the estimator finds it on opening.
        file.addCalculationData(new java.util.HashMap<>(java.util.Collections.singletonMap("Tiles", "42")));
        library.utils.DaoUtils.addOrUpdateRealmObject(file, io.realm.Realm.getDefaultInstance());
        openEstimator(file);
        RecyclerView history = root().findViewById(R.id.rl_his);
        // A stored value is listed as written, 42, and is not reformatted to three decimals.
        assertEquals(Arrays.asList("Tiles", "42"), texts(history.getChildAt(0)));

        tap(history.getChildAt(0).findViewById(R.id.iv_his_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        PaintProjects.tap(confirm, byText(layout(confirm), "Delete"));
        assertEquals(0, ((RecyclerView) root().findViewById(R.id.rl_his)).getAdapter().getItemCount());
        // After Delete, the history list is empty and the stored calculation JSON is an empty
        // array.
        assertEquals("[]", SmartWheelConfig.getInstance().getFileModel().getCalculation_json());
    }
}
