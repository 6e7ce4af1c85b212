/*
 * Runs a dialog in which the user types a length and a width on an in-dialog numeric keypad and
 * then creates an object from them. Tapping a field focuses it and slides the keypad panel
 * llBottom in, and the keypad commands edit whichever field has focus through setText. Tapping the
 * image calls done(), which converts both values and sends a CreateObjectModel under
 * "CREATE_OBJECT" through the default Messenger. disMiss() slides the panel out before closing
 * whenever the panel is visible. afterView() must run before any field command, because it loads
 * the animations those commands use.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addObject;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgAddobjectBinding;
import com.ralralio.qingpu.smarttools.v2.model.CreateObjectModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.DeviceUtil;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

@PerActivity
public class AddobjectViewModel extends BDViewModel<DlgAddobjectBinding> {

    /**
     * Tracks the keypad panel's visibility and is GONE until a field is tapped. The field commands
     * read it to decide whether to slide the panel in, and disMiss reads it to decide whether to
     * slide the panel out.
     */
    public ObservableInt bottomShow = new ObservableInt(View.GONE);

    @Inject
    public AddobjectViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Both values are kept as strings so that keypad input can be appended one character at a
     * time; they start empty and show() empties them again.
     */
    public ObservableField<String> length = new ObservableField<>("");
    public ObservableField<String> width = new ObservableField<>("");

    /**
     * Both animations are loaded in afterView; the field commands start the in-animation, and
     * disMiss starts the out-animation while the panel is visible.
     */
    private Animation bottomOutAnim;
    private Animation bottomInAnim;


    public void afterView() {

        bottomOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);

        bottomInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);

        // The image works as the confirm button.
        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                done();
            }
        });

        binding.tvWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor moves to the end after every change, including changes made through
                // the bound field value by the keypad.
                binding.tvWidth.setSelection(binding.tvWidth.getText().toString().length());
            }
        });

        binding.tvLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvLength.setSelection(binding.tvLength.getText().toString().length());

            }
        });


    }

    public ReplyCommand otherClick = new ReplyCommand(() -> {

    });

    public ReplyCommand close = new ReplyCommand(() -> {

        disMiss();

    });


    public void disMiss() {
        // When the panel is visible, the dialog is dismissed and bottomShow reset only when the
        // slide-out ends; otherwise the dialog closes at once. Each call replaces the
        // out-animation's listener.
        if (bottomShow.get() == View.VISIBLE) {
            bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dialog.dismiss();
                    bottomShow.set(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.llBottom.startAnimation(bottomOutAnim);
        } else {
            dialog.dismiss();
        }
    }

    public void done() {
        // An empty or zero value in either field closes the dialog without sending anything. For
        // example, length "2.5" with width "0." sends nothing, because Double.valueOf("0.") is 0.
        if (StrUtil.isEmpty(length.get()) || Double.valueOf(length.get()) == 0 || StrUtil.isEmpty(width.get()) || Double.valueOf(width.get()) == 0) {
            disMiss();
            return;
        }
        // disMiss is called before the model is built, so the dialog starts closing or sliding out
        // before the message is sent.
        disMiss();
        CreateObjectModel createObjectModel = new CreateObjectModel();

        // The length field becomes the model's width and the width field becomes its height, each
        // passed through DistanceUtil.getFtYardToMDis first.
        createObjectModel.setWidth(DistanceUtil.getFtYardToMDis(Double.valueOf(length.get())));
        createObjectModel.setHeight(DistanceUtil.getFtYardToMDis(Double.valueOf(width.get())));

        Messenger.getDefault().send(createObjectModel, "CREATE_OBJECT");
    }


    public ReplyCommand lengthClick = new ReplyCommand(() -> {
        // The panel slides in only on the first field tap; later taps while the panel is visible
        // only move focus.
        if (bottomShow.get() == View.GONE) {
            bottomShow.set(View.VISIBLE);
            binding.llBottom.startAnimation(bottomInAnim);
        }

        // show() turned focus off for this field, so it is switched back on before focus is
        // requested, and the cursor is placed at the end of the text.
        binding.tvLength.setFocusable(true);
        binding.tvLength.setFocusableInTouchMode(true);
        binding.tvLength.setCursorVisible(true);
        binding.tvLength.requestFocus();
        binding.tvLength.setSelection(binding.tvLength.getText().toString().length());

    });
    public ReplyCommand widthClick = new ReplyCommand(() -> {
        if (bottomShow.get() == View.GONE) {
            bottomShow.set(View.VISIBLE);
            binding.llBottom.startAnimation(bottomInAnim);
        }
        // This mirrors lengthClick for the width field, so a field only accepts keypad input after
        // it has been tapped.
        binding.tvWidth.setFocusable(true);
        binding.tvWidth.setFocusableInTouchMode(true);
        binding.tvWidth.setCursorVisible(true);
        binding.tvWidth.requestFocus();
        binding.tvWidth.setSelection(binding.tvWidth.getText().toString().length());

    });


    // Applies a keypad key ("0"-"9", "." or "-1" for delete) to the focused field;
    // at most 10 integer digits and 5 decimal digits are accepted
    private void setText(String str, String tag) {

        // The target field is picked by focus, and length wins if both fields report focus.
        ObservableField<String> text = null;
        if (binding.tvWidth.isFocused()) {
            text = width;
        }
        if (binding.tvLength.isFocused()) {
            text = length;
        }
        if (tag == "-1") {
            // The current text is split at the point, e.g. "12.345" gives ["12","345"], while
            // "12." gives only ["12"] because split drops trailing empty strings.
            String[] va = text.get().split("\\.");
            // Once five decimal digits exist, every key except delete is ignored, so "1.23456"
            // rejects both "7" and ".".
            if (va != null && va.length == 2 && va[1] != null && va[1].length() >= 5 && !str.equals("-1")) {
                return;
            }

            if (str.equals("-1")) {
                // Delete removes the last character but never empties the field, so "12" becomes
                // "1" and "7" becomes "0".
                if (text.get().length() > 1) {
                    text.set(text.get().substring(0, text.get().length() - 1));
                } else {
                    text.set("0");
                }
            } else if (str.equals(".")) {
                // A point typed into an empty field gives "0.", and a second point is ignored.
                if (StrUtil.isEmpty(text.get())) {
                    text.set("0" + str);
                } else if (!StrUtil.isEmpty(text.get()) && text.get().contains(".")) {
                    return;
                } else {
                    text.set(text.get() + str);
                }
            } else {
                if (!StrUtil.isEmpty(text.get())) {
                    // A zero value with no point is replaced by the typed digit instead of being
                    // extended, so "0" followed by "5" gives "5", not "05".
                    if (Double.valueOf(text.get()) == 0 && !text.get().contains(".")) {
                        text.set(str);
                        return;
                    }
                }
                // Ten integer digits with no point block further digits. Once a point is present
                // this check is skipped, so after the point only the five-digit decimal limit
                // applies.
                if (va != null && va[0] != null && va[0].length() >= 10 && !str.equals("-1") && !text.get().contains(".")) {
                    return;
                }
                text.set(text.get() + str);
            }
        }
    }

    /**
     * Each digit key, the delete key ("-1") and the point key go through setText with the same
     * "-1" tag.
     */
    public ReplyCommand num0 = new ReplyCommand(() -> setText("0", "-1"));
    public ReplyCommand num1 = new ReplyCommand(() -> setText("1", "-1"));
    public ReplyCommand num2 = new ReplyCommand(() -> setText("2", "-1"));
    public ReplyCommand num3 = new ReplyCommand(() -> setText("3", "-1"));
    public ReplyCommand num4 = new ReplyCommand(() -> setText("4", "-1"));
    public ReplyCommand num5 = new ReplyCommand(() -> setText("5", "-1"));
    public ReplyCommand num6 = new ReplyCommand(() -> setText("6", "-1"));
    public ReplyCommand num7 = new ReplyCommand(() -> setText("7", "-1"));
    public ReplyCommand num8 = new ReplyCommand(() -> setText("8", "-1"));
    public ReplyCommand num9 = new ReplyCommand(() -> setText("9", "-1"));
    public ReplyCommand del = new ReplyCommand(() -> setText("-1", "-1"));
    public ReplyCommand dot = new ReplyCommand(() -> setText(".", "-1"));


    /**
     * Runs on every show: it clears both fields, makes them non-focusable with hidden cursors
     * until tapped, and stops the system soft keyboard from opening for them.
     */
    public void show() {
        length.set("");
        width.set("");
        binding.tvLength.setFocusable(false);
        binding.tvLength.setFocusableInTouchMode(false);
        binding.tvWidth.setFocusable(false);
        binding.tvWidth.setFocusableInTouchMode(false);
        binding.tvLength.setCursorVisible(false);
        binding.tvWidth.setCursorVisible(false);
        DeviceUtil.disableShowSoftInput(binding.tvLength);
        DeviceUtil.disableShowSoftInput(binding.tvWidth);
    }
}
