package com.ralralio.qingpu.smarttools.v2.model;

import java.io.Serializable;

/**
 * Up to three strings passed with an event: for a duplicate or import, the destination id, the
 * new name and the project name.
 */
public class EventData implements Serializable {
    private String data1;
    private String data2;
    private String data3;

    public EventData(String data1, String data2) {
        this.data1 = data1;
        this.data2 = data2;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }
}
