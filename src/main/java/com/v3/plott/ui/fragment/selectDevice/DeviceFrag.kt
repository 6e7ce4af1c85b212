/*
 * Builds the device-selection screen: a popup dialog that can appear after a delay, an
 * auto-looping image banner, and buttons that open other screens with a "projectType" number. The
 * banner starts with one local drawable entry. When the view model's LiveData delivers
 * configuration, server entries replace it. Each server entry's image path comes from its map key
 * and its tap target from its value. Two of the buttons check a stored AR-support flag first and
 * show a toast instead when it is false.
 */
package com.v3.plott.ui.fragment.selectDevice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.data.UrlRoot
import com.domain.bean.BannerBean
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.FragDeviceBinding
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebActivity
import com.v3.base.ui.BaseFragment
import com.v3.plott.ui.activity.home.HomeAct
import com.v3.plott.ui.dialog.psq.PsqDlg
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static
import library.utils.StrUtil
import library.utils.ToastUtils

class DeviceFrag : BaseFragment<FragDeviceBinding, DeviceViewModel>() {
    private var psqDlg: PsqDlg? = null
    private val banners: MutableList<BannerBean> = ArrayList()

    override fun initView() {
        // The dialog is offered only when the "PSQ_SHOW" preference is true, and an unset
        // preference counts as true.
        if (SharedUtil.getPreferBool("PSQ_SHOW",true)) {
            psqDlg = PsqDlg()
            // The show waits one second inside the fragment's lifecycleScope, so it is dropped if
            // that lifecycle ends first; it is also skipped when the activity is gone.
            lifecycleScope.launch {
                delay(1000)
                activity?.supportFragmentManager?.let {
                    if (psqDlg != null) {
                        psqDlg!!.show(it, psqDlg!!.tag)
                    }
                }
            }
        }
        // Seeds the banner with one local entry so it has content before the server list arrives;
        // filePath stays unset, so onBindView loads drawableRes for it.
        banners.clear()
        var bean = BannerBean()
        bean.bannerUrl = "www.vendor.example"
        bean.drawableRes = R.drawable.init_banner
        banners.add(bean)
        binding?.tvSelectDevice?.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding?.tvSelectDevice?.isSelected = true
        binding?.vpAdvertise?.setAdapter(object : BannerImageAdapter<BannerBean>(banners) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                // Server entries carry a filePath and load from it; the seed entry has none and
                // loads its drawable resource instead.
                if (!StrUtil.isBlank(data.filePath)) {
                    Glide.with(activity).load(data.filePath).into(holder.imageView)
                } else {
                    Glide.with(activity).load(data.drawableRes).into(holder.imageView)
                }
            }
        })
        binding?.vpAdvertise?.setIndicator(CircleIndicator(activity))
        binding?.vpAdvertise?.isAutoLoop(true)
        // Lets the banner start and stop its auto-loop with this fragment's lifecycle.
        binding?.vpAdvertise?.addBannerLifecycleObserver(this)
        binding?.vpAdvertise?.setOnBannerListener(OnBannerListener<BannerBean> { bean, position ->
            val bundle = Bundle()
            bundle.putString("url", bean.bannerUrl)
            WebActivity.instance(activity, bundle)
        })
        // Each emission clears the list, including the seed entry, and rebuilds it from the server
        // map.
        viewModel.getBanner().observe(this, Observer {
            res->
            banners.clear()
            res.banners.let {
                // Each map entry becomes one banner: the value is the tap URL and the key names
                // the image file, so key "a" yields a path ending in "/app/statics/banner/a.jpg".
                it.forEach { bannehash->
                    var bean = BannerBean()
                    bean.bannerUrl = bannehash.value
                    bean.filePath = "${UrlRoot.API_PATH}/app/statics/banner/${bannehash.key}.jpg"
                    banners.add(bean)
                }
            }
            // The adapter was built on this same list, so it is handed the rebuilt data and told
            // to redraw.
            binding?.vpAdvertise?.setDatas(banners)
            binding?.vpAdvertise?.adapter?.notifyDataSetChanged()
        })

    }

    override fun initBinding() {}
    override fun initData() {}
    override fun setListener() {
        binding?.carta?.setOnClickListener { view: View? ->
            val intent = Intent(activity, HomeAct::class.java)
            val bundle = Bundle()
            bundle.putInt("projectType", 2)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding?.cubit?.setOnClickListener { view: View? ->
            if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                ToastUtils.ShowToast(Static.CONTEXT.getString(R.string.not_support))
                return@setOnClickListener
            }
            val intent = Intent(activity, HomeAct::class.java)
            val bundle = Bundle()
            bundle.putInt("projectType", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding?.arMeasuring?.setOnClickListener { view: View? ->
            if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                ToastUtils.ShowToast(Static.CONTEXT.getString(R.string.not_support))
                return@setOnClickListener
            }
            val intent = Intent(activity, HomeAct::class.java)
            val bundle = Bundle()
            bundle.putInt("projectType", 3)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Unlike the other project buttons, this one opens the scan screen rather than HomeAct.
        binding?.rotatry?.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putInt("projectType", 5)
            ScanActivity.instance(activity, bundle)
        }
        binding?.support?.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putString("url", "https://www.vendor.example/faq")
            WebActivity.instance(activity, bundle)
        }
    }

}
