/*
 * Empty ViewModel for RingFrg; its list data comes from Rotatry900Model instead.
 */
package com.v3.plott.ui.fragment.ring

import com.v3.base.ui.BaseViewModel

class RingViewModel : BaseViewModel() {
}
