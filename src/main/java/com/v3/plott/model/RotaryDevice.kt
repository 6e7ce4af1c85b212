/*
 * Pairs a device name with an integer position; both fixed.
 */
package com.v3.plott.model

data class RotaryDevice(val name: String, val pos: Int) {
}
