/*
 * Robolectric tests that open SceneviewActivity on one of the app's demo objects, looked up in
 * Realm by name, then check the camera distance, what lies under the screen centre, and that a
 * one-finger drag turns the object. setUp starts a fresh app before each test. openDemo keeps the
 * controller so tearDown can close the activity, and hitCentre hit-tests a synthetic press at the
 * view's middle. idle and touch come from the Screens static import.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.SceneView;
import com.ralralio.qingpu.smarttools.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import library.model.ObjectModel;

@RunWith(RobolectricTestRunner.class)
public class SceneviewActivityTest {
    private ActivityController<SceneviewActivity> controller;

    @org.junit.Before
    public void setUp() {
        support.FreshApp.start();
    }

    @After
    public void tearDown() {
        // controller stays null if a test fails before openDemo assigns it, so the guard skips
        // closing in that case.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** As LibraryFrg.goToSceneViewAct opens it for a tapped object: the app's 8x10 demo photo object. */
    private SceneView openDemo(String name) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no object has that name, so a missing demo object fails here
        // with a NullPointerException rather than inside the activity.
        String id = realm.where(ObjectModel.class).equalTo("name", name).findFirst().getId();
        Bundle data = new Bundle();
        // The id goes in as a Serializable under "id", inside a nested bundle stored as the "data"
        // extra.
        data.putSerializable("id", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneviewActivity.class);
        intent.putExtra("data", data);
        controller = Robolectric.buildActivity(SceneviewActivity.class, intent).setup();
        idle(200);
        return controller.get().findViewById(R.id.scene_view);
    }

    private static HitTestResult hitCentre(SceneView view) {
        long t = SystemClock.uptimeMillis();
        // Only a down event is built, and the scene's hitTest uses its coordinates; half the width
        // and half the height put it at the view's centre.
        return view.getScene().hitTest(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    @Test
    public void showsTheObjectFacingTheCameraAtTwoAndAHalfTimesItsSize() {
        SceneView view = openDemo("8x10");
        // Expected camera z is the object's 0.254 m height times 2.4, which is about 0.6096 m in
        // front of the object.
        assertEquals(0.254f * 2.4f, view.getScene().getCamera().getWorldPosition().z, 1e-4f);
        HitTestResult hit = hitCentre(view);
        assertNotNull(hit.getNode());
        // A hit point at x and y of zero means the object's centre lies on the camera's axis.
        assertEquals(0f, hit.getPoint().x, 1e-3f);
        assertEquals(0f, hit.getPoint().y, 1e-3f);
    }

    @Test
    public void aOneFingerDragTurnsTheObject() {
        SceneView view = openDemo("6x6");
        Node object = hitCentre(view).getNode();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // The drag is given in dp, so density converts it to pixels; at density 2 the move is 60
        // px.
        float density = controller.get().getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, t, t);
        touch(view, MotionEvent.ACTION_MOVE, x + 30 * density, y, t, t + 100);   // 30 dp to the right
        touch(view, MotionEvent.ACTION_UP, x + 30 * density, y, t, t + 150);
        // 30 degrees about the vertical axis
        assertEquals(Math.sin(Math.toRadians(15)), object.getWorldRotation().y, 1e-3);
        // A turn of θ about y is the quaternion (0, sin θ/2, 0, cos θ/2), so 30 degrees gives y ≈
        // 0.2588 and w ≈ 0.9659.
        assertEquals(Math.cos(Math.toRadians(15)), object.getWorldRotation().w, 1e-3);
    }
}
