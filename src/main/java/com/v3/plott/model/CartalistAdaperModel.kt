/*
 * Mutable holder of a name, hex color, MeasurementData list and boolean flags; all start empty or
 * false except isPath.
 */
package com.v3.plott.model

import com.ralralio.qingpu.smarttools.v2.model.MeasurementData

class CartalistAdaperModel {
    var expand = false
    var isAni = false
    var isStartWheel = false
    var name: String = ""
    var expandColor = false
    var colorHex: String = ""
    var distanceList: MutableList<MeasurementData> = mutableListOf()
    var isPath = true

}
