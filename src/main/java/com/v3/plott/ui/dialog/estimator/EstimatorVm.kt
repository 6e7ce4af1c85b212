/*
 * A view model for an estimator dialog whose keypad commands build a number as a string in
 * inputValue LiveData, one key at a time, through the private inputValue(String) editor. Each edit
 * reads the current LiveData value and writes the result with postValue, so the new text only
 * appears once the main thread applies it. When the volume-conversion panel is visible, every key
 * press also calls updateArea, which picks a unit suffix from volumeUnitSelect and posts zeroed
 * volume text when the input is not positive. addAllPathPermeters copies the perimeter ActionData
 * into the quick-sum fields and sets which controls are visible.
 */
package com.v3.plott.ui.dialog.estimator

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData
import com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelItemData
import com.v3.base.ui.BaseViewModel
import com.v3.plott.model.EstimatorItemModel

import kotlin.math.pow

import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static

import v2.command.ReplyCommand
import v2.utils.StrUtil

class EstimatorVm : BaseViewModel() {

    /**
     * Layout codes for current_layout, which starts at LAYOUT_INIT (-1).
     */
    val LAYOUT_INIT: Int = -1
    val LAYOUT_CALCULATION: Int = 0
    val LAYOUT_QUICK_SUM: Int = 1
    val LAYOUT_CHOOSE_INPUT: Int = 2
    val LAYOUT_CHOOSE_PATH_OBJECT: Int = 3

    val LAYOUT_CHOOSE_PATH_OBJECT_ITEM: Int = 4
    val LAYOUT_CHOOSE_DATA: Int = 5
    var current_layout: Int = LAYOUT_INIT

    var layoutFlagList: MutableList<Int> = ArrayList()

    var choosePath: Boolean = true


