package v2.bindingadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import java.util.Map;
import java.util.WeakHashMap;

import v2.command.ReplyCommand;

public final class ViewBindingAdapter {

    /** The watcher each edit text got last, removed when the commands are bound again. */
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    /**
     * Text commands of an edit text, each given the whole text: before a change, during it and
     * after it; and a command told when the edit text gains (true) or loses (false) the focus.
     * Null commands are skipped.
     */
    @BindingAdapter(value = {"beforeTextChangedCommand", "onTextChangedCommand", "afterTextChangedCommand", "focusChangeCommand"}, requireAll = false)
    public static void editTextCommand(EditText editText,
                                       final ReplyCommand<String> beforeTextChangedCommand,
                                       final ReplyCommand<String> onTextChangedCommand,
                                       final ReplyCommand<String> afterTextChangedCommand,
                                       final ReplyCommand<Boolean> focusChangeCommand) {
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    beforeTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedCommand != null) {
                    afterTextChangedCommand.execute(s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        WATCHERS.put(editText, watcher);
        if (focusChangeCommand != null) {
            editText.setOnFocusChangeListener((View v, boolean hasFocus) -> focusChangeCommand.execute(hasFocus));
        }
    }
}
