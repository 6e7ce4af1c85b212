/*
 * Callback for a reading reported as text with a TYPE_ string naming its source. It has no unit
 * argument.
 */
package com.ralralio.qingpu.smarttools.callback;

public interface DistanceCallBack {
    public static final String TYPE_HAND = "type_hand";
    public static final String TYPE_WHEEL = "type_wheel";
    public static final String TYPE_LDM = "type_ldm";
    public static final String TYPE_CUBIT_WHEEL = "type_cubit_wheel";
    public static final String TYPE_CUBIT_MAIN = "type_cubit_main";
    /**
     * Unlike the other types, this value is upper case, so string comparisons must match it
     * exactly.
     */
    public static final String TYPE_AZIMUTH_LASER = "TYPE_AZIMUTH_LASER";

    void setValues(String values,String type);
}
