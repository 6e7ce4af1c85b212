/*
 * Empty view model that serves as AddCollectDlg's view model type.
 */
package com.v3.plott.ui.dialog.collect

import com.v3.base.ui.BaseViewModel

class CollectVM : BaseViewModel()
