/*
 * Binds a mutable list of CartalistAdaperModel groups to an AnimatedExpandableListView, with each
 * group's distanceList supplying its child rows. Group rows have a name, a color swatch with a
 * fold-out panel of five preset colors, an expand chevron and a delete button; child rows show a
 * title, a value and their own delete button. Views are recycled through a ViewHolder stored in
 * the view tag. Every listener is reattached on each bind, so it captures the current
 * groupPosition. Clicks change the model's flags directly (expand, isAni, expandColor, colorHex)
 * and report to the callbacks registered through the setters.
 */
package com.v3.plott.ui.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.CartaListGroupBinding
import com.ralralio.qingpu.smarttools.databinding.CartaListGroupSubBinding
import com.ralralio.qingpu.smarttools.v2.view.ViewWrapper
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod
import com.v3.plott.model.CartalistAdaperModel
import com.v3.plott.ui.view.AnimatedExpandableListView

import v2.utils.DeviceUtil
import v2.utils.DistanceUtil

class CartaListAdapter(var context: Context) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {
    /**
     * Every method indexes this list directly by group position. Any group whose children are
     * counted or bound needs a non-null distanceList, because those reads use !!.
     */
    var data: MutableList<CartalistAdaperModel> = ArrayList()


    // 点击事件
    private var changeName: ((position: Int, string: String) -> Unit)? = null
    /**
     * Each callback stays null until its setter runs. The click handlers call them with ?., so an
     * unset callback is skipped, but the adapter's own model updates still happen.
     */
    private var expandClick: ((position: Int) -> Unit)? = null
    private var delClick: ((position: Int) -> Unit)? = null
    private var delChildClick: ((position: Int, childPosition: Int) -> Unit)? = null
    /**
     * The argument order here is color first and position second, the reverse of the other
     * callbacks.
     */
    private var colorClick: ((color: String, position: Int) -> Unit)? = null


    /**
     * Registers the callback that receives the edited group name when the keyboard's done action
     * ends editing.
     */
    fun changeName(itemClick: (position: Int, string: String) -> Unit) {
        changeName = itemClick
    }

    fun setExpandClick(itemClick: (position: Int) -> Unit) {
        expandClick = itemClick
    }

    fun setDelClick(itemClick: (position: Int) -> Unit) {
        delClick = itemClick
    }

    fun setDelChildClick(itemClick: (position: Int, childPosition: Int) -> Unit) {
        delChildClick = itemClick
    }

    fun colorClick(itemClick: (color: String, position: Int) -> Unit) {
        colorClick = itemClick
    }

    /**
     * Holds the inflated binding in the row view's tag. Each getter casts the tag back to its own
     * binding type, so a recycled convertView has to come from the same kind of row.
     */
    class ViewHolder<T> {
        var binding: T? = null
    }

    /**
     * One group row per model in data, so an empty list shows no rows.
     */
    override fun getGroupCount() = data.size

    override fun getGroup(groupPosition: Int): Any = data[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Throws if that group's distanceList is null.
        return data[groupPosition].distanceList!![childPosition]

    }

