/*
 * Empty view model that fills ProjectMoreDlg's type parameter and holds no state.
 */
package com.v3.plott.ui.dialog.projectMore

import com.v3.base.ui.BaseViewModel

class ProjectMoreVm : BaseViewModel() {
}
