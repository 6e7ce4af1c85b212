package com.v3.plott.ui.dialog.alert

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.ralralio.qingpu.smarttools.databinding.DlgAlertBinding
import com.v3.base.ui.BaseDialog
import v2.base.OnDialogLisetener

/**
 * One message and a confirm button. Callers keep one instance and call show(manager, tag)
 * followed at once by show(text), before the view exists, so the text is kept until initView.
 */
class AlertDialog : BaseDialog<DlgAlertBinding, AlertViewModel>() {
    private var text: CharSequence = ""
    private var lisetener: OnDialogLisetener? = null

    fun setOnDialogLisetener(lisetener: OnDialogLisetener) {
        this.lisetener = lisetener
    }

    /**
     * A second show while the dialog is still added is ignored, since the same instance is reused.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.show(manager, tag)
    }

    fun show(text: CharSequence) {
        this.text = text
        if (view != null) binding.tvAlert.text = text
    }

    override fun initData() {
        binding.viewModel = viewModel
    }

    override fun initView() {
        binding.tvAlert.text = text
    }

    override fun setListener() {
        binding.sure.setOnClickListener {
            dismiss()
            lisetener?.onConfirm()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        lisetener?.onCancel()
    }
}
