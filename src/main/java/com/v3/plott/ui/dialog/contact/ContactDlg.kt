/*
 * Shows a contact dialog whose buttons close it, slide in a bottom panel, open an email app, or
 * place a phone call once the CALL_PHONE permission is granted. The base dialog must call initData
 * before any click is handled, because the permission helper and both animations are assigned only
 * there. Every button goes through a shared 500 ms click throttle. Every close path ends in
 * disMiss, which plays the slide-out animation first if the panel is showing.
 */
package com.v3.plott.ui.dialog.contact

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.DlgContactBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel
import kotlinx.coroutines.launch
import library.utils.Static

class ContactDlg : BaseDialog<DlgContactBinding, BaseViewModel>() {

    /**
     * Assigned in initData along with both animations; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rxPermissions : RxPermissions

    private lateinit var bottomOutAnim : Animation
    lateinit var bottomInAnim : Animation

    override fun setGravity(): Int = Gravity.CENTER

    override fun initView() {

    }

    override fun initData() {
        rxPermissions = RxPermissions(requireActivity())
        bottomOutAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.bottom_out)
        bottomInAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.bottom_in)
    }

    // Runs the action only if at least 500 ms passed since the previous click
    private inline fun View.normalClick(crossinline action: () -> Unit) {
        // Each view gets its own lastClick, so buttons throttle separately; the first click's gap
        // is the full current time and always passes.
        var lastClick = 0L
        setOnClickListener {
            val gap = System.currentTimeMillis() - lastClick
            // Updated even for ignored clicks, so taps at 0, 300 and 700 ms run only the first:
            // the later gaps are 300 and 400 ms.
            lastClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                action()
            }
        }
    }

    override fun setListener() {
        binding.rlClose.normalClick {
            disMiss()
        }

        binding.cancel.normalClick {
            disMiss()
        }

        binding.showBottomView.normalClick {
            // A panel that is already VISIBLE, or is GONE, is left unchanged.
            if (binding.llBottom.visibility == View.INVISIBLE) {
                binding.llBottom.visibility = View.VISIBLE
                binding.llBottom.startAnimation(bottomInAnim)
            }
        }

        binding.sendEmail.normalClick {
            val data = Uri.parse("mailto:${Static.CONTEXT.getString(R.string.email_address)}")
            // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
            val intent = Intent(Intent.ACTION_SENDTO, data)
            requireActivity().startActivity(intent)
            disMiss()
        }

        binding.callPhone.normalClick {
            lifecycleScope.launch {
                // If permission is denied, nothing happens and the dialog stays open.
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe {
                    if (it) {
                        val data = Uri.parse("tel:${Static.CONTEXT.getString(R.string.phone_num)}")
                        val intentPhone = Intent(Intent.ACTION_CALL)
                        intentPhone.data = data
                        requireActivity().startActivity(intentPhone)
                        disMiss()
                    }
                }
            }
        }
    }


    fun disMiss() {
        if (binding.llBottom.visibility == View.VISIBLE){
            // setAnimationListener keeps a single listener, so setting it on each call replaces
            // the previous one.
            bottomOutAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    getDialog()?.dismiss()
                    // Reset so the reveal check in the showBottomView handler passes the next time
                    // the dialog is shown.
                    binding.llBottom.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            binding.llBottom.startAnimation(bottomOutAnim)
        }else {
            getDialog()?.dismiss()
        }
    }

}
