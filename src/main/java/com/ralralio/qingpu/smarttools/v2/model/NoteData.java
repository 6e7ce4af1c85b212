/*
 * Holds a note's text and an optional Android Bitmap image. The text starts as an empty string
 * rather than null, the image starts null, and the setters store whatever they are given.
 */
package com.ralralio.qingpu.smarttools.v2.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class NoteData implements Serializable, Cloneable {

    String noteData = "";
    Bitmap noteImage = null;

    public String getNoteData() {
        return noteData;
    }

    public void setNoteData(String noteData) {
        this.noteData = noteData;
    }

    public Bitmap getNoteImage() {
        return noteImage;
    }

    public void setNoteImage(Bitmap noteImage) {
        this.noteImage = noteImage;
    }
}
