/*
 * Callback through which a measuring source reports a reading as text, with its unit and a TYPE_
 * string naming the source.
 */
package com.ralralio.qingpu.smarttools.callback;

public interface DenominatorDistanceCallBack {
    public static final String TYPE_HAND = "type_hand";
    public static final String TYPE_WHEEL = "type_wheel";
    public static final String TYPE_LDM = "type_ldm";
    public static final String TYPE_CUBIT_WHEEL = "type_cubit_wheel";
    public static final String TYPE_CUBIT_MAIN = "type_cubit_main";

    void setValues(String values,String unit,String type);
}
