/*
 * Drives the settings screen. initUI binds the views and click handlers, then restores two
 * switches from stored preferences and registers listeners that write each change back. The
 * screen-on switch stores the string "1" or "0" in the _setting preferences and reapplies the
 * screen setting on every toggle. The smart-instructing switch stores a boolean. A rapid run of
 * taps on the test view turns a debug flag on or off, and the measure row opens the unit-change
 * screen.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.MaskUtil;

import library.base_ui.AActivity;
import library.utils.IntentUtil;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.view.BaseTextView;

import v2.utils.AppToast;
import v2.utils.DeviceUtil;

/**================
 *
 * 设置界面
 *
 * ================
 */
public class SettingActivity extends AActivity {

    private ImageView ivBack;
    private BaseTextView tvTitle;
    private Switch switchScreen;
    private Switch smartInstructing;
    private RelativeLayout llChangeMeasure;
    private LinearLayout test;
    /**
     * Time of the last tap on the test view, in milliseconds. The initial 0.0 makes the first tap
     * start a new run.
     */
    private double lastTime = 0.0;
    private int num = 0;


    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        switchScreen = findViewById(R.id.switch_screen);
        smartInstructing = findViewById(R.id.smart_instructing);
        llChangeMeasure = findViewById(R.id.ll_change_measure);
        test = findViewById(R.id.test);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test();
            }
        });
        llChangeMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlChangeMeasureClicked();
            }
        });
    }

    @Override
    public void initUI() {
        initView();

        String value = SharedUtil.getPreferStr(this, "_setting", "_screenOn");
        // Only the exact string "1" checks the switch. A missing value or any other string leaves
        // it off.
        if (value != null && value.equals("1"))
            switchScreen.setChecked(true);
        else
            switchScreen.setChecked(false);

        // The listener is attached after the initial setChecked, so restoring the stored state
        // neither writes it back nor calls keepScreenLongLight.
        switchScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                SharedUtil.setPreferStr(this, "_setting", "_screenOn", "1");
            else
                SharedUtil.setPreferStr(this, "_setting", "_screenOn", "0");
            DeviceUtil.keepScreenLongLight(this);
        });

        if (SharedUtil.getPreferBool(SharedKey.SMART_INSTRUCTING, false))
            smartInstructing.setChecked(true);
        // Turning this switch off only stores false. resetMaskValue runs only when the switch is
        // turned on.
        smartInstructing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedUtil.setPreferBool(SharedKey.SMART_INSTRUCTING, isChecked);
            if (isChecked) {
                MaskUtil.resetMaskValue(isChecked);
            }
        });
    }

    /**
     * Counts taps that each come less than 500 ms after the previous one, and a slower tap
     * restarts the count at 1. For example, ten taps 300 ms apart enable debug mode on tap 8 and
     * disable it on tap 10. Further quick taps do nothing until a pause resets the count.
     */
    public void test() {
        if (System.currentTimeMillis() - lastTime < 500) {
            num++;
            lastTime = System.currentTimeMillis();
            if (num == 8) {
                AppToast.show("Debug 模式 开启");
                SharedUtil.setPreferBool(SharedKey.IS_DEBUG, true);
            }
            if (num == 10) {
                AppToast.show("Debug 模式 关闭");
                SharedUtil.setPreferBool(SharedKey.IS_DEBUG, false);
            }
        } else {
            lastTime = System.currentTimeMillis();
            num = 1;
        }
    }

    public void onLlChangeMeasureClicked() {
        IntentUtil.startActivity(this, ChangeUnitActivity.class);
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_setting;
    }
}
