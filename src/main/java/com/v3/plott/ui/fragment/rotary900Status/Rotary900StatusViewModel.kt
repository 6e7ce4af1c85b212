/*
 * Empty view model for the status screen; it adds nothing to BaseViewModel.
 */
package com.v3.plott.ui.fragment.rotary900Status

import com.v3.base.ui.BaseViewModel

class Rotary900StatusViewModel : BaseViewModel() {
}
