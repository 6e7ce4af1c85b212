/*
 * Holds the home screen's tab state: the fragment list, the tab resources, and LiveData for the
 * page limit, which starts at 2, and the selected tab, which starts at 0.
 */
package com.v3.plott.ui.activity.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.v3.base.ui.BaseViewModel
import v2.bindingadapter.tablayout.TabRes
import v2.command.ReplyCommand

class HomeVm : BaseViewModel() {

    lateinit var fragmentManager: FragmentManager
    var projectType: Int = 0
    val fragments: MutableList<Fragment> = ArrayList<Fragment>()
    var tabRes: MutableList<TabRes> = ArrayList()
    val pageLimit = MutableLiveData(2)
    val tabSelectPosition = MutableLiveData(0)

    /**
     * Uses postValue, so a selection from any thread reaches tabSelectPosition asynchronously.
     */
    var onTabSelectedCommand = ReplyCommand<Int>(consumer = { tabSelectPosition.postValue(it) })

}
