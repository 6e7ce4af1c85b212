/*
 * Binds demo library entries to rows with a name and one of two image views chosen by widget type,
 * and posts a LibraryAddObjectModel wrapping the item on EventBus when a row is tapped. Each bind
 * sets the visibility of both image views, so a recycled row never keeps the previous item's
 * choice.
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
import com.ralralio.qingpu.smarttools.databinding.ListItemDemoObjectBinding
import com.v3.plott.model.LibraryAddObjectModel
import library.model.BaseStructureModel
import org.greenrobot.eventbus.EventBus

class LibraryObjectDemoAdapter : BaseQuickAdapter<BaseStructureModel, LibraryObjectDemoAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: BaseStructureModel?) {
        item?.let {
            holder.binding.tvName.text = item.name

            if (item.widgetModelType == 4) {
                //类型4展示ivReference，其他展示ivThumb
                holder.binding.ivThumb.visibility = View.GONE
                holder.binding.ivReference.visibility = View.VISIBLE
            } else {
                holder.binding.ivThumb.visibility = View.VISIBLE
                holder.binding.ivReference.visibility = View.GONE
            }
            // Both views are loaded from item.drawable whichever one is visible, so the hidden
            // view still holds the same image.
            Glide.with(holder.binding.ivThumb.context).load(item.drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.binding.ivThumb)
            Glide.with(holder.binding.ivThumb.context).load(item.drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.binding.ivReference)

            // Clicks less than 500 ms apart are ignored
            var lastClick = 0L
            // The stamp belongs to this bind call, so it resets to zero when the row is rebound.
            // The gap is measured from the last tap, ignored ones included, so tapping steadily
            // every 400 ms posts only the first tap.
            holder.binding.llRoot.setOnClickListener {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500L) {
                    Log.v("BleManager gap1", "invoke:")
                    EventBus.getDefault().post(LibraryAddObjectModel(item))
                }
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, var binding: ListItemDemoObjectBinding = ListItemDemoObjectBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ))
        : RecyclerView.ViewHolder(binding.root)

}
