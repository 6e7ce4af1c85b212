/*
 * Holds one item of a PDF export page: its heading, kind, colour, widget name, position counters,
 * the bitmap drawn for it, and the measurement and note lists it prints. Producers fill it through
 * the setters and the package-private fields, and the page layout reads back the title, type,
 * bitmap, page index and measurements.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.graphics.Bitmap;

import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.ralralio.qingpu.smarttools.v2.model.NoteData;

import java.util.ArrayList;
import java.util.List;

import library.model.NoteModel;

/**
 * One item of a PDF export page. type: 0 path, 1 object, 2 calculation values, 3 section heading,
 * 4 notes. bitmapInPageIndex stays -1 until pagination places the item's bitmap on a page.
 * Equality is identity, so page lists can tell items apart.
 */
public class NewPdfItemPageData {
    /**
     * These four fields are package-private, so code in this package can read or set them without
     * the accessors.
     */
    String title;
    int type;
    boolean emptyData;
    int color;
    private String widgetName;
    private int index;
    private int totalIndex;
    private Bitmap bitmap;
    private int bitmapInPageIndex = -1;
    private List<MeasurementData> data = new ArrayList<>();
    /**
     * The note lists have no accessors here; they start empty and are reached only through these
     * package-private fields.
     */
    List<NoteData> noteData = new ArrayList<>();
    List<NoteModel> noteModels = new ArrayList<>();

    public NewPdfItemPageData() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEmptyData() {
        return emptyData;
    }

    public void setEmptyData(boolean emptyData) {
        this.emptyData = emptyData;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotalIndex(int totalIndex) {
        this.totalIndex = totalIndex;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getBitmapInPageIndex() {
        return bitmapInPageIndex;
    }

    public void setBitmapInPageIndex(int bitmapInPageIndex) {
        this.bitmapInPageIndex = bitmapInPageIndex;
    }

    /**
     * Returns the list itself, not a copy, so callers add measurements in place; it starts empty
     * and has no setter, so it is never null.
     */
    public List<MeasurementData> getData() {
        return data;
    }
}
