/*
 * Shows a centered dialog the user cannot cancel, and raises a timeout if it stays open too long.
 * show starts a five-second RxJava timer. When it completes, on the main thread, it logs and
 * broadcasts "COMMUNICATING_OVERTIME" through Messenger. dismiss disposes the subscriber and
 * clears both fields, so the next show starts a fresh countdown.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating;

import android.util.Log;
import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCommunicatingBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_communicating)
public final class CommunicatingDialog extends BaseDialog<CommunicatingViewModel, DlgCommunicatingBinding> {

    /**
     * Non-null only from a show until the following dismiss; dismiss uses it to tell whether a
     * countdown is running.
     */
    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;

    @Inject
    public CommunicatingDialog(RxAppCompatActivity activity,CommunicatingViewModel viewModel) {
        super(BDialog.newDialog(activity).setCancelable(false)
                .setMargin(200, 0, 200, 0).setGravity(Gravity.CENTER),viewModel);
    }

    @AfterViews
    void afterViews() {
    }

    @Override
    public void show() {
        super.show();
        // A second show while the countdown is live skips this block, so the first five seconds
        // keep running and do not restart.
        if (timer == null&& subscriber == null) {
            //获取延时器
            timer = Flowable.timer(5, TimeUnit.SECONDS);
            //初始化订阅者
            subscriber = new DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {
                    Log.v("ble_connect", "overTime");
                    Messenger.getDefault().send("COMMUNICATING_OVERTIME");
                }
            };
            // Flowable.timer emits one 0L and then completes; the timeout is raised in onComplete,
            // and observeOn makes Messenger receivers run on the main thread.
            timer.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing before the five seconds pass stops onComplete, so a dialog closed in time
        // sends no timeout message.
        if (timer != null) {
            Log.v("ble_connect","BLE_STATUS_DISCONNECT");
            //取消订阅
            subscriber.dispose();
            //释放内存
            timer = null;
            //释放资源
            subscriber = null;
        }
    }
}
