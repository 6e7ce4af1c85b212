package library.listener;

import library.model.Point;

/**
 * Receives the wheel's track while no drawing view is registered with SmartWheelConfig, or
 * beside it: each new point, each mark, and the distance rolled.
 */
public interface SmartWheelConfigDelegate {

    /**
     * The wheel moved on to this point, in drawing coordinates.
     */
    void onPoint(Point point);

    /**
     * The distance the wheel has rolled.
     */
    void onDitance(double distance);

    /**
     * A mark was set at this point.
     */
    void onMark(Point point);
}
