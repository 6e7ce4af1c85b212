package com.vise.baseble.callback.scan;

/**
 * @Description: ble数据接收回调
 */
public interface IReceiveCallback {
    //主动通知
    String NOTIFY_INITIATIVE = "notify_initiative";
    //被动通知
    String NOTIFY_PASSIVITY = "notify_passivity";

    //接收数据
    void receive(String responseType, String deviceMac, String bleValue);
}
