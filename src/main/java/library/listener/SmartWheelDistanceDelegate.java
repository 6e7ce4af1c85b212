package library.listener;

/**
 * Receives the wheel's running total distance with every reading from the device.
 */
public interface SmartWheelDistanceDelegate {
    void onDitance(double distance);
}
