/*
 * Holds a Uri and title with an isCheck flag defaulting false.
 */
package com.v3.plott.model

import android.net.Uri

data class RingModel (var url:Uri, var title:String, var isCheck:Boolean = false)