    var calItemVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)

    var initView: MutableLiveData<Boolean> = MutableLiveData(false)

    var showConvertVolume: MutableLiveData<Int> = MutableLiveData(View.GONE)

    var subXYShow: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    var showDel: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)

    var projectName: MutableLiveData<String> = MutableLiveData("")
    var saveName: MutableLiveData<String> = MutableLiveData("")
    var choosePathOrObjectName: MutableLiveData<String> = MutableLiveData("")

    var inputValue: MutableLiveData<String> = MutableLiveData(" ")

    var volume: MutableLiveData<String> = MutableLiveData("")

    var volumeUnit: MutableLiveData<String> = MutableLiveData("")
    var volumeUnitSelect: Int = 0

    var selectVolumePathBg: MutableLiveData<ColorDrawable> = MutableLiveData()

    var objectBitmap: MutableLiveData<Drawable> = MutableLiveData()

    var isPath: MutableLiveData<Boolean> = MutableLiveData(true)

    var selectVolumePathName: MutableLiveData<String> = MutableLiveData()

    var pathListShow: MutableLiveData<Int> = MutableLiveData(View.GONE)

    var quickSumValue: MutableLiveData<String> = MutableLiveData()


    /**
     * Unit suffix strings, read once from Static.CONTEXT when the view model is built, and
     * appended to the zeroed volume text in updateArea.
     */
    var ft: SpannableString = SpannableString(Static.CONTEXT.getString(R.string.ft_volume))
    var yd: SpannableString = SpannableString(Static.CONTEXT.getString(R.string.yd_volume))
    var m3: SpannableString = SpannableString(Static.CONTEXT.getString(R.string.m_volume))

    var areaXData: MutableList<DataWheelItemData> = ArrayList()
    var areaYData: MutableList<DataWheelItemData> = ArrayList()

    var choosePathIndex: Int = 0
    var chooseObjectIndex = 0

    var rootClick: ReplyCommand<*> = ReplyCommand<Any> { }


    /**
     * Read from preferences on every access; defaults to true while the key has never been stored.
     */
    val isNeedGuide: Boolean
        get() = SharedUtil.getPreferBool(SharedKey.ESTIMATOR_GUIDE, true)


    /**
     * Applies one key to the input text: "." adds a decimal point, "-1" deletes the last
     * character, and any other string is appended as digits.
     */
    private fun inputValue(str: String) {
        when (str) {
            "." -> {
                // postValue is applied later, so keep the value being edited locally
                var current = inputValue.value
                // With empty input, "0" is posted and then "0.", so the final text is "0." rather
                // than ".".
                if (StrUtil.isEmpty(current)) {
                    inputValue.postValue("0")
                    current = "0"
                }
                if (current?.contains(".") == false) {
                    inputValue.postValue(current + str)
                }
            }

            "-1" -> {
                // Removes the last character only when there is text to remove.
                if (!StrUtil.isEmpty(inputValue.value) &&
                    (inputValue.value?.length ?: 0) >= 1
                ) {
                    inputValue.postValue(
                        inputValue.value!!.substring(0, inputValue.value!!.length - 1)
                    )
                }
            }

            else -> {
                // A lone "0" ignores every further digit, including a second zero.
                if (!StrUtil.isEmpty(inputValue.value)
                    && inputValue.value!!.length == 1 && inputValue.value == "0"
                ) {
                    return
                }

                // The integer cap checks the value before the digit is added, so "48275" plus "9"
                // becomes "482759", and any later digit is then ignored until a dot or delete.
                if (!StrUtil.isEmpty(inputValue.value)
                    && inputValue.value!!.length == 1
                    && str != "0" && inputValue.value == "0"
                ) {
                    inputValue.postValue("")
                } else if (!StrUtil.isEmpty(inputValue.value)
                    && inputValue.value!!.length >= 1
                    && !inputValue.value!!.contains(".")
                    && inputValue.value!!.toInt() >= 482754
                ) {
                    return
                } else if (inputValue.value!!.contains(".")) {
                    // at most three decimal places
                    if (inputValue.value!!.length - (inputValue.value!!.indexOf(".") + 1) >= 3) {
                        return
                    }
                }

                inputValue.postValue(inputValue.value + str)
            }
        }


        // Because postValue has not yet been applied, updateArea may still read the text as it was
        // before this key.
        if (showConvertVolume.value == View.VISIBLE) {
            updateArea()
        }

    }

    /**
     * Picks the unit suffix and, for empty or non-positive input, posts "0.000" as the volume and
     * as the volume text with its unit.
     */
    private fun updateArea() {
        var suffix = m3

        // 0 selects yards, 1 selects feet, and any other value keeps cubic metres.
        when (volumeUnitSelect) {
            0 -> {
                1.09361f.toDouble().pow(2f.toDouble())
                suffix = yd
            }

            1 -> {
                3.28083f.toDouble().pow(2f.toDouble())
                suffix = ft
            }
        }

        // a positive input leaves the shown volume untouched
        if (!StrUtil.isEmpty(inputValue.value) && inputValue.value!!.toFloat() > 0.0f) {
            inputValue.value!!.toFloat()
            return
        }

        volume.postValue("0.000")
        volumeUnit.postValue("0.000" + suffix)
    }

    var volumeUnitAvailableCount: Int = 3

    /**
     * Sets enabled state and background together, so a disabled control always shows the grey
     * rounded shape.
     */
    fun enableViewEnableBgGreen(view: View, isSelect: Boolean) {
        view.isEnabled = isSelect
        if (isSelect) {
            view.background = Static.CONTEXT.getDrawable(R.drawable.ripple_169cc4_radio10)
        } else {
            view.background = Static.CONTEXT.getDrawable(com.example.baseble.R.drawable.shape_ededed_solid_10corners)
        }
    }

    /**
     * Same as the green variant, but with the black ripple when enabled.
     */
    fun enableViewEnableBgBlack(view: View, isSelect: Boolean) {
        view.isEnabled = isSelect
        if (isSelect) {
            view.background = Static.CONTEXT.getDrawable(R.drawable.ripple_black_radio10)
        } else {
            view.background = Static.CONTEXT.getDrawable(com.example.baseble.R.drawable.shape_ededed_solid_10corners)
        }
    }

    /**
     * 周长
     */
    val pathPermeters = ActionData(1, 0.0, "0")

    /**
     * 面积
     */
    val pathArea = ActionData(1, 0.0, "0")

    /**
     * Holds a reference to the ActionData whose value is currently shown as the quick sum;
     * addAllPathPermeters sets it to pathPermeters.
     */
    var currentQuickSum: ActionData? = null
    var currentCalSymbol: ActionData? = null
    var pathAreaList: MutableList<ActionData> = ArrayList()

    var pathData: MutableList<EstimatorItemModel> = ArrayList()
    var objectData: MutableList<EstimatorItemModel> = ArrayList()

    var isAni = false

    /**
     * Each digit command forwards its digit as a string to the shared input editor.
     */
    var num1: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("1")
    }
    var num2: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("2")
    }
    var num3: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("3")
    }
    var num4: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("4")
    }
    var num5: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("5")
    }
    var num6: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("6")
    }
    var num7: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("7")
    }
    var num8: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("8")
    }
    var num9: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("9")
    }

    var num0: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("0")
    }

    var dot: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue(".")
    }


    /**
     * Sends the "-1" key, which the editor handles as delete-last-character.
     */
    var del: ReplyCommand<*> = ReplyCommand<Any> {
        inputValue("-1")
    }
    /**
     * Shows the perimeter's valueStr as the quick sum, hides the sub X/Y controls and shows the
     * delete control.
     */
    var addAllPathPermeters: ReplyCommand<*> = ReplyCommand<Any> {
        quickSumValue.postValue(pathPermeters.valueStr)
        subXYShow.postValue(View.INVISIBLE)
        showDel.postValue(View.VISIBLE)
        currentQuickSum = pathPermeters
    }
}
