/*
 * Scan angle choices; the angel field in RotaryModel starts at UNKNOW.
 */
package com.v3.plott.model

enum class RotaryAngel {
    UNKNOW,
    ANGEL_0,
    ANGEL_15,
    ANGEL_45,
    ANGEL_90,
    ANGEL_360
}
