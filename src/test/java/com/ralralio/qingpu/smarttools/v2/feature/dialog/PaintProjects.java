package com.ralralio.qingpu.smarttools.v2.feature.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;

/**
 * Projects of the measuring-wheel drawing screen, stored in Realm the way the screen stores them
 * (file, drawing, wheel activity, one path per marked segment, the marks, the objects), and the
 * screen opened on them the way the library opens an existing project.
 */
public final class PaintProjects {

    private PaintProjects() {
    }

    /**
     * A fresh app process (support.FreshApp), the unit the screens show, the guides that would cover the screens switched off, and the
     * drawing singleton emptied as after leaving a project (it keeps a project's tracks until then).
     */
    public static void settings(String unit) {
        support.FreshApp.start();
        SmartWheelConfig.getInstance().initClearData();
        SharedUtil.setPreferStr("MEASURE_UNIT", unit);
        SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE, false);
        SharedUtil.setPreferBool(SharedKey.CARTA_GUIDE_MAIN, false);
        SharedUtil.setPreferBool(SharedKey.CARTA_BG_GUIDE, false);
        SharedUtil.setPreferBool(SharedKey.ESTIMATOR_GUIDE, false);
    }

    /**
     * A carta map project (type 2): track 0 is a closed 10 m square walked from (0,0) and marked at
     * each corner (perimeter 40 m, area 100 m²); the drawing also holds a 4 m × 3 m rectangle
     * object (perimeter 14 m, area 12 m²).
     */
    public static FileModel squareWithObject(String name) {
        Realm realm = Realm.getDefaultInstance();
        FileModel file = Screens.storedProject(name, 2);
        WheelActivityModel activity = wheelActivity(file);

        float[][] corners = {{0, 0}, {10, 0}, {10, 10}, {0, 10}, {0, 0}};
        String color = RuntimeEnvironment.getApplication().getString(R.string.path_color_1);
        for (int i = 0; i < corners.length; i++) {
            MarkModel mark = new MarkModel();
            mark.setId(UUID.randomUUID().toString());
            mark.setActivity_id(activity.getId());
            mark.setTrack_index(0);
            mark.setMark_index(i);
            mark.setX(corners[i][0]);
            mark.setY(corners[i][1]);
            mark.setDistance(i == 0 ? 0 : 10);
            mark.setValid(true);
            mark.setTrack_closed(true);
            DaoUtils.addOrUpdateRealmObject(mark, realm);
            if (i == 0) {
                continue;
            }
            WheelPathModel path = new WheelPathModel();
            path.setId(UUID.randomUUID().toString());
            path.setActivity_id(activity.getId());
            path.setTrack_index(0);
            path.setPath_index(i - 1);
            path.setColorHex(color);
            path.setTrack_closed(true);
            path.setAnchor_distance(10);
            CopyOnWriteArrayList<STWheelCommonPoint> points = new CopyOnWriteArrayList<>();
            points.add(point(corners[i - 1]));
            points.add(point(corners[i]));
            path.setStWheelCommonPoints(points);
            path.save();
            DaoUtils.addOrUpdateRealmObject(path, realm);
        }

        List<WidgetPoint> rectangle = DrawUtils.getRectanglePoint(new Point(20, 0), new Point(24, 3));
        WidgetModel object = DrawUtils.createWidgetModel(activity.getLink_id(), 22, 1.5f, rectangle, 1);
        DaoUtils.addOrUpdateRealmObject(object, realm);
        return file;
    }

    /** Stores a project's drawing and the drawing's wheel activity (linked to the drawing), as the wheel's screens do. */
    public static WheelActivityModel wheelActivity(FileModel file) {
        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = new DrawingModel();
        drawing.setId(UUID.randomUUID().toString());
        drawing.setFile_id(file.getId());
        DaoUtils.addOrUpdateRealmObject(drawing, realm);
        WheelActivityModel activity = new WheelActivityModel();
        activity.setId(UUID.randomUUID().toString());
        activity.setLink_id(drawing.getId());
        DaoUtils.addOrUpdateRealmObject(activity, realm);
        return activity;
    }

    private static STWheelCommonPoint point(float[] xy) {
        STWheelCommonPoint point = new STWheelCommonPoint();
        point.setRawData(new Point(xy[0], xy[1]));
        return point;
    }

    /** Opens the drawing screen on a stored project, with the extras the library's item click sends. */
    public static ActivityController<PaintActivity> openPaint(FileModel file) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putString("id", file.getId());
        bundle.putInt("projectType", file.getType());
        bundle.putString("from", "ManageViewModel");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class);
        intent.putExtra("data", bundle);
        ActivityController<PaintActivity> controller = Robolectric.buildActivity(PaintActivity.class, intent).setup();
        // the project is loaded on a background thread, then the screen finishes on the main looper
        Thread.sleep(500);
        idle(1000);
        return controller;
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lays a dialog's window out on a phone-sized screen and draws it as a frame at the looper's
     * time, so its lists bind their rows and the slide animations of its panels advance (and end,
     * running their listeners) as on a device.
     */
    public static View layout(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        setDrawingTime(root, SystemClock.uptimeMillis());
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        return root;
    }

    /** The frame time a window's views animate by (the window's own frames set it on a device). */
    private static void setDrawingTime(View root, long time) {
        try {
            Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            Object attachInfo = attachInfoField.get(root);
            if (attachInfo != null) {
                Field drawingTime = attachInfo.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(attachInfo, time);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on a view of a dialog, and the frames its panels take to slide in or out. */
    public static void tap(Dialog dialog, View view) {
        view.performClick();
        layout(dialog);
        idle(400);
        layout(dialog);
        layout(dialog);
        idle(50);
    }

    /** Dismisses the dialogs still shown (they stop listening) and closes the screen. */
    public static void close(ActivityController<?> controller) {
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        idle(100);
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The texts of an estimator's expression (under its root view), one entry per row. */
    public static List<String> expression(View estimator) {
        RecyclerView rows = estimator.findViewById(R.id.rv_estimator);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(String.join(" ", texts(rows.getChildAt(i))));
        }
        return out;
    }

    /** The last row of an estimator's expression. */
    public static View lastRow(View estimator) {
        RecyclerView rows = estimator.findViewById(R.id.rv_estimator);
        return rows.getChildAt(rows.getChildCount() - 1);
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first visible view under root whose text is exactly text, or null. */
    public static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
