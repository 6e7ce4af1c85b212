package com.v3.plott.model

/**
 * EventBus event: ConnectDlg was closed after a scan.
 */
data class BleScanCompleteModel(val msg: String)
