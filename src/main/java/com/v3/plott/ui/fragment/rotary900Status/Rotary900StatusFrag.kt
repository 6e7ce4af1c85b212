/*
 * Shows the status of a rotary device whose data lives in the activity-scoped Rotatry900Model, so
 * this fragment reads the same currentRotaryModel, unit and device name as the activity's other
 * screens. initData must run before initView and setListener, because both read the lateinit
 * model. The toolbar refresh item only sends a read-status command over BLE. All later redrawing
 * happens in the updateStatus observer, which rereads currentRotaryModel on each emission.
 * getSlopeValue turns a raw slope into signed display text in the selected unit.
 */
package com.v3.plott.ui.fragment.rotary900Status

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.FragRotary900StatusBinding
import com.ralralio.qingpu.smarttools.utils.MathUtils
import com.v3.base.ui.BaseFragment
import com.v3.plott.model.RotaryAngel
import com.v3.plott.model.RotaryWorkModel
import com.v3.plott.ui.activity.Rotatry900.Rotatry900Model

import com.vise.baseble.BleManager
import com.vise.baseble.request.WriteCharacteristicRequest

import library.utils.BleCommand

class Rotary900StatusFrag : BaseFragment<FragRotary900StatusBinding, Rotary900StatusViewModel>() {

    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var rotatry900Vm: Rotatry900Model

    override fun initBinding() {

    }

    override fun initData() {
        // Scoping to the activity returns the instance that the activity and its other fragments
        // share, rather than a fresh one.
        rotatry900Vm = ViewModelProvider(requireActivity()).get(Rotatry900Model::class.java)

    }

    override fun initView() {
        binding.toolbar.inflateMenu(R.menu.menu_refresh)
        binding.toolbar.setOnMenuItemClickListener(onMenuItemClick)
        binding.tvDate.text = rotatry900Vm.currentRotaryModel.date
        binding.tvVersion.text = rotatry900Vm.currentRotaryModel.versions
        // This only hides the slope rows; making them visible again is left to the updateStatus
        // observer.
        if (rotatry900Vm.currentRotaryModel.workModel != RotaryWorkModel.SLOPE) {
            binding.llSlopeX.isVisible = false
            binding.viewSlopeX.isVisible = false
            binding.llSlopeY.isVisible = false
            binding.viewSlopeY.isVisible = false
        }
    }

    // Refresh: ask the device for its current status parameters
    private val onMenuItemClick = Toolbar.OnMenuItemClickListener {
        // The listener changes no view itself; the screen changes only when updateStatus emits
        // again.
        BleManager.instance().addCharacteristicEvent(WriteCharacteristicRequest(null,BleCommand.readStatusParams()))
        // Returning true marks the menu click as handled.
        true
    }

    override fun setListener() {
        rotatry900Vm.deviceName.observe(this) {
            binding.tvId.text = it
        }

        // Date, version and slope-row visibility refresh on every emission, but battery, slopes,
        // angle and mode refresh only when the emitted value is true.
        rotatry900Vm.updateStatus.observe(this) {
            binding.tvDate.text = rotatry900Vm.currentRotaryModel.date
            binding.tvVersion.text = rotatry900Vm.currentRotaryModel.versions
            if (rotatry900Vm.currentRotaryModel.workModel != RotaryWorkModel.SLOPE) {
                binding.llSlopeX.isVisible = false
                binding.viewSlopeX.isVisible = false
                binding.llSlopeY.isVisible = false
                binding.viewSlopeY.isVisible = false
            } else {
                binding.llSlopeX.isVisible = true
                binding.viewSlopeX.isVisible = true
                binding.llSlopeY.isVisible = true
                binding.viewSlopeY.isVisible = true
            }
            if (it) {
                // The battery number is inserted into the unit_per template string.
                binding.tvBattery.text = String.format(
                    getString(R.string.unit_per),
                    rotatry900Vm.currentRotaryModel.battery.toString()
                )
                binding.tvSlopeX.text = getSlopeValue(hasUint = true, isXSlope = true)
                binding.tvSlopeY.text = getSlopeValue(hasUint = true, isXSlope = false)
                // Each known angle is written as its number into slope_per_value; any other value
                // leaves the previous text on screen.
                when (rotatry900Vm.currentRotaryModel.angel) {
                    RotaryAngel.ANGEL_0 -> {
                        binding.tvAngle.text =
                            String.format(
                                requireActivity().getString(R.string.slope_per_value),
                                0
                            )
                    }
                    RotaryAngel.ANGEL_15 -> {
                        binding.tvAngle.text =
                            String.format(
                                requireActivity().getString(R.string.slope_per_value),
                                15
                            )
                    }
                    RotaryAngel.ANGEL_45 -> {
                        binding.tvAngle.text =
                            String.format(
                                requireActivity().getString(R.string.slope_per_value),
                                45
                            )
                    }
                    RotaryAngel.ANGEL_90 -> {
                        binding.tvAngle.text =
                            String.format(
                                requireActivity().getString(R.string.slope_per_value),
                                90
                            )
                    }
                    RotaryAngel.ANGEL_360 -> {
                        binding.tvAngle.text =
                            String.format(
                                requireActivity().getString(R.string.slope_per_value),
                                360
                            )
                    }
                    else -> {}
                }
                // Mode text comes from a string resource per work model; an unmatched value keeps
                // the old text.
                when (rotatry900Vm.currentRotaryModel.workModel) {
                    RotaryWorkModel.Normal -> {
                        binding.tvMode.text =
                            requireActivity().getString(R.string.rotary_model_normal)
                    }
                    RotaryWorkModel.HOLD -> {
                        binding.tvMode.text =
                            requireActivity().getString(R.string.rotary_model_hold)
                    }
                    RotaryWorkModel.SLOPE -> {
                        binding.tvMode.text =
                            requireActivity().getString(R.string.rotary_model_slope)
                    }
                    RotaryWorkModel.HI -> {
                        binding.tvMode.text = requireActivity().getString(R.string.rotary_model_hi)
                    }
                    else -> {}
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            // Back navigation pops this fragment off the navigation stack.
            findNavController().popBackStack()
        }

    }

    /**
     * Example: ySlope 1234 with a unit other than UNIT_ANGEL gives 1234 / 1000 = 1.234, which
     * formats as "1.23" and becomes "+1.23". A slope of -1500 gives "-1.50", with the minus sign
     * coming from the formatting. Zero gives "0.00" with no sign.
     */
    fun getSlopeValue(hasUint: Boolean = false, isXSlope: Boolean): String {
        val slop =
            if (isXSlope) rotatry900Vm.currentRotaryModel.xSlope else rotatry900Vm.currentRotaryModel.ySlope
        // Only positive values need an explicit plus, because the formatter already writes the
        // minus for negatives.
        val startW = if (slop > 0) "+" else ""
        val slopValue = if (rotatry900Vm.unit == Rotatry900Model.UNIT_ANGEL) {
            MathUtils.slopeValeToAngel(slop.toFloat())
        } else {
            slop / 1000f
        }
        // This uses the default locale, so the decimal separator may be a comma.
        val value = String.format("%.2f", slopValue)

        // Any unit other than UNIT_PER picks the unit_angel template, and the signed value fills
        // it.
        return if (hasUint) {
            String.format(
                if (rotatry900Vm.unit == Rotatry900Model.UNIT_PER) getString(R.string.unit_per) else getString(
                    R.string.unit_angel
                ), (startW + value)
            )
        } else {
            startW + value
        }
    }
}
