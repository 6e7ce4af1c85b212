/*
 * Bottom-anchored action menu for an object with rename, edit, view-in-AR, duplicate, delete and
 * cancel buttons. Each button is debounced on its own timestamp; a tap that gets through dismisses
 * the dialog and then runs the matching callback, while cancel only dismisses. Callbacks are
 * stored through the set...Listener methods and may be set in any order before taps arrive; an
 * unset one leaves its button as a plain dismiss.
 */
package com.v3.plott.ui.dialog.objectMoreOperateDlg

import android.util.Log
import android.view.Gravity

import com.ralralio.qingpu.smarttools.databinding.DlgEditobject1Binding
import com.v3.base.ui.BaseDialog
import com.v3.base.ui.BaseViewModel

class ObjectOperateDlg : BaseDialog<DlgEditobject1Binding, BaseViewModel>() {

    /**
     * Each of these five holds at most one callback; calling its setter again replaces the
     * previous one.
     */
    private var duplicateListener: (() -> Unit)? = null
    private var viewInArListener: (() -> Unit)? = null
    private var renameListener: (() -> Unit)? = null
    private var editListener: (() -> Unit)? = null
    private var deleteListener: (() -> Unit)? = null


    override fun initData() {

    }

    override fun setGravity() = Gravity.BOTTOM


    override fun initView() {

    }

    fun setRenameListener(renameListener: () -> Unit) {
        this.renameListener = renameListener
    }

    fun setEditListener(editListener: () -> Unit) {
        this.editListener =editListener
    }

    fun setviewInArListener(viewInAr: () -> Unit) {
        this.viewInArListener = viewInAr
    }

    fun setDuplicateListener(duplicateListener: () -> Unit) {
        this.duplicateListener = duplicateListener
    }

    fun setDeleteListener(deleteListener: () -> Unit) {
        this.deleteListener = deleteListener
    }

    override fun setListener() {
        // each button ignores clicks that follow the previous one within 500 ms
        var lastRenameClick = 0L
        // A tap ignored by the debounce still updates lastRenameClick, so the 500 ms window
        // restarts on every tap; the same holds for every button here.
        binding.rename.setOnClickListener {
            val gap = System.currentTimeMillis() - lastRenameClick
            lastRenameClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                // Each button calls dismiss() before its callback, so a callback that opens
                // another dialog does so after this one has been asked to close.
                dismiss()
                renameListener?.invoke()
            }
        }
        var lastEditClick = 0L
        binding.edit.setOnClickListener {
            val gap = System.currentTimeMillis() - lastEditClick
            lastEditClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                editListener?.invoke()
            }
        }
        var lastCancelClick = 0L
        // Cancel has no callback field; it only closes the menu, after the same debounce.
        binding.cancel.setOnClickListener {
            val gap = System.currentTimeMillis() - lastCancelClick
            lastCancelClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
            }
        }
        var lastDeleteClick = 0L
        // Delete runs deleteListener straight after dismissing, with no confirmation step in this
        // dialog.
        binding.delete.setOnClickListener {
            val gap = System.currentTimeMillis() - lastDeleteClick
            lastDeleteClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                deleteListener?.invoke()
            }
        }
        var lastDuplicateClick = 0L
        binding.dulicate.setOnClickListener {
            val gap = System.currentTimeMillis() - lastDuplicateClick
            lastDuplicateClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                duplicateListener?.invoke()
            }
        }
        var lastViewInArClick = 0L
        // Timers are locals captured by each lambda, so they restart at 0 whenever setListener
        // runs again, and the first tap after that always passes because its gap is the full
        // current epoch time.
        binding.viewInAr.setOnClickListener {
            val gap = System.currentTimeMillis() - lastViewInArClick
            lastViewInArClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                viewInArListener?.invoke()
            }
        }

    }
}
