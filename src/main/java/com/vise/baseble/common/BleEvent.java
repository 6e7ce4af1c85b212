package com.vise.baseble.common;

/**
 * @Description: Ble的事件
 */
public enum BleEvent {
    /**
     * 写事件
     */
    WRITE,
    /**
     * 读事件
     */
    READ,
    /**
     * Event for descriptor writes; there is no separate descriptor-read event.
     */
    DESCRIPTOR,
}
