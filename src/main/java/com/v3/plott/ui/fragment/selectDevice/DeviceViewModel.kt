/*
 * Fetches service configuration through Repository inside the base class's launchUI helper and
 * posts its data to a LiveData that getBanner returns at once. The second lambda only prints what
 * it receives, leaving the LiveData unchanged.
 */
package com.v3.plott.ui.fragment.selectDevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.domain.bean.ServiceConfig
import com.v3.base.ui.BaseViewModel
import com.v3.plott.network.Repository

public  class DeviceViewModel : BaseViewModel(){
    private val configData by lazy { MutableLiveData<ServiceConfig.DataBean>() }
    private val repository by lazy { Repository() }
    public fun getBanner() : LiveData<ServiceConfig.DataBean>{
        launchUI ({
            val bean = repository.getConfig()
            configData.value = bean.data
        },{
            println(it)
        })

        return configData
    }

}
