/*
 * Shows a dialog listing nearby BLE devices from ConnectVM's scan and lets the user connect to or
 * disconnect from one. initData passes the project type to the view model and builds the scan
 * filters, and show starts the scan half a second later. Tapping a row stops the scan, marks that
 * row and toggles the connection through BleManager. Messenger connect and disconnect events clear
 * the row marks, and a connect also enables Complete. dismiss stops the scan and unregisters from
 * Messenger before closing.
 */
package com.v3.plott.ui.dialog.connect

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.DlgConnectBinding
import com.v3.base.ui.BaseDialog
import com.v3.plott.model.BleScanCompleteModel
import com.vise.baseble.BleManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.messenger.Messenger
import library.model.ConnectBLE
import library.utils.Static
import org.greenrobot.eventbus.EventBus

class ConnectDlg() : BaseDialog<DlgConnectBinding, ConnectVM>() {
    /**
     * Kept in the arguments, so the dialog that the system makes again after a configuration
     * change or a process restore lists the same devices.
     */
    var type: Int
        get() = requireArguments().getInt("type")
        set(value) {
            // A new Bundle replaces the whole arguments object, so any other argument set earlier
            // is dropped.
            arguments = Bundle().apply { putInt("type", value) }
        }

    /**
     * Callers use this constructor; the system recreates the dialog through the no-argument one
     * and reads type back from the arguments.
     */
    constructor(type: Int) : this() {
        this.type = type
    }

    var pti: Array<String> = Static.CONTEXT.resources.getStringArray(R.array.PTI)

    override fun setAniGravity(): Int {
        return Gravity.CENTER
    }

    override fun setDimAmount(): Float {
        return 0f
    }

    override fun initView() {
        // Complete starts dimmed and disabled, and only the BLE_STATUS_CONNECTED handler turns it
        // on.
        binding.ivComplete.alpha = 0.3f
        binding.ivComplete.isEnabled = false
        binding.recyclerView.adapter = viewModel.adapter
    }

    override fun initData() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.projectType = type
        viewModel.initBle()
    }

    override fun setListener() {
        // ignore clicks that follow the previous one within 500 ms
        var lastCompleteClick = 0L
        binding.ivComplete.setOnClickListener {
            val gap = System.currentTimeMillis() - lastCompleteClick
            // The time is stored on every click, even an ignored one, so taps kept under 500 ms
            // apart stay ignored.
            lastCompleteClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                EventBus.getDefault().post(BleScanCompleteModel("Complete"))
            }
        }

        var lastCloseClick = 0L
        binding.rlClose.setOnClickListener {
            val gap = System.currentTimeMillis() - lastCloseClick
            lastCloseClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:$gap")
            if (gap >= 500L) {
                Log.v("BleManager gap1", "invoke:")
                dismiss()
                // Closing posts Complete only while a device is connected, whereas the Complete
                // button always posts it.
                if (BleManager.instance().isConnected)
                    EventBus.getDefault().post(BleScanCompleteModel("Complete"))
            }
        }


        viewModel.adapter.setItemClick { pos ->
            BleManager.instance().setCurrentOperateBle(ConnectBLE(viewModel.adapter.items[pos].device, pos))
            viewModel.stopScan()
            restItem()
            // restItem has just cleared every mark, so only this row stays marked.
            viewModel.adapter.getItem(pos)?.isOperate = true
            viewModel.adapter.notifyDataSetChanged()
            clickItem(pos)
        }

        Messenger.getDefault().register(this, "BLE_STATUS_CONNECTED") {
            restItem()
            binding.ivComplete.alpha = 1f
            binding.ivComplete.isEnabled = true
            viewModel.adapter.notifyDataSetChanged()
        }
        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String::class.java) {
            restItem()
            viewModel.adapter.notifyDataSetChanged()
        }
    }

    override fun dismiss() {
        // The scan is stopped and Messenger handlers removed before super.dismiss, so no callback
        // touches the list after it closes.
        viewModel.stopScan()
        Messenger.getDefault().unregister(this)
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        lifecycleScope.launch {
            // The coroutine runs in the dialog's lifecycleScope, so it is cancelled if the dialog
            // is destroyed before the 500 ms pass.
            delay(500)
            viewModel.startScan()
        }
    }

    fun setProjectType(tmp: Int) {
        viewModel.projectType = tmp
    }

    fun restItem() {
        for (item in viewModel.adapter.items) {
            item.isOperate = false
            // Connected flags are cleared only when no connection exists, so a connected device
            // keeps its flag.
            if (!BleManager.instance().isConnected)
                item.device.setConnected(false)
        }
    }

    fun clickItem(pos: Int) {
        // With no connection it connects to the device stored by the item click; otherwise it
        // disconnects, whichever row was tapped.
        if (!BleManager.instance().isConnected) {
            BleManager.instance().connect(BleManager.instance().currentOperateBle.bluetoothLeDevice)
        } else if (BleManager.instance().isConnected) {
            BleManager.instance().disconnect()
        }
    }
}
