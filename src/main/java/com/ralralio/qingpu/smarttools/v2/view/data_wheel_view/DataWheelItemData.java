package com.ralralio.qingpu.smarttools.v2.view.data_wheel_view;

/**
 * One area entry of the data wheel: its value without unit for the arithmetic and its text with
 * unit for display. isSelect marks the row the wheel has chosen.
 */
public class DataWheelItemData implements Cloneable {
    private double value;
    private String valueStr;
    private boolean isSelect = false;

    public DataWheelItemData(double value, String valueStr) {
        this.value = value;
        this.valueStr = valueStr;
    }

    public double getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * A copy with the same value, text and selection, selectable apart from this one.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
