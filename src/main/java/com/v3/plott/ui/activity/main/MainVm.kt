/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.v3.plott.ui.activity.main

import com.v3.base.ui.BaseViewModel

class MainVm : BaseViewModel()
