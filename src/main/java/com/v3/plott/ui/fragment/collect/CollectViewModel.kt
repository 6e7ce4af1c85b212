/*
 * An empty view model that parameterises CollectFrg.
 */
package com.v3.plott.ui.fragment.collect

import com.v3.base.ui.BaseViewModel

class CollectViewModel : BaseViewModel()
