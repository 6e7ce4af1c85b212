/*
 * Centered, non-cancelable confirm dialog with a message and no/yes buttons. The caller sets the
 * text through setContext and an ItemClickListener through its setter. Each button first reports
 * its choice to that listener, if there is one, and then dismisses, so the dialog closes whichever
 * button is pressed.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base.BDialog;
import library.view.BaseTextView;

public class CommonTwoBtnPop extends BDialog {
    private Context context;

    private BaseTextView tvContent;
    private BaseTextView tvNo;
    private BaseTextView tvYes;

    /**
     * Each button press calls exactly one of these methods: noClick for the no button, yesCLick
     * for the yes button.
     */
    public interface ItemClickListener{
        void noClick();
        void yesCLick();
    }

    private ItemClickListener  itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CommonTwoBtnPop(Context context ) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setLayoutId(R.layout.dialog_common_two_btn)
                        .setMargin(200, 0, 200, 0)
        );
        this.context = context;
        initUI();
    }

    private void initUI() {
        tvContent = getContentView().findViewById(R.id.tv_content);
        tvNo = getContentView().findViewById(R.id.tv_no);
        tvYes = getContentView().findViewById(R.id.tv_yes);
        // With no listener set, pressing either button only closes the dialog.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.noClick();
                }
                dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.yesCLick();
                }
                dismiss();
            }
        });
    }

    public void setContext(String path ) {
        tvContent.setText(path);
    }
}
