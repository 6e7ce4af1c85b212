package com.v3.plott.model

/**
 * EventBus event from AddCollectDlg: the name to save the current rotary settings under.
 */
data class CollectModel(val name: String)
