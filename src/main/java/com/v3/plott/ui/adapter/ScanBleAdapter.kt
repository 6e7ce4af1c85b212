/*
 * Binds scanned devices to rows showing a name, a type icon, a connection checkbox and a loading
 * spinner, and forwards row taps to a callback registered with setItemClick. The callback receives
 * the position captured at bind time, and if none is registered, taps do nothing.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ItemConnectScanBleBinding
import com.v3.plott.model.ScanBleModel

class ScanBleAdapter : BaseQuickAdapter<ScanBleModel, ScanBleAdapter.VH>(){

    /**
     * This is nullable, so taps before setItemClick is called are ignored. The field is read at
     * tap time, so registering later still takes effect for rows already bound.
     */
    private var itemClick : ((Int) -> Unit)? = null

    fun setItemClick(itemClick: (Int) -> Unit) {
        this.itemClick = itemClick
    }


    override fun onBindViewHolder(holder: VH, position: Int, item: ScanBleModel?) {
        item?.apply {
            holder.binding.name.text = this.device.name

            // Types 5, 6 and any other unlisted value show the OTA icon.
            when(this.device.deviceType){

                1 -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.cubit_device)
                }
                2 -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.carta_device)
                }
                3 -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.icon_tool_laser)
                }
                4 -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.icon_tool_azimuth)
                }
                7 -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.icon_tool_rotary)
                }
                8 -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.icon_tool_hub)
                }
                else -> {
                    holder.binding.ivDeviceType.setImageResource(R.drawable.icon_tool_ota)
                }
            }

            // This is reset first so a recycled row does not keep a spinner from its previous
            // device.
            holder.binding.loading.visibility = View.INVISIBLE
            holder.binding.cb.isChecked = this.device.isConnected

            // There are three states: connected shows a checked box; not connected and operating
            // shows only the spinner; not connected and idle shows neither.
            if (!this.device.isConnected) {
                holder.binding.cb.visibility = View.INVISIBLE
                if (this.isOperate) {
                    holder.binding.loading.visibility = View.VISIBLE
                }
            } else {
                holder.binding.cb.visibility = View.VISIBLE
            }
            // Clicks less than 500 ms apart are ignored
            var lastClick = 0L
            // The stamp is per bind and is updated on dropped taps too, so taps at t and t+400 ms
            // invoke the callback once.
            holder.binding.llRoot.setOnClickListener {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500L) {
                    Log.v("BleManager gap1", "invoke:")
                    itemClick?.invoke(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH (
        parent: ViewGroup, var binding: ItemConnectScanBleBinding =
            ItemConnectScanBleBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(binding.root)
}
