/*
 * Checks that guiding back along a measured path sends the wheel an exact sequence of command
 * strings. measuredPath builds a path with marks at 3 and 4. iv_shrink opens the measurements
 * list, and ll_guide in that list starts guide mode. Before each step the test notes how many
 * strings the wheel has received, then reads only the newer ones through sentSince. The lists are
 * compared exactly, so any extra, missing or reordered string fails the test.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import devices.StandInDevice;

/** Guiding back along a measured path: its marks go to the wheel as motion points. */
@RunWith(RobolectricTestRunner.class)
public class PaintGuideTest {

    private final StandInDevice wheel = new StandInDevice(StandInDevice.Kind.WHEEL);

    @Rule
    public final TestRule app = freshAppWith(wheel);

    /**
     * Copies the strings received from index from to the end; if 10 were received before a click
     * and 14 after, sentSince(10) returns the 4 new ones. The copy stays fixed as the wheel keeps
     * receiving.
     */
    private List<String> sentSince(int from) {
        return new ArrayList<>(wheel.received().subList(from, wheel.received().size()));
    }

    @Test
    public void guideSendsTheMarksAsMotionPointsAndStepsToTheNextMark() throws Exception {
        PaintActivity paint = measuredPath(wheel, 3, 4);

        // the measurements list guides along its path
        paint.findViewById(R.id.iv_shrink).performClick();
        settle();
        Dialog measurements = dialogWith(R.id.ll_guide);
        assertNotNull("the measurements list shows", measurements);
        // The found dialog is laid out before ll_guide inside it is clicked.
        layout(measurements);
        measurements.findViewById(R.id.ll_guide).performClick();
        settle();
        // The guide bar is the grandparent of cv_guide; entering guide mode shows it and hides
        // ll_bottom.
        View guideBar = (View) paint.findViewById(R.id.cv_guide).getParent().getParent();
        assertEquals(View.VISIBLE, guideBar.getVisibility());
        assertEquals(View.GONE, paint.findViewById(R.id.ll_bottom).getVisibility());

        // After this click the selection label reads clear_all_marks; the test checks it before
        // guiding starts.
        paint.findViewById(R.id.cv_select_mark).performClick();
        idle(100);
        assertEquals(paint.getString(R.string.clear_all_marks), text(paint, R.id.tv_select_mark));
        int before = wheel.received().size();
        paint.findViewById(R.id.cv_guide).performClick();
        settle();
        // the wheel is cleared, gets one motion point per mark (3 m, 4 m) and starts guiding
        assertEquals(List.of("0203", "0205", "0205", "0204"), sentSince(before));

        before = wheel.received().size();
        // The next mark button is found inside the guide bar by its label text.
        clickText(guideBar, paint.getString(R.string.next_mark));
        settle();
        assertEquals(List.of("6006", "0206"), sentSince(before));

        before = wheel.received().size();
        // A second click on cv_guide sends three more strings.
        paint.findViewById(R.id.cv_guide).performClick();
        settle();
        assertEquals(List.of("0204", "0203", "6006"), sentSince(before));
    }
}
