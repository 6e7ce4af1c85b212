package com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.google.ar.core.SimulatedRoom;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.view.ModifyObjectView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class ArmodifyobjectActivityTest {
    /** The screen centre hits the floor 1.5 m / tan 30 deg ahead of a camera 1.5 m high looking 30 deg down. */
    private static final float AHEAD = (float) (1.5 / Math.tan(Math.toRadians(30)));

    private ActivityController<ModifyobjectActivity> modify;
    private ActivityController<ArmodifyobjectActivity> ar;

    @Before
    public void setUp() {
        support.FreshApp.start();
        SimulatedRoom.reset();
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        if (ar != null) ar.pause().stop().destroy();
        if (modify != null) modify.pause().stop().destroy();
        SimulatedRoom.reset();
    }

    /** ModifyobjectActivity as EditObjectActivity opens it (0.6 m x 0.4 m), then its AR button. */
    private ArmodifyobjectActivity openFromModifyobject() {
        Bundle data = new Bundle();
        data.putString("commandTag", "command_set_object_lenght");
        data.putDouble("width", 0.6);
        data.putDouble("height", 0.4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyobjectActivity.class);
        intent.putExtra("data", data);
        modify = Robolectric.buildActivity(ModifyobjectActivity.class, intent).setup();
        idle(100);
        bound(binding(modify.get()), 4).performClick();   // AR
        idle(100);
        Intent next = nextStarted();
        assertEquals(ArmodifyobjectActivity.class.getName(), next.getComponent().getClassName());
        ar = Robolectric.buildActivity(ArmodifyobjectActivity.class, next).setup();
        idle(500);   // frames: the floor is found under the reticle
        return ar.get();
    }

    /** The mark button; it takes one tap per 500 ms, and the tap is used on the next frame. */
    private static void mark(ArmodifyobjectActivity activity) {
        settle(520);
        activity.findViewById(R.id.iv_mark).performClick();
        idle(100);
    }

    @Test
    public void twoTapsOnTheFloorGiveTheLengthThatGoesBackToModifyobject() {
        ArmodifyobjectActivity activity = openFromModifyobject();
        mark(activity);                                  // confirm the floor
        SimulatedRoom.lookFrom(0f, 1.5f, 0f, 0f, -30f);
        mark(activity);                                  // first end at (0, 0, -2.6)
        SimulatedRoom.lookFrom(0.9f, 1.5f, -0.4f, 0f, -30f);
        idle(100);
        mark(activity);                                  // second end at (0.9, 0, -3.0)

        bound(binding(activity), 15).performClick();    // done
        idle(100);
        assertTrue(activity.isFinishing());
        ModifyObjectView view = modify.get().findViewById(R.id.modify_object);
        assertEquals(Math.hypot(0.9, 0.4), view.width, 1e-3);   // the width, the lock keeps 3:2
        assertEquals(Math.hypot(0.9, 0.4) * 0.4 / 0.6, view.height, 1e-3);
    }

    @Test
    public void doneBeforeBothEndsAreSetHandsNothingBack() {
        ArmodifyobjectActivity activity = openFromModifyobject();
        mark(activity);   // confirm the floor
        mark(activity);   // one end only
        bound(binding(activity), 15).performClick();
        idle(100);
        assertFalse(activity.isFinishing());
        ModifyObjectView view = modify.get().findViewById(R.id.modify_object);
        assertEquals(0.6, view.width, 1e-6);
    }
}
