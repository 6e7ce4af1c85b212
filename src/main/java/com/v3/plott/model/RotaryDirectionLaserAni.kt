package com.v3.plott.model

/**
 * Which direction arrow was tapped last on the rotary screen.
 */
enum class RotaryDirectionLaserAni {
    ANI_UP,
    ANI_DOWN
}
