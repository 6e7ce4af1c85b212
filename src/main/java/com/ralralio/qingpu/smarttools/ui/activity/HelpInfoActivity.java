/*
 * Shows one frequently asked question and its answer, both passed in as intent extras. Its only
 * control is a back button that closes the screen.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.AActivity;
import library.view.BaseTextView;

/**
 * 常见问题 解答
 */
public class HelpInfoActivity extends AActivity {
    /**
     * Extra keys that callers use for the question text and the answer text.
     */
    public static final String P_QUESTION = "p_question";
    public static final String P_ANSWER = "p_answer";

    @Override
    public int getRootViewId() {
        return R.layout.act_help_info;
    }

    ImageView ivBack;
    BaseTextView tvTitle;
    ImageView ivOther;
    RelativeLayout rlTitle;
    BaseTextView tvQuestion;
    BaseTextView tvAnswer;

    @Override
    public void initUI() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (BaseTextView) findViewById(R.id.tv_title);
        ivOther = (ImageView) findViewById(R.id.iv_other);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        tvQuestion = (BaseTextView) findViewById(R.id.tv_question);
        tvAnswer = (BaseTextView) findViewById(R.id.tv_answer);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without extras both text views keep their layout text. A missing key gives setText a
        // null string.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            tvQuestion.setText(data.getString(P_QUESTION));
            tvAnswer.setText(data.getString(P_ANSWER));

        }
    }
}
