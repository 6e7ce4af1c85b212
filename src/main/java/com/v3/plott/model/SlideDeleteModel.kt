/*
 * Carries an integer position; a type distinct from SlideModel despite identical shape.
 */
package com.v3.plott.model

data class SlideDeleteModel (val pos:Int)
