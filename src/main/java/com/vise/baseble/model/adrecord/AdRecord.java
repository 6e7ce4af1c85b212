package com.vise.baseble.model.adrecord;

/**
 * One advertising data structure: its AD type (e.g. 0x09 complete local name, 0xFF manufacturer
 * specific data) and its data without the length and type bytes.
 */
public class AdRecord {

    private final int type;
    private final byte[] data;

    public AdRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
