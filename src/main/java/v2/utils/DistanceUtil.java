/*
 * Converts between on-screen pixel distances, a metre-based value and the display unit named by
 * SmartWheelConfig's current unit, and formats distances, perimeters and areas as text for that
 * unit. Most methods read the unit name on every call and branch on METER, FEET, FEETANDINCH,
 * INCHANDFRACTION and YARD, so their output follows whatever unit is set at that moment. In
 * several of them an unmatched name gives an empty string or a rate of 1. Pixel-to-metre scaling
 * divides by a fixed 60 and uses either the configured zoom rate or the background mix scale. The
 * polygon helpers compute shoelace areas, centroids, point-in-polygon tests and fan areas around
 * an inner point. Two shared formatters, fixed to a '.' separator, round to three or two decimals.
 */
package v2.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.example.baseble.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import library.model.FeetAndInch;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.MeasureUnit;
import library.utils.Static;

/**
 * Its only state is the two shared formatters below. Callers rely on
 * SmartWheelConfig.getInstance() being available, and branches that append a label also need
 * Static.CONTEXT.
 */
public class DistanceUtil {
    /**
     * Fixed pattern "0.000" with DecimalFormat's default HALF_EVEN rounding: it always prints
     * three decimals and pads with zeros, so 2 becomes "2.000" and 3.28083 becomes "3.281".
     * Several methods parse this output back with Double.valueOf to round a number to three
     * places.
     */
    private static final DecimalFormat decimalFormat  = new DecimalFormat("0.000");
    /**
     * Two-decimal counterpart, used only by getTwoBitNum; 2.5 prints as "2.50".
     */
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    static {
        // US symbols with '.' as the decimal separator keep the output the same on every device
        // locale. This matters because text such as "1.235" is fed back into Double.valueOf and
        // Double.parseDouble, which accept only '.'. A ',' separator would make those parses throw
        // NumberFormatException.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');  // 明确使用英文点符号
        decimalFormat.setDecimalFormatSymbols(symbols);
        twoDecimalFormat.setDecimalFormatSymbols(symbols);
    }


    /**
     * Euclidean distance in the points' own coordinate units with no unit or zoom scaling,
     * returned as a double; (0,0) to (3,4) gives 5.0.
     */
    public static double getDistance(Point a,Point b){
       return Math.sqrt(Math.pow(b.getX()-a.getX(),2)+Math.pow(b.getY()-a.getY(),2));
    }

    /**
     * Converts a metre value to the display length. It returns the value unchanged when the unit
     * is METER and otherwise multiplies by feet per metre. Every non-METER unit, YARD included,
     * takes the feet factor here, so 2 m under YARD gives about 6.5617.
     */
    public static double getMFeetDis(double m){
        if (SmartWheelConfig.getInstance().getCurrentUnit().equals(MeasureUnit.METER.name().toString())){
            return m;
        }
        return m * 3.2808299064636230;
    }

    /**
     * Inverse of getMFeetDis: divides by the same feet factor unless the unit is METER, so
     * getMDis(getMFeetDis(x)) gives back x up to rounding. Under FEET, 6.5617 gives about 2.0.
     */
    public static double getMDis(double feet){
        if (SmartWheelConfig.getInstance().getCurrentUnit().equals(MeasureUnit.METER.name().toString())){
            return feet;
        }
        return feet / 3.2808299064636230;
    }

    /**
     * Turns a length in the current display unit back into metres, and unlike getMDis it treats
     * YARD on its own. The divisor is yards per metre for YARD and feet per metre for every other
     * non-METER unit, the two fraction units included; 1.09361 under YARD gives 1.0.
     */
    public static double getFtYardToMDis(double mftDistance){
        String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
        if (currentUnit.equals(MeasureUnit.METER.name().toString())) {
            return mftDistance;
        } else {
            double scaleRate = 0;
            if (currentUnit.equals(MeasureUnit.YARD.name().toString())) {
                scaleRate =  1.0936100482940674;
            }else{
                scaleRate =  3.2808299064636230;
            }
            return  mftDistance /scaleRate;
        }
    }

    /**
     * 根据两个坐标点，计算指定组件中M单位距离
     * @param a 坐标a
     * @param b 坐标b
     * @return M单位距离
     */
    public static float getMUnitDistance(Point a,Point b){
        // Distance between the two points times Constans.POINT_DISTANCE, narrowed to float. The
        // coordinate differences are float and the square root is taken in double. For (0,0) and
        // (3,4) the result is 5 × POINT_DISTANCE.
        float xDistance=a.getX()-b.getX();
        float yDistance=a.getY()-b.getY();
        double distance= Math.sqrt(xDistance*xDistance+yDistance*yDistance);
        return (float) (distance* Constans.POINT_DISTANCE);
    }

    /**
     * Same scaled distance as getMUnitDistance, but returned as text from formatDecimal. That
     * formatter rounds toward negative infinity to at most three decimals, so its last digit can
     * differ from the HALF_EVEN output of decimalFormat used elsewhere.
     */
    public static String getStrngMUnitDistance(Point a,Point b){
        float xDistance=a.getX()-b.getX();
        float yDistance=a.getY()-b.getY();
        double distance= Math.sqrt(xDistance*xDistance+yDistance*yDistance);
        return formatDecimal(distance* Constans.POINT_DISTANCE);
    }

    /**
     * 根据两个坐标点，计算指定组件中M单位距离(获取非对外显示所需M单位)
     * @param a 坐标a
     * @param b 坐标b
     * @return M单位距离
     */
    public static float getDefaultMUnitDistance(Point a,Point b){
        // Raw Euclidean distance in coordinate units with no POINT_DISTANCE, zoom or unit factor;
        // (1,1) and (4,5) give 5.0. The perimeter and Heron-area methods apply their own unit rate
        // to this value.
        float xDistance=a.getX()-b.getX();
        float yDistance=a.getY()-b.getY();
        float distance= (float) Math.sqrt(xDistance*xDistance+yDistance*yDistance);
        return  distance;
    }

    /**
     * Same raw distance, multiplied by Constans.BG_MIN_SACLE_POINT_DISTANCE instead of
     * POINT_DISTANCE; the square root is narrowed to float before the multiply.
     */
    public static float getMinScaleMUnitDistance(Point a,Point b){
        float xDistance=a.getX()-b.getX();
        float yDistance=a.getY()-b.getY();
        float distance= (float) Math.sqrt(xDistance*xDistance+yDistance*yDistance);
        return (float) ((distance)* Constans.BG_MIN_SACLE_POINT_DISTANCE);
    }

