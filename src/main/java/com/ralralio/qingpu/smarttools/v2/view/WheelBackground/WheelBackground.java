/*
 * Popup for a wheel background with photo, delete and close entries. Close and delete go through
 * dismiss, which posts "WHEEL_BG_DISMISS" only while the view is visible. It never changes
 * visibility itself, so the view stays on screen unless something else hides it. The photo entry
 * asks for the camera permission and, only when granted, posts "CLICK_WHEEL_BG" after a 200 ms
 * delay on the main thread. Dismiss is called right after the permission request starts.
 */
package com.ralralio.qingpu.smarttools.v2.view.WheelBackground;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralralio.qingpu.smarttools.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.view.BaseTextView;

/**
 * 滚轮背景-拍照/删除弹窗
 */
public class WheelBackground extends FrameLayout {

    BaseTextView llPhoto;
    BaseTextView close;
    BaseTextView llDelete;
    private Context context;

    public WheelBackground(Context context) {
        this(context, null);
    }

    public WheelBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WheelBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Exposes the photo entry so callers can reach it directly, for example to change its look.
     */
    public BaseTextView getPhoto() {
        return llPhoto;
    }

    public void dismiss() {
        if (isShowing()) {
            Messenger.getDefault().sendNoMsg("WHEEL_BG_DISMISS");
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private void init() {
        LayoutInflater factory = LayoutInflater.from(context);
        factory.inflate(R.layout.window_wheel_background, this);
        llPhoto = findViewById(R.id.ll_photo);
        close = findViewById(R.id.tv_close);
        llDelete = findViewById(R.id.tv_delete);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete message is posted before dismiss, so receivers see the delete before
                // the dismissal.
                Messenger.getDefault().sendNoMsg("DELETE_WHEEL_BG");
                dismiss();
            }
        });
        llPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the view's context to be an Activity; any other context throws
                // ClassCastException here.
                RxPermissions rxPermissions = new RxPermissions((Activity) context);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        // The timer fires on a background scheduler, so observeOn moves delivery
                        // of the message back to the main thread.
                        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Messenger.getDefault().sendNoMsg("CLICK_WHEEL_BG");
                            }
                        });
                    }
                });
                // Runs as soon as the request is subscribed. Because the photo message waits on
                // the 200 ms timer, this dismissal message always goes out first.
                dismiss();
            }
        });
    }

}
