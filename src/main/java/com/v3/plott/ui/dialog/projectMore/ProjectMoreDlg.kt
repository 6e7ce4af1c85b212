/*
 * Shows a bottom-placed sheet of project actions. Callers register rename, share, duplicate and
 * delete callbacks through the setters before the buttons are clicked. setListener wires each
 * button to dismiss the dialog and then run its callback, if one is set. Cancel only dismisses.
 * Each button's click listener keeps its own last-click time, so throttling one button never
 * blocks another.
 */
package com.v3.plott.ui.dialog.projectMore

import android.animation.Animator
import android.util.Log
import android.view.Gravity
import android.view.View
import com.ralralio.qingpu.smarttools.databinding.DlgProjectMore1Binding
import com.v3.base.ui.BaseDialog

class ProjectMoreDlg : BaseDialog<DlgProjectMore1Binding, ProjectMoreVm>() {
    /**
     * These callbacks stay null until their setter is called; a click on a button whose callback
     * is unset still dismisses the dialog.
     */
    private var renameListener : (() -> Unit)? = null
    private var shareListener : (() -> Unit)? = null
    private var duplicateListener : (() -> Unit)? = null
    private var deleteListener : (() -> Unit)? = null

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return super.onCreateAnimator(transit, enter, nextAnim)
    }

    fun setRenameListener(renameListener: () -> Unit) {
        this.renameListener = renameListener
    }

    fun setShareListener(shareListener: () -> Unit) {
        this.shareListener = shareListener
    }

    fun setDuplicateListener(duplicateListener: () -> Unit) {
        this.duplicateListener = duplicateListener
    }

    fun setDeleteListener(deleteListener: () -> Unit) {
        this.deleteListener = deleteListener
    }

    override fun setListener() {

        // Each button ignores clicks that follow the previous one within 500 ms
        binding.tvRename.setOnClickListener(object :View.OnClickListener{
            // Starts at 0, so the first click's gap is the whole current epoch time and always
            // passes. This value is updated even for ignored clicks. For example, clicks at 1000
            // and 1300 give a gap of 300, so the second is ignored. A third click at 1700 then
            // gives a gap of 400 and is also ignored, so steady tapping keeps the button blocked.
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                var gap = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:" + gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:");
                    // dismiss is called before the callback, so the sheet is already closing when
                    // the chosen action runs.
                    dismiss()
                    renameListener?.invoke()
                }
            }

        })

        binding.tvShare.setOnClickListener(object :View.OnClickListener{
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                var gap = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:" + gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:");
                    dismiss()
                    shareListener?.invoke()
                }
            }

        })

        binding.tvDulicate.setOnClickListener(object :View.OnClickListener{
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                var gap = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:" + gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:");
                    dismiss()
                    duplicateListener?.invoke()
                }
            }

        })


        binding.tvDelete.setOnClickListener(object :View.OnClickListener{
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                var gap = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:" + gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:");
                    dismiss()
                    deleteListener?.invoke()
                }

            }

        })

        // Cancel is throttled the same way but has no callback to run.
        binding.tvCancel.setOnClickListener(object :View.OnClickListener{
            var lastClickTime = 0L
            override fun onClick(v: View?) {

                var gap = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:" + gap)
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:");
                    dismiss()
                }
            }

        })

    }


    /**
     * Both gravity hooks return BOTTOM.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAniGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * initView and initData are empty; all button wiring happens in setListener.
     */
    override fun initView() {

    }


    override fun initData() {
    }


}
