/*
 * Drives a settings screen whose choices all live in SharedUtil preferences: an operate alert mode
 * and an equipment alert mode (each vibrate or ring, with a ring picker), a shake switch and an
 * auto query interval of three options. initView reads the stored values, puts check marks on the
 * chosen rows, and wires click handlers that write a new value and then call the matching update
 * method to redraw from storage. Three one-shot layout listeners record each section's natural
 * height before hiding it. The switch and arrow handlers in setListener pass those heights to
 * expandLayout, which animates a section open or shut.
 */
package com.v3.plott.ui.fragment.rotary900Setting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.navigation.fragment.findNavController
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.FragRotary900SettingBinding
import com.ralralio.qingpu.smarttools.v2.view.ViewWrapper
import com.v3.base.ui.BaseFragment
import library.utils.SharedUtil

class Rotary900SettingFrag : BaseFragment<FragRotary900SettingBinding, Rotary900SettingViewModel>() {
    /**
     * Natural heights of the operate, equipment and interval sections, set by the layout listeners
     * in initView; they stay 0 until the first layout pass, so an expand before then would animate
     * to height 0.
     */
    var operateLayoutHeight = 0
    var equipmentLayoutHeight = 0
    var intervalHeight = 0
    override fun initBinding() {
    }

    override fun initData() {
    }

    /**
     * Clears all three check marks, then marks only the stored choice: 0 marks 1 min, 1 marks 5
     * min and 2 marks 10 min; any other stored value leaves none checked.
     */
    fun updateAutoQueryIntervalLayout(){
        binding.iv1MinCheck.setImageDrawable(null)
        binding.iv5MinCheck.setImageDrawable(null)
        binding.iv10MinCheck.setImageDrawable(null)
        val set = SharedUtil.getPreferInt("AUTO_QUERY_INTERVAL",0)
        when(set){
            0->{
                binding.iv1MinCheck.setImageResource(R.drawable.icon_check)
            }
            1->{
                binding.iv5MinCheck.setImageResource(R.drawable.icon_check)
            }
            2->{
                binding.iv10MinCheck.setImageResource(R.drawable.icon_check)
            }
        }
    }

    /**
     * Mode 0 checks vibrate and mode 1 checks ring.
     */
    fun updateOperateLayout() {
        binding.ivVibrateCheck.setImageDrawable(null)
        binding.ivRingCheck.setImageDrawable(null)
        val set = SharedUtil.getPreferInt("OPERATE_SET_UP", 0)
        when (set) {
            0 -> {
                binding.ivVibrateCheck.setImageResource(R.drawable.icon_check)
            }
            1 -> {
                binding.ivRingCheck.setImageResource(R.drawable.icon_check)
            }
        }
        // The ring picker row shows only when the operate switch is on and the mode is ring; for
        // example, switch on with mode 0 hides it.
        if (SharedUtil.getPreferBool("OPERATE_SET_UP_OFF", false) && set == 1) {
            binding.llOperateRing.visibility = View.VISIBLE
        } else {
            binding.llOperateRing.visibility = View.GONE
        }
    }

    /**
     * Same scheme as the operate section, using the equipment keys.
     */
    fun updateEquipment() {
        binding.ivEquipmentVibrateCheck.setImageDrawable(null)
        binding.ivEquipmentRingCheck.setImageDrawable(null)
        val set = SharedUtil.getPreferInt("EQUIPMENT", 0)
        when (set) {
            0 -> {
                binding.ivEquipmentVibrateCheck.setImageResource(R.drawable.icon_check)
            }
            1 -> {
                binding.ivEquipmentRingCheck.setImageResource(R.drawable.icon_check)
            }
        }

        if (SharedUtil.getPreferBool("EQUIPMENT_OFF", false) && set == 1) {
            binding.llEquipmentRing.visibility = View.VISIBLE
        } else {
            binding.llEquipmentRing.visibility = View.GONE
        }
    }

