/*
 * Single-field data class carrying a BaseStructureModel; equals compares the model.
 */
package com.v3.plott.model

import library.model.BaseStructureModel

data class LibraryMoreOperateModel(val data: BaseStructureModel)
