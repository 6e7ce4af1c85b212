/*
 * Exercises the 3-D object editor under Robolectric, with the unit set to meters. An editor is
 * opened either with a new object built from typed sizes or with a stored object by id;
 * storeSquare() writes a stored object to Realm. Through the Screens helpers (binding, bound,
 * shown, touch, tap, idle, settle), tests press complete, long-press the scene to add an anchor,
 * tap that anchor to remove it, delete the object and flip it. They then check Realm or the
 * scene's rotation. open() keeps the controller so that tearDown can destroy whichever editor the
 * test built.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSON;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.model.CreateObjectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.DrawUtils;

@RunWith(RobolectricTestRunner.class)
public class Edit3dobjectActivityTest {
    /**
     * Set by open(). tearDown destroys it after each test.
     */
    private ActivityController<Edit3dobjectActivity> controller;

    @Before
    public void meters() {
        // FreshApp starts first, and then the unit is set to meters, the unit the sizes in these
        // tests are given in.
        support.FreshApp.start();
        library.utils.SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
    }

    @After
    public void tearDown() {
        // This is null when a test never opened an editor.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** As LibraryFrg.libraryCreateObject builds it after the add-object keypad (the TV demo, 1.2 m x 0.8 m). */
    private Edit3dobjectActivity openNew(double width, double height) {
        CreateObjectModel object = new CreateObjectModel();
        object.setWidth(width);
        object.setHeight(height);
        object.setDrawable(R.drawable.plt_3d_tv);
        // The widget type passed in here is the value checked in the saved widget after
        // completion.
        object.setWidgetModelType(6);
        Bundle data = new Bundle();
        data.putSerializable("objectData", object);
        // The newObject flag tells the editor that nothing is stored yet. The complete button then
        // asks for a name before saving.
        data.putBoolean("newObject", true);
        return open(data);
    }

    /** As LibraryFrg.editObject builds it for a stored 3-D object. */
    private Edit3dobjectActivity openStored(String id) {
        Bundle data = new Bundle();
        // The id points to a row that storeSquare() already wrote. hasCollection is set as the
        // library's edit path sets it.
        data.putSerializable("id", id);
        data.putBoolean("hasCollection", true);
        return open(data);
    }

    private Edit3dobjectActivity open(Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit3dobjectActivity.class);
        intent.putExtra("data", data);
        controller = Robolectric.buildActivity(Edit3dobjectActivity.class, intent).setup();
        // Gives the editor 200 ms of idle time after setup, so its views and scene are ready
        // before the test touches them.
        idle(200);
        return controller.get();
    }

    /** A stored square frame object (type 9), 0.6 m x 0.4 m, as the library keeps it. */
    private static String storeSquare(String name) {
        // Corners at (−0.3, −0.2) and (0.3, 0.2) give a 0.6 × 0.4 face centred on the origin. That
        // is why the anchor test expects (0, 0).
        Point a = new WidgetPoint(-0.3f, -0.2f);
        Point b = new WidgetPoint(0.3f, 0.2f);
        WidgetModel widget = DrawUtils.createObjectDemo(9, a.getX(), a.getY(), b.getX(), b.getY(), new byte[] {1}, 0, 0);
        // The object and its widget share one random id. openStored() passes it, and the anchor
        // tests query WidgetModel by it.
        widget.setId(UUID.randomUUID().toString());
        ObjectModel object = new ObjectModel();
        object.setId(widget.getId());
        object.setName(name);
        object.setWidgetModel(widget);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(object);
        realm.commitTransaction();
        return object.getId();
    }

    private static ObjectModel stored(String name) {
        Realm realm = Realm.getDefaultInstance();
        ObjectModel m = realm.where(ObjectModel.class).equalTo("name", name).findFirst();
        // copyFromRealm returns an unmanaged copy. A null means no row has this name, which the
        // delete test relies on.
        return m == null ? null : realm.copyFromRealm(m);
    }

    private static View sceneView(Edit3dobjectActivity activity) {
        return activity.findViewById(R.id.scene_view);
    }

    /** Holds a finger on the middle of the 3-D view past the long-press time and lifts it. */
    private static void longPressCentre(View scene) {
        // The centre of the 3-D view, where the square's face lies.
        float x = scene.getWidth() / 2f, y = scene.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up events at the same point, with the up event timed 1000 ms after the down
        // event.
        touch(scene, MotionEvent.ACTION_DOWN, x, y, t, t);
        settle(1000);   // the long-press timer runs on Rx's clock
        touch(scene, MotionEvent.ACTION_UP, x, y, t, t + 1000);
        idle(10);
    }

    @Test
    public void aNewObjectFromTypedSizesIsNamedAndStoredInTheLibrary() {
        Edit3dobjectActivity activity = openNew(1.2, 0.8);
        ViewDataBinding b = binding(activity);
        bound(b, 2).performClick();   // complete
        AddProjectDialogFragment name = shown(activity, AddProjectDialogFragment.class);
        // Lets the name dialog finish showing before its field is filled.
        idle(400);
        ((EditText) name.getDialog().findViewById(R.id.et_projectName)).setText("Living room tv");
        name.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(100);

        ObjectModel tv = stored("Living room tv");
        assertNotNull(tv);
        // The saved object and its widget carry the same id.
        assertEquals(tv.getId(), tv.getWidgetModel().getId());
        assertEquals(6, tv.getWidgetModel().getWidget_type());
        // The widget's size comes back as 1.2 × 0.8 within 1e-4, the sizes passed to openNew().
        assertArrayEquals(new float[] {1.2f, 0.8f}, size(tv.getWidgetModel()), 1e-4f);
        // Completing also stores a front image of the object.
        assertNotNull(tv.getFrontImage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongPressOnTheFaceAddsAHangingAnchorThatIsSavedWithTheObject() {
        String id = storeSquare("Frame " + UUID.randomUUID());
        Edit3dobjectActivity activity = openStored(id);
        longPressCentre(sceneView(activity));
        bound(binding(activity), 2).performClick();   // complete

        Realm realm = Realm.getDefaultInstance();
        WidgetModel widget = realm.where(WidgetModel.class).equalTo("id", id).findFirst();
        // Anchors are saved as a JSON array of points on the widget.
        List<Point> anchors = JSON.parseArray(widget.getAnchorsJson(), Point.class);
        assertEquals(1, anchors.size());
        assertEquals(0f, anchors.get(0).getX(), 0.01f);   // the middle of the face
        assertEquals(0f, anchors.get(0).getY(), 0.01f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnAnchorAsksBeforeItIsRemoved() {
        String id = storeSquare("Frame " + UUID.randomUUID());
        Edit3dobjectActivity activity = openStored(id);
        View scene = sceneView(activity);
        longPressCentre(scene);
        // A tap at the same centre hits the new anchor and brings up the warning. Confirming
        // removes the anchor.
        tap(scene, scene.getWidth() / 2f, scene.getHeight() / 2f);
        WarnCustomerDialogFragment warn = shown(activity, WarnCustomerDialogFragment.class);
        warn.getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        bound(binding(activity), 2).performClick();   // complete
        WidgetModel widget = Realm.getDefaultInstance().where(WidgetModel.class).equalTo("id", id).findFirst();
        // After removal the saved anchor list is an empty JSON array.
        assertEquals("[]", widget.getAnchorsJson());
    }

    @Test
    public void deleteRemovesTheStoredObjectAfterTheWarning() {
        String name = "Frame " + UUID.randomUUID();
        Edit3dobjectActivity activity = openStored(storeSquare(name));
        binding(activity).getRoot().findViewById(R.id.ll_delete).performClick();
        WarnCustomerDialogFragment warn = shown(activity, WarnCustomerDialogFragment.class);
        warn.getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        assertNull(stored(name));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flipTurnsTheObjectToShowItsBack() {
        Edit3dobjectActivity activity = openStored(storeSquare("Frame " + UUID.randomUUID()));
        binding(activity).getRoot().findViewById(R.id.ll_length).performClick();   // flip
        idle(400);
        com.google.ar.sceneform.Scene scene = ((com.google.ar.sceneform.SceneView) sceneView(activity)).getScene();
        com.google.ar.sceneform.Node model = null;
        // Looks for the node with a collision shape, first among the scene's direct children and
        // then one level below; a later match replaces an earlier one.
        for (com.google.ar.sceneform.Node n : scene.getChildren()) if (n.getCollisionShape() != null) model = n;
        for (com.google.ar.sceneform.Node n : scene.getChildren()) for (com.google.ar.sceneform.Node c : n.getChildren()) if (c.getCollisionShape() != null) model = c;
        assertNotNull(model);
        // The world rotation is a quaternion whose y component is sin(θ/2). A half turn gives θ =
        // 180°, so sin(90°) = 1 in magnitude.
        assertEquals(1f, Math.abs(model.getWorldRotation().y), 1e-3f);   // half a turn about y
    }
}
