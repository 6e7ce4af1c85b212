/*
 * Binds library entries to rows with a name and a Glide thumbnail, and turns taps into EventBus
 * posts. A tap on the content area posts a LibraryObjectModel and a tap on the more button posts a
 * LibraryMoreOperateModel, each wrapping the bound item.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralralio.qingpu.smarttools.databinding.ListItemObjectBinding
import com.v3.plott.model.LibraryMoreOperateModel
import com.v3.plott.model.LibraryObjectModel
import library.model.BaseStructureModel
import org.greenrobot.eventbus.EventBus

class LibraryObjectAdapter : BaseQuickAdapter<BaseStructureModel, LibraryObjectAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: BaseStructureModel?) {
        item?.let {
            holder.binding.tvName.text = item.name
            // Uses every disk cache level and no transition animation, so recycled rows swap
            // images without a fade.
            Glide.with(holder.binding.ivThumb.context).load(item.thumb_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.binding.ivThumb)
            // Clicks less than 500 ms apart are ignored
            var lastContentClick = 0L
            // The stamp is local to this bind, so it restarts at zero on every rebind and the
            // first tap afterwards always passes.
            holder.binding.flContent.setOnClickListener {
                val gap = System.currentTimeMillis() - lastContentClick
                // The stamp is updated even for ignored taps: taps at t, t+300 and t+700 ms give
                // gaps of 300 and 400, so both later taps are dropped.
                lastContentClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500L) {
                    Log.v("BleManager gap1", "invoke:")
                    EventBus.getDefault().post(LibraryObjectModel(item))
                }
            }
            var lastMoreClick = 0L
            holder.binding.moreOperate.setOnClickListener {
                val gap = System.currentTimeMillis() - lastMoreClick
                lastMoreClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500L) {
                    Log.v("BleManager gap1", "invoke:")
                    EventBus.getDefault().post(LibraryMoreOperateModel(item))
                }
            }
        }
        // This sits outside the null check, so the delete icon is hidden for every row, null item
        // included.
        holder.binding.ivDel.visibility = View.GONE

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, var binding: ListItemObjectBinding = ListItemObjectBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ))
        : RecyclerView.ViewHolder(binding.root)

}
