/*
 * Robolectric tests of the help list screen. Each test clicks a row or the title, takes the intent
 * Robolectric records as next started, and checks its target and extras. Most rows lead to
 * HelpInfoActivity with a question and its answer. Rows seven and eight lead to CubitpdfActivity
 * with a "data" bundle whose "dataType" tells the two manuals apart.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpListActivityTest {

    /** The help list as the AR result screen's menu starts it (IntentUtil.startActivity). */
    private static HelpListActivity open() {
        // The application context is used here, and starting an activity from a context that is
        // not an activity needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(HelpListActivity.class, intent).setup().get();
    }

    private static Intent nextStarted() {
        // Each call consumes one recorded intent, so every click must be followed by its own call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void aQuestionOpensItsAnswer() {
        HelpListActivity list = open();
        assertEquals(list.getString(R.string.help1), text(list, R.id.tv_title));
        list.findViewById(R.id.ll_help_3).performClick();

        Intent info = nextStarted();
        assertEquals(HelpInfoActivity.class.getName(), info.getComponent().getClassName());
        // Building the answer screen from the recorded intent checks that its extras alone fill
        // the question and answer views.
        HelpInfoActivity answer = Robolectric.buildActivity(HelpInfoActivity.class, info).setup().get();
        assertEquals(list.getString(R.string.help_question_3), text(answer, R.id.tv_question));
        assertEquals(list.getString(R.string.answer_3), text(answer, R.id.tv_answer));

        answer.findViewById(R.id.iv_back).performClick();
        // The back arrow finishes the answer screen instead of starting another.
        assertTrue(answer.isFinishing());
    }

    @Test
    public void theTitleAnswersTheFirstQuestion() {
        HelpListActivity list = open();
        list.findViewById(R.id.tv_title).performClick();
        Intent info = nextStarted();
        // Clicking the title sends the first question and answer under HelpInfoActivity's extra
        // keys, the same pair that row three's path shows for its own number.
        assertEquals(list.getString(R.string.help_question_1), info.getStringExtra(HelpInfoActivity.P_QUESTION));
        assertEquals(list.getString(R.string.answer_1), info.getStringExtra(HelpInfoActivity.P_ANSWER));
    }

    @Test
    public void rowsSevenAndEightOpenTheManuals() {
        HelpListActivity list = open();
        list.findViewById(R.id.ll_help_7).performClick();
        Intent cubit = nextStarted();
        assertEquals(CubitpdfActivity.class.getName(), cubit.getComponent().getClassName());
        // Row seven sends dataType 0 and row eight sends dataType 1, both in the bundle under
        // "data".
        assertEquals(0, cubit.getBundleExtra("data").getInt("dataType"));

        list.findViewById(R.id.ll_help_8).performClick();
        assertEquals(1, nextStarted().getBundleExtra("data").getInt("dataType"));
    }
}
