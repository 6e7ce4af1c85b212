package com.v3.plott.model

/**
 * EventBus event: the estimator guide has finished.
 */
data class CompleteEstimatorGuide(val msg: String)
