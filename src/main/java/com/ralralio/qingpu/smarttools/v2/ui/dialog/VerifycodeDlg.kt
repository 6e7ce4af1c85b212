/*
 * Shows a cancelable code-entry dialog that checks a completed entry in a JellyBoxLayout against
 * RESULT and runs yesClick only on a match. Each time the dialog starts, onStart clears the box
 * and attaches a new listener. The listener's onComplete passes the entered text to verifyCode.
 * onDismiss forwards every dismissal to dismissListener.
 */
package com.ralralio.qingpu.smarttools.v2.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ralralio.qingpu.smarttools.R
import com.ralralio.qingpu.smarttools.databinding.DlgVerifyBinding
import com.ralralio.qingpu.smarttools.v2.view.JellyBoxLayout

class VerifycodeDlg() : DialogFragment() {
    var binding: DlgVerifyBinding? = null
    var noClick: (() -> Unit)? = null
    var yesClick: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null
    /**
     * verifyCode compares the completed entry with this value, ignoring case.
     */
    var RESULT = "0710"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        dialog?.setCancelable(true)
        binding = DlgVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // The !! calls assume the dialog and its window already exist when onStart runs; alpha 1
        // keeps the dialog fully opaque.
        val attributes = dialog!!.window!!.attributes
        attributes.alpha = 1f
        dialog!!.window!!.attributes = attributes
        binding?.let {
            it.editBox.clear()
            // The intermediate text changes are ignored, and only a completed entry is checked.
            it.editBox.setTextChangeListener(object :JellyBoxLayout.OnTextChangeListener{
                override fun onTextChange(view: View?, content: String?) {
                }

                override fun onComplete(view: View?, content: String?) {
                    content?.let { verifyCode(it) }

                }

            })
        }

    }

    fun verifyCode(content:String) {
        // Both sides are uppercased, so letters match in either case. The box is cleared on both
        // branches, so a new code can be typed at once.
        if(RESULT.uppercase() == content.uppercase()){
            yesClick?.invoke()
            binding?.editBox?.clear()
        } else{
            binding?.editBox?.clear()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether the code matched or the dialog was cancelled.
        dismissListener?.invoke()
    }

}
