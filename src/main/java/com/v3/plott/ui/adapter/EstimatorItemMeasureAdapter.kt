/*
 * Binds measurement rows showing a title from the item's data and a value string. A debounced tap
 * on the row root hands the bound model object itself, not an index, to a callback registered
 * through itemClick. Without a registered callback, taps do nothing.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathDataEstimator1Binding
import com.v3.plott.model.EstimatorItemMeasureModel
import androidx.recyclerview.widget.RecyclerView

class EstimatorItemMeasureAdapter: BaseQuickAdapter<EstimatorItemMeasureModel, EstimatorItemMeasureAdapter.VH>() {

    class VH(parent: ViewGroup, var binding: ItemChoosePathDataEstimator1Binding = ItemChoosePathDataEstimator1Binding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Despite its parameter name, the callback receives the model object itself.
     */
    private var itemClick: ((position: EstimatorItemMeasureModel) -> Unit)? = null

    fun itemClick(itemClick: ((position: EstimatorItemMeasureModel) -> Unit)) {
        this@EstimatorItemMeasureAdapter.itemClick = itemClick
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: EstimatorItemMeasureModel?) {
        item?.let { item->
            // Ignores repeated taps within 500 ms
            holder.binding.llRoot.setOnClickListener(object : View.OnClickListener {
                // Recreated on each bind, so the first tap after binding always passes. Ignored
                // taps still refresh it.
                private var lastClick: Long = 0

                override fun onClick(v: View?) {
                    val duration = System.currentTimeMillis() - lastClick
                    lastClick = System.currentTimeMillis()
                    Log.v("BleManager gap1", "gap:${duration}")
                    if (duration >= 500L) {
                        Log.v("BleManager gap1", "invoke:")
                        // Invokes with the item captured at bind time, so the callback gets the
                        // model this row showed when it was last bound.
                        itemClick?.invoke(item)
                    }
                }
            })
            // The title comes from the nested data object, while the value is read directly from
            // the row model.
            holder.binding.title.text = item.data.title
            holder.binding.value.text = item.value
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent = parent)
    }
}
