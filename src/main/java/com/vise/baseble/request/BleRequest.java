/*
 * Common type for queued BLE operations, each reporting its kind.
 */
package com.vise.baseble.request;

import com.vise.baseble.common.BleEvent;

public interface BleRequest {


    /**
     * Tells a consumer which kind of operation this request is, such as WRITE, READ or DESCRIPTOR.
     */
    BleEvent provideCharacteristicEvent();

}
