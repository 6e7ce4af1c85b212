/*
 * Empty view model for the EmptyRotary dialog, adding nothing to BaseViewModel.
 */
package com.v3.plott.ui.dialog.emptyRotary

import com.v3.base.ui.BaseViewModel

class EmptyRotaryVM : BaseViewModel()
