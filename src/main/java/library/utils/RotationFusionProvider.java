/*
 * Supplies the FusionProvider base with orientation from the rotation-vector sensor: the
 * constructor adds that sensor to sensorList, and each matching event becomes a quaternion and
 * rotation matrix written under synchronizationToken, followed by the event time.
 */
package library.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Orientation straight from the phone's rotation-vector sensor.
 */
public class RotationFusionProvider extends FusionProvider {

    public RotationFusionProvider(SensorManager sensorManager) {
        super(sensorManager);
        sensorList.add(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR));
    }

    @Override
    public void sensorChanged(SensorEvent event) {
        super.sensorChanged(event);
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float[] q = new float[4];
            SensorManager.getQuaternionFromVector(q, event.values);
            synchronized (synchronizationToken) {
                // getQuaternionFromVector puts w first in q, so q[0] goes to W and q[1..3] to X,
                // Y, Z.
                currentOrientationQuaternion.setW(q[0]);
                currentOrientationQuaternion.setX(q[1]);
                currentOrientationQuaternion.setY(q[2]);
                currentOrientationQuaternion.setZ(q[3]);
                SensorManager.getRotationMatrixFromVector(currentOrientationRotationMatrix.matrix, event.values);
            }
            timestamp = event.timestamp;
        }
    }
}
