/*
 * The constructor builds the boxes and the hidden field and ties them by a TextWatcher. Every edit
 * of the field, whether typed or from clear(), goes to showContent, which copies one character
 * into each box, animates the boxes that changed and then calls the listener. The field's text is
 * the only state, and the boxes only mirror it.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import v2.utils.DeviceUtil;

/**
 * Code entry: a row of BOX_COUNT boxes, one character each. The typing goes to a hidden EditText;
 * a tap on the row opens the keyboard. Each new character springs into its box. The listener
 * hears every change, and onComplete once all boxes are filled.
 */
public class JellyBoxLayout extends LinearLayout {

    /**
     * Sets the number of boxes, the field's length limit and the length at which onComplete fires.
     */
    private static final int BOX_COUNT = 4;

    public interface OnTextChangeListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private final TextView[] boxes = new TextView[BOX_COUNT];
    private final EditText editText;
    private OnTextChangeListener textChangeListener;

    public JellyBoxLayout(Context context) {
        this(context, null);
    }

    public JellyBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = DeviceUtil.dip2px(48);
        int margin = DeviceUtil.dip2px(6);
        int color = context.getColor(R.color.app_theme_background_169CC4);
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(color);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(DeviceUtil.dip2px(2), color);
            background.setCornerRadius(DeviceUtil.dip2px(6));
            box.setBackground(background);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(box, params);
            boxes[i] = box;
        }
        // The hidden field takes the typing; it stays 1 px so it can hold the focus.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Keeps the text at most BOX_COUNT long, so no character goes unshown and the completion
        // check can use equality.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        // Transparent text keeps the typed characters visible only in the boxes.
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(1, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only the finished text is needed, so the other two callbacks are left empty.
            @Override
            public void afterTextChanged(Editable s) {
                showContent(s.toString());
            }
        });
        setOnClickListener(v -> DeviceUtil.showSoftInput(getContext(), editText));
    }

    public void setTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Empties every box.
     */
    public void clear() {
        // This goes through the TextWatcher too, so the listener hears onTextChange with an empty
        // string.
        editText.setText("");
    }

    /**
     * Box i shows character i or nothing, and a box is animated only when it gets a new character.
     * Typing c after ab animates box 2 alone, while deleting a character clears a box without
     * animation.
     */
    private void showContent(String content) {
        for (int i = 0; i < BOX_COUNT; i++) {
            String old = boxes[i].getText().toString();
            String now = i < content.length() ? String.valueOf(content.charAt(i)) : "";
            boxes[i].setText(now);
            if (!now.isEmpty() && !now.equals(old)) {
                jelly(boxes[i]);
            }
        }
        if (textChangeListener != null) {
            textChangeListener.onTextChange(this, content);
            // onComplete follows onTextChange and fires on any change that leaves the text full,
            // such as replacing a character, so it can come more than once.
            if (content.length() == BOX_COUNT) {
                textChangeListener.onComplete(this, content);
            }
        }
    }

    private void jelly(View box) {
        // The box starts 1.3 times wide and 0.7 times tall, then springs back to normal size in
        // 300 ms. The overshoot makes it pass size 1 briefly before it settles.
        box.setScaleX(1.3f);
        box.setScaleY(0.7f);
        box.animate().scaleX(1f).scaleY(1f).setDuration(300)
                .setInterpolator(new OvershootInterpolator(3f)).start();
    }
}
