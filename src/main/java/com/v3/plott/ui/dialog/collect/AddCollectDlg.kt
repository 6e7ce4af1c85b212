/*
 * Dialog that asks for a project name and, on confirmation, posts it on the default EventBus as a
 * CollectModel before dismissing. The OK button is enabled only while the field holds text, and
 * this is checked again after every edit. The field is cleared at setup and each time the
 * lifecycle heads to RESUMED, so a reopened dialog starts blank. At setup the field takes focus
 * and the soft keyboard is requested after a short delay.
 */
package com.v3.plott.ui.dialog.collect

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.ralralio.qingpu.smarttools.databinding.DlgCollectBinding
import com.v3.base.ui.BaseDialog
import com.v3.plott.model.CollectModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import v2.utils.DeviceUtil

class AddCollectDlg : BaseDialog<DlgCollectBinding,CollectVM>() {
    override fun initView() {
        setCancelable(true)
        binding.etProjectName.text.clear()
        checkBtnEnable()
    }

    override fun setListener() {
        lifecycle.addObserver(LifecycleEventObserver { source, event ->

            if (event.targetState == Lifecycle.State.RESUMED){
                binding.etProjectName.text.clear()
            }

        })
        binding.etProjectName.apply {
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    checkBtnEnable()
                }
            })
        }
        // Ignore clicks that come less than 800 ms after the previous one
        var lastClick = 0L
        binding.btnOk.setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick
            // Ignored taps reset the stamp too, so tapping steadily faster than once per 800 ms
            // posts only once.
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap", "gap:$gap")
            if (gap >= 800L) {
                Log.v("BleManager gap", "invoke:")
                // The event carries the text exactly as typed, untrimmed, and OK can only be
                // enabled while that text is non-empty.
                EventBus.getDefault()
                    .post(CollectModel(binding.etProjectName.text.toString()))
                dismiss()
            }
        }

        binding.etProjectName.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            lifecycleScope.launch {
                // The keyboard request runs in the dialog's lifecycleScope, so it is dropped if
                // the dialog is destroyed within those 300 ms.
                delay(300)
                DeviceUtil.showSoftInput(requireContext(),this@apply)
            }
        }
    }

    override fun initData() {

    }
    private fun checkBtnEnable(){
        // An alpha of 0.3 dims the disabled button, and 1 restores full opacity.
        if (binding.etProjectName.text.isNotEmpty()){
            binding.btnOk.isEnabled = true
            binding.btnOk.alpha = 1f
        }else{
            binding.btnOk.isEnabled = false
            binding.btnOk.alpha = 0.3f
        }
    }

}
