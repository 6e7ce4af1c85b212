/*
 * Centred error dialog, with cancelable turned off, that closes itself one second after each show,
 * or earlier through its close icon. The RxJava timer delivers on the Android main thread, so
 * dismiss runs on the UI thread.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import library.base.BDialog;

public class ErrorInfoPop extends BDialog {

    private ImageView ivClose;
    private TextView contentTv;
    private Context context;
    private Disposable timerDisposable;

    /**
     * construct the dialog.
     */
    public ErrorInfoPop(Context context) {
        // Margins of 200 on the left and right narrow the dialog, and cancelable is turned off, so
        // the close icon and the timer are the ways it closes.
        super(newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setLayoutId(R.layout.dialog_error_info)
                .setMargin(200, 0, 200, 0));
        this.context = context;
        initUI();
    }


    private void initUI() {
        ivClose = getContentView().findViewById(R.id.iv_close);
        contentTv = getContentView().findViewById(R.id.tv_content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // A pending timer from an earlier show is disposed first, so showing again restarts the
        // one-second countdown instead of letting the old timer close the new showing early.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((l) -> {
                    dismiss();
                });
        super.show();
    }

}
