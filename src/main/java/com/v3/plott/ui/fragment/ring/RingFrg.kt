/*
 * Shows a single-choice list of ringtones taken from the activity-scoped Rotatry900Model, plays a
 * preview of each tapped one, and saves the choice when the toolbar navigation button is pressed.
 * initData reads the caller's origin code and earlier URI and sets rotatry900Vm, which
 * initListView reads, so it must run first or the lateinit access throws. currentUrl and
 * currentName hold the selection between the item click and the back handler, which writes them to
 * one of two preference key pairs.
 */
package com.v3.plott.ui.fragment.ring

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.v3.base.ui.BaseFragment
import com.ralralio.qingpu.smarttools.databinding.FragRingBinding
import com.v3.plott.ui.activity.Rotatry900.Rotatry900Model
import com.v3.plott.ui.adapter.RingAdapter
import library.utils.SharedUtil

/**
 * 铃声列表
 */
class RingFrg : BaseFragment<FragRingBinding, RingViewModel>() {
    lateinit var rotatry900Vm: Rotatry900Model
    var adapter: RingAdapter = RingAdapter()

    /** 哪里通过过来的 0-运动设置 ,1-设备铃声  **/
    var COME_FROM: Int = -1
    var currentUrl: String = ""
    var currentName: String = ""
    private var ringtone: Ringtone? = null

    override fun initBinding() {
    }

    override fun initView() {
        initListView()
        binding.toolbar.setNavigationOnClickListener {
            // Any other COME_FROM, including the default -1, saves nothing and only pops back.
            when (COME_FROM) {
                0 -> {
                    SharedUtil.setPreferStr("OPERATE_SET_UP_RING_URI", currentUrl)
                    SharedUtil.setPreferStr("OPERATE_SET_UP_RING_NAME", currentName)
                }

                1 -> {
                    SharedUtil.setPreferStr("EQUIPMENT_RING_URI", currentUrl)
                    SharedUtil.setPreferStr("EQUIPMENT_RING_URI_NAME", currentName)
                }
            }
            findNavController().popBackStack()
        }

    }

    private fun initListView() {

        val mData = rotatry900Vm.ringData
        for (item in mData) {
            // With no matching url, nothing is checked and currentName stays empty.
            item.isCheck = item.url.toString() == currentUrl
            if (item.isCheck) currentName = item.title.toString()
        }




        adapter.addAll(mData)
        binding.clRing.adapter = adapter
        binding.clRing.adapter?.notifyDataSetChanged()
        adapter.setOnItemClickListener { adapter, view, position ->

            for (item in adapter.items) {
                item.isCheck = (false)
            }
            adapter.items[position].isCheck = (true)
            binding.clRing.adapter?.notifyDataSetChanged()

            currentUrl = adapter.items[position].url.toString()
            currentName = adapter.items[position].title.toString()

            // Stops the previous preview so only one ringtone plays at a time.
            ringtone?.stop()
            ringtone = RingtoneManager.getRingtone(activity, Uri.parse(currentUrl))
            ringtone?.play()


        }

    }

    override fun initData() {

        val arguments: Bundle? = bundle
        arguments?.let {
            COME_FROM = arguments.getInt("COME_FROM", -1)
            currentUrl = arguments.getString("RING_URI", "")

        }

        rotatry900Vm = ViewModelProvider(requireActivity()).get(Rotatry900Model::class.java)
    }


    override fun onDestroyView() {
        // Stops playback so the preview does not outlive the view.
        ringtone?.stop()
        ringtone = null
        super.onDestroyView()
    }

    override fun setListener() {
    }
}
