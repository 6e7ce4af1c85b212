/*
 * Shows the rotary settings saved as JSON under the preference key ROTARY900_COLLECT. The user can
 * delete rows or tap one to send it to the device. dataList is the list that gets serialized, and
 * the adapter's items must stay in the same order. Slide and delete events arrive through EventBus
 * on the main thread. A tap maps the model's enums to byte codes, builds a packet with BleCommand
 * and queues it as a BLE characteristic write before navigating back.
 */
package com.v3.plott.ui.fragment.collect

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.alibaba.fastjson.JSONObject
import com.ralralio.qingpu.smarttools.databinding.FragCollectBinding
import com.v3.base.ui.BaseFragment
import com.v3.plott.model.RotaryAngel
import com.v3.plott.model.RotaryModel
import com.v3.plott.model.RotaryOrientation
import com.v3.plott.model.RotarySeed
import com.v3.plott.model.RotaryWorkModel
import com.v3.plott.model.SlideDeleteModel
import com.v3.plott.model.SlideModel
import com.v3.plott.ui.adapter.CollectAdapter
import com.vise.baseble.BleManager
import com.vise.baseble.request.WriteCharacteristicRequest
import library.utils.BleCommand
import library.utils.SharedUtil
import library.utils.StrUtil
import library.weight.slidelayout.SlideLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectFrg : BaseFragment<FragCollectBinding, CollectViewModel>() {

    var adapter = CollectAdapter()
    var dataList = mutableListOf<RotaryModel>()

    override fun initData() {
        val collectString = SharedUtil.getPreferStr("ROTARY900_COLLECT")
        if (!StrUtil.isBlank(collectString)) {
            dataList.addAll(JSONObject.parseArray(collectString, RotaryModel::class.java))
        }
        // Every row starts closed, whatever slide state was saved with it.
        dataList.forEach {
            it.slideOpen = false
        }
    }

    override fun initView() {
        initListView()
        binding.toolbar.setNavigationOnClickListener {
            // The edited list is written back to preferences after each delete and when the
            // toolbar back button is used.
            SharedUtil.setPreferStr("ROTARY900_COLLECT", JSONObject.toJSONString(dataList))
            findNavController().popBackStack()
        }
    }

    private fun initListView() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.clCollect.addItemDecoration(dividerItemDecoration)
        // The adapter gets the same entries in the same order as dataList. delete relies on that
        // order to remove the same entry from both lists.
        adapter.addAll(dataList)
        binding.clCollect.adapter = adapter
        binding.clCollect.adapter?.notifyDataSetChanged()
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.let { setFavorite(it) }
            findNavController().popBackStack()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeSlide(event: SlideModel) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Those rows
        // only have their flag cleared, so after the loop only the row at event.pos is marked
        // open.
        val childCount = adapter.items.size
        (0 until childCount).forEach {
            (binding.clCollect.findViewHolderForAdapterPosition(it)?.itemView as? SlideLayout).let { childView ->
                if (it != event.pos) {
                    if (adapter.items[it].slideOpen)
                        childView?.close()
                    adapter.items[it].slideOpen = false
                } else {
                    adapter.items[it].slideOpen = true
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delete(event: SlideDeleteModel) {
        // The same index is removed from both lists. If they ever fell out of step, the saved JSON
        // would lose a different entry than the one removed on screen.
        adapter.removeAt(event.pos)
        dataList.removeAt(event.pos)
        SharedUtil.setPreferStr("ROTARY900_COLLECT", JSONObject.toJSONString(dataList))
        adapter.notifyDataSetChanged()
    }


    private fun setFavorite(rotaryModel: RotaryModel) {
        // Each enum maps to a byte, and any value that does not match maps to 0. For example,
        // SLOPE, ANGEL_45, SPEED_600 and CCW give 2, 2, 3 and 1.
        val workModel: Byte = when (rotaryModel.workModel) {
            RotaryWorkModel.HOLD -> 1
            RotaryWorkModel.SLOPE -> 2
            RotaryWorkModel.HI -> 3
            else -> 0
        }
        val angel: Byte = when (rotaryModel.angel) {
            RotaryAngel.ANGEL_15 -> 1
            RotaryAngel.ANGEL_45 -> 2
            RotaryAngel.ANGEL_90 -> 3
            RotaryAngel.ANGEL_360 -> 4
            else -> 0
        }
        val speed = when (rotaryModel.speed) {
            RotarySeed.SPEED_300 -> {
                2
            }
            RotarySeed.SPEED_600 -> {
                3
            }
            RotarySeed.SPEED_1200 -> {
                4
            }
            else -> 0
        }.toByte()
        val orientation: Byte = when (rotaryModel.orientation) {
            RotaryOrientation.CCW -> 1
            else -> 0
        }
        val xSlope = rotaryModel.xSlope
        val ySlope = rotaryModel.ySlope
        // The slopes are passed through unchanged, and the resulting packet is queued on the
        // shared BleManager instance.
        val command: ByteArray = BleCommand.sentFavoriteStatus(workModel, angel, speed, orientation, xSlope, ySlope)
        BleManager.instance().addCharacteristicEvent(WriteCharacteristicRequest(null, command))
    }

    override fun initBinding() {}

    override fun setListener() {}
}
