/*
 * Plain holder, not a Realm object, for a length split into parts (num_m, yards, feet, inches and
 * a numerator/denominator fraction), each kept as a String. Every part starts as "0", and the
 * setters store whatever text they are given without parsing or checking it.
 */
package library.model;

/**
 * 描述: 英尺 英寸 分子分母形式
 */

public class FeetAndInch {

    /**
     * Like every part, this is kept as text rather than a number, so it has to be parsed before
     * any arithmetic.
     */
    private String num_m = "0";

    /**
     * 描述: 英尺
     */
    private String num_ft = "0";
    /**
     * 描述: 码
     */
    private String num_yard = "0";

    /**
     * 描述: 英寸
     */
    private String num_inch = "0";

    /**
     * 描述: 分子
     */
    private String num_numerator = "0";

    /**
     * 描述: 分母
     */
    private String num_denominator = "0";

    public FeetAndInch() {

    }

    public String getNum_ft() {
        return num_ft;
    }

    public void setNum_ft(String num_ft) {
        this.num_ft = num_ft;
    }

    public String getNum_inch() {
        return num_inch;
    }

    public void setNum_inch(String num_inch) {
        this.num_inch = num_inch;
    }

    public String getNum_numerator() {
        return num_numerator;
    }

    public void setNum_numerator(String num_numerator) {
        this.num_numerator = num_numerator;
    }

    public String getNum_denominator() {
        return num_denominator;
    }

    public void setNum_denominator(String num_denominator) {
        this.num_denominator = num_denominator;
    }

    public String getNum_m() {
        return num_m;
    }

    public void setNum_m(String num_m) {
        this.num_m = num_m;
    }

    public String getNum_yard() {
        return num_yard;
    }

    public void setNum_yard(String num_yard) {
        this.num_yard = num_yard;
    }
}
