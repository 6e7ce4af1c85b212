/*
 * Empty view model that supplies the add-note dialog's binding variable.
 */
package com.v3.plott.ui.dialog.addNote

import com.v3.base.ui.BaseViewModel

class AddNoteVM : BaseViewModel() {
}
