/*
 * Wraps one BaseStructureModel read-only; two instances match when models match.
 */
package com.v3.plott.model

import library.model.BaseStructureModel

data class LibraryObjectModel(val data: BaseStructureModel)
