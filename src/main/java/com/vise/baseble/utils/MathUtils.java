package com.vise.baseble.utils;

import library.model.Point;
import library.utils.Constans;

/**
 * Byte and text conversions for the BLE frames, the frame check byte, and the point geometry the
 * drawing code uses. The conversions shared with com.ralralio.qingpu.smarttools.utils.MathUtils
 * are taken from there.
 */
public class MathUtils {

    /**
     * Distance in pixels within which a touch counts as being on a line.
     */
    private static final float LINE_TOUCH_DISTANCE = 30f;

    /**
     * Each byte as one char, e.g. {0x33, 0x2E, 0x30} gives "3.0". Null gives "".
     */
    public static String asciiToString(byte[] value) {
        StringBuilder builder = new StringBuilder();
        if (value != null) {
            for (byte b : value) {
                builder.append((char) (b & 0xFF));
            }
        }
        return builder.toString();
    }

    /**
     * Lowercase hex, two digits per byte; null or empty input gives null.
     */
    public static String bytesToHexString(byte[] src) {
        return com.ralralio.qingpu.smarttools.utils.MathUtils.bytesToHexString(src);
    }

    public static byte[] stringToAscii(char[] value) {
        return com.ralralio.qingpu.smarttools.utils.MathUtils.stringToAscii(value);
    }

    /**
     * Hex text to the chars it encodes, e.g. "332e302e35" gives "3.0.5".
     */
    public static String convertHexToString(String hex) {
        return com.ralralio.qingpu.smarttools.utils.MathUtils.hexToAscii(hex);
    }

    /**
     * The check byte of a command frame: the XOR of all its bytes. The frame is passed with its
     * last (check) slot still 0, so a finished frame XORs to 0.
     */
    public static byte findLost(byte[] frame) {
        byte check = 0;
        for (byte b : frame) {
            check ^= b;
        }
        return check;
    }

    /**
     * Distance between two points.
     */
    public static double spacing(Point a, Point b) {
        double x = a.getX() - b.getX();
        double y = a.getY() - b.getY();
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Moves point away from (or towards) center by the factor scale: center + (point - center) * scale.
     */
    public static Point pointMoveDistance(Point center, Point point, double scale) {
        return new Point((float) (center.getX() + (point.getX() - center.getX()) * scale),
                (float) (center.getY() + (point.getY() - center.getY()) * scale));
    }

    /**
     * The foot of the perpendicular from point onto the line through lineStart and lineEnd. When the
     * two line points coincide, that point is returned.
     */
    public static Point getProjectivePoint(Point lineStart, Point lineEnd, Point point) {
        double dx = lineEnd.getX() - lineStart.getX();
        double dy = lineEnd.getY() - lineStart.getY();
        double lengthSquared = dx * dx + dy * dy;
        if (lengthSquared == 0) {
            return new Point(lineStart.getX(), lineStart.getY());
        }
        double t = ((point.getX() - lineStart.getX()) * dx + (point.getY() - lineStart.getY()) * dy) / lengthSquared;
        return new Point((float) (lineStart.getX() + t * dx), (float) (lineStart.getY() + t * dy));
    }

    /**
     * True when the touch (x, y) lies within LINE_TOUCH_DISTANCE pixels of the segment from (x1, y1)
     * to (x2, y2). The same reach applies to every widget type.
     */
    public static boolean distanceOfPointToLine(int widgetType, float x, float y, float x1, float y1, float x2, float y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : ((x - x1) * dx + (y - y1) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        double nearX = x1 + t * dx - x;
        double nearY = y1 + t * dy - y;
        return Math.sqrt(nearX * nearX + nearY * nearY) <= LINE_TOUCH_DISTANCE;
    }

    /**
     * A distance in pixels on the drawing, in metres at the current zoom.
     */
    public static double getDistance(double pixels) {
        return pixels * Constans.POINT_DISTANCE;
    }
}
