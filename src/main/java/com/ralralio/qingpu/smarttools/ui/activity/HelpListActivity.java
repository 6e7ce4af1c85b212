/*
 * Lists help entries and routes each tap to a detail screen. The first five entries pair the text
 * of the question label tvN with the string resource answer_N and open HelpInfoActivity with both.
 * Entries 7 and 8 open CubitpdfActivity, differing only in the dataType value they pass. Tapping
 * the title opens the same content as entry 1, and the back icon closes the screen. initUI binds
 * every view before it attaches any listener, so the click handlers can read the label fields
 * without further setup.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfActivity;

import library.base_ui.AActivity;
import library.utils.IntentUtil;
import library.view.BaseTextView;

public class HelpListActivity extends AActivity {


    private ImageView ivBack;
    private library.view.BaseTextView tvTitle;
    private ImageView ivOther;
    private LinearLayout llHelp1;
    private RelativeLayout rlTitle;
    private LinearLayout llHelp2;
    private LinearLayout llHelp3;
    private LinearLayout llHelp4;
    private LinearLayout llHelp5;
    private LinearLayout llHelp6;
    /**
     * llHelp7 and llHelp8 are RelativeLayouts, unlike the other entries; the casts in initUI must
     * match the view types declared in act_help_list, or the cast throws ClassCastException.
     */
    private RelativeLayout llHelp7;
    private RelativeLayout llHelp8;
    /**
     * tv1 to tv5 hold the visible question labels, and each handler reads from one of them at
     * click time.
     */
    private library.view.BaseTextView tv1;
    private library.view.BaseTextView tv2;
    private library.view.BaseTextView tv3;
    private library.view.BaseTextView tv4;
    private library.view.BaseTextView tv5;

    @Override
    public int getRootViewId() {
        // Every id looked up in initUI must exist in this layout, because the results are cast and
        // dereferenced without null checks.
        return R.layout.act_help_list;
    }

    @Override
    public void initUI() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (library.view.BaseTextView) findViewById(R.id.tv_title);
        ivOther = (ImageView) findViewById(R.id.iv_other);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        tv1 = (library.view.BaseTextView) findViewById(R.id.tv_1);
        llHelp1 = (LinearLayout) findViewById(R.id.ll_help_1);
        tv2 = (library.view.BaseTextView) findViewById(R.id.tv_2);
        llHelp2 = (LinearLayout) findViewById(R.id.ll_help_2);
        tv3 = (library.view.BaseTextView) findViewById(R.id.tv_3);
        llHelp3 = (LinearLayout) findViewById(R.id.ll_help_3);
        tv4 = (library.view.BaseTextView) findViewById(R.id.tv_4);
        llHelp4 = (LinearLayout) findViewById(R.id.ll_help_4);
        tv5 = (library.view.BaseTextView) findViewById(R.id.tv_5);
        llHelp5 = (LinearLayout) findViewById(R.id.ll_help_5);
        llHelp6 = (LinearLayout) findViewById(R.id.ll_help_6);
        llHelp7 = (RelativeLayout) findViewById(R.id.ll_help_7);
        llHelp8=(RelativeLayout) findViewById(R.id.ll_help_8);
        // The title is fixed to the help1 string; the title's click listener does not depend on
        // this text.
        tvTitle.setText(getString(R.string.help1));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title tap builds the same bundle as entry 1, taking its question from tv1 and its
        // answer from answer_1.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvTitleClicked();
            }
        });
        llHelp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp1Clicked();
            }
        });
        llHelp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp2Clicked();
            }
        });
        llHelp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp3Clicked();
            }
        });
        llHelp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp4Clicked();
            }
        });
        llHelp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp5Clicked();
            }
        });
        llHelp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp6Clicked();
            }
        });
        llHelp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp7Clicked();
            }
        });
        llHelp8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlHelp8Clicked();
            }
        });
    }
    

    /**
     * Takes the question from the on-screen label and the answer from a resource, then passes both
     * under the keys p_question and p_answer.
     */
    public void onTvTitleClicked() {
        Bundle bundle = new Bundle();
        // The question is read when the tap happens, so whatever text the label shows is what gets
        // sent.
        String question = tv1.getText().toString();
        bundle.putString("p_question", question);
        String answer = getString(R.string.answer_1);
        bundle.putString("p_answer", answer);
        IntentUtil.startActivity(this, HelpInfoActivity.class, bundle);
    }
    

    /**
     * Entry 1 pairs tv1 with answer_1. Moving a label or an answer resource without moving its
     * partner would pair a question with the wrong answer.
     */
    public void onLlHelp1Clicked() {
        Bundle bundle = new Bundle();
        String question = tv1.getText().toString();
        bundle.putString("p_question", question);
        String answer = getString(R.string.answer_1);
        bundle.putString("p_answer", answer);
        IntentUtil.startActivity(this, HelpInfoActivity.class, bundle);
    }
    

    /**
     * Entries 2 to 5 follow the same pattern. For example, entry 3 sends tv3's text with answer_3,
     * under the same two keys used in every handler.
     */
    public void onLlHelp2Clicked() {
        Bundle bundle = new Bundle();
        String question = tv2.getText().toString();
        bundle.putString("p_question", question);
        String answer = getString(R.string.answer_2);
        bundle.putString("p_answer", answer);
        IntentUtil.startActivity(this, HelpInfoActivity.class, bundle);
    }
    

    public void onLlHelp3Clicked() {
        Bundle bundle = new Bundle();
        String question = tv3.getText().toString();
        bundle.putString("p_question", question);
        String answer = getString(R.string.answer_3);
        bundle.putString("p_answer", answer);
        IntentUtil.startActivity(this, HelpInfoActivity.class, bundle);
    }
    

    public void onLlHelp4Clicked() {
        Bundle bundle = new Bundle();
        String question = tv4.getText().toString();
        bundle.putString("p_question", question);
        String answer = getString(R.string.answer_4);
        bundle.putString("p_answer", answer);
        IntentUtil.startActivity(this, HelpInfoActivity.class, bundle);
    }
    

    public void onLlHelp5Clicked() {
        Bundle bundle = new Bundle();
        String question = tv5.getText().toString();
        bundle.putString("p_question", question);
        String answer = getString(R.string.answer_5);
        bundle.putString("p_answer", answer);
        IntentUtil.startActivity(this, HelpInfoActivity.class, bundle);
    }

    public void onLlHelp6Clicked() {
    }

    /**
     * Entry 7 opens CubitpdfActivity with dataType 0.
     */
    public void onLlHelp7Clicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("dataType" ,0);
        // The activity is started through its static instance method with this screen as the
        // caller, not through IntentUtil.
        CubitpdfActivity.instance(this,bundle);
    }

    /**
     * Entry 8 opens the same activity with dataType 1; dataType is the only difference from entry
     * 7.
     */
    public void onLlHelp8Clicked(){
        Bundle bundle = new Bundle();
        bundle.putInt("dataType",1);
        CubitpdfActivity.instance(this,bundle);
    }
}
