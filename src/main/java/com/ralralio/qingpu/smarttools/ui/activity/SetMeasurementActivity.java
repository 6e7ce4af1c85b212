/*
 * Shows the measurement-setting screen by inflating act_set_measurement and placing one
 * SetMeasurementFragment into its rl_content container during initUI. The fragment gets the
 * launching intent's extras bundle as its arguments, so what the caller put in the intent is what
 * the fragment reads.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.fragment.SetMeasurementFragment;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;

import library.base_ui.AActivity;

/**================
 *
 * 设置测量的Activity
 *
 * ================
 */
public class SetMeasurementActivity extends AActivity {


    @Override
    public void initUI() {
        SetMeasurementFragment fragment = SetMeasurementFragment.newInstance("", "");
        // Arguments are set before the fragment is handed to the fragment manager, because a
        // fragment's arguments cannot be replaced once its state has been saved.
        fragment.setArguments(getIntent().getExtras());
        FrgmentManageUtil.changeFregment(getSupportFragmentManager(),
                fragment,
                R.id.rl_content,
                false);
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_set_measurement;
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle outPersistentState) {

    }
}
