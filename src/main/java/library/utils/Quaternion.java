package library.utils;

/**
 * An orientation quaternion (x, y, z vector part, w scalar part) for the sensor fusion providers.
 * Starts as the identity.
 */
public class Quaternion {
    private float x;
    private float y;
    private float z;
    private float w = 1;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float w() {
        return w;
    }

    public void w(float w) {
        this.w = w;
    }

    public void set(Quaternion other) {
        x = other.x;
        y = other.y;
        z = other.z;
        w = other.w;
    }

    /**
     * The components as {x, y, z, w}, the rotation-vector layout SensorManager reads.
     */
    public float[] array() {
        return new float[]{x, y, z, w};
    }

    /**
     * Writes this * input (Hamilton product) into output, which may be input itself.
     */
    public void multiplyByQuat(Quaternion input, Quaternion output) {
        float nw = w * input.w - x * input.x - y * input.y - z * input.z;
        float nx = w * input.x + x * input.w + y * input.z - z * input.y;
        float ny = w * input.y - x * input.z + y * input.w + z * input.x;
        float nz = w * input.z + x * input.y - y * input.x + z * input.w;
        output.x = nx;
        output.y = ny;
        output.z = nz;
        output.w = nw;
    }
}
