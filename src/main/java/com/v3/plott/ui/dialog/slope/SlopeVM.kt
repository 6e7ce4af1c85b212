/*
 * An empty view model whose type parameterises SlopeAlertDlg.
 */
package com.v3.plott.ui.dialog.slope

import com.v3.base.ui.BaseViewModel

class SlopeVM : BaseViewModel()
