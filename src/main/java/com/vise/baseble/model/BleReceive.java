package com.vise.baseble.model;

/**
 * A notification taken apart by BleManager: how it came (IReceiveCallback.NOTIFY_PASSIVITY for a
 * reply to a write, NOTIFY_INITIATIVE for a report the device sent by itself), the command type
 * (the first four hex characters of a reply, e.g. "0201"), the data (the whole reply as hex, or the
 * text of a report) and the result code (80 means success).
 */
public class BleReceive {

    private String receiveMessagetype;
    private String commandType;
    private String data;
    private int status;

    public BleReceive(String receiveMessagetype, String commandType, String data, int status) {
        this.receiveMessagetype = receiveMessagetype;
        this.commandType = commandType;
        this.data = data;
        this.status = status;
    }

    public String getReceiveMessagetype() {
        return receiveMessagetype;
    }

    public String getCommandType() {
        return commandType;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
