package library.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the phone-orientation providers. A subclass lists its sensors in sensorList and turns
 * their events (passed in through sensorChanged) into currentOrientationQuaternion and
 * currentOrientationRotationMatrix; getEulerAngles reads the matrix.
 */
public abstract class FusionProvider {

    /**
     * A 4x4 rotation matrix in SensorManager's row-major layout, starting as the identity.
     */
    public static class RotationMatrix {
        public final float[] matrix = new float[]{
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1};
    }

    protected final SensorManager sensorManager;
    protected final List<Sensor> sensorList = new ArrayList<>();
    protected final Object synchronizationToken = new Object();
    protected final Quaternion currentOrientationQuaternion = new Quaternion();
    protected final Quaternion deltaQuaternion = new Quaternion();
    protected final Quaternion correctedQuaternion = new Quaternion();
    protected final RotationMatrix currentOrientationRotationMatrix = new RotationMatrix();
    /**
     * Time of the last handled event, in nanoseconds; 0 before the first.
     */
    protected long timestamp;
    protected double gyroscopeRotationVelocity;
    /**
     * Angular speeds (rad/s) at or below this are not normalised.
     */
    protected double EPSILON = 0.1f;

    public FusionProvider(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void updateEpsilon(float epsilon) {
        EPSILON = epsilon;
    }

    /**
     * Registers the listener for every sensor in sensorList that the phone has.
     */
    public void start(SensorEventListener listener) {
        for (Sensor sensor : sensorList) {
            if (sensor != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop(SensorEventListener listener) {
        sensorManager.unregisterListener(listener);
    }

    /**
     * Feeds one sensor event in; a subclass handles its own sensor types.
     */
    public void sensorChanged(SensorEvent event) {
    }

    /**
     * Writes azimuth, pitch and roll (radians) of the current orientation into angles.
     */
    public void getEulerAngles(float[] angles) {
        synchronized (synchronizationToken) {
            SensorManager.getOrientation(currentOrientationRotationMatrix.matrix, angles);
        }
    }
}
