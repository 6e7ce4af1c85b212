package com.vise.baseble.callback.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * @Description: 扫描回调，每个扫描结果都交给 onDeviceFound
 */
public abstract class PeriodLScanCallback extends ScanCallback {

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        onDeviceFound(result);
    }

    /**
     * Batched results (a report delay above 0) are handed over one by one, in order.
     */
    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            onDeviceFound(result);
        }
    }

    public abstract void onDeviceFound(ScanResult result);
}
