/*
 * Plain bean holding the six survey fields as strings, each with a getter and a setter and no
 * checks, so any field stays null until it is set. Serialisation reads these accessor pairs, so
 * renaming a getter changes the JSON key it produces.
 */
package com.domain.bean;

/**
 * The usage survey sent to POST /plott/survey/add, serialised with fastjson.
 */
public class AsqBean {
    private String uid;
    private String manufacturer;
    private String phoneVersion;
    /**
     * Coordinates are kept as text, so no numeric format or range is checked here.
     */
    private String latitude;
    private String longitude;
    private String usage;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
