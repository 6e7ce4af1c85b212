/*
 * A centered dialog that cannot be cancelled collects one usage answer plus device identity and
 * location into an AsqBean, then submits it as JSON through the view model. initView fills the
 * bean with an ID, the model and the OS release, waits 500 ms and then asks for location
 * permissions. When permission is granted, getLocation writes last-known coordinates and registers
 * single-update listeners that overwrite them later. setListener wires three mutually exclusive
 * checkboxes that set usage and enable submit, and switches among the root, error and feedback
 * panels from the submit callbacks.
 */
package com.v3.plott.ui.dialog.psq

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.domain.bean.AsqBean
import com.ralralio.qingpu.smarttools.databinding.DlgPsqBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.v3.base.ui.BaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.utils.SharedUtil
import java.util.UUID

class PsqDlg : BaseDialog<DlgPsqBinding, PsqVM>() {

    /**
     * Assigned in initView and changed in place by later location callbacks, so the JSON built at
     * submit holds whatever coordinates arrived last.
     */
    private lateinit var asqBean: AsqBean
    private lateinit var rxPermissions: RxPermissions
    /**
     * Holds the manager that received the listeners so onDestroy unregisters from that same
     * instance; it stays null if getLocation never runs.
     */
    private var activeLocationManager: LocationManager? = null
    private val locationListeners = mutableListOf<LocationListener>()

