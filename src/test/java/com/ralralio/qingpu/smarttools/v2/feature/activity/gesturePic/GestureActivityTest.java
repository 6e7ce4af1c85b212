/*
 * Robolectric tests for GestureActivity that save a small red PNG in the default Realm, open the
 * activity on that picture's id, and wait until the image view holds a drawable. storePicture's id
 * is passed to open, and shownPicture polls the result. One test compares the image matrix's
 * horizontal scale before and after a synthetic two-finger spread. The other checks the black
 * background and that a tap finishes the activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.UUID;

import io.realm.Realm;
import library.model.PicModel;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    /**
     * Builds a 40x30 bitmap filled red and stores it as a lossless PNG in the thumb field. The row
     * gets a random id, so each call adds a new row. The transaction is committed before the id is
     * returned, so the activity can read the row when it opens.
     */
    private static String storePicture() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        PicModel pic = new PicModel();
        pic.setId(UUID.randomUUID().toString());
        pic.setName("garden");
        pic.setThumb_image(png.toByteArray());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(pic);
        realm.commitTransaction();
        return pic.getId();
    }

    private static GestureActivity open(String picId) {
        Bundle bundle = new Bundle();
        // The id sits in a Bundle under "data", and that Bundle is itself the "data" extra of the
        // intent, so it is nested one level.
        bundle.putString("data", picId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class);
        intent.putExtra("data", bundle);
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 100 rounds. Each round sleeps 50 ms of real time so other threads can progress,
     * then runs 20 ms of main-looper tasks, for about 5 s of real time at most. The view is
     * returned even if it still has no drawable, and the callers assert on it.
     */
    private static ImageView shownPicture(GestureActivity act) throws InterruptedException {
        ImageView picture = act.findViewById(R.id.iv_gesture_pic);
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return picture;
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Reads only the horizontal scale entry of the 3x3 matrix.
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers moving apart from 100 px to 500 px over the middle of the view. */
    private static void spread(View view) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The first finger goes down alone at cx - 50. Step 0 then adds the second finger at cx +
        // 50, so the fingers start 100 px apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 50, cy, 0));
        for (int step = 0; step <= 10; step++) {
            // half runs 50, 70, ... 250 over steps 0..10, so the finger gap grows from 100 px to
            // 500 px, and the move events are timed 16 ms apart from t+10 to t+170.
            float half = 50 + step * 20;
            // The pointer index 1 is shifted into the action bits so that the second pointer is
            // the one reported as going down, and later as going up.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(twoFingers(t, t + 10 + step * 16, action, cx, cy, half));
        }
        long end = t + 200;
        view.dispatchTouchEvent(twoFingers(t, end,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 250));
        // The final ACTION_UP is placed where finger 0 ended, at cx - 250.
        view.dispatchTouchEvent(MotionEvent.obtain(t, end, MotionEvent.ACTION_UP, cx - 250, cy, 0));
    }

    /**
     * Places pointer ids 0 and 1 mirrored around cx at distance half, on the same y. The trailing
     * arguments set meta and button state to 0, both precisions to 1, and device, edge flags,
     * source and flags to 0.
     */
    private static MotionEvent twoFingers(long down, long time, int action, float cx, float cy, float half) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - half : cx + half;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersZoomThePicture() throws Exception {
        ImageView picture = shownPicture(open(storePicture()));
        float fitted = scale(picture);
        spread(picture);
        // The spread widens the finger gap fivefold, and the test requires only more than 1.5
        // times the fitted scale.
        assertTrue(scale(picture) > fitted * 1.5f);
    }

    @Test
    public void theStoredPictureIsShownOnBlackAndATapCloses() throws Exception {
        GestureActivity act = open(storePicture());
        ImageView picture = shownPicture(act);
        assertNotNull(picture.getDrawable());
        View root = (View) picture.getParent();
        // The cast fails the test if the parent's background is not a plain ColorDrawable.
        assertEquals(Color.BLACK, ((ColorDrawable) root.getBackground()).getColor());

        picture.performClick();
        assertTrue(act.isFinishing());
    }
}
