/*
 * Maps each line-break style to a fixed int code from 0 to 3, and back.
 */
package library.model;

public enum LineBreakStyle {

    LineBreakStyleNone(0),// 无
    LineBreakStyleShortDot(1),// 短点
    LineBreakStyleLongDot(2),// 长点
    LineBreakStyleLine(3)// 线
    ;

    private final int value;

    LineBreakStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order; any code outside 0 to 3, such as 7, falls back to
     * LineBreakStyleNone, the same as 0.
     */
    public static LineBreakStyle getBreakStyle(int v){
        for(LineBreakStyle style : LineBreakStyle.values()){
            if(style.getValue() == v){
                return style;
            }
        }
        return LineBreakStyleNone;
    }
}
