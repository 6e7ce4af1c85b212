/*
 * Binds ring options to rows showing a title and a check mark that follows each item's isCheck
 * flag.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralralio.qingpu.smarttools.databinding.ItemRingBinding
import com.v3.plott.model.RingModel

class RingAdapter : BaseQuickAdapter<RingModel, RingAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: RingModel?) {
        item?.apply {
            holder.binding.tvTitle.text = item.title
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the check toggles; a null item leaves the row as it was last bound.
            holder.binding.ivCheck.visibility = if (item.isCheck) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, var binding: ItemRingBinding = ItemRingBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ))
        : RecyclerView.ViewHolder(binding.root)

}
