package com.v3.plott.ui.windows

import android.view.View
import android.widget.LinearLayout
import com.ralralio.qingpu.smarttools.databinding.WindowInfo1Binding
import com.v3.base.ui.BaseWindow
import v2.weight.popupWindow.WindowBuilder

/**
 * Hint bubble whose pointer (sharpview) sits under the anchor's middle. The caller dismisses it.
 */
class InfoWindow(builder: WindowBuilder) : BaseWindow<WindowInfo1Binding>(builder) {

    override fun initData() {}

    override fun initView() {}

    override fun setListener() {}

    /**
     * Example: an anchor at x = 200 and 100 wide, with a 20 wide pointer, puts the pointer at
     * 200 + 50 - 50 - 10 = 190.
     */
    override fun show(direction: Int, anchorView: View?) {
        super.show(direction, anchorView)
        val position = IntArray(2)
        anchorView?.getLocationOnScreen(position)
        val anchorWidth = anchorView?.width ?: 0
        (binding.sharpview.layoutParams as LinearLayout.LayoutParams).leftMargin =
            position[0] + anchorWidth / 2 - 50 - binding.sharpview.width / 2
    }
}
