/*
 * Integrates gyroscope rates into the orientation quaternion and rotation matrix held by the
 * parent FusionProvider. The constructor adds the default gyroscope to the inherited sensorList.
 * sensorChanged passes every event to the parent first. Then, for gyroscope events only, it turns
 * the rate and the elapsed time into a small rotation, applies it to currentOrientationQuaternion
 * and rebuilds currentOrientationRotationMatrix, with each write inside a synchronizationToken
 * block.
 */
package library.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class GyroscopeFusionProvider extends FusionProvider
{
    public GyroscopeFusionProvider(SensorManager sensorManager) {
        super(sensorManager);
        Sensor gyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorList.add(gyro);
    }

    @Override
    public void sensorChanged(SensorEvent event) {
        super.sensorChanged(event);

        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // The first gyroscope event only records its timestamp, because zero means there is no
            // earlier sample to measure dT from.
            if (this.timestamp != 0) {

                // nanoseconds to seconds
                float dT = (event.timestamp - this.timestamp) * 1e-09F;

                float vectorX = event.values[0];
                float vectorY = event.values[1];
                float vectorZ = event.values[2];

                // For example, values (0, 0, 2) give 2 rad/s, and dividing by that magnitude below
                // gives the unit axis (0, 0, 1).
                gyroscopeRotationVelocity = Math.sqrt(vectorX * vectorX + vectorY * vectorY
                        + vectorZ * vectorZ);

                if (gyroscopeRotationVelocity > EPSILON) {
                    vectorX /= gyroscopeRotationVelocity;
                    vectorY /= gyroscopeRotationVelocity;
                    vectorZ /= gyroscopeRotationVelocity;
                }
                // Quaternions use the half angle. At 2 rad/s over 20,000,000 ns (0.02 s) the
                // device turns 0.04 rad, giving 0.02.
                double thetaOverTwo = gyroscopeRotationVelocity * dT / 2.0f;

                double sinThetaOverTwo = Math.sin(thetaOverTwo);
                double cosThetaOverTwo = Math.cos(thetaOverTwo);
                deltaQuaternion.setX((float) (sinThetaOverTwo * vectorX));
                deltaQuaternion.setY((float) (sinThetaOverTwo * vectorY));
                deltaQuaternion.setZ((float) (sinThetaOverTwo * vectorZ));
                deltaQuaternion.setW(-(float) cosThetaOverTwo);

                synchronized (synchronizationToken) {
                    deltaQuaternion.multiplyByQuat(currentOrientationQuaternion,
                            currentOrientationQuaternion);
                }

                // w is negated back on a copy, so getRotationMatrixFromVector receives x, y, z and
                // cos(theta/2) while currentOrientationQuaternion itself is left as computed.
                correctedQuaternion.set(currentOrientationQuaternion);
                correctedQuaternion.w(-correctedQuaternion.w());

                synchronized (synchronizationToken) {
                    SensorManager.getRotationMatrixFromVector(currentOrientationRotationMatrix.matrix,
                            correctedQuaternion.array());
                }
            }

            this.timestamp = event.timestamp;
        }
    }
}
