/*
 * Scan speed values; RotaryModel's speed field begins at UNKNOW.
 */
package com.v3.plott.model

//转速
enum class RotarySeed {
    UNKNOW,
    SPEED_300,
    SPEED_600,
    SPEED_1200
}
