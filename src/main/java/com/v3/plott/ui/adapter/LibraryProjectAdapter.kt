/*
 * Binds saved projects to rows showing the name, a device-type icon, a thumbnail and the formatted
 * update time. The thumbnail is either a fixed AR background or the item's stored image bytes
 * decoded to a bitmap, depending on a shared preference and the device type. Drawables are fetched
 * through Static.CONTEXT rather than the row's own context.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ListItemManageBinding
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod
import library.model.BaseStructureModel
import library.utils.ImageUtils
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static

class LibraryProjectAdapter : BaseQuickAdapter<BaseStructureModel, LibraryProjectAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: BaseStructureModel?) {
        item?.let {
            holder.binding.tvProjectName.text = item.name
            // Type 2 gets the miletus icon; type 1 and every other value, zero included, fall back
            // to the cubit icon.
            when (item.devicetType) {
                1 -> {
                    holder.binding.ivType.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.cubit_normal))
                }

                2 -> {
                    holder.binding.ivType.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.miletus_normal))
                }

                else -> {
                    holder.binding.ivType.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.cubit_normal))
                }
            }
            // The AR background is shown only when the AR preference is set (default false) and
            // the type is 1; otherwise the thumb_image bytes are decoded, so a type 2 project
            // always shows its own image.
            if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && item.devicetType == 1) {
                holder.binding.ivThumbnail.setImageDrawable(Static.CONTEXT.getDrawable(R.drawable.ar_bg))
            } else {
                holder.binding.ivThumbnail.setImageDrawable(
                    BitmapDrawable(
                        ImageUtils.byteToBitmap(
                            item.thumb_image
                        )
                    )
                )
            }
            holder.binding.tvProjectTime.text =
                DatabindingMethod.longToStr(item.update_time)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, var binding: ListItemManageBinding = ListItemManageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ))
        : RecyclerView.ViewHolder(binding.root)

}
