/*
 * Backs the distance-alarm dialog with an on-screen numeric keypad. Each digit, dot and delete
 * command feeds setText, which edits the value string under length and format limits and then
 * refreshes the unit label and confirm icon. show() must run before each display to reload the
 * saved alarm distance, and afterView() must run after binding to attach the listeners. done()
 * validates the entry, turns the alarm on, stores the converted distance and broadcasts
 * completion, while disMiss() slides the keypad out before closing when it is showing.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDiatancealarmBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.servise.SmartWheelConfig;
import library.utils.DeviceUtil;
import library.utils.Static;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

@PerActivity
public class DiatancealarmViewModel extends BDViewModel<DlgDiatancealarmBinding> {
    /**
     * Alarm distance read from SmartWheelConfig in show(); zero means no alarm has been set.
     */
    private double saveValue = 0.0;
    public ObservableField<String> value = new ObservableField("");
    public ObservableField<String> sure = new ObservableField(Static.CONTEXT.getString(com.ralralio.qingpu.smarttools.R.string.set));
    public ObservableField<String> unit = new ObservableField(library.utils.Static.CONTEXT.getString(R.string.units));
    public ObservableField<String> sucInfo = new ObservableField("0");
    /**
     * Visibility of the keypad area llBottom: it starts hidden, distanceClick makes it visible,
     * and it is hidden again after the slide-out animation ends.
     */
    public ObservableInt bottomShow = new ObservableInt(View.GONE);

    @Inject
    public DiatancealarmViewModel(RxAppCompatActivity act) {
        super(act);
    }

    public void afterView(){
        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });
        binding.tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keep the cursor at the end after every text change, since the keypad only
                // appends or removes trailing characters.
                binding.tvDistance.setSelection(binding.tvDistance.getText().toString().length());
            }
        });
    }

    // EVENT
    public ReplyCommand otherClick = new ReplyCommand(() -> {

    });
    public ReplyCommand changeUnit = new ReplyCommand(() -> {
        Messenger.getDefault().sendNoMsg("DISTANCE_ALERT_CHANGEUNIT");
    });

    public ReplyCommand close = new ReplyCommand(() -> {
        disMiss();
    });

    public void disMiss(){
        if(bottomShow.get() == View.VISIBLE){
            // A fresh listener replaces the previous one on each call, so dismissal waits for the
            // slide-out to finish and runs once per animation.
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

    // 距离点击事件
    public ReplyCommand distanceClick = new ReplyCommand(() -> {
        // Only reveals the keypad when it is hidden; taps while it is already open do nothing.
        if(bottomShow.get() == View.GONE){
            binding.tvDistance.setCursorVisible(true);
            bottomShow.set(View.VISIBLE);
            binding.llBottom.startAnimation(this.bottomInAnim);
            binding.tvDistance.setSelection(binding.tvDistance.getText().toString().length());
            binding.tvDistance.setHint("");
        }
    });

    public void done() {
        // Empty input, or any value that parses to zero such as "0." or "0.00", leaves the dialog
        // open and the alarm unchanged.
        if(StrUtil.isEmpty(value.get()) ||Double.valueOf(value.get()).doubleValue() == 0){
            return;
        }

        disMiss();

        // The alarm settings are written right away, even while disMiss() may still be running the
        // slide-out animation.
        SmartWheelConfig.getInstance().setAlertDistanceON(true);
        Messenger.getDefault().sendNoMsg("DISTANCE_ALERT_CHANGEUNIT_COMPLETE");

        if(StrUtil.isEmpty(value.get()) ||Double.valueOf(value.get()).doubleValue() == 0) {
            SmartWheelConfig.getInstance().setAlertDistance(0.0);
        } else {
            // Stores the entry passed through DistanceUtil.getFtYardToMDis; show() turns the
            // stored number back with getDistanceMFeetYadWithoutUnit.
            SmartWheelConfig.getInstance().setAlertDistance(DistanceUtil.getFtYardToMDis(Double.valueOf(value.get())));
        }
    }

    private void setText(String key,String lengthStr){
        // Every keypad command passes the literal "-1", and identical string literals refer to the
        // same interned String, so this identity check holds for all of them.
        if(lengthStr == "-1"){
            String[] values =  value.get().split("\\.");
            if(values != null && values.length == 2){
                String value2 = values[1];
                // Caps the fractional part at five digits for digit and dot keys, while delete is
                // still allowed. For example, "1.23456" ignores a further "7".
                if(value2 != null && value2.length() >= 5 && !key.equals("-1")) return;
            }
            if(key.equals("-1")){
                // Delete trims the last character, and removing the only character leaves "0"
                // rather than an empty field; for example, "7" becomes "0".
                if(value.get().length() > 1){
                    value.set(value.get().substring(0, value.get().length() - 1));
                } else {
                    value.set("0");
                }
            }else{
                if(key.equals(".")){
                    if(StrUtil.isEmpty(value.get())){
                        // A dot on an empty field gives "0.", and a second dot is ignored.
                        value.set("0"+ key);
                    } else{
                        if(StrUtil.isEmpty(value.get()) || !value.get().contains(".")){
                            value.set(value.get() + key);
                        } else {
                            return;
                        }
                    }
                } else {
                    // A digit replaces a lone zero with no dot, so "0" plus "5" gives "5" instead
                    // of "05", while "0." keeps appending to give "0.5".
                    if(!StrUtil.isEmpty(value.get()) && Double.valueOf(value.get()).doubleValue() == 0 && (StrUtil.isEmpty(value.get()) || !value.get().contains("."))){
                        value.set(key);
                    } else {
                        if(values != null){
                            String value1 = values[0];
                            // With ten or more integer digits and no dot, further digits are
                            // ignored. Once a dot exists, digits go to the fraction under the
                            // five-digit cap.
                            if(value1 != null && value1.length() >= 10 && !key.equals("-1")) {
                                if(StrUtil.isEmpty(value.get()) || !value.get().contains(".")){
                                    return;
                                }
                            }

                        }

                        value.set(value.get()+ key);
                    }
                }
            }
            updateText();
        }
    }
    public void updateText(){
        unit.set(DistanceUtil.getMFeetYadUnit());
        // The confirm image shows the selected drawable only when the value is a non-zero number,
        // the same check done() applies.
        if(StrUtil.isEmpty(value.get()) ||Double.valueOf(value.get()).doubleValue() == 0){
            binding.ivImage.setImageDrawable(activity.getDrawable(R.drawable.complete_nor));
        } else {
            binding.ivImage.setImageDrawable(activity.getDrawable(R.drawable.complete_select));
        }
    }

    /**
     * Digit keys 0 to 9, delete and dot all go through setText with the "-1" marker.
     */
    public ReplyCommand num0 = new ReplyCommand(() -> {
        setText("0","-1");
    });
    public ReplyCommand num1 = new ReplyCommand(() -> {
        setText("1","-1");
    });
    public ReplyCommand num2 = new ReplyCommand(() -> {
        setText("2","-1");
    });
    public ReplyCommand num3 = new ReplyCommand(() -> {
        setText("3","-1");
    });
    public ReplyCommand num4 = new ReplyCommand(() -> {
        setText("4","-1");
    });
    public ReplyCommand num5 = new ReplyCommand(() -> {
        setText("5","-1");
    });
    public ReplyCommand num6 = new ReplyCommand(() -> {
        setText("6","-1");
    });
    public ReplyCommand num7 = new ReplyCommand(() -> {
        setText("7","-1");
    });
    public ReplyCommand num8 = new ReplyCommand(() -> {
        setText("8","-1");
    });
    public ReplyCommand num9 = new ReplyCommand(() -> {
        setText("9","-1");
    });
    public ReplyCommand del = new ReplyCommand(() -> {
        setText("-1","-1");
    });
    public ReplyCommand dot = new ReplyCommand(() -> {
        setText(".","-1");
    });

    /**
     * Field initializers run after the BDViewModel constructor returns, so getActivity() is
     * available when these animations load.
     */
    private Animation bottomOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
    private Animation bottomInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
    private Animation topInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.top_in);

    public void show(){
        binding.tvDistance.setCursorVisible(false);
        DeviceUtil.disableShowSoftInput(binding.tvDistance);
        sure.set(Static.CONTEXT.getString(com.ralralio.qingpu.smarttools.R.string.set));
        sucInfo.set("");
        saveValue = SmartWheelConfig.getInstance().getAlertDistance();
        if(saveValue != 0){
            // A saved distance is shown in the current unit without its unit suffix, and zero
            // shows an empty field.
            value.set(DistanceUtil.getDistanceMFeetYadWithoutUnit(saveValue + ""));
        } else {
            value.set("");
        }
        updateText();
    }

    /**
     * 设置是否显示键盘
     */
    private void showInout(EditText text) {
        try {
            Class<EditText> cls = EditText.class;
            Method setSoftInputShownOnFocus;
            setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(text, false);
        } catch (Exception e) {
        }
    }

}
