package com.ralralio.qingpu.smarttools.v2.feature.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import library.model.FileModel;
import library.utils.DaoUtils;

/** What the tests of the object and AR screens do the same way: wait, find views, tap, supply pictures. */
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
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        java.util.List<library.model.ObjectModel> all = new java.util.ArrayList<>(realm.where(library.model.ObjectModel.class).findAll());
        all.sort((a, b) -> Long.compare(b.getCreate_time(), a.getCreate_time()));
        realm.beginTransaction();
        for (library.model.ObjectModel m : all.subList(Math.min(3, all.size()), all.size())) {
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
