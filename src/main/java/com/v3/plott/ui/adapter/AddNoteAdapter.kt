/*
 * Binds notes into list rows that show a name and a colour swatch, and passes taps on the row or
 * its close icon to callbacks set through delHis and itemClick. Each listener ignores a tap that
 * comes less than 500 ms after the one before it.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralralio.qingpu.smarttools.databinding.ItemNoteBinding
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod
import library.model.NoteModel

class AddNoteAdapter : BaseQuickAdapter<NoteModel, AddNoteAdapter.VH>() {
    /**
     * Both callbacks stay null until registered, and a tap with no callback set does nothing.
     */
    private var delHis: ((NoteModel) -> Unit)? = null
    private var itemClick: ((NoteModel) -> Unit)? = null
    fun delHis(delClick: (NoteModel) -> Unit) {
        delHis = delClick
    }

    fun itemClick(itemClick: (NoteModel) -> Unit) {
        this.itemClick = itemClick
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NoteModel?) {
        // A null item leaves the row's views and listeners as they were from its previous bind.
        item?.let {
            holder.binding.tvName.text = it.name
            // Color.parseColor throws IllegalArgumentException if the string it receives is not a
            // valid colour.
            holder.binding.ivColor.setImageDrawable(
                ColorDrawable(Color.parseColor(DatabindingMethod.getColor(it.color_hex)))
            )

            // A new listener is made on every bind, so its lastClickTime starts at 0 and the first
            // tap on a freshly bound row always passes.
            holder.binding.ivClose.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    val timeInterval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    Log.v("BleManager gap1", "gap:$timeInterval")
                    // lastClickTime is updated even for an ignored tap, so with taps at 0, 300 and
                    // 600 ms only the first fires, because each gap is 300 ms.
                    if (timeInterval >= 500) {
                        //正常处理点击事件
                        Log.v("BleManager gap1", "invoke:")
                        // The note passed is the one captured when the row was bound.
                        delHis?.invoke(it)
                    }
                }
            })
            holder.binding.clItem.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    val timeInterval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    Log.v("BleManager gap1", "gap:$timeInterval")
                    if (timeInterval >= 500) {
                        //正常处理点击事件
                        Log.v("BleManager gap1", "invoke:")
                        itemClick?.invoke(it)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, var binding: ItemNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            parent, ItemNoteBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
