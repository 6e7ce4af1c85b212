/*
 * Tests ViewarActivity's wall-marking flow in a simulated AR room. The user marks the floor, the
 * wall's bottom-left and bottom-right corners, and then its top edge, and the demo picture is then
 * placed as a box slab in the middle of the wall. The screen helpers come from the Screens static
 * import, and SimulatedRoom.lookFrom moves the camera. The tests find the placed node by
 * projecting a world point onto the screen and hit-testing there.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.ar.core.SimulatedRoom;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;
import com.ralralio.qingpu.smarttools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import library.model.ObjectModel;

@RunWith(RobolectricTestRunner.class)
public class ViewarActivityTest {
    /**
     * Kept in a field so that tearDown can pass it to closeAr.
     */
    private ActivityController<ViewarActivity> controller;

    @Before
    public void setUp() {
        freshArApp();
    }

    @After
    public void tearDown() {
        closeAr(controller);
    }

    /** As LibraryFrg.viewInAr opens it for the app's 8x10 demo photo object (0.2032 m x 0.254 m). */
    private ViewarActivity openFor(String name) {
        keepOnlyTheAppsDemoObjects();
        // Unlike the scene view screen, this one takes the id as a plain string directly under
        // "data".
        String id = Realm.getDefaultInstance().where(ObjectModel.class).equalTo("name", name).findFirst().getId();
        Bundle data = new Bundle();
        data.putString("data", id);
        controller = openAr(ViewarActivity.class, data);
        return controller.get();
    }

    @Test
    public void aWallNarrowerThanTheObjectIsRefusedThenTheObjectHangsInTheMiddleOfTheWall() {
        ViewarActivity activity = openFor("8x10");
        mark(activity);                                  // the floor
        aimAt(-0.5f, -2.5f); mark(activity);             // bottom left
        // From -0.5 to -0.4 is 0.1 m, less than the picture's 0.2032 m width, so this corner is
        // refused with the size message.
        aimAt(-0.4f, -2.5f); mark(activity);             // 10 cm: narrower than the 8 in picture
        assertEquals("The background image size should larger than [0.203,0.254].",
                ((TextView) activity.findViewById(R.id.tv_scan)).getText().toString());
        // From -0.5 to 0.7 is 1.2 m, wide enough for the picture.
        aimAt(0.7f, -2.5f); mark(activity);              // 1.2 m wide
        // From 1.5 m up, looking 10 degrees up at a wall 2.5 m away meets it at 1.5 + 2.5·tan 10°
        // ≈ 1.5 + 0.441 = 1.94 m.
        SimulatedRoom.lookFrom(0.1f, 1.5f, 0f, 0f, 10f); // the top edge, 10 deg up: 1.94 m high
        // Gives the screen looper time to take up the new camera pose before the top edge is
        // marked.
        idle(100);
        mark(activity);

        // the picture, as a slab of its own size, in the middle of the 1.2 m x 1.94 m wall
        float middleY = (float) (1.5 + 2.5 * Math.tan(Math.toRadians(10))) / 2;
        // The middle of the wall: x 0.1 is halfway between -0.5 and 0.7, y is half of 1.94 ≈ 0.97
        // m, and z -2.5 is the wall's plane.
        Vector3 middle = new Vector3(0.1f, middleY, -2.5f);
        // Projecting to screen coordinates lets the hit test aim exactly where the slab should
        // hang.
        Vector3 onScreen = arView(activity).getScene().getCamera().worldToScreenPoint(middle);
        long t = SystemClock.uptimeMillis();
        HitTestResult hit = arView(activity).getScene().hitTest(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, onScreen.x, onScreen.y, 0));
        assertNotNull(hit.getNode());
        // The cast assumes a Box collision shape; any other shape throws a ClassCastException
        // here.
        Box slab = (Box) hit.getNode().getCollisionShape();
        // The slab matches the picture in metres: 8 in is 0.2032 m and 10 in is 0.254 m.
        assertEquals(0.2032f, slab.getSize().x, 1e-4f);
        assertEquals(0.254f, slab.getSize().y, 1e-4f);
        assertEquals(0.1f, hit.getNode().getWorldPosition().x, 1e-3f);
        assertEquals(middleY, hit.getNode().getWorldPosition().y, 1e-3f);
    }

    @Test
    public void aPressOnTheWallWhileItsHeightIsSetLeavesTheScreenWorking() {
        ViewarActivity activity = openFor("8x10");
        mark(activity);                                  // the floor
        aimAt(-0.5f, -2.5f); mark(activity);             // bottom left
        aimAt(0.7f, -2.5f); mark(activity);              // 1.2 m wide
        SimulatedRoom.lookFrom(0.1f, 1.5f, 0f, 0f, 10f); // the top edge: 1.94 m high, not marked yet
        idle(100);

        float middleY = (float) (1.5 + 2.5 * Math.tan(Math.toRadians(10))) / 2;
        Vector3 onScreen = arView(activity).getScene().getCamera().worldToScreenPoint(new Vector3(0.1f, middleY, -2.5f));
        // This tap hits the wall before the top edge is marked and before any object exists. The
        // mark that follows must still complete and place the picture.
        tap(arView(activity), onScreen.x, onScreen.y);   // no object on the wall yet
        mark(activity);

        long t = SystemClock.uptimeMillis();
        HitTestResult hit = arView(activity).getScene().hitTest(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, onScreen.x, onScreen.y, 0));
        assertNotNull(hit.getNode());
        // Checking the width alone is enough to show that the node hit is the picture's slab.
        assertEquals(0.2032f, ((Box) hit.getNode().getCollisionShape()).getSize().x, 1e-4f);
    }
}
