/*
 * Centered, non-cancelable dialog that asks the user to pick one of two guide types. The wheel and
 * laser buttons announce the choice as a parameterless Messenger event named "CHOOSE_WHEEL" or
 * "CHOOSE_LASER" and then close the dialog, so whatever registered for that event reacts. The
 * cancel button only closes the dialog.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;
import library.messenger.Messenger;
import library.view.BaseTextView;

public class ChooseGuideTypePop extends BDialog {

    private BaseTextView tvCancel, tvWheel, tvLaser;

    /**
     * The builder fixes the layout and placement before super runs. initUI has to come after
     * super, because it looks up views in getContentView().
     */
    public ChooseGuideTypePop(Context context) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setLayoutId(R.layout.dialog_choose_guide_type)
                        .setMargin(200, 0, 200, 0)
        );
        initUI();
    }

    private void initUI() {
        tvCancel = getContentView().findViewById(R.id.tv_cancel);
        tvWheel = getContentView().findViewById(R.id.tv_wheel);
        tvLaser = getContentView().findViewById(R.id.tv_laser);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().sendNoMsg("CHOOSE_WHEEL");
                dismiss();
            }
        });

        tvLaser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().sendNoMsg("CHOOSE_LASER");
                dismiss();
            }
        });
    }

}
