/*
 * A frame that switches between an underlined placeholder label and an edit field whose soft
 * keyboard is suppressed, so digits arrive one key at a time through setEditText. Tapping the
 * label shows and focuses the field. Losing focus, or calling showPreView, returns to the label,
 * which shows the typed text or the placeholder. While text changes, value holds the parsed
 * number, or -1 when the field is empty. Each switch is reported to ViewCompleteListener, with
 * false when editing starts and true when the label is back, and every focus change is passed to
 * EditFoucsListener.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

import java.lang.reflect.Method;

import v2.utils.StrUtil;

/**
 * 预编辑框
 */
public class PreEditTextView extends FrameLayout {
    private EditText editView;//编辑框
    private TextView preView;//预选框
    private ViewCompleteListener viewCompleteListener;//事件处理完毕监听
    private EditFoucsListener editFoucsListener;//输入焦点监听
    /**
     * Read from styled attribute index 0. If the attribute is unset, getString yields null and the
     * label shows "<u>null</u>".
     */
    private String preText = "";
    /**
     * -1 marks an empty field. It is reset by init and recomputed after each key in setEditText.
     */
    private double value = -1;

    public PreEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pre_edit_view, this);
        //获取文字
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PreEditTextView);
        // The array is recycled on the next line, so every attribute must be read before that.
        preText = ta.getString(0);
        ta.recycle();
        editView = (EditText) findViewById(R.id.et_view);
        preView = (TextView) findViewById(R.id.pre_view);
        init();
        // Without the keyboard, text only enters through setEditText.
        disableShowInput(editView);
    }

    /**
     * Restores the label state and clears text and value. The listeners are set, not added, so
     * calling this again replaces them instead of stacking them.
     */
    public void init() {
        preView.setText(Html.fromHtml("<u>" + preText + "</u>"));
        editView.setText("");
        value = -1;
        editView.setVisibility(GONE);
        preView.setVisibility(VISIBLE);
        editView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editFoucsListener != null) {
                    editFoucsListener.show(hasFocus);
                }
                // Gaining focus only notifies EditFoucsListener. The switch back to the label
                // happens only on loss of focus.
                if (!hasFocus) {
                    if (!StrUtil.isEmpty(editView.getText())) {
                        preView.setText(editView.getText());
                    } else {
                        preView.setText(Html.fromHtml("<u>" + preText + "</u>"));
                    }
                    preView.setVisibility(VISIBLE);
                    editView.setVisibility(GONE);
                    completeView(true);
                }
            }
        });
        preView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.setVisibility(VISIBLE);
                preView.setVisibility(GONE);
                editView.setFocusable(true);
                // This focus request makes the focus listener report show(true).
                editView.requestFocus();
                completeView(false);
            }
        });

    }

    /**
     * Each setter name is tried by reflection in its own try block. If the first method does not
     * exist, the swallowed exception still lets the second be attempted.
     */
    public void disableShowInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
        try {
            Method method2 = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method2.setAccessible(true);
            method2.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    public void setEditFoucsListener(EditFoucsListener editFoucsListener) {
        this.editFoucsListener = editFoucsListener;
    }

    /**
     * Keys are handled as follows: "-1" deletes the last character, "." adds a decimal point once,
     * and anything else is appended. Keys are ignored unless the field has focus. Example: with
     * "3.14", key "5" gives "3.145" and value 3.145, and a further "9" is dropped because three
     * decimals are already there.
     */
    public void setEditText(String editText) {
        if (editView.isFocused()) {
            // On an empty field, a leading "." is refused, and a delete is ignored so that
            // substring(0, -1) is never reached.
            if (StrUtil.isEmpty(editView.getText().toString()) && (editText.equals(".") || editText.equals("-1"))) {
                return;
            }
            if (editText.equals("-1")) {
                // Drops the last character. For example, "12" becomes "1" with value 1.0, and "1"
                // becomes "" with value -1.
                String text = editView.getText().toString().substring(0, editView.length() - 1);
                editView.setText(text);
                value = StrUtil.isEmpty(text) ? -1 : Double.valueOf(text);
                editView.setSelection(editView.getText().length());
                return;
            }
            if (editView.getText().toString().contains(".")) {
                if (editText.equals(".")) {
                    return;
                }
                // For "5.", split discards the trailing empty part and returns one element, so
                // digits after a fresh point are allowed.
                String[] split = editView.getText().toString().split("\\.");
                if (split != null && split.length == 2 && split[1].length() >= 3) {
                    return;
                }
            }
            // Only digit keys keep the text parseable. Any other text that reaches Double.valueOf
            // throws NumberFormatException.
            editView.setText(editView.getText() + editText);
            editView.setSelection(editView.getText().length());
            // The delete path refreshes value above and returns before reaching here.
            if (StrUtil.isEmpty(editView.getText().toString())) {
                value = -1;
            } else {
                value = Double.valueOf(editView.getText().toString());
            }
        }
    }

    /**
     * Does the same as the focus-loss path, but does nothing unless the field currently holds
     * focus.
     */
    public void showPreView() {
        if (!editView.isFocused()) {
            return;
        }
        if (!StrUtil.isEmpty(editView.getText())) {
            preView.setText(editView.getText());
        } else {
            preView.setText(Html.fromHtml("<u>" + preText + "</u>"));
        }
        preView.setVisibility(VISIBLE);
        editView.setVisibility(GONE);
        completeView(true);
    }

    public double getValue() {
        return value;
    }

    private void completeView(boolean isShow) {
        if (viewCompleteListener!=null){
            viewCompleteListener.complete(isShow);
        }
    }

    public void setViewCompleteListener(ViewCompleteListener viewCompleteListener) {
        this.viewCompleteListener = viewCompleteListener;
    }

    /**
     * True while the label, not the edit field, is showing.
     */
    public boolean isShowPreView() {
        return preView.getVisibility()==VISIBLE;
    }
}
