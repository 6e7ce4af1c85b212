/*
 * Opens the about dialog over a set-up MeasurementActivity, checks its version line against the
 * version string resource followed by the version name, then taps OK and checks that the fragment
 * was removed. The main looper is idled after the show and again after the tap, because both the
 * show transaction and the dismissal are posted rather than run at once.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogFragmentTest {

    @Test
    public void aboutShowsTheAppsVersionAndOkCloses() {
        // as the AR result screen's menu shows it
        MeasurementActivity host = Robolectric.buildActivity(MeasurementActivity.class).setup().get();
        AboutDialogFragment about = AboutDialogFragment.newInstance();
        about.show(host.getSupportFragmentManager(), "about");
        // Runs the posted show transaction, so the dialog's content view exists before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();

        TextView version = about.getContentView().findViewById(R.id.tv_versions);
        assertEquals(host.getString(R.string.version) + "3.3.13", version.getText().toString()); // the manifest's versionName
        assertTrue(about.getDialog().isShowing());
        about.getContentView().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isAdded());
    }
}
