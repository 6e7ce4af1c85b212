package com.v3.plott.ui.dialog.alert

import com.v3.base.ui.BaseViewModel

/**
 * Has no members; it is the type of dlg_alert's viewModel variable.
 */
class AlertViewModel : BaseViewModel()
