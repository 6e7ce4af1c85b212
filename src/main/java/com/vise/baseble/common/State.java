package com.vise.baseble.common;

/**
 * @Description: 连接状态
 */
public enum State {
    /**
     * Not connected; also the state after a link loss or a manual disconnect.
     */
    DISCONNECT,
    /**
     * connectGatt was called and service discovery has not finished yet.
     */
    CONNECT_PROCESS,
    /**
     * Services were discovered; only this state counts as connected.
     */
    CONNECT_SUCCESS,
    CONNECT_FAILURE,
}
