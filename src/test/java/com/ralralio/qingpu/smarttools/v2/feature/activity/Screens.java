package com.ralralio.qingpu.smarttools.v2.feature.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.ar.core.SimulatedRoom;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.ux.ArFragment;
import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.activity.home.HomeAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import library.model.FileModel;
import library.model.ObjectModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/** What the screens' tests do the same way: start the app, open screens, wait, find views, tap, supply pictures. */
public final class Screens {
    private Screens() {
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets work on other threads (crops, Rx timers off the main thread) finish, then runs what they posted. */
    public static void settle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle(50);
    }

    /**
     * Lets time pass in steps of 50 ms (real time, and the main looper's clock) until the condition holds (10 s at
     * most). The condition is asked once a step, so it may take what it waits for.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            settle(50);
        }
        throw new AssertionError("timed out");
    }

    /** Stores a new project of this type the way DesignFrg.createFile does (root, "/"). */
    public static FileModel storedProject(String name, int type) {
        FileModel file = new FileModel();
        file.setId(UUID.randomUUID().toString());
        file.setUpdate_time(new Date().getTime());
        file.setCreate_time(new Date().getTime());
        file.setParent_id("-1");
        file.setLocation("/");
        file.setName(name);
        file.setIs_root(true);
        file.setValid(true);
        file.setType(type);
        DaoUtils.addOrUpdateRealmObject(file, Realm.getDefaultInstance());
        return file;
    }

    /** A new app process (support.FreshApp) with no project stored, on a phone with AR support and the camera allowed. */
    public static Realm freshAppWithoutProjects() {
        support.FreshApp.start();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (FileModel model : new ArrayList<>(realm.where(FileModel.class).findAll())) {
            model.deleteFromRealm();
        }
        realm.commitTransaction();
        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return realm;
    }

    /** HomeAct as DeviceFrag starts it: the projectType extra only. */
    public static ActivityController<HomeAct> home(int projectType) {
        Bundle extras = new Bundle();
        extras.putInt("projectType", projectType);
        return Robolectric.buildActivity(HomeAct.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeAct.class).putExtras(extras)).setup();
    }

    /** The data binding of an activity's content view. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (B) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** A bound view that the binding holds without a public field (mboundViewN). */
    public static View bound(ViewDataBinding binding, int n) {
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("mboundView" + n);
                f.setAccessible(true);
                return (View) f.get(binding);
            } catch (NoSuchFieldException e) {
                // try the super class
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no mboundView" + n + " in " + binding.getClass().getSimpleName());
    }

    /** A binding's private field (an included layout's binding, e.g. mboundView01). */
    public static Object boundBinding(ViewDataBinding binding, String name) {
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(binding);
            } catch (NoSuchFieldException e) {
                // try the super class
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no " + name + " in " + binding.getClass().getSimpleName());
    }

    /**
     * The Realm stand-in lives as long as the JVM, and every test's application start writes the three demo
     * objects again: keeps only the three this start wrote (the newest), as on a fresh install.
     */
    public static void keepOnlyTheAppsDemoObjects() {
        Realm realm = Realm.getDefaultInstance();
        List<ObjectModel> all = new ArrayList<>(realm.where(ObjectModel.class).findAll());
        all.sort((a, b) -> Long.compare(b.getCreate_time(), a.getCreate_time()));
        realm.beginTransaction();
        for (ObjectModel m : all.subList(Math.min(3, all.size()), all.size())) {
            if (m.getWidgetModel() != null) m.getWidgetModel().deleteFromRealm();
            m.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    public static void touch(View v, int action, float x, float y, long downTime, long eventTime) {
        MotionEvent e = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A short tap at (x, y) of the view. */
    public static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, x, y, t, t);
        touch(v, MotionEvent.ACTION_UP, x, y, t, t + 50);
        idle(10);
    }

    /** Draws the activity's window once, as a frame on the screen would (views that work out their geometry in onDraw). */
    public static void render(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
    }

    /** A camera 1.5 m high looking 30 deg down sees the floor at the screen centre this far ahead. */
    public static final float AHEAD = (float) (1.5 / Math.tan(Math.toRadians(30)));

    /** The start of an AR screen's test: a new app process (support.FreshApp) in meters, the AR device as new, the camera allowed. */
    public static void freshArApp() {
        support.FreshApp.start();
        SimulatedRoom.reset();
        SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Closes the AR test's screens that are still open, in this order, and leaves the AR device as new. */
    public static void closeAr(ActivityController<?>... screens) {
        for (ActivityController<?> screen : screens) {
            if (screen != null && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        SimulatedRoom.reset();
    }

    /** Opens an AR screen on these extras ("data") and lets its first frames find the floor under the reticle. */
    public static <A extends Activity> ActivityController<A> openAr(Class<A> screen, Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("data", data);
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(500);
        return controller;
    }

    /** The AR screen's mark button (iv_mark or tv_mark; one tap per 500 ms); the tap is used on the next frame. */
    public static void mark(Activity activity) {
        settle(520);
        View button = activity.findViewById(R.id.iv_mark);
        (button != null ? button : activity.findViewById(R.id.tv_mark)).performClick();
        idle(100);
    }

    /** Aims the screen centre at the floor point (x, 0, z). */
    public static void aimAt(float x, float z) {
        SimulatedRoom.lookFrom(x, 1.5f, z + AHEAD, 0f, -30f);
        idle(100);
    }

    /** The AR view of an AR screen. */
    public static ArSceneView arView(FragmentActivity activity) {
        return ((ArFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ux_fragment)).getArSceneView();
    }

    /** The width and height of a stored object's outline. */
    public static float[] size(WidgetModel widget) {
        CopyOnWriteArrayList<WidgetPoint> points = DrawUtils.deserialization(widget.getPointsData(), WidgetPoint.class);
        Point min = DrawUtils.getRectMinPoint(points);
        Point max = DrawUtils.getRectMaxPoint(points);
        return new float[] {max.getX() - min.getX(), max.getY() - min.getY()};
    }

    /** The binding of a v2 dialog's content. */
    public static ViewDataBinding dialogBinding(Dialog dialog) {
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(dialog.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            ViewDataBinding b = DataBindingUtil.getBinding(v);
            if (b != null) return b;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no bound view in the dialog");
    }

    /** What the screen handed to the share chooser (an ACTION_SEND): the next screen that it starts must be that chooser. */
    public static Intent shared(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(Intent.ACTION_CHOOSER, next[0].intent.getAction());
        Intent send = next[0].intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A shown DialogFragment of the given class. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        idle(100);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown in " + activity.getSupportFragmentManager().getFragments());
    }

    /** Writes a photo (a plain colour with a dark frame) of the given size to the path, as a camera app would. */
    public static void takePhoto(String path, int width, int height, int colour) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(colour);
        Paint p = new Paint();
        p.setColor(Color.DKGRAY);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(8);
        c.drawRect(4, 4, width - 4, height - 4, p);
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
