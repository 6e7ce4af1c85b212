/*
 * Holds one entry of an action: an int type and calculation type, a numeric value with a snapshot
 * that recoverValue restores, a display string and two flags. Both value-taking constructors copy
 * the value into the snapshot, so recoverValue right after construction changes nothing, and
 * saveInitializeValue moves the snapshot later. For example, after new ActionData(1, 5.0, "5"),
 * setValue(8.0) then recoverValue() gives 5.0 again.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

public class ActionData {

    private int type;
    private int calType = 0;
    private double value = 0;
    /**
     * Restore point for value, changed only by the constructors and saveInitializeValue, never by
     * setValue.
     */
    private double initializeValue = 0;
    private String valueStr = "";
    private boolean disableEql = false;
    /**
     * Public as well as exposed through accessors, so it can be written directly; no constructor
     * changes its false default.
     */
    public boolean saveEnable = false;

    public ActionData() {
        type = 0;
        calType = 0;
        value = 0;
        initializeValue = 0;
        valueStr = "";
    }

    public ActionData(int type, double value, String valueStr) {
        this.type = type;
        this.value = value;
        this.initializeValue = value;
        this.valueStr = valueStr;
    }

    public ActionData(int type, int calType, double value, String valueStr) {
        this.type = type;
        this.calType = calType;
        this.value = value;
        this.initializeValue = value;
        this.valueStr = valueStr;
    }

    public boolean isSaveEnable() {
        return saveEnable;
    }

    public void setSaveEnable(boolean saveEnable) {
        this.saveEnable = saveEnable;
    }

    public void recoverValue() {
        this.value = initializeValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCalType() {
        return calType;
    }

    public void setCalType(int calType) {
        this.calType = calType;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void saveInitializeValue(double value) {
        this.initializeValue = value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public boolean isDisableEql() {
        return disableEql;
    }

    public void setDisableEql(boolean disableEql) {
        this.disableEql = disableEql;
    }
}
