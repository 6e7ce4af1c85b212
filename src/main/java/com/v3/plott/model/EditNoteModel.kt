/*
 * Data class wrapping a replaceable NoteModel; equality and hashing follow that note.
 */
package com.v3.plott.model

import library.model.NoteModel

data class EditNoteModel(var note: NoteModel)