    /**
     * The child count is the size of distanceList. A null list throws here instead of counting as
     * zero.
     */
    override fun getRealChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].distanceList!!.size
    }

    /**
     * Ids are plain positions; for example, the third child of any group has id 2.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Builds or reuses a group row, then reapplies every state from data[groupPosition] and
     * attaches new listeners. A recycled row therefore carries nothing over from the group it
     * showed before.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ViewHolder<CartaListGroupBinding?>
        val binding: CartaListGroupBinding?
        val view: View?
        if (convertView == null) {
            // Inflates with no parent; the list attaches the returned root itself.
            binding = CartaListGroupBinding.inflate(LayoutInflater.from(context), null, false)
            view = binding.root
            holder = ViewHolder()
            holder.binding = binding
            view.tag = holder
        } else {
            // An unchecked cast; it holds as long as the tag was set by the inflate branch above.
            holder =
                convertView.tag as ViewHolder<CartaListGroupBinding?>
            binding = holder.binding
            view = binding?.root
        }

        // 是否初始状态
        if (!data[groupPosition].isPath) {
            // Groups that are not paths get a read-only name with no color picker or delete
            // button. The path branch makes llColor visible again; its height is animated to open
            // it.
            binding?.tvPathName?.isFocusable = false
            binding?.tvPathName?.isFocusableInTouchMode = false
            binding?.tvPathName?.isClickable = false
            binding?.ivColor?.visibility = View.GONE
            binding?.ivClose?.visibility = View.GONE
            binding?.llColor?.visibility = View.GONE
        } else {
            // Path groups get an editable name, a swatch and a delete button. Tapping the name
            // focuses it and opens the soft keyboard.
            binding?.tvPathName?.isFocusable = true
            binding?.tvPathName?.isFocusableInTouchMode = true
            binding?.tvPathName?.isClickable = true
            binding?.ivColor?.visibility = View.VISIBLE
            binding?.ivClose?.visibility = View.VISIBLE
            binding?.llColor?.visibility = View.VISIBLE
            binding?.tvPathName?.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own lastClick, starting at 0. This makes the first tap's
                // gap the whole current time, so the first tap always passes.
                var lastClick: Long = 0
                override fun onClick(view: View?) {
                    val gap = System.currentTimeMillis() - lastClick
                    lastClick = System.currentTimeMillis()
                    Log.v("BleManager gap1", "gap:$gap")
                    // lastClick is updated before the check, so every tap restarts the window.
                    // Taps at 1000, 1300 and 1700 ms give gaps of 300 and 400, so the second and
                    // third taps are both ignored.
                    if (gap >= 500) {
                        Log.v("BleManager gap1", "invoke:")
                        binding?.tvPathName?.isFocusable = true
                        binding?.tvPathName?.isFocusableInTouchMode = true
                        binding?.tvPathName?.requestFocus()
                        DeviceUtil.showSoftInput(
                            binding?.tvPathName?.context!!,
                            binding?.tvPathName!!
                        )
                    }
                }
            })
            binding?.tvPathName?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only action id 6 ends editing: the name loses focusability, the keyboard
                    // hides, and the text is reported with this group's position. Returning true
                    // consumes the action; any other id returns false and is left to the default
                    // handling.
                    if (actionId == 6) {   //关闭输入法
                        binding?.tvPathName?.isFocusable = false
                        binding?.tvPathName?.isFocusableInTouchMode = false
                        binding?.tvPathName?.let { DeviceUtil.hideSoftKeyboard(it.context, it) }
                        changeName?.invoke(groupPosition, v?.text.toString())
                        return true
                    }
                    return false
                }
            })
        }

        // 是否可以删除
        if (data[groupPosition].isStartWheel) {
            // Groups marked isStartWheel show a dimmed (alpha 50 of 255), disabled delete button.
            // mutate() gives this view its own drawable state, so the dimming does not spread to
            // other views that share the resource.
            binding?.ivClose?.drawable?.mutate()?.alpha = 50
            binding?.ivClose?.isEnabled = false
        } else {
            binding?.ivClose?.drawable?.mutate()?.alpha = 255
            binding?.ivClose?.isEnabled = true
        }

        // 颜色 作为默认色
        val colorDrawable = ColorDrawable(
            Color.parseColor(
                DatabindingMethod.getColor(
                    data[groupPosition].colorHex
                )
            )
        )
        // The swatch color is colorHex mapped by DatabindingMethod.getColor and then parsed by
        // Color.parseColor. parseColor throws for a string it cannot parse, so a bad colorHex
        // fails the whole bind.
        binding?.ivColor?.setImageDrawable(colorDrawable)
        binding?.tvPathName?.setText(data[groupPosition].name)
        // The chevron image is reset on every bind; only its rotation tells expanded from
        // collapsed.
        binding?.ivExpand?.setImageResource(R.drawable.chevron_down)
        //设置初始值
        if (!data[groupPosition].isAni) {
            // Expanded shows rotation 0 and collapsed shows 180. This is skipped while isAni is
            // true, so a rebind during the 200 ms animation does not snap the chevron to its end
            // position.
            if (data[groupPosition].expand) {
                binding?.ivExpand?.setRotation(0F)
            } else {
                binding?.ivExpand?.setRotation(180F)
            }
        }

        // 展开
        binding?.ivExpand?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    var animator: ObjectAnimator? = null
                    // The chevron turns 0 to 180 when collapsing and 180 to 0 when expanding,
                    // through ViewWrapper's int "rotation" property. isAni is set before the
                    // animation starts and cleared when it ends or is canceled.
                    if (data[groupPosition].expand) {
                        binding?.ivExpand?.clearColorFilter()
                        binding?.ivExpand?.clearAnimation()
                        data[groupPosition].isAni = true
                        animator = ObjectAnimator.ofInt(
                            ViewWrapper(binding?.ivExpand), "rotation",
                            0, 180
                        ).setDuration(200)
                    } else {
                        binding?.ivExpand?.clearColorFilter()
                        binding?.ivExpand?.clearAnimation()
                        data[groupPosition].isAni = true
                        animator = ObjectAnimator.ofInt(
                            ViewWrapper(binding?.ivExpand), "rotation",
                            180, 0
                        ).setDuration(200)
                    }
                    animator?.start()
                    animator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            data[groupPosition].isAni = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            data[groupPosition].isAni = false
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    // The callback runs before expand is toggled, so it sees the state from before
                    // this tap.
                    expandClick?.invoke(groupPosition)
                    data[groupPosition].expand = !data[groupPosition].expand
                }
            }
        })

        // 选择颜色
        binding?.ivColor?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // The color panel opens from height 0 to 50 dp in 150 ms, or closes back to 0.
                    // expandColor is flipped afterwards, so the next tap runs the other direction.
                    if (!data[groupPosition].expandColor) {
                        val animator: ObjectAnimator = ObjectAnimator.ofInt(
                            ViewWrapper(binding?.llColor), "height",
                            0, DeviceUtil.dip2px(50f)!!
                        ).setDuration(150)
                        animator.start()
                    } else {
                        val animator: ObjectAnimator = ObjectAnimator.ofInt(
                            ViewWrapper(binding?.llColor), "height",
                            DeviceUtil.dip2px(50f)!!, 0
                        ).setDuration(150)
                        animator.start()
                    }
                    data[groupPosition].expandColor = !data[groupPosition].expandColor
                }
            }
        })

        // 颜色1
        binding?.color1?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Each of the five preset buttons reads its color from a string resource,
                    // stores it in colorHex and repaints the swatch at once. It then reports the
                    // color. The panel stays open, and the next bind repaints the swatch from
                    // colorHex.
                    val color = context.getString(R.string.path_color_1)
                    data[groupPosition].colorHex = color
                    // 选中点击的颜色
                    var colorDrawable = ColorDrawable(
                        Color.parseColor(
                            DatabindingMethod.getColor(
                                color
                            )
                        )
                    )
                    binding?.ivColor?.setImageDrawable(colorDrawable)
                    colorClick?.invoke(color, groupPosition)
                }
            }
        })

        // 颜色2
        binding?.color2?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Same steps as preset 1, with the second color resource.
                    val color = context.getString(R.string.path_color_2)
                    data[groupPosition].colorHex = color
                    var colorDrawable = ColorDrawable(
                        Color.parseColor(
                            DatabindingMethod.getColor(
                                color
                            )
                        )
                    )
                    binding?.ivColor?.setImageDrawable(colorDrawable)
                    colorClick?.invoke(color, groupPosition)
                }
            }
        })

        // 颜色3
        binding?.color3?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Same steps as preset 1, with the third color resource.
                    val color = context.getString(R.string.path_color_3)
                    data[groupPosition].colorHex = color
                    var colorDrawable = ColorDrawable(
                        Color.parseColor(
                            DatabindingMethod.getColor(
                                color
                            )
                        )
                    )
                    binding?.ivColor?.setImageDrawable(colorDrawable)
                    colorClick?.invoke(color, groupPosition)
                }
            }
        })

        // 颜色4
        binding?.color4?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Same steps as preset 1, with the fourth color resource.
                    val color = context.getString(R.string.path_color_4)
                    data[groupPosition].colorHex = color
                    var colorDrawable = ColorDrawable(
                        Color.parseColor(
                            DatabindingMethod.getColor(
                                color
                            )
                        )
                    )
                    binding?.ivColor?.setImageDrawable(colorDrawable)
                    colorClick?.invoke(color, groupPosition)
                }
            }
        })

        // 颜色5
        binding?.color5?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Same steps as preset 1, with the fifth color resource.
                    val color = context.getString(R.string.path_color_5)
                    data[groupPosition].colorHex = color
                    var colorDrawable = ColorDrawable(
                        Color.parseColor(
                            DatabindingMethod.getColor(
                                color
                            )
                        )
                    )
                    binding?.ivColor?.setImageDrawable(colorDrawable)
                    colorClick?.invoke(color, groupPosition)
                }
            }
        })

        // 直接删除
        binding?.ivClose?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Only the position is reported; removing the group is left to the callback.
                    // Groups marked isStartWheel never reach this call, because their button is
                    // disabled above.
                    delClick?.invoke(groupPosition)
                }
            }
        })
        // Non-null when the tag's binding is set, which both branches above ensure.
        return view!!
    }

    /**
     * Builds or reuses a child row and fills it from distanceList[childPosition] of the given
     * group. Like the group row, it attaches a new delete listener and reapplies the button state
     * on every bind.
     */
    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ViewHolder<CartaListGroupSubBinding?>
        val binding: CartaListGroupSubBinding?
        val view: View
        if (convertView == null) {
            binding =
                CartaListGroupSubBinding.inflate(LayoutInflater.from(context), null, false)
            view = binding.root
            holder = ViewHolder()
            holder.binding = binding
            view.tag = holder
        } else {
            holder =
                convertView.tag as ViewHolder<CartaListGroupSubBinding?>
            binding = holder.binding
            // Assumes a recycled child row's holder always has a binding, as the inflate branch
            // guarantees.
            view = binding!!.root
        }
        binding?.tvTitle?.text =
            data[groupPosition].distanceList!![childPosition].title
        // 类型2且数据类型1时直接显示原值，否则按距离单位换算显示
        if (data[groupPosition].distanceList!![childPosition].type == 2
            && data[groupPosition].distanceList!![childPosition].dataType == 1
        ) {
            // Items with type 2 and dataType 1 show their value string as is. Every other item is
            // passed through DistanceUtil.getLowDistanceMFeetYardUnit for display.
            binding?.tvValue?.text =
                data[groupPosition].distanceList!![childPosition].value
        } else {
            binding?.tvValue?.text = DistanceUtil.getLowDistanceMFeetYardUnit(
                data[groupPosition].distanceList!![childPosition].value
            )
        }
        binding?.ivClose?.setOnClickListener(object : View.OnClickListener {
            var lastClick: Long = 0
            override fun onClick(view: View?) {
                val gap = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                Log.v("BleManager gap1", "gap:$gap")
                if (gap >= 500) {
                    Log.v("BleManager gap1", "invoke:")
                    // Reports both positions and leaves removing the item to the callback. A
                    // disabled button (isStartWheel) sends nothing.
                    delChildClick?.invoke(groupPosition, childPosition)
                }
            }
        })

        // 删除子目录的删除按钮状态
        if (data[groupPosition].isPath) {
            // Children of path groups have no delete button; children of other groups show one.
            binding?.ivClose?.visibility = View.GONE
        } else {
            binding?.ivClose?.visibility = View.VISIBLE
        }
        // 删除按钮是否可用
        if (data[groupPosition].isStartWheel) {
            // The same isStartWheel rule as the group row: alpha 50 and disabled, or alpha 255 and
            // enabled.
            binding?.ivClose?.drawable?.alpha = 50
            binding?.ivClose?.isEnabled = false
        } else {
            binding?.ivClose?.drawable?.alpha = 255
            binding?.ivClose?.isEnabled = true
        }
        return view
    }

    /**
     * Every child row reports itself selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
