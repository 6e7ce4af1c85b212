/*
 * Immutable wrapper around one BaseStructureModel; equality delegates to that model.
 */
package com.v3.plott.model

import library.model.BaseStructureModel

data class LibraryAddObjectModel(val data: BaseStructureModel)
