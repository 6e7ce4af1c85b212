/*
 * Home screen activity: it builds one or two bottom tabs from the "projectType" intent extra,
 * pages between their fragments, and hosts a right-hand settings drawer whose switches mirror
 * stored preferences. initData appends to viewModel.tabRes and viewModel.fragments in the same
 * order, so tab i and page i belong together. The tabSelectPosition LiveData then drives both the
 * tab text styles and the ViewPager page. onResume calls initSettingStatus each time, so the
 * drawer switches are re-read from SharedUtil whenever the screen comes back. The GPS switch goes
 * through VerifycodeDlg instead of writing its flag directly.
 */
package com.v3.plott.ui.activity.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.example.baseble.R.style.tab_select
import com.letsplott.plott.R
import com.ralralio.qingpu.smarttools.databinding.ActHome1Binding
import com.ralralio.qingpu.smarttools.ui.activity.ChangeUnitActivity
import com.ralralio.qingpu.smarttools.ui.activity.SearchActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity
import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialActivity
import com.ralralio.qingpu.smarttools.v2.ui.dialog.VerifycodeDlg
import com.v3.base.ui.BaseActivity
import com.v3.plott.ui.fragment.design.DesignFrg
import com.v3.plott.ui.fragment.library.LibraryFrg
import com.v3.plott.ui.windows.InfoWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.listener.TabLayoutOnPageChangeListener
import library.utils.IntentUtil
import library.utils.PackageInfoUtils
import library.utils.SharedKey
import library.utils.SharedUtil
import library.utils.Static
import v2.base.BAViewModel
import v2.bindingadapter.tablayout.TabRes
import v2.utils.AppToast
import v2.utils.DeviceUtil
import v2.utils.StrUtil
import v2.weight.popupWindow.WindowBuilder

class HomeAct : BaseActivity<ActHome1Binding, HomeVm>() {

    /**
     * Tag strings passed as the second argument of each TabRes; both tabs share the first label
     * only in the one-tab case.
     */
    private val TAB_1 = "TAB_1"
    private val TAB_2 = "TAB_2"
    /**
     * Assigned in both branches of initData, so it is set whatever projectType is.
     */
    lateinit var designFrg: DesignFrg

    /**
     * Created once in initView and reused for every GPS switch check; the GPS listener tests it
     * for null before showing it.
     */
    private var verifycodeDlg: VerifycodeDlg? = null
    /**
     * Built in initView, but only shown and dismissed when projectType is 1.
     */
    lateinit var infoWindow: InfoWindow

    override fun initData() {
        binding.setting.tvVersion.text = getString(R.string.version) + PackageInfoUtils.getVersionName(this)
        viewModel.fragmentManager = supportFragmentManager
        binding.viewModel = viewModel

        // A missing "projectType" key gives 0; with no extras at all, the view model keeps its own
        // value.
        intent?.let {
            if (it.extras != null) {
                viewModel.projectType = it.extras!!.getInt("projectType", 0)
            }
        }

        // Value 1 gives two tabs and two pages (DesignFrg, LibraryFrg); any other value gives one
        // tab and DesignFrg alone.
        if (viewModel.projectType == 1) {
            var tabModel = TabRes(R.string.app_bottom_menu_tab1, TAB_1)
            viewModel.tabRes.add(tabModel)

            tabModel = TabRes(R.string.app_bottom_menu_tab2, TAB_2)
            viewModel.tabRes.add(tabModel)

            // DesignFrg receives the whole intent extras bundle, not only projectType.
            designFrg = DesignFrg.instance(intent.extras)
            viewModel.fragments.add(designFrg)

            viewModel.fragments.add(LibraryFrg())
        } else {
            var tabModel = TabRes(R.string.app_bottom_menu_tab1, TAB_1)
            viewModel.tabRes.add(tabModel)
            designFrg = DesignFrg.instance(intent.extras)
            viewModel.fragments.add(designFrg)
        }
    }

