package com.ralralio.qingpu.smarttools.v2.feature.activity.measure;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ar.core.StandInDevice;
import com.ralralio.qingpu.smarttools.R;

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
public class MeasureActivityTest {
    private static final float AHEAD = (float) (1.5 / Math.tan(Math.toRadians(30)));
    private ActivityController<MeasureActivity> controller;

    @Before
    public void setUp() {
        StandInDevice.reset();
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        StandInDevice.reset();
    }

    /** As the drawing screen's AR mode opens it: the wall to photograph for the drawing's background. */
    private MeasureActivity openForPaintBackground() {
        Bundle bundle = new Bundle();
        bundle.putInt("arType", 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasureActivity.class);
        intent.putExtra("data", bundle);
        controller = Robolectric.buildActivity(MeasureActivity.class, intent).setup();
        idle(500);
        return controller.get();
    }

    private static void mark(MeasureActivity activity) {
        settle(520);
        activity.findViewById(R.id.tv_mark).performClick();
        idle(100);
    }

    private static void aimAt(float x, float z) {
        StandInDevice.lookFrom(x, 1.5f, z + AHEAD, 0f, -30f);
        idle(100);
    }

    @Test
    public void theWallForTheDrawingsBackgroundIsMeasuredFromTwoFloorCornersAndTheAimedHeight() {
        MeasureActivity activity = openForPaintBackground();
        mark(activity);                                   // the floor
        aimAt(-1f, -2.5f); mark(activity);                // bottom left
        aimAt(1.2f, -2.5f); mark(activity);               // bottom right
        StandInDevice.lookFrom(0.1f, 1.6f, 0f, 0f, 10f);  // the top edge, 2.5 m away and 10 deg up
        idle(100);
        mark(activity);

        androidx.databinding.ViewDataBinding b = binding(activity);
        assertEquals("2.200", ((TextView) bound(b, 3)).getText().toString());   // width
        assertEquals(String.format(java.util.Locale.ROOT, "%.3f", 1.6 + 2.5 * Math.tan(Math.toRadians(10))),
                ((TextView) bound(b, 4)).getText().toString());                // height
        ImageView markButton = activity.findViewById(R.id.tv_mark);            // now the camera: take the photo
        assertEquals(library.utils.Static.CONTEXT.getDrawable(R.drawable.ar_camera).getConstantState(), markButton.getBackground().getConstantState());
    }
}
