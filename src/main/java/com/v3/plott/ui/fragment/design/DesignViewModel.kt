/*
 * An empty view model with no state or behaviour of its own.
 */
package com.v3.plott.ui.fragment.design

import com.v3.base.ui.BaseViewModel

class DesignViewModel : BaseViewModel()
