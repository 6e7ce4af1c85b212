package library.utils;

/**
 * An exponential moving average of sensor readings: each new value weighs alpha (0..1).
 */
public class SensorLowPassFilterEMA {
    private final double alpha;
    private double[] average;

    public SensorLowPassFilterEMA(double alpha) {
        this.alpha = alpha;
    }

    /**
     * Returns the averaged values; the first reading starts the average.
     */
    public float[] filter(float[] input) {
        if (average == null || average.length != input.length) {
            average = new double[input.length];
            for (int i = 0; i < input.length; i++) {
                average[i] = input[i];
            }
        } else {
            for (int i = 0; i < input.length; i++) {
                average[i] = alpha * input[i] + (1 - alpha) * average[i];
            }
        }
        float[] result = new float[input.length];
        for (int i = 0; i < input.length; i++) {
            result[i] = (float) average[i];
        }
        return result;
    }
}
