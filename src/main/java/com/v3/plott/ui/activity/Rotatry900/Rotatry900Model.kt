/*
 * Holds the live state of a connected BLE rotary device and turns its replies into LiveData for
 * the screen. Replies arrive through Messenger as BleReceive objects and are sorted by command
 * type: "1007" is parsed as a status frame into currentRotaryModel, "1009" as version and date
 * text, and the rest post a success or failure flag based on status 80. Each parse compares
 * against the previous values in currentRotaryModel to fire change events. An EventBus
 * subscription saves the current model into a JSON list in SharedUtil.
 */
package com.v3.plott.ui.activity.Rotatry900

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.ralralio.qingpu.smarttools.utils.MathUtils
import com.v3.base.event.NotStickyLiveData
import com.v3.base.ui.BaseViewModel
import com.v3.plott.model.CollectModel
import com.v3.plott.model.RingModel
import com.v3.plott.model.RotaryAngel
import com.v3.plott.model.RotaryModel
import com.v3.plott.model.RotaryOrientation
import com.v3.plott.model.RotarySeed
import com.v3.plott.model.RotaryType
import com.v3.plott.model.RotaryWorkModel
import com.vise.baseble.BleManager
import com.vise.baseble.model.BleReceive
import library.messenger.Messenger
import library.utils.SharedUtil
import library.utils.StrUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Rotatry900Model : BaseViewModel() {
    /**
     * Single model updated in place by every frame; the change checks below rely on it keeping the
     * previous frame's values.
     */
    var currentRotaryModel = RotaryModel()
    var deviceName = MutableLiveData("")
    /**
     * One-shot flag: when true, the next "1007" reply also posts a showMsg outcome and clears it.
     */
    var manualUpdatePara = false
    var updateStatus = MutableLiveData(false)
    /**
     * Posts true when the angle becomes ANGEL_360, or when orientation or speed change while at
     * ANGEL_360; posts false when the angle leaves ANGEL_360.
     */
    var isAngeChange360 = NotStickyLiveData(false)
    /**
     * Posts true on entering SLOPE mode and false on leaving it.
     */
    var isWorkModelSlopeChange = NotStickyLiveData(false)
    var battery = MutableLiveData(0)
    /**
     * true means the reply carried status 80, false means any other status.
     */
    var showMsg = NotStickyLiveData(false)
    var orientationAniChange = MutableLiveData(false)
    var ringData = mutableListOf<RingModel>()
    var unit = UNIT_PER

    init {
        // Reads the name of the connected device at construction, so a connection is expected to
        // exist before this model is built.
        deviceName.postValue(BleManager.instance().connectBLE.bluetoothLeDevice.name)
        Messenger.getDefault().register(
            this,
            "SLOPE_COMPLETE"
        ) {
            showMsg.postValue(true)
        }
        Messenger.getDefault().register(
            this,
            "BLE_STATUS_CHARACTERISTIC_CHANGED",
            BleReceive::class.java
        ) { bleReceive: BleReceive ->
            Log.v("CMD_900_GET_STATUS", "commandType: ${bleReceive.commandType}")
            when (bleReceive.commandType) {
                "1007" -> {
                    // The flag is handled before parsing, so the outcome is posted even when the
                    // frame is too short to parse.
                    if (manualUpdatePara) {
                        manualUpdatePara = false
                        if (bleReceive.status == 80) {
                            showMsg.postValue(true)
                        } else {
                            showMsg.postValue(false)
                        }
                    }
                    parseReadStatus(bleReceive)
                    return@register
                }
                "1004" -> {
                    if (bleReceive.status == 80) {
                        showMsg.postValue(true)
                    } else {
                        showMsg.postValue(false)
                    }
                    // The orientation animation is posted only when the angle is not ANGEL_360,
                    // and it is posted for any status.
                    if (currentRotaryModel.angel != RotaryAngel.ANGEL_360) {
                        orientationAniChange.postValue(true)

                    }
                    return@register
                }
                "1009" -> {
                    parseDate(bleReceive)
                    return@register
                }
                else -> {
                    // Every other command posts false unless status is 80; at 80, all of them
                    // except "1001" post true.
                    if (bleReceive.status == 80) {
                        when (bleReceive.commandType) {
                            "1001" -> {
                                // a successful "1001" shows no message
                            }
                            else -> {

                                showMsg.postValue(true)
                            }
                        }

                    } else {
                        showMsg.postValue(false)
                    }
                }
            }

        }
    }

    /**
     * Toggles between the two units; any value other than UNIT_PER switches back to UNIT_PER.
     */
    fun changeUnit() {
        if (unit == UNIT_PER) {
            unit = UNIT_ANGEL
        } else {
            unit = UNIT_PER
        }
    }

    /**
     * Reads the stored list (empty if blank), stamps the current model with the collect name and
     * puts it first, so the newest entry leads. No duplicate check is made, and the whole list is
     * written back as JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rec(collectModel: CollectModel) {
        val ROTARY900_COLLECT = SharedUtil.getPreferStr("ROTARY900_COLLECT")
        val colletList = mutableListOf<RotaryModel>()
        if (!StrUtil.isBlank(ROTARY900_COLLECT)) {
            val data = JSONObject.parseArray(
                ROTARY900_COLLECT,
                RotaryModel::class.java
            )
            colletList.addAll(data)
        }
        currentRotaryModel.collectName = collectModel.name
        colletList.add(0, currentRotaryModel)
        SharedUtil.setPreferStr("ROTARY900_COLLECT", JSONObject.toJSONString(colletList))
    }

    /**
     * Slices fixed ranges of hex characters from the payload and converts them with
     * MathUtils.hexToAscii; when the payload is too short for a slice, that field keeps its old
     * value.
     */
    fun parseDate(bleReceive: BleReceive) {
        if (bleReceive.data.length >= 85) {
            currentRotaryModel.versions =
                MathUtils.hexToAscii(bleReceive.data.substring(8, 86))
        }
        if (bleReceive.data.length >= 107) {
            currentRotaryModel.date =
                MathUtils.hexToAscii(bleReceive.data.substring(88, 108))
        }

    }

    fun parseReadStatus(bleReceive: BleReceive) {
        // Sets the type from the stored "PTI" string in upper case; a code not in these eight
        // cases leaves the type unchanged.
        when (SharedUtil.getPreferStr("PTI").uppercase()) {
            "4E0109" -> {
                currentRotaryModel.type = RotaryType.GREEN
            }
            "500509" -> {
                currentRotaryModel.type = RotaryType.GREEN
            }
            "500514" -> {
                currentRotaryModel.type = RotaryType.GREEN
            }
            "4E0114" -> {
                currentRotaryModel.type = RotaryType.GREEN
            }
            "500609" -> {
                currentRotaryModel.type = RotaryType.RED
            }
            "500614" -> {
                currentRotaryModel.type = RotaryType.RED
            }
            "4E0209" -> {
                currentRotaryModel.type = RotaryType.RED
            }
            "4E0214" -> {
                currentRotaryModel.type = RotaryType.RED
            }
        }
        // The payload is a hex string with two characters per byte: index 8 holds battery, 10 the
        // work mode, 12 angle, 14 speed, 16 stand, 18 orientation, and 20 and 24 two
        // four-character slopes. Frames shorter than 28 characters are skipped, so no update is
        // posted.
        if (bleReceive.data.length >= 28) {
            val batteryV = bleReceive.data.substring(8, 10)
            val workModel = bleReceive.data.substring(10, 12)
            val angelX = bleReceive.data.substring(12, 14).uppercase()
            val speedX = bleReceive.data.substring(14, 16).uppercase()
            val standX = bleReceive.data.substring(16, 18).uppercase()
            val orientation = bleReceive.data.substring(18, 20).uppercase()
            val xSlope = bleReceive.data.substring(20, 24).uppercase()
            val ySlope = bleReceive.data.substring(24, 28).uppercase()

            // Parsed as base 16, so "5A" gives 90.
            currentRotaryModel.battery = batteryV.toInt(16)
            currentRotaryModel.xSlope = MathUtils.getIntResult(xSlope)
            currentRotaryModel.ySlope = MathUtils.getIntResult(ySlope)
            workModel.let {
                val lastWorkModel = currentRotaryModel.workModel
                // An unknown code leaves the previous mode, so no change event fires.
                when (it) {
                    "00" -> {
                        currentRotaryModel.workModel = RotaryWorkModel.Normal
                    }
                    "01" -> {
                        currentRotaryModel.workModel = RotaryWorkModel.HOLD
                    }
                    "02" -> {
                        currentRotaryModel.workModel = RotaryWorkModel.SLOPE
                    }
                    "03" -> {
                        currentRotaryModel.workModel = RotaryWorkModel.HI
                    }
                }
                // Example: HOLD then "02" posts true; SLOPE then "00" posts false; HOLD then "00"
                // posts nothing.
                if (currentRotaryModel.workModel != lastWorkModel && currentRotaryModel.workModel == RotaryWorkModel.SLOPE) {
                    isWorkModelSlopeChange.postValue(true)
                } else if (currentRotaryModel.workModel != lastWorkModel && lastWorkModel == RotaryWorkModel.SLOPE) {
                    isWorkModelSlopeChange.postValue(false)
                }

            }
            angelX.let {
                val lastChange = currentRotaryModel.angel
                when (it) {
                    "15" -> {
                        currentRotaryModel.angel = RotaryAngel.ANGEL_15
                    }
                    "45" -> {
                        currentRotaryModel.angel = RotaryAngel.ANGEL_45
                    }
                    "90" -> {
                        currentRotaryModel.angel = RotaryAngel.ANGEL_90
                    }
                    "FF" -> {
                        currentRotaryModel.angel = RotaryAngel.ANGEL_360
                    }
                    "00" -> {
                        currentRotaryModel.angel = RotaryAngel.ANGEL_0
                    }
                }
                // Example: ANGEL_90 then "FF" posts true; ANGEL_360 then "45" posts false by the
                // next check; "FF" twice posts nothing.
                if (lastChange != RotaryAngel.ANGEL_360 && currentRotaryModel.angel == RotaryAngel.ANGEL_360) {
                    isAngeChange360.postValue(true)
                }
                if (lastChange != currentRotaryModel.angel && lastChange == RotaryAngel.ANGEL_360) {
                    isAngeChange360.postValue(false)
                }

            }
            orientation.let {
                val lastChange = currentRotaryModel.orientation
                if (it == "00") {
                    currentRotaryModel.orientation = RotaryOrientation.CW
                } else if (it == "01") {
                    currentRotaryModel.orientation = RotaryOrientation.CCW
                }
                // Orientation is checked after the angle, so a frame that both enters ANGEL_360
                // and flips direction posts true twice.
                if (currentRotaryModel.angel == RotaryAngel.ANGEL_360 && lastChange != currentRotaryModel.orientation) {
                    isAngeChange360.postValue(true)
                }
            }
            speedX.let {
                val lastChange = currentRotaryModel.speed
                // Other codes leave the speed unchanged and cannot trigger the 360 event.
                when (it) {
                    "02" -> {
                        currentRotaryModel.speed = RotarySeed.SPEED_300
                    }
                    "03" -> {
                        currentRotaryModel.speed = RotarySeed.SPEED_600
                    }
                    "04" -> {
                        currentRotaryModel.speed = RotarySeed.SPEED_1200
                    }
                }
                if (currentRotaryModel.angel == RotaryAngel.ANGEL_360 && lastChange != currentRotaryModel.speed) {
                    isAngeChange360.postValue(true)
                }
            }
            // Posted after every parsed frame, whether or not any value changed.
            updateStatus.postValue(true)
        }
    }

    /**
     * The unit values are mutable vars, so code that reassigns them changes what changeUnit
     * compares against.
     */
    companion object {
        var UNIT_PER = 0
        var UNIT_ANGEL = 1
        const val UNIT_KEY = "ROTARY900_UNIT"
        var scale = 1000F
    }

}