    override fun initView() {
        // Not cancelable, so the hint window below is closed by the timed dismiss, not by the
        // user.
        val builder = WindowBuilder(this).setCancelable(false).setAniType(7)
        infoWindow = InfoWindow(builder)

        // The code dialog of the GPS switch: the right code turns GPS on; closing it without the
        // code turns the switch back off.
        val dlg = VerifycodeDlg()
        dlg.yesClick = {
            SharedUtil.setPreferBool("GPS_STATUS", true)
            dlg.dismiss()
        }
        // Runs on every close. If the code was not accepted, the flag is still false and the
        // switch is set back off, which fires the GPS listener and stores false again.
        dlg.dismissListener = {
            if (!SharedUtil.getPreferBool("GPS_STATUS", false)) {
                binding.setting.aniGps.isChecked = false
            }
        }
        verifycodeDlg = dlg

        binding.viewPager.setPagingEnabled(true)
        // Forwards pager swipes to the tab layout so the selected tab follows the page.
        binding.viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(binding.tabLayout))

        if (viewModel.projectType == 1){
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; the 300 ms
            // wait lets the tab layout create its tabs before the hint is anchored to the second
            // tab's view.
            lifecycleScope.launch {
                delay(300)
                if (binding.tabLayout.tabCount > 1){
                    val tab =  binding.tabLayout.getTabAt(1)!!
                    infoWindow.show(14, tab.customView)
                }
                // The hint stays for about 3000 ms and is dismissed only if it is still showing.
                delay(3000)
                if (infoWindow.isShowing){
                    infoWindow.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the drawer switches with preferences that other screens may have changed.
        initSettingStatus()
    }

    override fun setListener() {
        // Every change restyles all tabs: the selected index gets tab_select, all others
        // tab_normal, then the pager moves to that page.
        viewModel.tabSelectPosition.observe(this, Observer {
            val count = binding.tabLayout.tabCount
            for (i in 0 until count) {
                if (it != null && i == it) {
                    val itemView = binding.tabLayout.getTabAt(i)!!
                    // Each tab's custom view must be a TextView or this cast throws.
                    val tv = itemView.customView as TextView
                    tv.setTextAppearance(tab_select)
                } else {
                    val itemView = binding.tabLayout.getTabAt(i)!!
                    val tv = itemView.customView as TextView
                    tv.setTextAppearance(R.style.tab_normal)
                }
            }
            binding.viewPager.setCurrentItem(it!!)
        })

        // Debounce state kept per button in the listener's closure. The timestamp is updated
        // before the check, so every click resets the window. Example: clicks at 0, 400 and 800
        // ms; the first runs because the stored time starts at 0, and the other two are dropped
        // because each comes 400 ms after the one before.
        var lastCartaManualClick = 0L
        binding.setting.llCartaManual.setOnClickListener {
            val gap = System.currentTimeMillis() - lastCartaManualClick
            lastCartaManualClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")
            // The drawer closes 300 ms later while the next activity is started at once, in the
            // same click.
            lifecycleScope.launch {
                delay(300)
                binding.drawerLayout.closeDrawers()

            }
            val extras = Bundle()
            // The two manual entries open the same activity and differ only by dataType 1 here and
            // 0 below.
            extras.putInt("dataType", 1)
            CubitpdfActivity.instance(this,extras)
        }

        var lastCubitManualClick = 0L
        binding.setting.llCubitManual.setOnClickListener {
            val gap = System.currentTimeMillis() - lastCubitManualClick
            lastCubitManualClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")

            lifecycleScope.launch {
                delay(300)
                binding.drawerLayout.closeDrawers()
            }
            val extras = Bundle()
            extras.putInt("dataType", 0)
            CubitpdfActivity.instance(this,extras)
        }

        var lastTutorialClick = 0L
        binding.setting.llTutorial.setOnClickListener {
            val gap = System.currentTimeMillis() - lastTutorialClick
            lastTutorialClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")

            lifecycleScope.launch {
                delay(300)
                binding.drawerLayout.closeDrawers()
            }
            TutorialActivity.instance(this)
        }

        var lastUnitClick = 0L
        binding.setting.llUnit.setOnClickListener {
            val gap = System.currentTimeMillis() - lastUnitClick
            lastUnitClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")

            lifecycleScope.launch {
                delay(300)
                binding.drawerLayout.closeDrawers()
            }
            IntentUtil.startActivity(this, ChangeUnitActivity::class.java)
        }

        var lastSearchClick = 0L
        binding.ivSearch.setOnClickListener {
            val gap = System.currentTimeMillis() - lastSearchClick
            lastSearchClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")
            val extras = Bundle()
            // Passes the current projectType on so the search screen gets the same mode.
            extras.putInt("projectType", viewModel.projectType)
            IntentUtil.startActivity(this, SearchActivity::class.java, extras)
        }

        var lastSettingClick = 0L
        binding.ivSetting.setOnClickListener {
            val gap = System.currentTimeMillis() - lastSettingClick
            lastSettingClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")
            // The settings icon toggles the right drawer open or shut.
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT)
            } else {
                binding.drawerLayout.openDrawer(Gravity.RIGHT)
            }
        }

        var lastBackClick = 0L
        binding.llBack.setOnClickListener {
            val gap = System.currentTimeMillis() - lastBackClick
            lastBackClick = System.currentTimeMillis()
            Log.v("BleManager gap1", "gap:" + gap)
            if (gap < 500)
                return@setOnClickListener
            Log.v("BleManager gap1", "invoke:")
            finish()
        }

        // The only drawer entry without the 500 ms debounce.
        binding.setting.llSettingDevice.setOnClickListener {
            lifecycleScope.launch {
                delay(300)
                binding.drawerLayout.closeDrawers()
            }

            // Devices without Bluetooth LE get a toast and never reach the scan screen.
            if (!this@HomeAct.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            ) {
                AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported))
            } else {
                val extras = Bundle()
                extras.putBoolean("isShowOta", true)
                extras.putInt("projectType", viewModel.projectType)
                ScanActivity.instance(this, extras)
            }
        }
    }

    private fun initSettingStatus() {
        // Defaults to off when TRUE_BEARING has never been stored; each toggle writes the new
        // value straight back.
        binding.setting.bearSwitchScreen.isChecked = SharedUtil.getPreferBool("TRUE_BEARING", false)
        binding.setting.bearSwitchScreen.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedUtil.setPreferBool("TRUE_BEARING", isChecked)
        }

        // Detaching first keeps the restore below from firing the listener and popping the code
        // dialog on every resume; the listener is then attached again.
        binding.setting.aniGps.setOnCheckedChangeListener(null)
        if (SharedUtil.getPreferBool("GPS_STATUS", false)) {
            binding.setting.aniGps.isChecked = true
        } else {
            binding.setting.aniGps.isChecked = false
        }
        binding.setting.aniGps.setOnCheckedChangeListener { b, isChecked: Boolean ->
            if (isChecked) { //去开启验证码弹窗
                // Checking the switch never writes GPS_STATUS here. It only shows the code
                // dialog, when it is not already visible; the right code writes it. Unchecking
                // clears the flag at once.
                if (verifycodeDlg != null && verifycodeDlg!!.isVisible == false) {
                    verifycodeDlg!!.show(supportFragmentManager, BAViewModel.Tag)
                }
            } else {
                SharedUtil.setPreferBool("GPS_STATUS", false)
            }
        }

        //AR动画
        if (!SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true)) {
            // Inverted mapping: the switch is checked when AR_ANIMATION_SWITCH is false, and that
            // key defaults to true, so the switch starts unchecked.
            binding.setting.aniSwitchScreen.isChecked = true
        } else {
            binding.setting.aniSwitchScreen.isChecked = false
        }

        // SCREEN_ON holds "1" or "0"; a value that StrUtil reports as empty is stored as "1", so
        // the screen-on switch starts checked.
        var screenOn = SharedUtil.getPreferStr(SharedKey.SCREEN_ON)
        if (StrUtil.isEmpty(screenOn)) {
            SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "1")
            screenOn = "1"
        }
        if (screenOn != null && screenOn.equals("1")) {
            binding.setting.switchScreen.isChecked = true
        } else {
            binding.setting.switchScreen.isChecked = false
        }

        binding.setting.switchScreen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "1")
            } else {
                SharedUtil.setPreferStr(SharedKey.SCREEN_ON, "0")
            }
            // Called after the preference write on every toggle, either way.
            DeviceUtil.keepScreenLongLight(this)
        }

        binding.setting.aniSwitchScreen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Stores the inverse of the switch, matching the inverted read above.
                SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, false)
            } else {
                SharedUtil.setPreferBool(SharedKey.AR_ANIMATION_SWITCH, true)
            }
            DeviceUtil.keepScreenLongLight(this)
        }
    }
}