    /**
     * Only turns the switch on; when the flag is false the switch keeps the state it was inflated
     * with.
     */
    fun updateShakeLayout() {
        if (SharedUtil.getPreferBool("SHAKE_REFRESH_DATA_OFF", false)) {
            binding.switchShake.isChecked = true
        }
    }

    override fun initView() {
        // The stored display names are shown as they are; the ring rows reopen the picker with the
        // matching stored URI.
        val operateRingName = SharedUtil.getPreferStr("OPERATE_SET_UP_RING_NAME")
        val equipmentRingName = SharedUtil.getPreferStr("EQUIPMENT_RING_URI_NAME")
        binding.tvOperateRing.text = operateRingName
        binding.tvEquipmentRing.text = equipmentRingName
        updateOperateLayout()
        updateEquipment()
        // Each click handler ignores clicks that follow the previous one within 800 ms
        var lastClickOperateRing = 0L
        // A first click always passes, because the gap is measured from 0. The timestamp is
        // updated even when a click is ignored, so taps at 1000, 1500 and 2200 ms fire only the
        // first: the gaps are 500 and then 700 ms.
        binding.llOperateRing.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickOperateRing
            lastClickOperateRing = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                val stringUri = SharedUtil.getPreferStr("OPERATE_SET_UP_RING_URI")
                val bundle = Bundle().apply {
                    // COME_FROM tells the ring destination which setting is being picked: 0 here
                    // and 1 for the equipment ring.
                    putInt("COME_FROM", 0)
                    putString("RING_URI", stringUri)
                }
                findNavController().navigate(R.id.action_to_ring, bundle)
            }
        }
        var lastClickEquipmentRing = 0L
        binding.llEquipmentRing.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickEquipmentRing
            lastClickEquipmentRing = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                val stringUri = SharedUtil.getPreferStr("EQUIPMENT_RING_URI")
                val bundle = Bundle().apply {
                    putInt("COME_FROM", 1)
                    putString("RING_URI", stringUri)
                }
                findNavController().navigate(R.id.action_to_ring, bundle)
            }
        }
        var lastClickOperateVibrate = 0L
        // The mode rows write the preference first, because the update method reads the mode back
        // from storage.
        binding.lcOperateVibrate.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickOperateVibrate
            lastClickOperateVibrate = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("OPERATE_SET_UP", 0)
                updateOperateLayout()
            }
        }
        var lastClickOperateRingOption = 0L
        binding.lcOperateRing.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickOperateRingOption
            lastClickOperateRingOption = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("OPERATE_SET_UP", 1)
                updateOperateLayout()
            }
        }

        var lastClickEquipmentVibrate = 0L
        binding.clEquipmentVibrate.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickEquipmentVibrate
            lastClickEquipmentVibrate = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("EQUIPMENT", 0)
                updateEquipment()
            }
        }
        var lastClickEquipmentRingOption = 0L
        binding.clEquipmentRing.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickEquipmentRingOption
            lastClickEquipmentRingOption = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("EQUIPMENT", 1)
                updateEquipment()
            }
        }
        // Restores the section switches from storage; the sections open or collapse later, in the
        // layout listeners.
        binding.switchOperate.isChecked = SharedUtil.getPreferBool("OPERATE_SET_UP_OFF", false)
        binding.switchEquipment.isChecked = SharedUtil.getPreferBool("EQUIPMENT_OFF", false)
        updateShakeLayout()
        // Writes on every change, with no debounce, because a switch toggle has no navigation or
        // animation to guard.
        binding.switchShake.setOnCheckedChangeListener { _, isChecked ->
            SharedUtil.setPreferBool("SHAKE_REFRESH_DATA_OFF", isChecked)
        }
        var lastClick1Min = 0L
        binding.cl1Min.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick1Min
            lastClick1Min = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("AUTO_QUERY_INTERVAL",0)
                updateAutoQueryIntervalLayout()
            }
        }
        var lastClick5Min = 0L
        binding.cl5Min.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick5Min
            lastClick5Min = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("AUTO_QUERY_INTERVAL",1)
                updateAutoQueryIntervalLayout()
            }
        }
        var lastClick10Min = 0L
        binding.cl10Min.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick10Min
            lastClick10Min = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                SharedUtil.setPreferInt("AUTO_QUERY_INTERVAL",2)
                updateAutoQueryIntervalLayout()
            }
        }
        updateAutoQueryIntervalLayout()
        // Runs once after the first layout, while the section is still visible, so its full height
        // can be recorded. The listener removes itself so later layouts, including the collapse to
        // GONE, cannot overwrite the height with 0.
        binding.llOperate.viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                operateLayoutHeight = binding.llOperate.height
                binding.llOperate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if(!SharedUtil.getPreferBool("OPERATE_SET_UP_OFF",false)){
                    binding.llOperate.visibility = View.GONE
                }
            }

        })
        binding.llEquipment.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                equipmentLayoutHeight = binding.llEquipment.height
                binding.llEquipment.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!SharedUtil.getPreferBool("EQUIPMENT_OFF", false)) {
                    binding.llEquipment.visibility = View.GONE
                }
            }

        })
        // The interval section is always collapsed at start, which matches the arrow's starting
        // rotation of 0.
        binding.llAutoQueryInterrval.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                intervalHeight = binding.llAutoQueryInterrval.height
                binding.llAutoQueryInterrval.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.llAutoQueryInterrval.visibility = View.GONE
            }

        })
    }

    override fun setListener() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Animates with the height measured at layout, then stores the flag and redraws, so the
        // ring row appears only if the mode is already ring.
        binding.switchOperate.setOnCheckedChangeListener { _, isChecked ->
            expandLayout(isChecked, binding.llOperate, operateLayoutHeight)
            SharedUtil.setPreferBool("OPERATE_SET_UP_OFF", isChecked)
            updateOperateLayout()
        }
        binding.switchEquipment.setOnCheckedChangeListener { _, isChecked ->
            expandLayout(isChecked, binding.llEquipment, equipmentLayoutHeight)
            SharedUtil.setPreferBool("EQUIPMENT_OFF", isChecked)
            updateEquipment()
        }
        var lastClickAutoQueryInterval = 0L
        binding.ivAutoQueryInterval.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClickAutoQueryInterval
            lastClickAutoQueryInterval = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                // A rotation of 0 means the section is closed, so it opens and the arrow turns to
                // 90. The 800 ms debounce outlasts the 300 ms spin, so this check never sees a
                // rotation partway through.
                if (binding.ivAutoQueryInterval.rotation.toInt() == 0) {
                    var animator = ObjectAnimator.ofFloat(binding.ivAutoQueryInterval, "rotation", 0f, 90f)
                    animator.duration = 300
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                    expandLayout(true, binding.llAutoQueryInterrval, intervalHeight)
                } else {
                    var animator = ObjectAnimator.ofFloat(binding.ivAutoQueryInterval, "rotation", 90f, 0f)
                    animator.duration = 300
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                    expandLayout(false, binding.llAutoQueryInterrval, intervalHeight)
                }
            }
        }
    }

    /**
     * Animates the "height" property through a ViewWrapper around the view, over 300 ms at a
     * constant rate. For example, opening with height 240 runs 0 to 240, and closing runs 240 to
     * 0.
     */
    fun expandLayout(
        isExpand: Boolean,
        view: View,
        height: Int,
    ) {
        // The view is made visible first so that an expansion from GONE can be seen while it
        // grows. A collapse also leaves the view visible, with 0 as its last height value.
        view.visibility = View.VISIBLE
        var startValue = if (isExpand) 0 else height
        var endValue = if (isExpand) height else 0
        var animator = ObjectAnimator.ofInt(ViewWrapper(view), "height", startValue, endValue)
        animator?.pause()
        animator?.setIntValues(startValue, endValue)
        animator?.duration = 300
        animator?.interpolator = LinearInterpolator()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Open, the section wraps its rows again, so a row shown later (the ring picker) fits.
                if (isExpand) ViewWrapper(view).height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        animator?.start()
    }
}
