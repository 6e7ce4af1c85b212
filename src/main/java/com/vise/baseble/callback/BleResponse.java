/*
 * Empty marker interface that the read, write and descriptor response callbacks extend.
 */
package com.vise.baseble.callback;

public interface BleResponse {

}
