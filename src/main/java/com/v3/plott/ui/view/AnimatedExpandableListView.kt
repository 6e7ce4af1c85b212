package com.v3.plott.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

/**
 * ExpandableListView whose adapter supplies children through getRealChildView and
 * getRealChildrenCount. Groups open and close through the plain expandGroup and collapseGroup.
 */
class AnimatedExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyleAttr) {

    /**
     * Scrolls until the given child row is on screen, or the group row while the group is
     * collapsed or has no such child (a new path has none: child -1).
     */
    fun scroll(groupPosition: Int, childPosition: Int) {
        val packed = if (childPosition >= 0 && isGroupExpanded(groupPosition)) {
            getPackedPositionForChild(groupPosition, childPosition)
        } else {
            getPackedPositionForGroup(groupPosition)
        }
        val flatPosition = getFlatListPosition(packed)
        if (flatPosition >= 0) {
            smoothScrollToPosition(flatPosition)
        }
    }

    abstract class AnimatedExpandableListAdapter : BaseExpandableListAdapter() {

        abstract fun getRealChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View

        abstract fun getRealChildrenCount(groupPosition: Int): Int

        final override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        final override fun getChildrenCount(groupPosition: Int): Int = getRealChildrenCount(groupPosition)
    }
}
