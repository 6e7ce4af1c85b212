/*
 * Tests that TutorialActivity's two cards start the cubit and carta tutorial screens and that its
 * back control finishes it. open builds the activity with a bare intent and idles the main looper.
 * nextStarted takes the next intent the application recorded and returns its target class name.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /** TutorialActivity as the drawers (HomeAct, CartaListAct, the drawing screen) start it: no extras. */
    private static TutorialActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class);
        TutorialActivity act = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts. It returns null when nothing was started, which fails here with a
        // NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theTwoCardsOpenTheCubitAndTheCartaVideos() {
        TutorialActivity act = open();
        // Each click is checked right after it, so a card that starts nothing or the wrong screen
        // fails at its own assert.
        act.findViewById(R.id.cv_cubit_tutorial).performClick();
        assertEquals(CubittutorialActivity.class.getName(), nextStarted());
        act.findViewById(R.id.cv_carta_tutorial).performClick();
        assertEquals(CartatutorialActivity.class.getName(), nextStarted());
    }

    @Test
    public void backCloses() {
        TutorialActivity act = open();
        act.findViewById(R.id.ll_back).performClick();
        assertTrue(act.isFinishing());
    }
}
