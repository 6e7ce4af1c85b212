/*
 * Shows a warning dialog with an optional title, a message and up to two buttons, whose texts
 * arrive through the arguments that newInstanse builds. initUI binds the views, reads those
 * arguments, hides the title, a button or the divider when its text is blank, and then fills in
 * the texts. Each button click dismisses the dialog first and then notifies its listener, if one
 * was set through the setters. The listeners live only in fields, so a fragment rebuilt from its
 * arguments has none, and its buttons then just close it.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BaseDialogFeagment;
import library.utils.StrUtil;
import library.view.BaseTextView;

public class WarnCustomerDialogFragment extends BaseDialogFeagment{

    PositiveWarnListener positiveWarnListener;
    PassiveWarnListener passiveWarnListener;

    private BaseTextView tvTitle,tvWranInfo,tvPositive,tvPassive;

    private View line;

    private String title,warnInfo,passiveStr,positiveStr;

    private String tag;


    public void setTvTitle(BaseTextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setPositiveWarnListener(PositiveWarnListener positiveWarnListener) {
        this.positiveWarnListener = positiveWarnListener;
    }

    public void setPassiveWarnListener(PassiveWarnListener passiveWarnListener) {
        this.passiveWarnListener = passiveWarnListener;
    }

    /**
     * Packs the four texts into arguments under the keys initUI reads back; a null or blank text
     * later hides its view.
     */
    public static WarnCustomerDialogFragment newInstanse(String title, String warnInfo, String positiveStr, String passiveStr) {
        WarnCustomerDialogFragment warnCustomerDialogFragment = new WarnCustomerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("warnInfo", warnInfo);
        bundle.putString("positiveStr", positiveStr);
        bundle.putString("passiveStr", passiveStr);
        warnCustomerDialogFragment.setArguments(bundle);
        return warnCustomerDialogFragment;
    }


    @Override
    public void onPause() {
        Log.v("fragment","before pause");

        super.onPause();
        Log.v("fragment","after pause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {

        super.onStop();
    }


    /**
     * Must run before the rest of initUI, which writes to these views. The click handlers forward
     * to onTvPositiveClicked and onTvPassiveClicked, which callers can also invoke directly.
     */
    private void initView(){
        tvTitle = getContentView().findViewById(R.id.tv_title);
        tvWranInfo = getContentView().findViewById(R.id.tv_wran_info);
        tvPositive = getContentView().findViewById(R.id.tv_positive);
        tvPassive = getContentView().findViewById(R.id.tv_passive);
        line = getContentView().findViewById(R.id.line);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvPositiveClicked();
            }
        });

        tvPassive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvPassiveClicked();
            }
        });

    }

    @Override
    public void initUI() {
        initView();
        setStyle(R.style.dialog,0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            warnInfo = arguments.getString("warnInfo");
            passiveStr = arguments.getString("passiveStr");
            positiveStr = arguments.getString("positiveStr");
            tag = arguments.getString("tag");

        }
        // The three checks are independent of each other. With positiveStr "OK" and a blank
        // passiveStr, the passive button and the divider are hidden and one button remains. The
        // divider stays visible only when both button texts are present.
        if (StrUtil.isBlank(title)){
            tvTitle.setVisibility(View.GONE);
        }if (StrUtil.isBlank(positiveStr)){
            tvPositive.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }if (StrUtil.isBlank(passiveStr)){
            tvPassive.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Texts are set even on hidden views; a null text leaves the view empty.
        tvTitle.setText(title);
        tvWranInfo.setText(warnInfo);
        tvPassive.setText(passiveStr);
        tvPositive.setText(positiveStr);
    }


    public interface PositiveWarnListener{

        void positiveBack();

    }

    public interface PassiveWarnListener{
        void passiveBack();

    }


    /**
     * Dismisses before calling back, so the listener runs while the dialog is already closing.
     * With no listener set, a click only closes the dialog.
     */
    public void onTvPositiveClicked() {
        dismiss();
        if (positiveWarnListener!=null){
            positiveWarnListener.positiveBack();
        }
    }

    public void onTvPassiveClicked() {
        dismiss();
        if (passiveWarnListener!=null){
            passiveWarnListener.passiveBack();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_warn_customer;
    }
}
