package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.vise.baseble.BleManager;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import devices.StandInDevice;
import devices.StandInRadio;
import io.realm.Realm;
import library.messenger.Messenger;
import library.model.FileModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * The drawing screen as the project list opens it for a new carta map project, and the user's
 * steps on it that several tests share (connecting the wheel through the connect dialog).
 */
public final class PaintScreen {

    private PaintScreen() {
    }

    /**
     * A fresh app process (the Bluetooth manager, the message bus, the drawing session and its
     * undo history are process-wide singletons), the unit the splash would have stored, a phone with a gyroscope,
     * and the first-run guides already seen.
     */
    public static void settings(String unit) throws Exception {
        support.FreshApp.start();
        SharedUtil.setPreferStr("MEASURE_UNIT", unit);
        SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE, false);
        SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false);
        SharedUtil.setPreferBool(SharedKey.CARTA_BG_GUIDE, false);
        SharedUtil.setPreferBool("GPS_STATUS", false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
    }

    /**
     * Around each test of the drawing screen: before it the settings above in metres and this
     * device in range, not yet connected; after it the link ended.
     */
    public static TestRule freshAppWith(StandInDevice device) {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                settings("METER");
                StandInRadio.install(device);
            }

            @Override
            protected void after() {
                disconnect();
            }
        };
    }

    /** Stores a new carta map project the way DesignFrg.createFile does (type 2, root, "/"). */
    public static FileModel newCartaMapProject(String name) {
        FileModel fileModel = Screens.storedProject(name, 2);
        SmartWheelConfig.getInstance().setFileModel(fileModel);
        return fileModel;
    }

    /**
     * A stored project of this type as the project list keeps it (file, drawing, the drawing's
     * objects): here one 4 m x 3 m rectangle centred at the origin.
     */
    public static FileModel storedProjectWithRectangle(String name, int type) {
        Realm realm = Realm.getDefaultInstance();
        FileModel file = Screens.storedProject(name, type);
        library.model.DrawingModel drawing = new library.model.DrawingModel();
        drawing.setId(UUID.randomUUID().toString());
        drawing.setFile_id(file.getId());
        DaoUtils.addOrUpdateRealmObject(drawing, realm);
        java.util.List<library.model.WidgetPoint> rectangle = library.utils.DrawUtils.getRectanglePoint(
                new library.model.Point(-2, -1.5f), new library.model.Point(2, 1.5f));
        library.model.WidgetModel object = library.utils.DrawUtils.createWidgetModel(drawing.getId(), 0, 0, rectangle, 1);
        DaoUtils.addOrUpdateRealmObject(object, realm);
        return file;
    }

    /** A 6 m x 4 m background image stored with the project's drawing. */
    public static void storedBackground(FileModel file) {
        Realm realm = Realm.getDefaultInstance();
        library.model.DrawingModel drawing = realm.where(library.model.DrawingModel.class).equalTo("file_id", file.getId()).findFirst();
        library.model.DrawingBackgroundImageModel background = new library.model.DrawingBackgroundImageModel();
        background.setIdentity(UUID.randomUUID().toString());
        background.setDrawing_id(drawing.getId());
        background.setImage(library.utils.ImageUtils.bitmapToByte(android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        background.setLength(6);
        background.setHeight(4);
        DaoUtils.addOrUpdateRealmObject(background, realm);
    }

    /** Opens a stored project as the project list does (DesignFrg's item click: id and project type). */
    public static ActivityController<PaintActivity> openStored(FileModel file) throws InterruptedException {
        Bundle b = new Bundle();
        b.putInt("projectType", file.getType());
        b.putSerializable("id", file.getId());
        return start(b);
    }

    /** A quick tap on the drawing at these screen coordinates of the canvas. */
    public static void tap(View canvas, float x, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** Opens the drawing screen with the bundle DesignFrg.createCartaMapProject hands to PaintActivity.instance. */
    public static ActivityController<PaintActivity> open(FileModel fileModel) throws InterruptedException {
        Bundle b = new Bundle();
        b.putBoolean("isNew", true);
        b.putString("from", "SelectTypeViewModel");
        b.putString("id", fileModel.getId());
        b.putSerializable("fileModel", fileModel);
        b.putInt("projectType", 2);
        return start(b);
    }

    private static ActivityController<PaintActivity> start(Bundle data) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class);
        intent.putExtra("data", data);
        ActivityController<PaintActivity> c = Robolectric.buildActivity(PaintActivity.class, intent).setup();
        // the project loads on a background thread; the rest follows on the main looper
        settle();
        draw(c.get());
        return c;
    }

    /** A new carta map project measuring with this wheel: connected through Start, the connect dialog closed. */
    public static PaintActivity measuringWith(StandInDevice wheel) throws InterruptedException {
        PaintActivity paint = open(newCartaMapProject("Yard " + UUID.randomUUID())).get();
        connectThroughStart(paint, wheel).findViewById(R.id.iv_complete).performClick();
        settle();
        return paint;
    }

    /** As measuringWith, then the wheel rolls these lengths with a mark between each two, and Stop. */
    public static PaintActivity measuredPath(StandInDevice wheel, double... legs) throws InterruptedException {
        PaintActivity paint = measuringWith(wheel);
        for (int i = 0; i < legs.length; i++) {
            if (i > 0) {
                paint.findViewById(R.id.cv_mark).performClick();
                settle();
            }
            wheel.roll(legs[i]);
            settle();
        }
        stop(paint);
        return paint;
    }

    /** Stop, and yes to its question. */
    public static void stop(PaintActivity paint) throws InterruptedException {
        paint.findViewById(R.id.cv_start).performClick();
        settle();
        WarnCustomerDialogFragment confirm = fragment(paint, WarnCustomerDialogFragment.class);
        assertNotNull("Stop asks first", confirm);
        confirm.getDialog().findViewById(R.id.tv_positive).performClick();
        settle();
    }

    /** One frame of the screen, as the phone draws it (the canvas takes its background when drawn). */
    public static void draw(PaintActivity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Frames for this long (sliding panels such as the drawer move as the screen is drawn). */
    public static void frames(PaintActivity activity, long ms) {
        for (long t = 0; t < ms; t += 16) {
            idle(16);
            draw(activity);
        }
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets Rx timers that run on real time (computation scheduler) fire, then runs the looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(350);
            idle(400);
        }
    }

    /** The shown dialog whose window holds this view id, or null. */
    public static Dialog dialogWith(int viewId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                found = d;
            }
        }
        return found;
    }

    /** The shown dialog that shows this text, or null. */
    public static Dialog dialogWithText(String text) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                found = d;
            }
        }
        return found;
    }

    /** Taps the visible text under root: the click goes to it or to the nearest parent that takes clicks. */
    public static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", hit);
        while (!hit.hasOnClickListeners() && hit != root && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The showing dialog fragment of this class, or null. */
    public static <T extends DialogFragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static View layout(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        layout(root);
        return root;
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static String text(PaintActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Start with no device connected: the connect dialog lists the advertising device; a tap on its
     * row connects it and the done button closes the dialog. Returns the dialog as it was shown.
     */
    public static Dialog connectThroughStart(PaintActivity activity, StandInDevice device) throws InterruptedException {
        activity.findViewById(R.id.cv_start).performClick();
        settle();
        Dialog connect = dialogWith(R.id.iv_complete);
        assertNotNull("the connect dialog shows", connect);
        StandInRadio.advertise(device);
        idle(100);
        layout(connect);
        RecyclerView list = connect.findViewById(R.id.recycler_view);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // the link comes up, the app sets the device up (its last step clears the wheel) and
        // measuring starts
        for (int i = 0; i < 20 && !(device.isConnected() && device.received().contains("0203")
                && "STOP".contentEquals(((TextView) activity.findViewById(R.id.tv_start)).getText())); i++) {
            settle();
        }
        settle();
        return connect;
    }

    /** The texts shown under a view, in layout order. */
    public static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Ends the link so the next test starts with no device connected. */
    public static void disconnect() {
        if (BleManager.instance().isConnected()) {
            BleManager.instance().disconnect();
        }
        idle(500);
    }
}
