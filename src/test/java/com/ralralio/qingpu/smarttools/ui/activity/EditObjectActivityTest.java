/*
 * Robolectric tests of EditObjectActivity on a freshly stored photo object. They cover resizing
 * through ModifyobjectActivity, adding a hanging anchor by long press (also after a pinch zoom),
 * retaking the front photo through the camera and the crop, deleting, and turning the picture
 * between front and back. Each test stores an object with storePhotoObject and opens the editor
 * with open, as the library does. It then drives the editor's views, presses Done and reads the
 * stored WidgetModel back from Realm. settle, idle, render, nextStarted, binding, bound,
 * boundBinding, shown, takePhoto, size and touch are statically imported from Screens.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSON;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class EditObjectActivityTest {
    /**
     * Kept so tearDown can close the editor after each test; stays null if a test never opens it.
     */
    private ActivityController<EditObjectActivity> controller;

    @Before
    public void meters() {
        support.FreshApp.start();
        // Metres, so the sizes passed to and read from the modify screen match the 0.6 x 0.4 m
        // object.
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
    }

    @After
    public void tearDown() {
        // Runs the remaining lifecycle so the editor is destroyed before the next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static byte[] photo(int colour) {
        // A solid 120x80 picture, encoded as PNG so it can be stored as bytes.
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A stored photo object (type 5), 0.6 m x 0.4 m, red in front and blue at the back. */
    private static String storePhotoObject(String name) {
        // Corners (-0.3, 0.2) and (0.3, -0.2) make the object 0.6 wide and 0.4 high, centred on
        // the origin.
        WidgetModel widget = DrawUtils.createObjectDemo(5, -0.3f, 0.2f, 0.3f, -0.2f, photo(Color.RED), 0, 0);
        widget.setBackground_image(photo(Color.BLUE));
        widget.setCollected(true);
        ObjectModel object = new ObjectModel();
        // The object shares the widget's id, so storedWidget(id) finds the widget by the object's
        // id.
        object.setId(widget.getId());
        object.setName(name);
        // back_foreground_image is the front picture; the retake test reads the same field after
        // Done.
        object.setFrontImage(widget.getBack_foreground_image());
        object.setWidgetModel(widget);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(object);
        realm.commitTransaction();
        return object.getId();
    }

    /** As LibraryFrg.editObject opens it: the object's widget alone in SmartWheelConfig, id and hasCollection. */
    private EditObjectActivity open(String id) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives a plain detached object, so the widget placed in SmartWheelConfig is
        // not tied to this Realm.
        ObjectModel object = realm.copyFromRealm(realm.where(ObjectModel.class).equalTo("id", id).findFirst());
        // Cleared first, so the editor sees this widget alone.
        SmartWheelConfig.getInstance().getWidgetModels().clear();
        SmartWheelConfig.getInstance().getWidgetModels().add(object.getWidgetModel());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditObjectActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("hasCollection", true);
        // setup takes the activity through creation to a resumed, visible state.
        controller = Robolectric.buildActivity(EditObjectActivity.class, intent).setup();
        settle(300);   // the widget is looked up on an io thread
        render(controller.get());
        return controller.get();
    }

    private static WidgetModel storedWidget(String id) {
        Realm realm = Realm.getDefaultInstance();
        // A detached copy of what Done committed.
        return realm.copyFromRealm(realm.where(WidgetModel.class).equalTo("id", id).findFirst());
    }

    @Test
    public void theSideLengthTypedInModifyobjectResizesTheObjectKeepingItsProportions() {
        String id = storePhotoObject("Print " + UUID.randomUUID());
        EditObjectActivity edit = open(id);
        edit.findViewById(R.id.ll_length).performClick();
        // Clicking the length row must start ModifyobjectActivity with the current size in its
        // "data" bundle.
        Intent next = nextStarted();
        assertEquals(ModifyobjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0.6, next.getBundleExtra("data").getDouble("width"), 1e-4);
        assertEquals(0.4, next.getBundleExtra("data").getDouble("height"), 1e-4);

        // Started with the captured intent, so it gets the same width and height.
        ActivityController<ModifyobjectActivity> modify = Robolectric.buildActivity(ModifyobjectActivity.class, next).setup();
        idle(100);
        ViewDataBinding b = binding(modify.get());
        bound(b, 5).performClick();    // keypad
        bound(b, 17).performClick();   // 3 (3 m wide, the lock keeps 3:2)
        bound(b, 26).performClick();   // input
        bound((ViewDataBinding) boundBinding(b, "mboundView01"), 3).performClick();   // done
        idle(100);
        modify.pause().stop().destroy();

        edit.findViewById(R.id.tv_top_done).performClick();
        idle(100);
        // 0.6 : 0.4 is 3 : 2, so a 3 m width gives 3 x 0.4 / 0.6 = 2 m height.
        assertArrayEquals(new float[] {3f, 2f}, size(storedWidget(id)), 1e-4f);
        // Done also closes the editor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aLongPressOnThePictureAddsAHangingAnchorKeptOnDone() {
        String id = storePhotoObject("Print " + UUID.randomUUID());
        EditObjectActivity edit = open(id);
        View view = edit.findViewById(R.id.view_eidt);
        // The press lands on the view's centre, which shows the middle of the fitted picture.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, t, t);
        settle(1200);   // the long-press timer runs on Rx's clock
        // The UP carries an event time 1200 ms after the down, matching the settled delay.
        touch(view, MotionEvent.ACTION_UP, x, y, t, t + 1200);
        idle(100);
        // Drawn again so the editor's state is current before Done.
        render(edit);
        edit.findViewById(R.id.tv_top_done).performClick();
        idle(100);
        List<Point> anchors = JSON.parseArray(storedWidget(id).getAnchorsJson(), Point.class);
        assertEquals(1, anchors.size());
        assertEquals(0f, anchors.get(0).getX(), 0.02f);   // the middle of the 0.6 x 0.4 picture
        assertEquals(0f, anchors.get(0).getY(), 0.02f);
    }

    /** Two fingers on a line through (x, y), apart px apart: pointer 0 stays at (x, y). */
    private static void pinch(View v, int action, float x, float y, float apart, long t) {
        // Pointer ids 0 and 1; PointerProperties starts with id 0, so only the second is set.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x;
        at[0].y = y;
        // The second finger lies apart px to the right of the first, on the same line.
        at[1].x = x + apart;
        at[1].y = y;
        // Both fingers in one event: down time t, event time t + 50, pointer count 2, scale 1
        // precision and zero for the remaining flags.
        MotionEvent e = MotionEvent.obtain(t, t + 50, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void afterAPinchALongPressAddsTheAnchorAtThePointOfThePictureUnderTheFinger() {
        String id = storePhotoObject("Print " + UUID.randomUUID());
        EditObjectActivity edit = open(id);
        View view = edit.findViewById(R.id.view_eidt);
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, t, t);
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | second, x, y, 100, t);
        pinch(view, MotionEvent.ACTION_MOVE, x, y, 150, t);   // zoom 1.5 about the picture's top-left corner
        pinch(view, MotionEvent.ACTION_POINTER_UP | second, x, y, 150, t);
        touch(view, MotionEvent.ACTION_UP, x, y, t, t + 500);
        render(edit);
        // A fresh time stamp starts a new, separate gesture for the long press.
        t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, t, t);
        settle(1200);
        touch(view, MotionEvent.ACTION_UP, x, y, t, t + 1200);
        idle(100);
        edit.findViewById(R.id.tv_top_done).performClick();
        idle(100);
        // the middle of the view shows the picture's point a sixth of its size up and left of its middle
        List<Point> anchors = JSON.parseArray(storedWidget(id).getAnchorsJson(), Point.class);
        assertEquals(1, anchors.size());
        // Zoom 1.5 about the top-left corner puts at the view's centre the picture point at half /
        // 1.5 = a third of the size from that corner, which is 1/2 - 1/3 = 1/6 from the middle.
        // That gives -0.6 / 6 = -0.1 in x and -0.4 / 6 ≈ -0.067 in y.
        assertEquals(-0.6f / 6, anchors.get(0).getX(), 0.005f);
        assertEquals(-0.4f / 6, anchors.get(0).getY(), 0.005f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFrontPhotoIsRetakenThroughTheCameraAndTheCrop() {
        support.FreshApp.forgetFileProviderRoots();
        // With the camera permission granted, the click goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String id = storePhotoObject("Print " + UUID.randomUUID());
        EditObjectActivity edit = open(id);
        edit.findViewById(R.id.ll_foreground).performClick();
        idle(100);
        // The shadow records the startActivityForResult call, with the intent sent to the camera.
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        String path = null;
        try {
            // photo_image is a private static field, so it is read by reflection with a null
            // receiver.
            java.lang.reflect.Field f = EditObjectActivity.class.getDeclaredField("photo_image");
            f.setAccessible(true);
            path = (String) f.get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        takePhoto(path, 300, 300, Color.GREEN);
        // The result carries no data, so the picture reaches the editor only through the file at
        // path.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle(100);

        Intent cropIntent = nextStarted();
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop is asked for with the front photo's command tag.
        assertEquals("command_fg_data", cropIntent.getStringExtra("commandTag"));
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        com.yalantis.ucrop.view.UCropView ucrop = crop.get().findViewById(R.id.ucropView);
        // Waits up to 100 settle rounds for uCrop to load the picture before pressing done, then
        // up to 100 more for the crop screen to finish.
        for (int i = 0; i < 100 && ucrop.getCropImageView().getDrawable() == null; i++) settle(100);
        crop.get().findViewById(R.id.ib_done).performClick();
        for (int i = 0; i < 100 && !crop.get().isFinishing(); i++) settle(100);
        crop.pause().stop().destroy();
        // Gives the crop result time to reach the editor before Done is pressed.
        idle(300);

        edit.findViewById(R.id.tv_top_done).performClick();
        idle(100);
        byte[] front = storedWidget(id).getBack_foreground_image();
        Bitmap stored = BitmapFactory.decodeByteArray(front, 0, front.length);
        int centre = stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2);
        // Mostly green and little red at the centre means the stored front is the new photo, not
        // the original red one.
        assertTrue(Color.green(centre) > 200 && Color.red(centre) < 60);   // the new green photo
    }

    @Test
    public void deleteRemovesTheObjectFromTheLibraryAfterTheWarning() {
        String name = "Print " + UUID.randomUUID();
        String id = storePhotoObject(name);
        EditObjectActivity edit = open(id);
        edit.findViewById(R.id.ll_delete).performClick();
        // Delete only asks first; the positive button of the warning confirms.
        WarnCustomerDialogFragment warn = shown(edit, WarnCustomerDialogFragment.class);
        warn.getDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        // The object's row must be gone from Realm, and the editor must close.
        assertNull(Realm.getDefaultInstance().where(ObjectModel.class).equalTo("id", id).findFirst());
        assertTrue(edit.isFinishing());
    }

    /** The colour at the middle of the object editor's picture, as drawn now. */
    private static int centreColour(View view) {
        // Draws the view into an offscreen bitmap; the NATIVE graphics mode on the calling test
        // makes the pixels real.
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotateTurnsThePictureToItsBackAndAgainToItsFront() {
        EditObjectActivity edit = open(storePhotoObject("Print " + UUID.randomUUID()));
        View picture = edit.findViewById(R.id.view_eidt);
        // Front red at first; each rotate press swaps to the other side.
        assertEquals(Color.RED, centreColour(picture));
        edit.findViewById(R.id.ll_rotate).performClick();
        assertEquals(Color.BLUE, centreColour(picture));
        edit.findViewById(R.id.ll_rotate).performClick();
        assertEquals(Color.RED, centreColour(picture));
    }
}
