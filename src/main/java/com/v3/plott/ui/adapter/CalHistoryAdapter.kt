/*
 * Binds measurement records into rows that show a title and a value, and passes taps on each row's
 * delete control to a callback set through delHis. Taps closer together than 500 ms are ignored,
 * so a quick double tap fires the callback once.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralralio.qingpu.smarttools.databinding.ItemHistoryCal1Binding
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData

class CalHistoryAdapter : BaseQuickAdapter<MeasurementData, CalHistoryAdapter.VH>() {
    /**
     * Stays null until delHis is called, and a delete tap before that has no effect.
     */
    private var delHis:( (MeasurementData)->Unit)?=null
    fun delHis(delHisClick :(MeasurementData)->Unit){
        this.delHis=delHisClick
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: MeasurementData?) {
        item?.let {
            holder.binding.title.text = it.title
            holder.binding.value.text = it.value

            // Each bind creates a new listener with its own lastClickTime starting at 0, so the
            // first tap always passes. Because the time is also recorded for ignored taps, steady
            // taps every 400 ms never fire again.
            holder.binding.delHis.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    val timeInterval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    Log.v("BleManager gap1", "gap:$timeInterval")
                    if (timeInterval >= 500) {
                        //正常处理点击事件
                        Log.v("BleManager gap1", "invoke:")
                        // The callback receives the record captured when the row was bound.
                        delHis?.invoke(it)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, var binding: ItemHistoryCal1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent, ItemHistoryCal1Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
