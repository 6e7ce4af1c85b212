package com.ralralio.qingpu.smarttools.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable span over a note embed (a voice or an image). A click hands the embed's value key
 * (its identity) and type key ("1" voice, "2" image) to noteSpanClick. The text under it keeps its
 * look: no link colour, no underline.
 */
public abstract class NoteClickSpan extends ClickableSpan {

    private final String valueKey;
    private final String typeKey;

    public NoteClickSpan(String valueKey, String typeKey) {
        this.valueKey = valueKey;
        this.typeKey = typeKey;
    }

    public abstract void noteSpanClick(String valueKey, String typeKey);

    @Override
    public void onClick(@NonNull View widget) {
        noteSpanClick(valueKey, typeKey);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }
}
