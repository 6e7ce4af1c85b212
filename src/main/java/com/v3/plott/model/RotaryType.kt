/*
 * Laser type, green or red; RotaryModel's type starts at UNKNOW.
 */
package com.v3.plott.model

//激光器类型
enum class RotaryType {
    UNKNOW,
    GREEN,
    RED
}