    /**
     * Pixel distance times the configured zoom rate, divided by 60, then times a rate that is not
     * 1 only when the unit is exactly FEET. FEETANDINCH, INCHANDFRACTION and YARD keep rate 1. For
     * points 120 px apart at zoom 1 under METER the result is 2.0; under FEET that 2.0 is
     * multiplied by Constans.ONE_METER_EQUAL_TO_FEET.
     */
    public static float getDeviceUnitDistance(Point a,Point b) {
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        float scaleRate = 1;
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            scaleRate = Constans.ONE_METER_EQUAL_TO_FEET;
        }
        float xDistance=a.getX()-b.getX();
        float yDistance=a.getY()-b.getY();
        double distance= Math
                .sqrt(xDistance * xDistance
                        + yDistance * yDistance);
        double mDistance = distance
                * SmartWheelConfig.getInstance()
                .getZoomeRate()*scaleRate/60d;
        return  (float)mDistance;
    }

    /**
     * Formats the scaled distance between two pixel points in the current unit, without a label.
     * The metre value is pixel distance × 0.2 × zoom rate ÷ 60, so 300 px at zoom 1 gives 1.0,
     * printed as "1.000" for METER, "3.281" for FEET and "1.094" for YARD. A unit name that
     * matches no branch leaves the builder empty, so the method returns "".
     */
    public static String getPointDistanceWithCurrentUnit(Point a,Point b) {
        float xDistance = a.getX()-b.getX();
        float yDistance = a.getY()-b.getY();
        double distance = Math.sqrt(xDistance * xDistance
                + yDistance * yDistance);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        // 0.2f is a float literal, so the factor is the nearest float to 0.2 widened to double.
        // The zoom rate is read on every call, so the result follows the current zoom.
        double mDistance = distance *0.2f
                * SmartWheelConfig.getInstance()
                .getZoomeRate()/60d;
        Log.v("getFeetAndInch2","mDistance:"+mDistance);
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            mDistance = mDistance * 3.2808299064636230;
            strBuilder
                    .append(decimalFormat
                            .format(mDistance));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            // MathUtil.ftConvertFtAndInch receives the value in feet. Its parts are joined with no
            // spaces as feet, a ', inches, a ", then numerator/denominator, so parts 3, 2, 1 and 4
            // read 3'2"1/4.
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            // INCHANDFRACTION also passes feet to MathUtil, but only the inch, numerator and
            // denominator fields are printed, as inches, a ", then numerator/denominator.
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            String finalDistance = decimalFormat
                    .format(mDistance);
            strBuilder.append(finalDistance);
            Log.v("getFeetAndInch2","finalDistance:"+finalDistance);

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        }
        return strBuilder.toString();
    }

    /**
     * Computes the same metre value as getPointDistanceWithCurrentUnit but formats it through
     * getDistanceMFeetWithoutUnit. There only METER and YARD have their own branches, and every
     * other unit, the fraction units included, prints plain feet with three decimals.
     */
    public static String getPointDistanceWithMFeetWithoutUnit(Point a,Point b) {
        float xDistance = a.getX()-b.getX();
        float yDistance = a.getY()-b.getY();
        double distance = Math.sqrt(xDistance * xDistance
                + yDistance * yDistance);
        double mDistance = distance *0.2f
                * SmartWheelConfig.getInstance()
                .getZoomeRate()/60d;
        // The double is passed on as text and parsed back. Double.toString output such as 1.0E-4
        // is accepted by Double.valueOf and parses to the same double, so the round trip loses
        // nothing.
        return getDistanceMFeetWithoutUnit(mDistance+"");
    }

    /**
     * Twin of getPointDistanceWithCurrentUnit that scales by SmartWheelConfig's background mix
     * scale instead of the zoom rate. With a mix scale of 1, 300 px still gives a metre value of
     * 1.0. The unit branches, and the empty result for an unknown unit, are the same.
     */
    public static String getMixScaleDistanceWithCurrentUnit(Point a,Point b) {
        float xDistance = a.getX()-b.getX();
        float yDistance = a.getY()-b.getY();
        double distance = Math.sqrt(xDistance * xDistance
                + yDistance * yDistance);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        double mDistance =(double) distance  * 0.2f
                * SmartWheelConfig.getInstance()
                .getBgMixScale()/60d;
        Log.v("getFeetAndInch2","mDistance:"+mDistance);
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
            mDistance = (mDistance * 3.2808299064636230);
            strBuilder
                    .append(decimalFormat
                            .format(mDistance));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            String finalDistance = decimalFormat
                    .format(mDistance);
            strBuilder.append(finalDistance);
            Log.v("getFeetAndInch2","finalDistance:"+finalDistance);

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        }
        return strBuilder.toString();
    }

    /**
     * 根据像素点计算M单位距离
     * @param distance 像素点距离
     * @return M单位距离
     */
    public static double getDistance(double distance ) {
        // Converts a pixel length to the metre value with the same factor the point-based
        // formatters use, pixels × 0.2 × zoom ÷ 60. At zoom 2, 600 px gives 600 × 0.2 × 2 ÷ 60 =
        // 4.0. distanceToPx is its inverse.
        double mDistance = (distance*0.2f* SmartWheelConfig.getInstance()
                .getZoomeRate()/60d);
        return mDistance;
    }

    /**
     * Inverse of getDistance(double): metre value × 60 ÷ (0.2 × zoom), narrowed to float, so 4.0
     * at zoom 2 gives 600. A zoom rate of 0 makes the divisor zero, and this floating-point
     * division then gives infinity or NaN rather than an exception.
     */
    public static float distanceToPx(double distance){
        float pxDistance = (float) ((distance * 60.0d) / (0.2f* SmartWheelConfig.getInstance().getZoomeRate()));
        return pxDistance;
    }

    /**
     * Applies the same inverse scaling to both coordinates and writes them back into the given
     * point. The caller's Point is therefore changed in place and the same instance is returned,
     * so pass a copy if the original must be kept.
     */
    public static Point distanceToPx(Point distance){
        float x = (float) ((distance.getX() * 60.0f) / (0.2f* SmartWheelConfig.getInstance().getZoomeRate()));
        float y = (float) ((distance.getY() * 60.0f) / (0.2f* SmartWheelConfig.getInstance().getZoomeRate()));
        distance.setX(x);
        distance.setY(y);
        return distance;
    }

    /**
     * 根据像素点计算当前单位距离
     * @param distance 像素点距离
     * @return 距离单位
     */
    public static String getPxDistanceWithCurrentUnit(double distance ) {
        // Unlike getDistance(double), this scale has no 0.2 factor: metre value = pixels × zoom ÷
        // 60, so 60 px at zoom 1 prints "1.000" under METER. The unit branches, and the empty
        // string for an unmatched unit, match getDistanceWithCurrentUnit.
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        double mDistance = distance
                * SmartWheelConfig.getInstance()
                .getZoomeRate()/60d;
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            mDistance = mDistance * 3.2808299064636230;
            strBuilder
                    .append(decimalFormat
                            .format(mDistance));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        }
        return strBuilder.toString();
    }

    /**
     * 根据M单位距离计算当前单位距离
     * @param distance
     * @return
     */
    public static String getDistanceWithCurrentUnit(double distance ) {
        // Formats a value that is already in metres for the current unit, with no label and no
        // change of case. FEET and YARD multiply by their per-metre factors and print three
        // decimals, and the two fraction units go through MathUtil. Under FEET, 0.3048 gives
        // "1.000". An unmatched unit name returns "".
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        double mDistance = distance;
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            mDistance = mDistance * 3.2808299064636230;
            strBuilder
                    .append(decimalFormat
                            .format(mDistance));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(mDistance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        }
        return strBuilder.toString();
    }

    /**
     * 根据M单位面积计算当前单位面积
     * @param mArea
     * @return
     */
    public static String getAreaWithCurrentUnit(double mArea) {
        // Formats a square-metre area for the current unit and appends a label. FEET, FEETANDINCH
        // and INCHANDFRACTION all become square feet (× 10.7639…) with the ft_square resource.
        // METER keeps the value and adds m_square, and YARD uses × 1.19599… with a literal yd²
        // suffix. Under FEET, 2 m² gives "21.528" followed by the ft_square text. An unmatched
        // unit returns "".
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        double area = mArea;
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            // The labels are read through Static.CONTEXT, so it must hold a Context before any
            // labelled branch here or below runs.
            area = area * 10.763910293579102;
            strBuilder
                    .append(decimalFormat
                            .format(area)).append(Static.CONTEXT
                    .getString(R.string.ft_square));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area * 10.763910293579102)).append(Static.CONTEXT
                    .getString(R.string.ft_square));
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area * 10.763910293579102)).append(Static.CONTEXT
                    .getString(R.string.ft_square));


        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area)).append(Static.CONTEXT
                    .getString(R.string.m_square));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area
                                    * 1.1959900856018066)).append("yd\u00b2");


        }
        return strBuilder.toString();
    }

    /**
     * 根据M单位面积计算当前单位面积(不带单位)
     * @param mArea
     * @return
     */
    public static double getAreaWithoutUnit(String mArea) {
        // Parses square-metre text and returns the area in the current unit as a number rounded to
        // three decimals. Only METER and YARD have their own branches; every other unit falls
        // through to square feet. Double.valueOf throws NullPointerException for null and
        // NumberFormatException for non-numeric text.
        double area = Double.valueOf(mArea);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            // Formatting with decimalFormat and parsing the text again rounds to three places, so
            // 1.23456 becomes 1.235. This depends on the '.' separator set in the static block.
            return Double.parseDouble(decimalFormat.format(area));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            return Double.parseDouble(decimalFormat
                    .format(area
                            * 1.1959900856018066));
        }
        return Double.parseDouble(decimalFormat
                .format(area * 10.763910293579102));
    }


    /**
     * Only appends a label to the given text, with no conversion or validation. METER gets
     * m_square and every other unit, YARD included, gets ft_square, so "12.5" under METER yields
     * "12.5" followed by the m_square text.
     */
    public static String getAreaWithUnit(String area) {
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(area).append(Static.CONTEXT
                    .getString(R.string.m_square));
        } else {
            strBuilder
                    .append(area).append(Static.CONTEXT
                    .getString(R.string.ft_square));
        }
        return strBuilder.toString();
    }

    /**
     * Returns "" for input that StrUtil.isEmpty treats as empty, so callers can pass an unset
     * area. Otherwise it prints square metres for METER and square feet for every other unit, YARD
     * included, each with its resource label.
     */
    public static String getAreaWithMFeetUnit(String mArea) {
        if (StrUtil.isEmpty(mArea)){
            return "";
        }
        double area = Double.valueOf(mArea);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area)).append(Static.CONTEXT
                    .getString(R.string.m_square));

        } else {
            strBuilder
                    .append(decimalFormat
                            .format(area * 10.763910293579102)).append(Static.CONTEXT
                    .getString(R.string.ft_square));
        }
        return strBuilder.toString();
    }

    /**
     * Here empty input is treated as "0" instead of returning "", so the result is a zero area
     * with a label, such as "0.000" plus m_square under METER. YARD gets the square-yard factor
     * and the literal yd² suffix, and every other non-METER unit becomes square feet.
     */
    public static String getAreaWithMFeetYardUnit(String mArea) {
        if (StrUtil.isEmpty(mArea)) {
            mArea = "0";
        }
        double area = Double.valueOf(mArea);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area)).append(Static.CONTEXT
                    .getString(R.string.m_square));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(area
                                    * 1.1959900856018066)).append("yd\u00b2");
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(area * 10.763910293579102)).append(Static.CONTEXT
                    .getString(R.string.ft_square));
        }
        return strBuilder.toString();
    }

    /**
     * 根据M单位面积计算当前单位面积(不带单位)
     * @param mArea
     * @return
     */
    public static double getAreaWithMFeetWithoutUnit(double mArea) {
        // Numeric twin of getAreaWithoutUnit that takes a double; Double.valueOf only boxes the
        // argument. The result is rounded to three decimals through decimalFormat.
        double area = Double.valueOf(mArea);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            return Double.valueOf(decimalFormat.format(area));

        }else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            return Double.valueOf(decimalFormat
                    .format(area
                            * 1.1959900856018066));
        } else {
            return Double.valueOf(decimalFormat
                    .format(area * 10.763910293579102));
        }
    }

    /**
     * Formats a metre value in the current unit, appends a unit label, then upper-cases the whole
     * string in the default locale. FEET, METER and YARD append unit_ft, unit_m and unit_yd. The
     * two fraction units append no label, so their text holds only numbers and symbols. Under
     * YARD, 1 m gives "1.094" plus the unit_yd text, upper-cased. An unmatched unit gives "".
     */
    public static String getDistanceUnit(double mDistance) {
        String finalDistance;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        double distance = mDistance;
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            distance = distance * 3.2808299064636230;
            strBuilder
                    .append(decimalFormat
                            .format(distance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft));
        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(distance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(distance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(distance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(distance
                                    * 1.0936100482940674));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_yd));
        }
        // Upper-casing covers the number and the label together; digits, '.', quotes and '/' have
        // no case, so only the label text can change.
        finalDistance = strBuilder.toString().toUpperCase();
        return finalDistance;
    }

    /**
     * Converts the distance of each mark to the current unit, sums them, and formats the total
     * with a label, upper-cased like getDistanceUnit. Each MarkModel distance is multiplied by a
     * per-unit rate, with METER using 1. An empty list gives a total of 0; a null list throws
     * NullPointerException at size().
     */
    public static String getStringMarkModelPerimeter(List<MarkModel> mMarkModels) {
        String finalDistance;
        double totalDistance = 0.0D;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        // The rate is a float. It is Constans.ONE_METER_EQUAL_TO_FEET for FEET and both fraction
        // units, 1 for METER, 1.09361 for YARD, and 1 for any other name. For the fraction units
        // the total is therefore already in feet, so the later branches pass it to MathUtil with
        // no further factor.
        float rate = 1;
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())
                || currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())
                || currentUnit
                .equals(MeasureUnit.INCHANDFRACTION
                        .name().toString())) {
            rate = Constans.ONE_METER_EQUAL_TO_FEET;
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            rate = 1;
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            rate = 1.09361f;
        }
        for (int i = 0; i < mMarkModels.size(); i++) {
            double disitem = mMarkModels.get(i)
                    .getDistance() * rate;
            // Each term is rounded to three decimals before it is added, so the total equals the
            // sum of the per-segment values a user would see. Two marks of 1.0004 m under METER
            // add as 1.000 + 1.000 = 2.000, whereas summing first would print 2.001.
            disitem =Double.valueOf( decimalFormat.format(disitem));
            totalDistance += disitem;

        }
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(totalDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft));
        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(totalDistance);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(totalDistance);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(totalDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            // YARD prints the total as it stands, because the rate has already turned metres into
            // yards.
            strBuilder
                    .append(decimalFormat
                            .format(totalDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_yd));
        }
        finalDistance = strBuilder.toString().toUpperCase();
        return finalDistance;
    }

    /**
     * Gives the same kind of output as getStringMarkModelPerimeter, but the lengths come from
     * consecutive pairs of points measured with getDefaultMUnitDistance. They therefore carry no
     * POINT_DISTANCE or zoom factor. No segment joins the last point to the first, so the result
     * is the length of an open path. Fewer than two points give a total of 0.
     */
    public static String getStringPerimeter(List<Point> mPoints) {
        String finalDistance;
        double totalMDistance = 0.0D;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        float rate = 1;
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())
                || currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())
                || currentUnit
                .equals(MeasureUnit.INCHANDFRACTION
                        .name().toString())) {
            rate = Constans.ONE_METER_EQUAL_TO_FEET;
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            rate = 1;
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            rate = 1.09361f;
        }
        // Index 0 is skipped so that each later index pairs with its predecessor; with points A,
        // B, C the sum is |AB| + |BC|.
        for (int i = 0; i < mPoints.size(); i++) {
            if (i == 0)
                continue;
            // Each segment is rounded to three decimals before it is added, the same
            // rounding-before-sum rule the mark perimeter uses.
            double disitem = getDefaultMUnitDistance(
                    mPoints.get(i - 1),
                    mPoints.get(i))
                    * rate;
            disitem = Double.valueOf(decimalFormat
                    .format(disitem));
            totalMDistance += disitem;

        }
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(totalMDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft));
        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(totalMDistance);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(totalMDistance);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(totalMDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(totalMDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_yd));
        }
        finalDistance = strBuilder.toString().toUpperCase();
        return finalDistance;
    }

    /**
     * Same conversions and branches as getDistanceWithCurrentUnit, with the result upper-cased; an
     * unmatched unit name returns "".
     */
    public static String getDistanceWithoutUnit(double mDistance) {
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        double distance = mDistance;
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            distance = mDistance * 3.2808299064636230;
            strBuilder
                    .append(decimalFormat
                            .format(distance));
        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertFtAndInch(distance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_ft())
                    .append("\'")
                    .append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            FeetAndInch feetAndInch = MathUtil
                    .ftConvertInchFraction(distance
                            * 3.2808299064636230);
            strBuilder.append(feetAndInch.getNum_inch())
                    .append("\"")
                    .append(feetAndInch
                            .getNum_numerator())
                    .append("/")
                    .append(feetAndInch
                            .getNum_denominator());
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(distance));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(distance
                                    * 1.0936100482940674));
        }
        return strBuilder.toString().toUpperCase();
    }

    /**
     * Parses a metre value from text and returns it in METER, in YARD, or in feet for any other
     * unit. The value is rounded to three decimals through decimalFormat and boxed as a Double;
     * "0.9144" under YARD gives 1.0.
     */
    public static Double getDistanceWithouttUnit(String mDistance) {
        double distance = Double.valueOf(mDistance);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            return Double.parseDouble(decimalFormat
                    .format(distance));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            return Double.parseDouble(decimalFormat
                    .format(distance
                            * 1.0936100482940674));
        } else {
            return Double.parseDouble(decimalFormat
                    .format(distance
                            * 3.2808299064636230));
        }
    }

    public static String getDistanceMFeetUnit(String m) {
        double mDistance = Double.valueOf(m);
        String finalDistance;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 3.2808299064636230));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft));
        }
        finalDistance = strBuilder.toString()
                .toUpperCase();
        return finalDistance;
    }

    /**
     * Lower-case counterpart of getDistanceMFeetUnit. It uses the unit_m_low and unit_ft_low
     * resources and then lower-cases the whole string; "1" under FEET gives "3.281" followed by
     * the unit_ft_low text.
     */
    public static String getDistanceLowMFeetUnit(String mDistance) {
        double mDistances = Double.valueOf(mDistance);
        String finalDistance;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistances));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m_low));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistances
                                    * 3.2808299064636230));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft_low));
        }
        finalDistance = strBuilder.toString()
                .toLowerCase();
        return finalDistance;
    }

    /**
     * Three-way formatter with a label: METER, YARD, and feet for every other unit, upper-cased at
     * the end. "2" under FEET gives "6.562" plus unit_ft.
     */
    public static String getDistanceMFeetYardUnit(String distance) {
        double mDistance = Double.valueOf(distance);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_yd));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 3.2808299064636230));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft));
        }
        return strBuilder.toString().toUpperCase();
    }

    /**
     * Lower-case variant of getDistanceMFeetYardUnit. It reuses unit_m and unit_yd for METER and
     * YARD but uses unit_ft_low for feet. The final toLowerCase makes all three labels lower case
     * however the resources are written.
     */
    public static String getLowDistanceMFeetYardUnit(String string) {
        double mDistance = Double.valueOf(string);
        String finalDistance;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistance));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_m));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_yd));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 3.2808299064636230));
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_ft_low));
        }
        finalDistance = strBuilder.toString()
                .toLowerCase();
        return finalDistance;
    }

    /**
     * Converts metre text to METER, YARD or feet with three decimals and no label. The text is
     * parsed before the unit is read, so bad text throws in every unit.
     */
    public static String getDistanceMFeetYadWithoutUnit(String m) {
        double mDistance = Double.valueOf(m);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistance));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 3.2808299064636230));
        }
        return strBuilder.toString().toUpperCase();
    }

    /**
     * double overload of the method above with the same three branches, without parsing.
     */
    public static String getDistanceMFeetYadWithoutUnit(double mDistance) {
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistance));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 3.2808299064636230));
        }
        return strBuilder.toString().toUpperCase();
    }

    /**
     * Returns only the lower-case unit label for the three-way scheme the ...WithoutUnit methods
     * use: metres, yards, or feet for any other unit. Callers can then print the number and the
     * label separately.
     */
    public static String getMFeetYadUnit() {
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_low_case_m));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_low_case_yard));
        } else {
            strBuilder.append(Static.CONTEXT
                    .getString(R.string.unit_low_case_ft));
        }
        return strBuilder.toString().toLowerCase();
    }

    /**
     * Branches exactly like getDistanceMFeetYadWithoutUnit(String), with METER, YARD, and feet for
     * the rest, so the same input gives the same text. getPointDistanceWithMFeetWithoutUnit
     * formats through this method.
     */
    public static String getDistanceMFeetWithoutUnit(String m) {
        double mDistance = Double.valueOf(m);
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder.append(decimalFormat
                    .format(mDistance));
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 1.0936100482940674));
        } else {
            strBuilder
                    .append(decimalFormat
                            .format(mDistance
                                    * 3.2808299064636230));
        }
        return strBuilder.toString().toUpperCase();
    }

    /**
     * getDeviceUnitDistance without the zoom rate: pixel distance ÷ 60, multiplied by
     * Constans.ONE_METER_EQUAL_TO_FEET only when the unit is exactly FEET. Points 180 px apart
     * under METER give 3.0.
     */
    public static float getDefaultScaleDeviceUnitDistance(Point a,
                                                          Point b) {
        float scaleRate = 1.0F;
        if (SmartWheelConfig.getInstance()
                .getCurrentUnit()
                .equals(MeasureUnit.FEET.name()
                        .toString())) {
            scaleRate = Constans.ONE_METER_EQUAL_TO_FEET;
        }

        float xDistance = a.getX() - b.getX();
        float yDistance = a.getY() - b.getY();
        double distance = Math
                .sqrt(xDistance * xDistance
                        + yDistance * yDistance);

        double mDistance = distance * scaleRate / 60d;
        return (float) mDistance;
    }

    /**
     * Multiplies a metre value by Constans.ONE_METER_EQUAL_TO_FEET when the unit is FEET and
     * returns it unchanged otherwise; distanceTransformMUnit(double) undoes this.
     */
    public static double distanceTransformDeviceUnit(
            double mDistance) {
        float scaleRate = 1.0F;
        if (SmartWheelConfig.getInstance()
                .getCurrentUnit()
                .equals(MeasureUnit.FEET.name()
                        .toString())) {
            scaleRate = Constans.ONE_METER_EQUAL_TO_FEET;
        }

        double distance = mDistance * scaleRate;
        return distance;
    }

    /**
     * Inverse of distanceTransformDeviceUnit: it divides by the same rate, so the two cancel for
     * every unit, and only FEET changes the value.
     */
    public static double distanceTransformMUnit(
            double distance) {
        float scaleRate = 1.0F;
        if (SmartWheelConfig.getInstance()
                .getCurrentUnit()
                .equals(MeasureUnit.FEET.name()
                        .toString())) {
            scaleRate = Constans.ONE_METER_EQUAL_TO_FEET;
        }

        return distance / scaleRate;
    }

    /**
     * Reads a FeetAndInch entry given in the current unit and returns its value in metres as text,
     * made by concatenating a double with "". Which field is read depends on the unit: feet for
     * FEET, feet plus inches plus fraction for FEETANDINCH, inches plus fraction for
     * INCHANDFRACTION, the metre field for METER and the yard field for YARD. Any other unit name
     * gives "".
     */
    public static String distanceTransformMUnit(
            FeetAndInch mRuleItem) {
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            // FEET divides the feet field by feet per metre, so 3.28083 gives about 1.0.
            return Double.valueOf(mRuleItem.getNum_ft())
                    / 3.2808299064636230 + "";
        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            // Feet become inches (× 12), the inches and fraction are added, and the sum is divided
            // by inches per metre. For 1 ft, 6 in and 1/2 this gives (12 + 6.5) ÷ 39.37 ≈ 0.4699.
            double feetValue = Double.valueOf(mRuleItem
                    .getNum_ft());
            double fractionValue = 0;
            // A zero denominator leaves the fraction at 0, so no division by zero happens. The
            // denominator is parsed first, so text that is not a number throws
            // NumberFormatException before this test.
            if (Double.valueOf(mRuleItem
                    .getNum_denominator()) != 0) {
                fractionValue = (Double.valueOf(mRuleItem
                        .getNum_numerator()) / Double
                        .valueOf(mRuleItem
                                .getNum_denominator()));
            }
            // An empty inch field adds nothing, so an entry holding only feet and a fraction still
            // converts.
            if (!StrUtil.isEmpty(mRuleItem
                    .getNum_inch())) {
                fractionValue += Double
                        .valueOf(mRuleItem
                                .getNum_inch());
            }
            return (feetValue * 12d + fractionValue) / 39.369956970214844 + "";
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            // Same fraction rule as above. Here the inch field is parsed without an emptiness
            // test, so an empty inch string throws NumberFormatException.
            double fractionValue = 0;
            if (Double.valueOf(mRuleItem
                    .getNum_denominator()) != 0) {
                fractionValue = (Double
                        .valueOf(mRuleItem
                                .getNum_numerator())
                        / Double.valueOf(mRuleItem
                        .getNum_denominator()));
            }
            return (fractionValue + Double
                    .valueOf(mRuleItem.getNum_inch()))
                    / 39.369956970214844 + "";
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            // METER parses the metre field and turns it back into text, so "2" becomes "2.0".
            return Double.valueOf(mRuleItem.getNum_m()) + "";
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            // YARD divides the yard field by yards per metre; 1.09361 gives about 1.0.
            return Double.valueOf(mRuleItem.getNum_yard())
                    / 1.0936100482940674 + "";
        }
        return "";
    }

    /**
     * Width in pixels of the tight bounding box that Paint.getTextBounds reports for the whole
     * string. It leaves out side bearings, so it can be narrower than the advance width from
     * Paint.measureText. A null string throws NullPointerException at str.length().
     */
    public static float getTextWidth(Paint paint,
                                     String str) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }
    /**
     * Height of the same tight bounds. It depends on the glyphs, so "ace" and "Ag" give different
     * heights at the same text size.
     */
    public static float getTextHeight(Paint paint,
                                     String str) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.height();
    }



    /**
     * 位数
     * @param number
     * @return
     */
    public static String formatDecimal(double number)
    {
        // A local DecimalFormat, separate from the shared field with the same name. It keeps at
        // most three fraction digits and rounds with FLOOR, that is toward negative infinity, so
        // 1.23789 gives "1.237" and -1.2341 gives "-1.235". Its other symbols come from the
        // default locale; only the decimal separator is forced to '.'.
        DecimalFormat decimalFormat = new DecimalFormat();
        //保留3位
        decimalFormat.setMaximumFractionDigits(3);
        //不使用分组
        decimalFormat.setGroupingSize(0);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // The value is formatted twice, once for standard output and once for the return value;
        // both calls produce the same text.
        System.out.println(decimalFormat.format(number));
        return decimalFormat.format(number);
    }

    /**
     * Uses the shared two-decimal pattern, which always prints two places with HALF_EVEN rounding,
     * so 3 gives "3.00".
     */
    public static String getTwoBitNum(double number)
    {

        return twoDecimalFormat.format(number);
    }

    /**
     * Returns true when Double.valueOf accepts the text. That includes " 12 " with its surrounding
     * whitespace, "1e3", "NaN", "Infinity" and hexadecimal floating-point literals. Null and empty
     * text raise exceptions that are caught and give false.
     */
    public static boolean isNumber(String str){
        try {
            double x =Double.valueOf(str);
            return true;
        }catch (Exception e){
            return false;
        }
    }
    /**
     * Reformats to three decimals only when the text contains a '.'. So "12" stays "12", while
     * "1.23456" becomes "1.235" and "1.5" becomes "1.500". Text with a '.' that is not a number
     * throws NumberFormatException, and null throws NullPointerException at contains.
     */
    public static String getThreeBitNum(String numText){
        if (numText.contains(".")){
            return decimalFormat.format(Double.valueOf(numText));
        }else{
            return numText;
        }
    }

    /**
     * Unlike the String overload, this always prints three decimals, so 12 gives "12.000".
     */
    public static String getThreeBitNum(double number)
    {

        return decimalFormat.format(number);
    }

    /**
     * Sums the raw coordinate distances between consecutive raw data points, with no scaling and
     * no closing segment; an empty or one-element list returns 0.
     */
    public static double getDoublePointTotalDis(List<STWheelCommonPoint> arr) {
        double doubleDis = 0d;
        for (int i=0;i<arr.size();i++){
            if (i==0){
                continue;
            }
            // Each segment length is a float from getDefaultMUnitDistance and is added into a
            // double total.
            doubleDis += getDefaultMUnitDistance(arr.get(i-1).getRawData(),arr.get(i).getRawData());
        }

        return doubleDis;
    }

    /**
     * Length of the open path through the raw data points, with each segment scaled by
     * POINT_DISTANCE through getMUnitDistance. Two points (0,0) and (3,4) give 5 × POINT_DISTANCE
     * before unit conversion.
     */
    public static String getPointTotalDis(List<STWheelCommonPoint> arr) {
        double doubleDis = 0d;
        for (int i=0;i<arr.size();i++){
            if (i==0){
                continue;
            }
            doubleDis += getMUnitDistance(arr.get(i-1).getRawData(),arr.get(i).getRawData());
        }

        // The metre total is formatted for the current unit with no label, and an unmatched unit
        // gives "".
        return DistanceUtil.getDistanceWithCurrentUnit(doubleDis);

    }

    /**
     * Absolute shoelace area, in squared coordinate units, of the polygon formed by the raw data
     * points, with the last point joined back to the first. Fewer than three points return 0. The
     * sum is of y[i] × (x[i-1] − x[i+1]) with indices wrapping, computed in float.
     */
    public static float calArea(List<STWheelCommonPoint> mPoints) {
        if(mPoints.size()<3){
            return 0;
        }
        float area=0;
        // Index 0 is handled before the loop because its predecessor is the last point. Later
        // indices find their successor through (i + 1) % count, so the last point wraps to index
        // 0. The unit square (0,0), (1,0), (1,1), (0,1) gives terms 0, 0, 1 and 1, a sum of 2 and
        // an area of 1.
        area=mPoints.get(0).getRawData().getY()*(mPoints.get(mPoints.size()-1).getRawData().getX()-mPoints.get(1).getRawData().getX());
        int count =mPoints.size();
        for(int i = 1; i<count; i++){
            area+=mPoints.get(i).getRawData().getY()*(mPoints.get(i-1).getRawData().getX()-mPoints.get((i+1)%count).getRawData().getX());
        }
        // The absolute value makes the result the same for either vertex order; calPointArea keeps
        // the sign instead.
        return Math.abs(area/2.0f);
    }

    /**
     * 根据任意点坐标集合，获取该多边形的形心坐标
     * @param pathPoints
     * @return
     */
    public static Point getCenterOfGravityPoint(List<Point> pathPoints) {
        // Centroid of a polygon whose vertices are given in order. Each edge forms a triangle with
        // the origin, and triangleArea is that triangle's signed area. (x + prevX) / 3 is the x of
        // that triangle's centroid because the origin adds 0, so Gx and Gy add up area-weighted
        // centroids. The square (0,0), (2,0), (2,2), (0,2) gives a total area of -4, with Gx and
        // Gy both -4, so the centroid is (1,1).
        Point centroidPoint = new Point();
        double area = 0.0;//多边形面积
        double Gx = 0.0, Gy = 0.0;// 重心的x、y
        // i runs to size inclusive and wraps with modulo, so the last-to-first edge is part of the
        // sum.
        for (int i = 1; i <= pathPoints.size(); i++) {
            double x = pathPoints.get(i % pathPoints.size()).getX();
            double y = pathPoints.get(i % pathPoints.size()).getY();
            double prevX = pathPoints.get(i - 1).getX();
            double prevY = pathPoints.get(i - 1).getY();
            double triangleArea = (x * prevY - y * prevX) / 2.0;
            area += triangleArea;
            Gx += triangleArea * (x + prevX) / 3.0;
            Gy += triangleArea * (y + prevY) / 3.0;
        }
        // Dividing by the signed total cancels the sign, so either vertex order gives the same
        // centroid. An empty list, or a polygon with zero signed area such as collinear points,
        // leaves area at 0, and these divisions then give NaN or infinity instead of throwing.
        Gx = Gx / area;
        Gy = Gy / area;
        centroidPoint.setX((float) Gx);
        centroidPoint.setY((float) Gy);
        return centroidPoint;
    }

    /**
     * 根据任意点坐标集合，获取该多边形的形心坐标
     * @param pathPoints
     * @return
     */
    public static Point getCenterOfGravityWidgetPoint(List<WidgetPoint> pathPoints) {
        // Same triangle-fan computation as getCenterOfGravityPoint, over WidgetPoint coordinates,
        // returning a plain Point with the same NaN or infinity outcome for zero area.
        Point centroidPoint = new Point();
        double area = 0.0;//多边形面积
        double Gx = 0.0, Gy = 0.0;// 重心的x、y
        for (int i = 1; i <= pathPoints.size(); i++) {
            double x = pathPoints.get(i % pathPoints.size()).getX();
            double y = pathPoints.get(i % pathPoints.size()).getY();
            double prevX = pathPoints.get(i - 1).getX();
            double prevY = pathPoints.get(i - 1).getY();
            double triangleArea = (x * prevY - y * prevX) / 2.0;
            area += triangleArea;
            Gx += triangleArea * (x + prevX) / 3.0;
            Gy += triangleArea * (y + prevY) / 3.0;
        }
        Gx = Gx / area;
        Gy = Gy / area;
        centroidPoint.setX((float) Gx);
        centroidPoint.setY((float) Gy);
        return centroidPoint;
    }

    /**
     * 根据任意点坐标集合，获取该多边形的面积
     * @param mPoints
     * @return
     */
    public static float calWidgetPointArea(List<WidgetPoint> mPoints) {
        // Absolute shoelace area over WidgetPoint coordinates, with the same wrap-around indexing
        // as calArea; fewer than three points give 0.
        if(mPoints.size()<3){
            return 0;
        }
        float area=0;
        area=mPoints.get(0).getY()*(mPoints.get(mPoints.size()-1).getX()-mPoints.get(1).getX());
        int count =mPoints.size();
        for(int i = 1; i<count; i++){
            area+=mPoints.get(i).getY()*(mPoints.get(i-1).getX()-mPoints.get((i+1)%count).getX());
        }
        return Math.abs(area/2.0f);
    }

    /**
     * 根据任意点坐标集合，获取该多边形的有向面积
     * @param mPoints
     * @return
     */
    public static float calPointArea(List<Point> mPoints) {
        // Signed shoelace area over Point coordinates: the same sum as calArea without the
        // absolute value, so the sign shows the vertex order. The unit square (0,0), (1,0), (1,1),
        // (0,1) gives +1, and the reverse order gives -1. Fewer than three points give 0.
        if(mPoints.size()<3){
            return 0;
        }
        float area=0;
        area=mPoints.get(0).getY()*(mPoints.get(mPoints.size()-1).getX()-mPoints.get(1).getX());
        int count =mPoints.size();
        for(int i = 1; i<count; i++){
            area+=mPoints.get(i).getY()*(mPoints.get(i-1).getX()-mPoints.get((i+1)%count).getX());
        }
        return area/2.0f;
    }

    /**
     * 根据多边形和多边形内一点，计算该点与多边形各部分构成的区域面积
     * @param points
     * @param p
     * @return
     */
    public static double getPointArea(List<Point> points, Point p) {
        // Sums 0.5 * sin(angle) * |p-p1| * |p-p2| over consecutive pairs, in raw coordinate units with
        // no unit rate. There is no last-to-first pair. Pairs where p coincides with an endpoint
        // are skipped.
        if (points.size() <= 0) {
            return 0;
        }
        double anglesSum = 0;
        // After the empty check the ternary reduces to i < points.size(), so the loop visits each
        // consecutive pair once. Points (1,0) and (0,1) around p = (0,0) give an angle of pi/2 and
        // distances of 1 and 1, so the sum is 0.5.
        for (int i = 1; i < points.size() ? points.size() >= 1 : false; i++) {

            Point p1 = points.get(i - 1);
            Point p2 = points.get(i);
            // A point equal to p would give a zero-length vector, and angle() would then divide 0
            // by 0 and return NaN, so such pairs are skipped first.
            if ((p1.getX() == p.getX() && p1.getY() == p.getY() ) || (p2.getX()== p.getX() && p2.getY() == p.getY())) {
                continue;
            }
            double angle = angle(p, p1, p2);
            double distanceToP2 = Math.sqrt(Math.pow((p2.getY()-p.getY()),2)+Math.pow((p2.getX()-p.getX()),2));// 两点间距离
            double distanceToP1 = Math.sqrt(Math.pow((p1.getY()-p.getY()),2)+Math.pow((p1.getX()-p.getX()),2));// 两点间距离

            // The term uses the sine of the angle. Since angle() lies between 0 and pi, no term
            // is negative.
            double s = (0.5 * Math.sin(angle)) * distanceToP2 * distanceToP1;//三角面积
            // The term s is computed before these checks but is added only when the angle and both
            // distances are finite; a pair with any non-finite value contributes nothing.
            if (Double.isNaN(angle)||Double.isInfinite(angle)) {
                continue;
            }

            if (Double.isNaN(distanceToP2)||Double.isInfinite(distanceToP2)) {
                continue;
            }

            if (Double.isNaN(distanceToP1)||Double.isInfinite(distanceToP1)) {
                continue;
            }
            anglesSum += s;
        }
        return Math.abs(anglesSum);
    }

    /**
     * 根据多边形和多边形内一点，计算该点与多边形各部分构成的区域面积
     * @param points
     * @param p
     * @return
     */
    public static String getStringPointArea(List<Point> points, Point p) {
        // Treats p and the points as a fan of triangles (p, points[i-1], points[i]) over
        // consecutive pairs. Each triangle's area comes from Heron's formula on rounded side
        // lengths, and the areas are summed and labelled in the current unit. No triangle joins
        // the last point back to the first. Side lengths are raw coordinate distances times a
        // linear rate, so the area grows with the square of the rate.
        String finalDistance;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        // Linear rate per unit: Constans.ONE_METER_EQUAL_TO_FEET for FEET and the fraction units,
        // 1.09361 for YARD, and 1 otherwise. An unmatched unit keeps rate 1, and the label
        // branches below then leave the string empty.
        double rate = 1;
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())
                || currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())
                || currentUnit
                .equals(MeasureUnit.INCHANDFRACTION
                        .name().toString())) {
            rate = Constans.ONE_METER_EQUAL_TO_FEET;
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            rate = 1;
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            rate = 1.09361f;
        }
        double totalArea = 0;
        // A list size is never negative, so size equals points.size(). Fewer than two points run
        // no iterations and give "0.000" with a label.
        int size = points.size() >= 1 ? points.size() : 0;
        for (int i = 1; i < size; i++) {           
            Point p1 = points.get(i - 1);
            Point p2 = points.get(i);
            if ((p1.getX() == p.getX() && p1.getY() == p.getY() ) || (p2.getX() == p.getX() && p2.getY() == p.getY())) {
                continue;
            }

            // Side lengths are raw coordinate distances times the rate: a1 runs from p1 to p, a2
            // along the edge, and a3 from p2 to p.
            double a1 = getDefaultMUnitDistance(p1, p)*rate;
            double a2 = getDefaultMUnitDistance(p1, p2)*rate;
            double a3 = getDefaultMUnitDistance(p2, p)*rate;
            // The three sides and the half perimeter are each rounded to three decimals before
            // Heron's formula. Sides 3, 4 and 5 give a half perimeter of 6 and an area of sqrt(6 ×
            // 3 × 2 × 1) = 6.
            a1 = Double.valueOf(decimalFormat.format(a1));
            a2 = Double.valueOf(decimalFormat.format(a2));
            a3 = Double.valueOf(decimalFormat.format(a3));
            double halfPerimeter = (a1+a2+a3)*0.5;
            halfPerimeter = Double.valueOf(decimalFormat.format(halfPerimeter));
            if (Double.isNaN(a1)||Double.isInfinite(a1)) {
                continue;
            }

            if (Double.isNaN(a2)||Double.isInfinite(a2)) {
                continue;
            }

            if (Double.isNaN(a3)||Double.isInfinite(a3)) {
                continue;
            }
            Log.v("calArea1:","a1:"+a1);
            Log.v("calArea2:","a2:"+a2);
            Log.v("calArea3:","a3:"+a3);
            Log.v("calArea4:","p:"+halfPerimeter);
            // 三边不能构成三角形时跳过
            if (!(((a1+a2) > a3)&&(a1+a3 > a2)&&(a2+a3 > a1))) {
                // Skipping sides that fail the strict triangle inequality keeps the product under
                // the square root from going negative. A flat triangle, such as p lying on the
                // edge, fails the test and adds nothing.
                continue;
            }
            // 海伦公式计算三角形面积
            totalArea += Double.valueOf(Math.sqrt((halfPerimeter-a1)*halfPerimeter*(halfPerimeter-a2)*(halfPerimeter-a3)));
        }

        // The total is formatted once at the end. Labels follow the same unit branches as
        // getAreaWithCurrentUnit, except that YARD uses the yd_square resource here.
        finalDistance = decimalFormat.format(totalArea);
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.ft_square));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.ft_square));
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.ft_square));


        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.m_square));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.yd_square));


        }
        return strBuilder.toString();
    }



    /**
     * 根据多边形和多边形内一点，计算该点与多边形各部分构成的区域面积
     * @param points
     * @param p
     * @return
     */
    public static String getTWheelCommonPointArea(List<STWheelCommonPoint> points, Point p) {
        // Same Heron fan area as getStringPointArea, over the raw data of each STWheelCommonPoint.
        // Pairs where p coincides with a point are not skipped up front, but a zero side then
        // fails the strict triangle inequality, so such pairs still add nothing.
        String finalDistance;
        String currentUnit = SmartWheelConfig
                .getInstance().getCurrentUnit();
        StringBuilder strBuilder = new StringBuilder();
        double rate = 1;
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())
                || currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())
                || currentUnit
                .equals(MeasureUnit.INCHANDFRACTION
                        .name().toString())) {
            rate = Constans.ONE_METER_EQUAL_TO_FEET;
        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            rate = 1;
        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            rate = 1.09361f;
        }
        double totalArea = 0;
        int size = points.size() >= 1 ? points.size() : 0;
        for (int i = 1; i < size; i++) {
            Point p1 = points.get(i - 1).getRawData();
            Point p2 = points.get(i).getRawData();

            double a1 = getDefaultMUnitDistance(p1, p)*rate;
            double a2 = getDefaultMUnitDistance(p1, p2)*rate;
            double a3 = getDefaultMUnitDistance(p2, p)*rate;
            a1 = Double.valueOf(decimalFormat.format(a1));
            a2 = Double.valueOf(decimalFormat.format(a2));
            a3 = Double.valueOf(decimalFormat.format(a3));
            double halfPerimeter = (a1+a2+a3)*0.5;
            halfPerimeter = Double.valueOf(decimalFormat.format(halfPerimeter));
            if (Double.isNaN(a1)||Double.isInfinite(a1)) {
                continue;
            }

            if (Double.isNaN(a2)||Double.isInfinite(a2)) {
                continue;
            }

            if (Double.isNaN(a3)||Double.isInfinite(a3)) {
                continue;
            }
            Log.v("calArea1:","a1:"+a1);
            Log.v("calArea2:","a2:"+a2);
            Log.v("calArea3:","a3:"+a3);
            // 三边不能构成三角形时跳过
            if (!(((a1+a2) > a3)&&(a1+a3 > a2)&&(a2+a3 > a1))) {
                continue;
            }
            totalArea += Double.valueOf(Math.sqrt((halfPerimeter-a1)*halfPerimeter*(halfPerimeter-a2)*(halfPerimeter-a3)));
        }

        // Formatting and labelling match getStringPointArea, with yd_square for YARD and "" for an
        // unmatched unit.
        finalDistance = decimalFormat.format(totalArea);
        if (currentUnit.equals(MeasureUnit.FEET.name()
                .toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.ft_square));

        } else if (currentUnit
                .equals(MeasureUnit.FEETANDINCH.name()
                        .toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.ft_square));
        } else if (currentUnit
                .equals(MeasureUnit.INCHANDFRACTION.name()
                        .toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.ft_square));


        } else if (currentUnit.equals(MeasureUnit.METER
                .name().toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.m_square));

        } else if (currentUnit.equals(MeasureUnit.YARD
                .name().toString())) {
            strBuilder
                    .append(finalDistance).append(Static.CONTEXT
                    .getString(R.string.yd_square));


        }
        return strBuilder.toString();
    }

    /**
     * 根据多边形和多边形内一点，计算该点与多边形各部分构成的区域面积
     * @param points
     * @param p
     * @return
     */
    public static double getArea(List<STWheelCommonPoint> points, Point p) {
        // Same triangle-area sum as getPointArea, over the raw data of each STWheelCommonPoint.
        if (points.size() <= 0) {
            return 0;
        }
        double anglesSum = 0;
        // As in getPointArea, the condition reduces to i < points.size(), pairing each point with
        // its predecessor with no wrap to the start.
        for (int i = 1; i < points.size() ? points.size() >= 1 : false; i++) {

            Point p1 = points.get(i - 1).getRawData();
            Point p2 = points.get(i).getRawData();
            // Pairs that touch p are skipped and a log line is written, because a zero-length
            // vector would make angle() return NaN.
            if ((p1.getX() == p.getX() && p1.getY() == p.getY() ) || (p2.getX() == p.getX() && p2.getY() == p.getY())) {
                Log.v("getArea:","comntinue");
                continue;
            }
            double angle = angle(p, p1, p2);
            double distanceToP2 = Math.sqrt(Math.pow((p2.getY()-p.getY()),2)+Math.pow((p2.getX()-p.getX()),2));// 两点间距离
            double distanceToP1 = Math.sqrt(Math.pow((p1.getY()-p.getY()),2)+Math.pow((p1.getX()-p.getX()),2));// 两点间距离

            double s = (0.5 * Math.sin(angle)) * distanceToP2 * distanceToP1;//三角面积

            if (Double.isNaN(angle)||Double.isInfinite(angle)) {
                continue;
            }

            if (Double.isNaN(distanceToP2)||Double.isInfinite(distanceToP2)) {
                continue;
            }

            if (Double.isNaN(distanceToP1)||Double.isInfinite(distanceToP1)) {
                continue;
            }
            anglesSum += s;
        }
        return Math.abs(anglesSum);
    }

    /**
     * 求取p0的夹角
     */
    public static double angle(Point vertex, Point end1,
                               Point end2) {
        // Unsigned angle at vertex between the vectors to end1 and end2, in radians from 0 to pi.
        // Example: (0,0), (1,0), (0,1) gives about 1.5708.
        Point p1 = new Point(end1.getX()
                - vertex.getX(), end1.getY()
                - vertex.getY());
        Point p2 = new Point(end2.getX()
                - vertex.getX(), end2.getY()
                - vertex.getY());
        // The dot product of the two vectors from the vertex, divided by the product of their
        // lengths, gives the cosine of the angle between them.
        float mul = p1.getX() * p2.getX()
                + p1.getY() * p2.getY(); // 向量点乘
        float len1 = (float) Math.sqrt(Math.pow(p1.getX(), 2) + Math.pow(p1.getY(), 2));
        float len2 = (float) Math.sqrt(Math.pow(p2.getX(), 2) + Math.pow(p2.getY(), 2));
        // Clamping to [-1, 1] keeps acos defined when float rounding pushes the ratio just past 1,
        // as with nearly parallel vectors. A zero-length vector still gives 0/0 and a NaN result,
        // which the callers skip. The float cast limits the result to float precision.
        return (float) Math
                .acos(Math
                        .max(Math.min(mul
                                / (len1 * len2), 1), -1));
    }

    // 判断p0是否在多边形内(射线法)
    private boolean rayCasting(Point p, List<Point> poly) {
        // Even-odd test using a horizontal ray from p toward larger x. It reads the x and y fields
        // of each Point directly.
        double px = p.getX(), py = p.getY();
        boolean flag = false;
        int size = poly.size();

        // l trails i by one, so each pass tests the edge between poly[l] and poly[i]. The first
        // pass pairs the last vertex with the first, which closes the polygon.
        for (int i = 0, l = size - 1; i < size; l = i, i++) {
            double sx = poly.get(i).x,
                    sy = poly.get(i).y,
                    tx = poly.get(l).x,
                    ty = poly.get(l).y;

            // 点与多边形顶点重合
            if ((sx == px && sy == py) || (tx == px && ty == py)) {
                // A point equal to either end of the current edge counts as inside before any
                // crossing is tested.
                return true;
            }

            // 判断线段两端点是否在射线两侧
            if ((sy < py && ty >= py) || (sy >= py && ty < py)) {
                // 线段上与射线 Y 坐标相同的点的 X 坐标
                double x = sx + (py - sy) * (tx - sx) / (ty - sy);

                // 点在多边形的边上
                if (x == px) {
                    // An intersection at exactly p's x means p lies on the edge, which is reported
                    // as inside. The enclosing test needs one end strictly below py and the other
                    // at or above it, so sy and ty differ and the interpolation never divides by
                    // zero. The same test counts a vertex lying exactly on the ray for only one of
                    // its two edges.
                    return true;
                }
                // 射线穿过多边形的边界
                if (x > px) {
                    // Only crossings to the right of p toggle the flag, so an odd count leaves it
                    // true. For the square (0,0), (2,0), (2,2), (0,2) and p = (1,1), only the edge
                    // at x = 2 crosses to the right: one toggle, so p is inside.
                    flag = !flag;
                }
            }
        }
        // 射线穿过多边形边界的次数为奇数时点在多边形内
        return flag;
    }

    /**
     * 查看点p是否在多边形polygon内
     * @param p 点
     * @param polygon 多边形
     */
    public static boolean IsPtInPoly(Point p, List<Point> polygon){
        // Counts where the horizontal line through p meets each edge, splits them into crossings
        // at or left of p and crossings right of p, and decides from their parity. Edges are only
        // the consecutive pairs (0,1) through (len-2, len-1); no pair joins the last point back to
        // the first. For (0,0), (2,0), (2,2), (0,2), (0,0) and p = (1,1) there is one crossing on
        // each side, so the result is true.
        List<Point> crossingPoints = new ArrayList<Point>();
        int leftCount = 0;
        int rightCount = 0;
        int len = polygon.size();
        for(int i = 1; i<len; i++){
            Point p1 = polygon.get(i-1);
            Point p2 = polygon.get(i);
            // y 坐标在线段的两个顶点之间
            if(p.y >= Math.min(p1.y, p2.y)
                    && p.y <= Math.max(p1.y, p2.y)){

                // 求射线和多边形边的焦点 X 坐标
                float slope = (float)(p2.y-p1.y)/(p2.x-p1.x);
                float b = (float)p2.y-slope * p2.x;
                // For a vertical edge the slope is infinite, so the ternary takes the edge's x
                // directly. For other edges crossX solves y = slope × x + b at p's y.
                float crossX = p2.x == p1.x ? (float)p2.x : (float)(p.getY()-b) / slope;

                // 射线与边相交的话，需要判断，保证每个交点只被计算一次
                // 如果这个交点已经计算过，就不再累加
                boolean calculated = false;
                // A crossing within 2e-05 of one already recorded is counted once. This happens
                // when the line passes through a vertex shared by two edges.
                for(Point pa: crossingPoints){
                    if(Math.abs(pa.x-crossX) <= 2e-05
                            && Math.abs(pa.y-p.y) <= 2e-05){
                        calculated = true;
                    }
                }
                if(!calculated){
                    crossingPoints.add(new Point(crossX, p.y));

                    if(p.x >= crossX)
                        leftCount++;
                    else
                        rightCount++;
                }
            }
        }
        Log.v("isInPoly","leftCount:"+leftCount+"rightCount:"+rightCount);

        // 点的左、右两侧的相交次数不能都为偶数
        if(rightCount%2 == 0 && leftCount%2 == 0
                || rightCount+leftCount==1){// 特殊情况
            // If both counts are even, or there is exactly one crossing in total, the result is
            // false. Every other combination, such as 2 on the left and 1 on the right, returns
            // true.
            return false;
        }else{
            return true;
        }
    }


    /**
     * 查看点p是否在多边形polygon内或边上
     * @param p 点
     * @param edgePoints 多边形
     */
    public static boolean checkIsPtInPoly(Point p, List<Point> edgePoints){
        // Ray test toward larger y that also returns true for points on an edge or a vertex. It
        // walks every edge from OPoint to NPoint, with the last edge wrapping to vertex 0 through
        // i % N, and counts edges lying above p at p's x. An empty list throws
        // IndexOutOfBoundsException at get(0). For the square (0,0), (2,0), (2,2), (0,2) and p =
        // (1,1), only the top edge counts, one crossing, so the result is true.
        int N = edgePoints.size();
        //点和多边形第一个顶点
        Point OPoint = edgePoints.get(0);
        //交点个数
        int crossPointCount = 0;
        for (int i = 1; i <= N; ++i){
            // Uses Point.equals against the current edge start, which over the whole walk becomes
            // every vertex in turn.
            if (p.equals(OPoint)){
                return true;
            }
            //点和多边形的第i个(第0个)顶点
            Point NPoint = edgePoints.get(i % N);
            //点的x坐标不在该边范围内
            if (p.x < Math.min(OPoint.x, NPoint.x) || p.x > Math.max(OPoint.x, NPoint.x)){
                //取下一个顶点
                OPoint = NPoint;
                // An edge whose x-range does not contain p's x cannot meet the ray, so the walk
                // only moves the start vertex on.
                continue;
            }
            //点的x坐标在该边两端点之间
            if (p.x > Math.min(OPoint.x, NPoint.x) && p.x < Math.max(OPoint.x, NPoint.x)){
                //点不高于该边
                if (p.y <= Math.max(OPoint.y, NPoint.y)){
                    if (OPoint.x == NPoint.x && p.y >= Math.min(OPoint.y, NPoint.y)){
                        return true;
                    }
                    //水平边
                    if (OPoint.y == NPoint.y){
                        // A horizontal edge at p's height contains p. A horizontal edge above p
                        // counts as one crossing.
                        if (OPoint.y == p.y){
                            return true;
                        }else{
                            crossPointCount++;
                        }
                    }else{
                        // xinters holds the edge's y at p's x. Within 2e-10 of p's y the point
                        // lies on the edge, and an edge strictly above p counts as a crossing.
                        double xinters = (p.x - OPoint.x) * (NPoint.y - OPoint.y) / (NPoint.x - OPoint.x) + OPoint.y;
                        if (Math.abs(p.y - xinters) < 2e-10){
                            return true;
                        }
                        if (p.y < xinters){
                            crossPointCount++;
                        }
                    }
                }
            }else{
                // Here p's x equals an endpoint's x. Only the case where it matches NPoint, with
                // that vertex at or above p, is counted, so each vertex is handled once, as the
                // end of its incoming edge.
                if (p.x == NPoint.x && p.y <= NPoint.y){
                    // 取下下个顶点
                    Point nextPoint = edgePoints.get((i + 1) %N);
                    // The ray passes through vertex NPoint. If the previous and next vertices lie
                    // on opposite sides of p's x, or on it, the boundary crosses the ray and
                    // counts once. If both lie on the same side the ray only touches the vertex,
                    // and adding 2 leaves the parity unchanged.
                    if (p.x >= Math.min(OPoint.x, nextPoint.x) && p.x <= Math.max(OPoint.x, nextPoint.x)){
                        crossPointCount++;
                    }else{
                        crossPointCount+=2;
                    }
                }
            }
            OPoint = NPoint;
        }

        if (crossPointCount % 2 == 0){
            return false;
        } else{
            return true;
        }
    }

    /**
     * Pixel distance divided by 60 with no zoom, 0.2 or unit factor, narrowed to float, so 120
     * gives 2.0. This equals getDefaultScaleDeviceUnitDistance in every unit except FEET.
     */
    public static float pxToMUnitDistance(double distance ) {
        return (float) (distance/60d);
    }
}
