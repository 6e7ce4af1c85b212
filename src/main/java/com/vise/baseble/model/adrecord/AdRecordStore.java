package com.vise.baseble.model.adrecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The advertising records of a scan record, in the order they were sent. The scan record is a run
 * of [length, type, data...] structures; a zero length ends it, and a structure that would run past
 * the end is dropped.
 */
public class AdRecordStore {

    private final List<AdRecord> records = new ArrayList<>();

    public AdRecordStore(byte[] scanRecord) {
        if (scanRecord == null) {
            return;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            int end = index + 1 + length;
            if (length == 0 || end > scanRecord.length) {
                break;
            }
            records.add(new AdRecord(scanRecord[index + 1] & 0xFF, Arrays.copyOfRange(scanRecord, index + 2, end)));
            index = end;
        }
    }

    public Collection<AdRecord> getRecordsAsCollection() {
        return Collections.unmodifiableList(records);
    }
}
