package library.utils;

/**
 * Des: 单位枚举
 */

public enum MeasureUnit {
    METER,//米
    FEET,//英尺
    INCH,//英寸
    FEETANDINCH,//英尺和英寸
    INCHANDFRACTION,//英寸和分数
    YARD//码
}
