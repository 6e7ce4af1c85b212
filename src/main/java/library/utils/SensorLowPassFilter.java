package library.utils;

/**
 * A low-pass filter for sensor readings with a fixed smoothing factor.
 */
public class SensorLowPassFilter {
    private static final float ALPHA = 0.15f;
    private float[] output;

    /**
     * Returns the smoothed values; the first reading passes through unchanged.
     */
    public float[] filter(float[] input) {
        if (output == null || output.length != input.length) {
            output = input.clone();
            return output;
        }
        for (int i = 0; i < input.length; i++) {
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }
}
