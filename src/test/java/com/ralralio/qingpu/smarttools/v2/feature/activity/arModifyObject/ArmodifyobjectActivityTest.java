/*
 * Robolectric tests for measuring an object's width in AR from the modify screen. Each test opens
 * ModifyobjectActivity, clicks its AR button and builds ArmodifyobjectActivity from the intent
 * that click started. It then marks the floor and the ends in SimulatedRoom, presses done, and
 * reads the resulting size from the ModifyObjectView on the still-open modify screen. Both
 * controllers are shared fields, created per test and closed together after it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.google.ar.core.SimulatedRoom;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ModifyObjectScreen;
import com.ralralio.qingpu.smarttools.v2.view.ModifyObjectView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArmodifyobjectActivityTest {
    /**
     * Kept after the AR screen finishes, so the view holding the measured size can still be read.
     */
    private ActivityController<ModifyobjectActivity> modify;
    private ActivityController<ArmodifyobjectActivity> ar;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a fresh AR setup.
        freshArApp();
    }

    @After
    public void tearDown() {
        // Closes both controllers, since each test opens both screens.
        closeAr(ar, modify);
    }

    /** ModifyobjectActivity as EditObjectActivity opens it (0.6 m x 0.4 m), then its AR button. */
    private ArmodifyobjectActivity openFromModifyobject() {
        modify = ModifyObjectScreen.launch();
        idle(100);
        bound(binding(modify.get()), 4).performClick();   // AR
        idle(100);
        // The intent the AR button started: the check below fails if it opened anything else.
        Intent next = nextStarted();
        assertEquals(ArmodifyobjectActivity.class.getName(), next.getComponent().getClassName());
        // Built from that same intent, so ArmodifyobjectActivity gets whatever extras the modify
        // screen put in it.
        ar = Robolectric.buildActivity(ArmodifyobjectActivity.class, next).setup();
        idle(500);   // frames: the floor is found under the reticle
        return ar.get();
    }

    @Test
    public void twoTapsOnTheFloorGiveTheLengthThatGoesBackToModifyobject() {
        ArmodifyobjectActivity activity = openFromModifyobject();
        mark(activity);                                  // confirm the floor
        SimulatedRoom.lookFrom(0f, 1.5f, 0f, 0f, -30f);
        // The first end is set only after the floor is confirmed, so this is the third mark.
        mark(activity);                                  // first end at (0, 0, -2.6)
        SimulatedRoom.lookFrom(0.9f, 1.5f, -0.4f, 0f, -30f);
        idle(100);
        mark(activity);                                  // second end at (0.9, 0, -3.0)

        bound(binding(activity), 15).performClick();    // done
        idle(100);
        assertTrue(activity.isFinishing());
        ModifyObjectView view = modify.get().findViewById(R.id.modify_object);
        // The ends differ by 0.9 in x and 0.4 in z, so the length is √(0.81 + 0.16) ≈ 0.985 m.
        assertEquals(Math.hypot(0.9, 0.4), view.width, 1e-3);   // the width, the lock keeps 3:2
        // Height follows the starting 0.6 × 0.4 ratio: 0.985 × 0.4 / 0.6 ≈ 0.657 m.
        assertEquals(Math.hypot(0.9, 0.4) * 0.4 / 0.6, view.height, 1e-3);
    }

    @Test
    public void doneBeforeBothEndsAreSetHandsNothingBack() {
        ArmodifyobjectActivity activity = openFromModifyobject();
        mark(activity);   // confirm the floor
        mark(activity);   // one end only
        bound(binding(activity), 15).performClick();
        idle(100);
        // With one end marked, done leaves the AR screen open.
        assertFalse(activity.isFinishing());
        ModifyObjectView view = modify.get().findViewById(R.id.modify_object);
        // 0.6 is the width the modify screen opened with, so nothing was handed back.
        assertEquals(0.6, view.width, 1e-6);
    }
}
