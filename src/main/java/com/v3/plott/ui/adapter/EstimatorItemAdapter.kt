/*
 * Binds estimator entries, each showing either a colour drawable (path items) or an object
 * drawable, plus a name. Taps are forwarded to a callback registered through itemClick. Until a
 * callback is registered, taps are debounced but do nothing.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathEstimator1Binding
import com.v3.plott.model.EstimatorItemModel
import androidx.recyclerview.widget.RecyclerView

class EstimatorItemAdapter: BaseQuickAdapter<EstimatorItemModel, EstimatorItemAdapter.VH>() {

    class VH(parent: ViewGroup, var binding: ItemChoosePathEstimator1Binding = ItemChoosePathEstimator1Binding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until itemClick is called; it receives a list index.
     */
    private var itemClick: ((position: Int) -> Unit)? = null

    fun itemClick(itemClick: ((position: Int) -> Unit)) {
        this@EstimatorItemAdapter.itemClick = itemClick
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: EstimatorItemModel?) {
        item?.let {
            // Both drawables are always set; the isPath branch below only decides which one is
            // visible.
            holder.binding.currentColor.setImageDrawable(it.currentColor)

            holder.binding.objectBitmap.setImageDrawable(it.objectBitmap)

            // Both visibilities are written on every bind, so a recycled holder never keeps the
            // previous item's choice.
            if (it.isPath) {
                holder.binding.currentColor.visibility = View.VISIBLE
                holder.binding.objectBitmap.visibility = View.GONE
            } else {
                holder.binding.currentColor.visibility = View.GONE
                holder.binding.objectBitmap.visibility = View.VISIBLE
            }

            holder.binding.name.text = it.data.name


            // Ignores repeated taps within 500 ms
            holder.binding.itemClick.setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so the first tap after each bind always passes. It is updated even
                // for ignored taps.
                private var lastClick: Long = 0

                override fun onClick(v: View?) {
                    val duration = System.currentTimeMillis() - lastClick
                    lastClick = System.currentTimeMillis()
                    Log.v("BleManager gap1", "gap:${duration}")
                    if (duration >= 500L) {
                        Log.v("BleManager gap1", "invoke:")
                        // Passes the position captured when this row was bound, not the holder's
                        // current adapter position.
                        itemClick?.invoke(position)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent = parent)
    }
}
