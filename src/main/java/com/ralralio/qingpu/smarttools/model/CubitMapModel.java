package com.ralralio.qingpu.smarttools.model;

import android.graphics.drawable.Drawable;

/**
 * One choice in the Cubit measuring-mode carousel: its picture and its name.
 */
public class CubitMapModel {
    private final Drawable drawable;
    private final String name;

    public CubitMapModel(Drawable drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
