/*
 * Callback contract for a characteristic write, delivering a BleReceive result.
 */
package com.vise.baseble.callback;

import com.vise.baseble.model.BleReceive;

public interface BleWriteResponse extends BleResponse{

    void onResponse(BleReceive bleReceive);

}
