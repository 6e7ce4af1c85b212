/*
 * Rotation direction, clockwise or counterclockwise; RotaryModel's orientation starts at CW.
 */
package com.v3.plott.model

enum class RotaryOrientation {
    CW,
    CCW
}
