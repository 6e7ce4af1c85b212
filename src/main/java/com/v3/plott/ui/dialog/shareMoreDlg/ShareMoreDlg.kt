/*
 * Lets the user pick an export format and, for CSV, DXF and JPG, type a name before a callback set
 * by the caller receives it. Callers pass the per-format visibility ints to the constructor and
 * set the callbacks before the dialog shows. A format button stores a numeric type and a title,
 * then export swaps the share list for the name field. The done button later reads type to pick
 * the callback. File and PDF skip naming and call their callbacks right away with an empty name.
 */
package com.v3.plott.ui.dialog.shareMoreDlg

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.DlgExportMoreBinding
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel
import v2.utils.DeviceUtil

/**
 * Click listener that ignores clicks arriving within 500 ms of the previous one.
 */
private inline fun View.normalClick(crossinline action: () -> Unit) {
    // The listener holds this value and updates it on every click, ignored ones included, so a
    // burst of taps keeps being dropped. Taps at 1000 ms and 1300 ms give a gap of 300, so the
    // second is ignored and the next tap must come at 1800 ms or later. Starting at 0 lets the
    // first tap through.
    var lastClick = 0L
    setOnClickListener {
        val gap = System.currentTimeMillis() - lastClick
        lastClick = System.currentTimeMillis()
        Log.v("BleManager gap1", "gap:$gap")
        if (gap >= 500L) {
            Log.v("BleManager gap1", "invoke:")
            action()
        }
    }
}

/**
 * Each *Support value is written straight into a row's View visibility, so it must be View.VISIBLE
 * (0, the default), INVISIBLE or GONE.
 */
class ShareMoreDlg(
    var csvSupport: Int = 0,
    var dxfSupport: Int = 0,
    var jpgSupport: Int = 0,
    var fileSupport: Int = 0,
    var pdfSupport: Int = 0
) :
    BaseDialog<DlgExportMoreBinding, BaseViewModel>() {
    var csv: ((name: String) -> Unit)? = null
    var dxf: ((name: String) -> Unit)? = null
    var jpg: ((name: String) -> Unit)? = null
    var file: ((name: String) -> Unit)? = null
    var pdf: ((name: String) -> Unit)? = null
    /**
     * Set by the format buttons: 1 CSV, 2 DXF, 3 JPG, 4 file, 5 PDF. It stays 0 until one is
     * tapped, and 0 matches no branch of the done handler.
     */
    private var type = 0
    private var title = ""


    fun setCsvClick(click: (name: String) -> Unit) {
        csv = click
    }

    fun setDxfClick(click: (name: String) -> Unit) {
        dxf = click
    }

    fun setJpgClick(click: (name: String) -> Unit) {
        jpg = click
    }

    fun setFileClick(click: (name: String) -> Unit) {
        file = click
    }

    fun setPdfClick(click: (name: String) -> Unit) {
        pdf = click
    }

    override fun initView() {
        // Stays disabled until afterTextChanged sees a non-empty name, so done cannot send an
        // empty name for CSV, DXF or JPG.
        binding.ivDone.isEnabled = false
        binding.llCsv.visibility = csvSupport
        binding.llDxf.visibility = dxfSupport
        binding.llJpg.visibility = jpgSupport
        binding.llFile.visibility = fileSupport
        binding.llPdf.visibility = pdfSupport
    }

    override fun setListener() {
        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.ivDone.isEnabled = true
                } else {
                    binding.ivDone.isEnabled = false
                }

            }


        })
        binding.ivDone.normalClick {
            DeviceUtil.hideSoftKeyboard(context, binding.edName)
            dismiss()
            when (type) {
                1 -> {
                    csv?.invoke(binding.edName.text.toString())
                }

                2 -> {
                    dxf?.invoke(binding.edName.text.toString())
                }

                3 -> {
                    jpg?.invoke(binding.edName.text.toString())
                }

                4 -> {
                    file?.invoke(binding.edName.text.toString())
                }

                5 -> {
                    pdf?.invoke(binding.edName.text.toString())
                }


            }
        }
        binding.exportCsv.normalClick {
            type = 1
            title = getString(R.string.enter_file_name)
            export()
        }
        binding.exportDxf.normalClick {
            type = 2
            title = getString(R.string.enter_file_name)
            export()
        }
        binding.exportJpg.normalClick {
            type = 3
            title = getString(R.string.enter_image_name)
            export()
        }
        binding.exportFile.normalClick {
            type = 4
            dismiss()
            title = getString(R.string.enter_file_name)

            file?.invoke("")
        }
        binding.exportPdf.normalClick {
            type = 5
            dismiss()
            title = getString(R.string.enter_file_name)
            pdf?.invoke("")
        }
    }


    override fun initData() {

    }

    /**
     * Reads title, so callers must assign it first.
     */
    fun export() {
        binding.tvTitle.text = title
        binding.rlName.visibility = View.VISIBLE
        binding.rlShare.visibility = View.GONE
        binding.edName.isFocusable = true
        binding.edName.isFocusableInTouchMode = true
        binding.edName.requestFocus()
        DeviceUtil.showSoftInput(activity, binding.edName)
    }
}
