package com.ralralio.qingpu.smarttools.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a distance typed in an EditText within bounds: setDigits caps the decimal places (the
 * extra ones are dropped), setMax caps the whole value (a larger one is replaced by the maximum).
 * Neither set, the text is left alone.
 */
public class DistanceTextWatcher implements TextWatcher {

    private final EditText editText;
    private int digits = -1;
    private double max = -1;

    public DistanceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public DistanceTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    public DistanceTextWatcher setMax(int max) {
        this.max = max;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        int point = text.indexOf('.');
        if (digits >= 0 && point >= 0 && text.length() - point - 1 > digits) {
            fixed = text.substring(0, digits == 0 ? point : point + digits + 1);
        }
        if (max >= 0) {
            try {
                if (Double.parseDouble(fixed) > max) {
                    fixed = String.valueOf((int) max);
                }
            } catch (NumberFormatException e) {
                // an empty or partial number such as "." is left as typed
            }
        }
        if (!fixed.equals(text)) {
            // Replacing the text calls this watcher again, and then nothing changes.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
