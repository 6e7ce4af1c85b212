/*
 * Shows a non-cancelable two-button confirmation dialog. The caller sets its message, button
 * labels, button colors and click callbacks as plain properties before it is shown. onCreateView
 * inflates the binding and makes the window background transparent. onStart then copies the stored
 * values into the views through init, so values changed after onStart only appear on the next
 * start.
 */
package com.ralralio.qingpu.smarttools.v2.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ralralio.qingpu.smarttools.R
import com.ralralio.qingpu.smarttools.databinding.DlgCommonTwoBtnBinding

class CommonTwoBtnlDlg:DialogFragment() {
    /**
     * Null until onCreateView runs; init reaches every view through safe calls, so calling it
     * earlier changes nothing.
     */
    var binding: DlgCommonTwoBtnBinding? = null
    var contentStr: String = ""
    var yesClick: (() -> Unit)? = null
    var noClick: (() -> Unit)? = null
    var leftBtnStr: String? = null
    var leftBtnTextColor: Int? = null
    var rightBtnStr: String? = null
    var rightBtnTextColor: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        binding = DlgCommonTwoBtnBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        init()
    }

    fun setContent(tmpData: String) {
        this.contentStr = tmpData
    }

    fun setLeftTextColor(tmpData: Int) {
        leftBtnTextColor = tmpData;
    }

    fun setRightTextColor(tmpData: Int) {
        rightBtnTextColor = tmpData;
    }

    fun init() {
        binding?.tvContent?.setText(contentStr)
        // Back presses and outside taps cannot close the dialog, so closing it is left to the
        // caller, for example from yesClick or noClick.
        isCancelable=false
        binding?.tvNo?.setOnClickListener {
            noClick?.invoke()
        }

        binding?.tvYes?.setOnClickListener {
            yesClick?.invoke()
        }

        // A null label or color leaves whatever the layout defines for that button.
        if (leftBtnStr != null) {
            binding?.tvNo?.setText(leftBtnStr)
        }

        if (rightBtnStr != null) {
            binding?.tvYes?.setText(rightBtnStr)
        }

        if(leftBtnTextColor != null){
            binding?.tvNo?.setTextColor(leftBtnTextColor!!)
        }

        if(rightBtnTextColor != null){
            binding?.tvYes?.setTextColor(rightBtnTextColor!!)
        }
    }
}
