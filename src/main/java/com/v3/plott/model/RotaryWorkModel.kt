/*
 * Work mode values; RotaryModel's workModel defaults to UNKNOW until set.
 */
package com.v3.plott.model

//工作模式
enum class RotaryWorkModel {
    UNKNOW,
    Normal,
    HOLD,
    SLOPE,
    HI
}
