/*
 * Turns a widget model a quarter turn (Math.PI / 2 radians, about 1.5708 as a float) about its own
 * centre, in place. The outline points stored as serialized text, the optional anchor list stored
 * as JSON, and the single reference anchor are each decoded, turned through CoordinateUtil about
 * that one centre, and written back to the model. Any background or foreground bitmap is then
 * turned by 90 degrees through BitmapUtil so the images match the points.
 */
package com.ralralio.qingpu.smarttools.utils;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.CopyOnWriteArrayList;

import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.CoordinateUtil;
import library.utils.DrawUtils;
import library.utils.StrUtil;

/**
 * 控件操作工具类
 */
public class WidgetUtil {
    /**
     * 旋转物体
     *
     * @param model
     */
    public static void rotateObject(final WidgetModel model) {
        // The centre is read once, before anything changes, and is never moved itself, so every
        // point turns about the same pivot.
        Point center = new Point(model.getCenter_x(), model.getCenter_y());
        CopyOnWriteArrayList<WidgetPoint> widgetPointList = DrawUtils.deserialization(model.getPointsData(), WidgetPoint.class);
        for (WidgetPoint widgetPoint : widgetPointList) {
            Point point = new Point(widgetPoint.getX(), widgetPoint.getY());
            Point point1 = CoordinateUtil.coordinateRotationAngle(point, center, (float) Math.PI / 2);
            widgetPoint.setX(point1.getX());
            widgetPoint.setY(point1.getY());
        }
        // The points were changed inside the decoded list, so they must be serialized back or the
        // model keeps its old positions.
        model.setPointsData(DrawUtils.serialize(widgetPointList));

        // Anchors are optional; a blank string skips this block and leaves anchorsJson as it was.
        if (StrUtil.isNotBlank(model.getAnchorsJson())) {
            CopyOnWriteArrayList<Point> pointList = new CopyOnWriteArrayList<>(JSON.parseArray(model.getAnchorsJson(), Point.class));
            for (int i = 0; i < pointList.size(); i++) {
                pointList.set(i, CoordinateUtil.coordinateRotationAngle(pointList.get(i), center, (float) Math.PI / 2));
            }
            model.setAnchorsJson(JSON.toJSONString(pointList));
        }

        Point anchor = new Point(model.getReference_anchor_x(), model.getReference_anchor_y());
        Point anchor1 = CoordinateUtil.coordinateRotationAngle(anchor, center, (float) Math.PI / 2);
        model.setReference_anchor_x(anchor1.getX());
        model.setReference_anchor_y(anchor1.getY());

        // Each bitmap is checked for null on its own, so a model with only one of the two still
        // gets that one turned.
        if (model.getBackground_bitmap() != null || model.getBack_foreground_bitmap() != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (model.getBackground_bitmap() != null) {
                        model.setBackground_bitmap(BitmapUtil.rotaingImageView(90, model.getBackground_bitmap()));
                    }
                    if (model.getBack_foreground_bitmap() != null) {
                        model.setBack_foreground_bitmap(BitmapUtil.rotaingImageView(90, model.getBack_foreground_bitmap()));
                    }
                }
            }).run();
        }

    }
}
