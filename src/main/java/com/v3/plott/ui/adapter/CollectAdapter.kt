/*
 * Shows saved rotary presets as swipe-to-reveal rows, each with the collect name as its title and
 * a semicolon-joined summary of work mode, angle, X slope, Y slope and speed. Each bind fills the
 * text and installs fresh listeners on the row's SlideLayout and delete button. Opening a slide
 * sets that item's slideOpen flag and posts a SlideModel with the row's position on the default
 * EventBus. A delete tap posts a SlideDeleteModel with the position. The adapter removes nothing
 * itself; it only reports positions through the bus.
 */
package com.v3.plott.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ItemCollectBinding
import com.v3.plott.model.RotaryAngel
import com.v3.plott.model.RotaryModel
import com.v3.plott.model.RotarySeed
import com.v3.plott.model.RotaryWorkModel
import com.v3.plott.model.SlideDeleteModel
import com.v3.plott.model.SlideModel
import androidx.recyclerview.widget.RecyclerView
import library.weight.slidelayout.SlideLayout
import org.greenrobot.eventbus.EventBus

class CollectAdapter: BaseQuickAdapter<RotaryModel, CollectAdapter.VH>() {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    class VH(
        parent: ViewGroup,
        var binding: ItemCollectBinding = ItemCollectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null item binds nothing, so a recycled holder keeps the previous row's text and listeners.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: RotaryModel?) {
        item?.let {
            holder.binding.tvTitle.text = it.collectName

            val stringBuilder = StringBuilder()
            // An unmatched mode appends nothing, but the separator after it is still added, so
            // every field keeps its slot. For example, Normal, ANGEL_45, xSlope 2, ySlope 3 and
            // SPEED_600 produce "<normal text>;<45 in slope format>;2;3;600<rpm suffix>".
            when(it.workModel){
                RotaryWorkModel.Normal ->{
                    stringBuilder.append(context.getString(R.string.rotary_model_normal))
                }

                RotaryWorkModel.HOLD ->{
                    stringBuilder.append(context.getString(R.string.rotary_model_hold))
                }

                RotaryWorkModel.SLOPE ->{
                    stringBuilder.append(context.getString(R.string.rotary_model_slope))
                }

                RotaryWorkModel.HI ->{
                    stringBuilder.append(context.getString(R.string.rotary_model_hi))
                }
                else -> {}
            }

            stringBuilder.append(
                ";"
            )
            // Each angle constant is turned into its degree number, which fills the
            // slope_per_value format string; String.format uses the default locale.
            when(it.angel){
                RotaryAngel.ANGEL_0 ->{
                    stringBuilder.append(String.format(context.getString(R.string.slope_per_value),0))
                }

                RotaryAngel.ANGEL_15 ->{
                    stringBuilder.append(String.format(context.getString(R.string.slope_per_value),15))
                }

                RotaryAngel.ANGEL_45 ->{
                    stringBuilder.append(String.format(context.getString(R.string.slope_per_value),45))
                }

                RotaryAngel.ANGEL_90 ->{
                    stringBuilder.append(String.format(context.getString(R.string.slope_per_value),90))
                }

                RotaryAngel.ANGEL_360 ->{
                    stringBuilder.append(String.format(context.getString(R.string.slope_per_value),360))
                }
                else -> {}
            }
            stringBuilder.append(
                ";"
            )

            stringBuilder.append(it.xSlope)
            stringBuilder.append(
                ";"
            )
            stringBuilder.append(it.ySlope)
            stringBuilder.append(
                ";"
            )

            // The speed number is followed directly by the unit suffix, with no separator between
            // them.
            when(it.speed){
                RotarySeed.SPEED_300 ->{
                    stringBuilder.append(300)
                }

                RotarySeed.SPEED_600 ->{
                    stringBuilder.append(600)
                }

                RotarySeed.SPEED_1200 ->{
                    stringBuilder.append(1200)
                }
                else -> {}
            }
            // Kotlin's lowercase() is locale-invariant, so the suffix does not change with the
            // device language.
            stringBuilder.append(
                context.getString(R.string.rotary_npm_flag).lowercase()
            )

            holder.binding.tvContent.text = stringBuilder.toString()


            // The listener is replaced on every bind because holders are reused across items.
            holder.binding.slide.setOnStateChangeListener(object :
                SlideLayout.OnStateChangeListener {
                override fun onChange(layout: SlideLayout?, isOpen: Boolean) {
                    // The position is read when the event fires, not captured at bind time, so it
                    // follows later inserts and removals; NO_POSITION, such as during a pending
                    // removal, is skipped.
                    val pos = holder.bindingAdapterPosition
                    if (isOpen && pos != RecyclerView.NO_POSITION){
                        // Only opening is recorded here; closing the slide never sets slideOpen
                        // back to false in this listener.
                        this@CollectAdapter.items[pos].slideOpen = true
                        Log.v("closeSlide 0", "postion:${pos}")
                        EventBus.getDefault().post(SlideModel(pos))
                    }
                }

                override fun closeAll(layout: SlideLayout?): Boolean {
                    return false
                }
            })

            // Ignores repeated taps within 800 ms
            holder.binding.tvDelete.setOnClickListener(object : View.OnClickListener {
                // This is a fresh timer for each bind. The first tap always passes, because the
                // gap from 0 is huge.
                private var lastClick: Long = 0

                override fun onClick(v: View?) {
                    val duration = System.currentTimeMillis() - lastClick
                    // The timestamp updates even on ignored taps. So after an accepted tap, taps
                    // 500 ms apart at 500 and 1000 ms are both dropped, because each gap is 500.
                    lastClick = System.currentTimeMillis()
                    Log.v("BleManager gap", "gap:${duration}")
                    val pos = holder.bindingAdapterPosition
                    if (duration >= 800L && pos != RecyclerView.NO_POSITION) {
                        Log.v("BleManager gap", "invoke:")
                        EventBus.getDefault().post(SlideDeleteModel(pos))
                    }
                }
            })
        }
    }

    /**
     * The supplied context is unused; the holder inflates from the parent's context.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent = parent)
    }
}
