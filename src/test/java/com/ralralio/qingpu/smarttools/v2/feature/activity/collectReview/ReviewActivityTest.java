/*
 * Opens the review screen with no extras, checks that its GL surface view is inflated, and checks
 * that the back control finishes it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {

    @Test
    public void opensWithItsPreviewAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        // setup() runs create, start and resume, so the view lookups below see the inflated
        // layout.
        ReviewActivity act = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        assertNotNull(act.findViewById(R.id.glSurfaceView));
        act.findViewById(R.id.ll_back).performClick();
        assertTrue(act.isFinishing());
    }
}
