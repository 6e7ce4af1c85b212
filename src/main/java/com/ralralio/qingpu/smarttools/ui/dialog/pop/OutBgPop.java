/*
 * Non-cancelable dialog fragment built from dialog_out_bg with a single OK button, which closes
 * the dialog and then notifies an optional ClickListener.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.os.Bundle;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BaseDialogFeagment;
import library.view.BaseTextView;

public class OutBgPop extends BaseDialogFeagment {
    private BaseTextView tvOk;
    private ClickListener clickListener;

    /**
     * Creates the fragment with an empty arguments Bundle; the listener has to be set separately
     * through setClickListener.
     */
    public static OutBgPop newInstanse(){
        OutBgPop pop = new OutBgPop();
        Bundle args = new Bundle();
        pop.setArguments(args);
        return pop;
    }

    @Override
    public void initUI() {
        tvOk = getContentView().findViewById(R.id.tv_ok);
        // Blocks back press and outside touches, so OK is the only way to close it.
        setCancelable(false);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling ok(), so the callback runs while the dialog is already
                // closing.
                dismiss();
                if (clickListener!= null){
                    clickListener.ok();
                }
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_out_bg;
    }

    /**
     * Kept only in this field, not in the arguments Bundle.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void ok();
    }
}
