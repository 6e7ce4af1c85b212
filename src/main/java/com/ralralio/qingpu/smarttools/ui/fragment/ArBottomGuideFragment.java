/*
 * Bottom toolbar for guide mode; each button posts "STOP_HAND" and then a command through the
 * default Messenger. Two buttons choose their command from their own view state. The select button
 * uses its selected flag, which setSelectTv sets together with its label. The guide button uses
 * its current text, which enterOrQuitGuide swaps. Labels and commands stay in step only when the
 * receiver calls those two methods back, and every view is found in initUI, so the getters and
 * state methods need it to have run.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;
import library.utils.Static;

public class ArBottomGuideFragment extends BaseFragment {
    private TextView tvSelect, tvExist, tvGuide, tvDirection, tvClear;


    public TextView getTvDirection() {
        return tvDirection;
    }

    public void setTvDirection(TextView tvDirection) {
        this.tvDirection = tvDirection;
    }

    public TextView getTvGuide() {
        return tvGuide;
    }

    public void setTvGuide(TextView tvGuide) {
        this.tvGuide = tvGuide;
    }

    public TextView getTvClear() {
        return tvClear;
    }

    public TextView getTvSelect() {
        return tvSelect;
    }

    public void setTvSelect(TextView tvSelect) {
        this.tvSelect = tvSelect;
    }

    public static ArBottomGuideFragment newInstance() {
        ArBottomGuideFragment fragment = new ArBottomGuideFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        tvSelect = (TextView) getContentView().findViewById(R.id.tv_select);
        tvExist = (TextView) getContentView().findViewById(R.id.tv_exist);
        tvGuide = (TextView) getContentView().findViewById(R.id.tv_guide);
        tvDirection = (TextView) getContentView().findViewById(R.id.tv_direction);
        tvClear = (TextView) getContentView().findViewById(R.id.tv_reset);

        RxView.clicks(tvDirection).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(unit -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_DR");
        });

        RxView.clicks(tvExist).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(unit -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_EXIST_GUIDE_PAGE");
        });

        RxView.clicks(tvSelect).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            // A selected button shows the clear label (see setSelectTv), so a second press clears
            // instead of selecting again. It posts the same AR_CLEAR as the reset button.
            if (tvSelect.isSelected()) {
                Messenger.getDefault().sendNoMsg("AR_CLEAR");
            } else {
                Messenger.getDefault().sendNoMsg("AR_SELECT");
            }
        });

        RxView.clicks(tvGuide).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(unit -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            // The label text acts as the mode flag. While it reads the start_guide string, a press
            // enters guide mode; any other text, such as the quit label set by
            // enterOrQuitGuide(true), quits.
            if (tvGuide.getText().equals(Static.CONTEXT.getString(R.string.start_guide))) {
                Messenger.getDefault().sendNoMsg("AR_ENTER_GUIDE");
            } else {
                Messenger.getDefault().sendNoMsg("AR_QUIT_GUIDE");
            }
        });
        RxView.clicks(tvClear).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(unit -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_CLEAR");
        });

    }

    /**
     * Keeps the selected flag and the label paired. true shows clear_all_marks and makes the next
     * press send AR_CLEAR; false shows select_all and makes it send AR_SELECT.
     */
    public void setSelectTv(boolean isSelected) {
        tvSelect.setSelected(isSelected);
        if (isSelected) {
            tvSelect.setText(Static.CONTEXT.getString(R.string.clear_all_marks));
        } else {
            tvSelect.setText(Static.CONTEXT.getString(R.string.select_all));
        }
    }

    /**
     * true switches the guide button to its quit label and dims and disables the other four
     * buttons, so only the guide button stays usable. false restores the start label that the
     * click handler compares against and re-enables the four buttons.
     */
    public void enterOrQuitGuide(boolean flag) {

        if (flag) {
            tvGuide.setText(Static.CONTEXT.getString(R.string.quit_guide_low));
            disableView(tvClear, true);
            disableView(tvExist, true);
            disableView(tvDirection, true);
            disableView(tvSelect, true);
        } else {
            tvGuide.setText(Static.CONTEXT.getString(R.string.start_guide));
            disableView(tvClear, false);
            disableView(tvExist, false);
            disableView(tvDirection, false);
            disableView(tvSelect, false);

        }
    }

    /**
     * flag true means disable: the view stops taking clicks and drops to 30% opacity. false
     * restores clicks and full opacity.
     */
    public void disableView(View mView, boolean flag) {
        if (flag) {
            mView.setClickable(false);
            mView.setEnabled(false);
            mView.setAlpha(0.3f);
        } else {
            mView.setClickable(true);
            mView.setEnabled(true);
            mView.setAlpha(1f);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.ar_bottom_guide;
    }
}
