/*
 * Carries one integer position; equal instances share the same pos.
 */
package com.v3.plott.model

data class SlideModel(val pos:Int)
