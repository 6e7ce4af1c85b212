/*
 * Holds one BaseStructureModel; data class equality compares only that model.
 */
package com.v3.plott.model

import library.model.BaseStructureModel

data class LibraryCreateObjectModel(val data: BaseStructureModel)
