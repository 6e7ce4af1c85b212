/*
 * Centred loading dialog that only sets its layout, position and side margins of 200, with
 * cancelable turned off. Its initUI is empty, so all of its behaviour comes from BDialog.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;

public class LoadingPop extends BDialog {

    private Context context;

    /**
     * construct the dialog.
     */
    public LoadingPop(Context context) {
        super(newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setLayoutId(R.layout.dialog_loading)
                .setMargin(200, 0, 200, 0));
        this.context = context;
        initUI();
    }


    private void initUI() {

    }



}
