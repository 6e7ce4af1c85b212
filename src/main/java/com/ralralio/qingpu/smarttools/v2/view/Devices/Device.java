/*
 * Inflates a device-choice popup into this FrameLayout and turns taps on its three entries into
 * named messages on the default Messenger, each followed by dismiss. Each entry's clicks are
 * throttled, so a quick double tap posts one selection. dismiss acts only while the view is
 * visible: it posts a dismissal message and sets the view GONE, so a second call does nothing.
 * Nothing here makes the view visible; callers do that through its visibility.
 */
package com.ralralio.qingpu.smarttools.v2.view.Devices;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.view.BaseTextView;

/**
 * 设备选择-弹窗
 */
public class Device extends FrameLayout {

    private Context context;
    BaseTextView llCubit;
    BaseTextView llMiletus;
    BaseTextView llAzimuth;

    public Device(Context context) {
        this(context, null);
    }

    public Device(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Device(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so the layout is inflated once whichever one Android
     * or code calls.
     */
    public Device(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater factory = LayoutInflater.from(context);
        // Passing this as root attaches the layout as children, which is why findViewById on this
        // view finds the entries below.
        factory.inflate(R.layout.pop_more_device, this);
        llCubit = findViewById(R.id.ll_cubit);
        llMiletus = findViewById(R.id.ll_miletus);
        llAzimuth = findViewById(R.id.ll_azimuth);
        // throttleFirst lets the first click in each 200 ms window through and drops the rest.
        RxView.clicks(llCubit).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            Messenger.getDefault().sendNoMsg("DEVICE_CUBIT_SELECT");
            dismiss();
        });
        RxView.clicks(llMiletus).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            Messenger.getDefault().sendNoMsg("DEVICE_MILETUS_SELECT");
            dismiss();
        });
        RxView.clicks(llAzimuth).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            Messenger.getDefault().sendNoMsg("DEVICE_AZIMUTH_SELECT");
            dismiss();
        });
    }


    /**
     * The visibility guard makes the dismissal message go out once per visible period, even though
     * each entry calls this.
     */
    public void dismiss() {
        if (isShowing()) {
            Messenger.getDefault().sendNoMsg("DEVICE_DISMISS");
            setVisibility(GONE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

}
