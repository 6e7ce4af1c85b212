/*
 * Empty view model; it adds nothing to BaseViewModel.
 */
package com.v3.plott.ui.fragment.rotary900

import com.v3.base.ui.BaseViewModel

class Rotary900ViewModel : BaseViewModel() {


}
