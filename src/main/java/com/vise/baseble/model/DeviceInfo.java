/*
 * Serializable holder for seven text fields describing a device, each filled and read through its
 * own getter and setter with no checks or conversion. Nothing is set at construction, so every
 * getter returns null until its setter has been called. A setter given null simply stores null.
 */
package com.vise.baseble.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    /**
     * Fields keep their names as they stand; a few start with an upper-case letter, so their
     * setters assign without a this qualifier because the parameter names differ in case.
     */
    private String sysTemID;
    private String modelNum;
    private String SerialNum;
    private String FirRev;
    private String HardwareRev;
    private String SoftRec;
    private String ManufactureName;

    public String getSysTemID() {
        return sysTemID;
    }

    public void setSysTemID(String sysTemID) {
        this.sysTemID = sysTemID;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getSerialNum() {
        return SerialNum;
    }

    public void setSerialNum(String serialNum) {
        SerialNum = serialNum;
    }

    public String getFirRev() {
        return FirRev;
    }

    public void setFirRev(String firRev) {
        FirRev = firRev;
    }

    public String getHardwareRev() {
        return HardwareRev;
    }

    public void setHardwareRev(String hardwareRev) {
        HardwareRev = hardwareRev;
    }

    public String getSoftRec() {
        return SoftRec;
    }

    public void setSoftRec(String softRec) {
        SoftRec = softRec;
    }

    public String getManufactureName() {
        return ManufactureName;
    }

    public void setManufactureName(String manufactureName) {
        ManufactureName = manufactureName;
    }
}
