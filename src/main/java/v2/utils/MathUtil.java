package v2.utils;

import java.util.Locale;

import library.model.FeetAndInch;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.MeasureUnit;

/**
 * Length conversions into FeetAndInch (inches to the nearest eighth) and small vector helpers.
 */
public class MathUtil {

    private static final double FEET_PER_METER = 3.2808299064636230;
    private static final double YARDS_PER_METER = 1.0936100482940674;
    private static final int FRACTION = 8;

    /**
     * A length in metres in the parts the current unit shows: decimal metres, feet or yards, or
     * feet, inches and eighths, or inches and eighths. The metre and yard values are always set.
     */
    public static FeetAndInch getFeetAndInch(double meters) {
        double feet = meters * FEET_PER_METER;
        String unit = SmartWheelConfig.getInstance().getCurrentUnit();
        FeetAndInch result;
        if (MeasureUnit.FEETANDINCH.name().equals(unit)) {
            result = ftConvertFtAndInch(feet);
        } else if (MeasureUnit.INCHANDFRACTION.name().equals(unit)) {
            result = ftConvertInchFraction(feet);
        } else {
            result = new FeetAndInch();
            result.setNum_ft(format(feet));
        }
        result.setNum_m(format(meters));
        result.setNum_yard(format(meters * YARDS_PER_METER));
        return result;
    }

    /**
     * Feet as whole feet, inches (0-11) and a reduced fraction of eighths; no fraction is "0"/"0".
     * 5.6 ft gives 5' 7" 1/4.
     */
    public static FeetAndInch ftConvertFtAndInch(double feet) {
        long eighths = Math.round(Math.abs(feet) * 12 * FRACTION);
        FeetAndInch result = new FeetAndInch();
        long ft = eighths / (12 * FRACTION);
        result.setNum_ft((feet < 0 && eighths > 0 ? "-" : "") + ft);
        result.setNum_inch(String.valueOf((eighths / FRACTION) % 12));
        setFraction(result, eighths % FRACTION);
        return result;
    }

    /**
     * Feet as whole inches and a reduced fraction of eighths; 1.5 ft gives 18" 0/0.
     */
    public static FeetAndInch ftConvertInchFraction(double feet) {
        long eighths = Math.round(Math.abs(feet) * 12 * FRACTION);
        FeetAndInch result = new FeetAndInch();
        result.setNum_inch((feet < 0 && eighths > 0 ? "-" : "") + eighths / FRACTION);
        setFraction(result, eighths % FRACTION);
        return result;
    }

    private static void setFraction(FeetAndInch result, long numerator) {
        long denominator = FRACTION;
        if (numerator == 0) {
            denominator = 0;
        } else {
            while (numerator % 2 == 0) {
                numerator /= 2;
                denominator /= 2;
            }
        }
        result.setNum_numerator(String.valueOf(numerator));
        result.setNum_denominator(String.valueOf(denominator));
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * The point moved distance along the direction vector (the vector's own length does not
     * matter); a zero vector leaves it in place.
     */
    public static Point alongVector(Point point, Point direction, float distance) {
        double length = Math.hypot(direction.getX(), direction.getY());
        if (length == 0) {
            return new Point(point.getX(), point.getY());
        }
        return new Point((float) (point.getX() + direction.getX() / length * distance),
                (float) (point.getY() + direction.getY() / length * distance));
    }
}