    override fun onDestroy() {
        // Cancels single updates that have not fired yet, so no callback writes into the bean
        // after the dialog is gone; with no listeners this does nothing.
        locationListeners.forEach { activeLocationManager?.removeUpdates(it) }
        locationListeners.clear()
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun setAniGravity(): Int = Gravity.CENTER

    override fun initView() {
        isCancelable = false
        asqBean = AsqBean()
        asqBean.uid = getAndroidID()
        asqBean.manufacturer = android.os.Build.MODEL
        asqBean.phoneVersion = android.os.Build.VERSION.RELEASE
        activity?.let {
            rxPermissions= RxPermissions(it)
        }
        lifecycleScope.launch {
            // The permission callback only calls getLocation on true, which RxPermissions emits
            // for request() only when every listed permission is granted.
            delay(500)
            rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { it ->
                        if (it){
                            getLocation()
                        }
                    }
        }
    }
    /**
     * 初始化定位
     */
    private fun getLocation( ) {
        // 获取LocationManager 实例
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        activeLocationManager = locationManager
        /**
         * 通过LocationManager的getProviders方法获得系统当前可以支持的位置信息提供者信息（provider）。
         * getProviders包含了支持的位置信息提供者的名称（Provider），例如LocationManager.GPS_PROVIDER ，
         * LocationManager.NETWORK_PROVIDER。
         * 这里主要使用LocationManager.NETWORK_PROVIDER和LocationManager.GPS_PROVIDER
         */
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Passing true returns only enabled providers, so a disabled GPS leaves GPS_PROVIDER
            // null.
            val providers: List<String> = locationManager.getProviders(true)
            val GPS_PROVIDER =
                if (providers.contains(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER else null
            //网络信息提供者的名称。
            val NETWORK_PROVIDER =
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else null

            // With no enabled provider nothing is recorded, and latitude and longitude keep
            // whatever AsqBean starts with.
            if (providers.size != 0) {
                /**
                 * 获取上一次的位置信息
                 * 调用getLastKnownLocation 方法，通过字符串存入LocationManager的提供者名称给该方法，
                 * 即可得到一个Location 类型的数据，包括了上一次该提供者的位置信息
                 */
                val location_gps: Location? = GPS_PROVIDER?.let { locationManager.getLastKnownLocation(it) }
                val location_network: Location? = NETWORK_PROVIDER?.let { locationManager.getLastKnownLocation(it) }
                if (location_gps != null) {
                    // 记录上一次的经纬度
                    asqBean.latitude="${location_gps.latitude}"
                    asqBean.longitude="${location_gps.longitude}"
                }
                // Checked after GPS, so when both providers have a last fix the network values
                // overwrite the GPS ones.
                if (location_network != null) {
                    // 记录上一次的经纬度
                    asqBean.latitude="${location_network.latitude}"
                    asqBean.longitude="${location_network.longitude}"
                }
                // 请求一次位置更新，收到后记录经纬度
                if (GPS_PROVIDER != null) {
                    // The two single updates can arrive in either order, and each overwrites both
                    // fields, so the later callback decides the submitted position.
                    val gpsListener = LocationListener {
                        asqBean.latitude="${it.latitude}"
                        asqBean.longitude="${it.longitude}"
                        Log.v("locationManager1", ":" + it.latitude);
                        Log.v("locationManager1", ":" + it.longitude);
                    }
                    locationListeners.add(gpsListener)
                    // A null Looper delivers the callback on the calling thread's looper, which is
                    // the main thread because the permission result is observed there.
                    locationManager.requestSingleUpdate(GPS_PROVIDER , gpsListener, null)
                }
                if (NETWORK_PROVIDER != null) {
                    val networkListener = LocationListener {
                        asqBean.latitude="${it.latitude}"
                        asqBean.longitude="${it.longitude}"
                        Log.v("locationManager2", ":" + it.latitude);
                        Log.v("locationManager2", ":" + it.longitude);
                    }
                    locationListeners.add(networkListener)
                    locationManager.requestSingleUpdate(NETWORK_PROVIDER , networkListener, null)
                }
            }
        }
    }

    override fun setListener() {
        binding?.apply {
            exit.setOnClickListener {
                dismiss()
            }
            errorExit.setOnClickListener {
                dismiss()
            }
            submit.setOnClickListener {
                // The success callback stores false under PSQ_SHOW and then shows the feedback
                // panel; the failure callback shows the error panel. Both run inside
                // lifecycleScope.
                viewModel.submitPsq(JSON.toJSONString(asqBean), {
                    lifecycleScope.launch{
                        SharedUtil.setPreferBool("PSQ_SHOW",false)
                        feedback()
                    }
                }, {
                    lifecycleScope.launch{
                        error()
                    }
                })
            }
            //        未设置时根据需求初始化选择的状态
            llRoot.visibility=View.VISIBLE
            llError.visibility=View.GONE
            llFeedback.visibility=View.GONE
            submit.isEnabled=false
            // Checking a box clears the other two. Their listeners then fire with isChecked false
            // and only re-run checkIsEnable, so usage keeps the text of the box just checked.
            // Unchecking the only checked box leaves usage unchanged but disables submit.
            cb1.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    asqBean.usage= tv1.text.toString().trim()
                    cb2.isChecked=false
                    cb3.isChecked=false
                }
                checkIsEnable()
            }
            cb2.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    asqBean.usage= tv2.text.toString().trim()
                    cb1.isChecked=false
                    cb3.isChecked=false
                }
                checkIsEnable()
            }
            cb3.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    asqBean.usage= tv3.text.toString().trim()
                    cb1.isChecked=false
                    cb2.isChecked=false
                }
                checkIsEnable()
            }
        }
    }

    private fun getAndroidID(): String {
        val androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        // A null ID falls back to the value built by getUUID.
        if (androidId==null){
            return getUUID()
        }
        return androidId
    }

    private fun checkIsEnable() {
        binding?.apply {
            // Enabled exactly when at least one box is checked.
            submit.isEnabled=cb1.isChecked||cb2.isChecked||cb3.isChecked
        }
    }
    fun feedback(){
        binding?.apply {
            llRoot.visibility=View.GONE
            llError.visibility=View.GONE
            llFeedback.visibility=View.VISIBLE
        }
    }
    fun error(){
        binding?.apply {
            llRoot.visibility=View.GONE
            llError.visibility=View.VISIBLE
            llFeedback.visibility=View.GONE
        }
    }

    private fun getUUID(): String {
        // String concatenation, not addition: each term appends one digit, the field length modulo
        // 10. For example, a BOARD of length 12 appends 2, so the result is "35" followed by 13
        // digits.
        var m_szDevIDShort = "35" + //we make this look like a valid IMEI
                Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13 位
        var serial: String
        try {
            serial = Build.SERIAL
            // The two hash codes become the high and low 64 bits, so the same build fields and
            // serial always give the same string.
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            // If reading SERIAL throws, a fixed string replaces it, so only the high bits still
            // vary by device.
            serial = "serial";
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        }
    }
}
