package com.v3.plott.model

/**
 * EventBus event: an estimator calculation named name was saved or deleted.
 */
data class EstimatorHistoryModel(val name: String)
