/*
 * Transient warning popup that shows a scrollable text message and hides itself four seconds after
 * each show. show starts an RxJava timer whose completion is delivered on the main thread and
 * dismisses the window if it is still visible; dismiss disposes that timer, so the next show
 * starts a fresh countdown. showInfo queues a new message behind the one on screen by closing the
 * current popup and reopening from its dismiss listener. Callers set the text with setWarnInfo
 * before calling showInfo.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import library.base_ui.BasePopupWindow;
import library.view.BaseTextView;

public class WarnInfoPop extends BasePopupWindow {

    private String warnInfo;
    /**
     * Last showLocation passed to showInfo, reused when a deferred show runs.
     */
    private int aniType;
    private BaseTextView tvWarnInfo;
    Flowable<Long> timer;
    /**
     * warning信息消失订阅类
     */
    DisposableSubscriber<Long> subscriber;

    public WarnInfoPop(View anchorView, View contentView, Context context, int anims) {
        super(anchorView, contentView, context, anims);
        initView();
    }

    public void setWarnInfo(String warnInfo) {
        this.warnInfo = warnInfo;
    }

    @Override
    public void initView() {
        setFocusable(false);
        setOutsideTouchable(false);
        tvWarnInfo = (BaseTextView) contentView.findViewById(R.id.tv_wran_info);
        tvWarnInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void show(int showLocation) {
        super.show(showLocation);
        // Emits one value after 4 seconds and then completes; for example, a show at t=0 closes at
        // t=4s unless it is dismissed earlier.
        timer = Flowable.timer(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                Log.v("Flowable", "before 3");
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                // Skips the dismiss if the window was already closed another way.
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        timer.subscribe(subscriber);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // timer becomes non-null only in show, which also assigns subscriber, so dispose has a
        // target here.
        if(timer!=null){
            subscriber.dispose();
            Log.v("Flowable", "unsubscribeOn");
        }
    }

    /**
     * 展示报错信息，但是如果上一个信息还没消失，就等待上个信息消失之后在展示。
     */
    public void showInfo(int showLocation) {
        aniType = showLocation;
        if (isShowing()) {
            // One-shot listener: it clears itself before reopening, so later dismisses do not
            // trigger another show.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setOnDismissListener(null);
                    showInfo();
                }
            });
            // Cancels the old countdown so it cannot close the new message.
            if (subscriber != null) {
                subscriber.dispose();
            }
            // Calls the base dismiss directly, skipping this class's override, since the timer has
            // just been disposed above.
            super.dismiss();
        } else {
            showInfo();
        }
    }

    /**
     * Applies the current warnInfo text and shows at the stored location, which restarts the
     * 4-second timer.
     */
    private void showInfo(){
        tvWarnInfo.setText(warnInfo);
        show(aniType);
    }
}
